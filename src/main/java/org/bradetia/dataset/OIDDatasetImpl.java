package org.bradetia.dataset;

import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.OID;
import org.bradetia.binding.OIDBase;
import org.bradetia.binding.OIDException;
import org.bradetia.jdict.BindingException;

/** Encapsulates an OID for datasets.
  */
public class OIDDatasetImpl extends OIDBase {

  /** Creates an OIDDatasetImpl from given string 
    * @param oidStr string
    * @exception InvalidOIDException if string not in a valid format
    */
  public OIDDatasetImpl(String oidStr) throws InvalidOIDException {
    super(oidStr);
  }


  /** Creates an OIDDatasetImpl for given arguments.
    * The type is prefixed with "dataset.".
    *
    * @param location the location of the data field.
    * @param type the data type.
    * @param ident the identifier of the field.
    * @param user the user who created the data value.
    * @param version the dataset version in which this data value was added.
    *
    * @exception OIDException thrown during initialisation.
    */
  OIDDatasetImpl(String location, String type, String ident, String user, 
                 String version) throws OIDException {
    // The type is stored with a "dataset." prefix, so type "Vertex" becomes "dataset.Vertex". This
    // matches the binding name returned by getBinding().
    super(location, "dataset." + type, ident, user, version);
  }


  /** Creates an OIDDatasetImpl for given dataset parameter object.
    *
    * @param location the location of the dataset.
    * @param datasetBinding object that must be converted as OID.
    * @param user the name (identifier) of the OID.
    *
    * @exception OIDException thrown during initialisation.
    * @exception DatasetDTDException thrown during initialisation.
    * @exception BindingException thrown during initialisation.
    */
  public OIDDatasetImpl(String location, DatasetBinding datasetBinding, 
                        String user) throws 
                        OIDException, DatasetDTDException, BindingException {
    // The user argument fills the identifier slot and the binding's creator fills the user slot.
    // This follows the location, type, ident, user, version order of OIDBase.
    super(location, "dataset." + datasetBinding.getTypeName(), 
          user, datasetBinding.getCreator(), datasetBinding.getVersion());
  }


  /** Creates an OIDDatasetImpl for given dataset object.
    *
    * @param location the location of the dataset.
    * @param dataset object that must be converted as OID.
    * @param user the name (identifier) of the OID.
    *
    * @exception OIDException thrown during initialisation.
    * @exception DatasetDTDException thrown during initialisation.
    */
  public OIDDatasetImpl(String location, TypedElement dataset, String user)
                      throws OIDException, DatasetDTDException {
    // Delegates to the package-private constructor, which adds the "dataset." prefix. The simple
    // type name is therefore passed here without it.
    this(location, dataset.getType().getSimpleName(),
                 user, dataset.getCreator(), dataset.getVersion());
  }


  /**
   * Binding name. It agrees with the "dataset." prefix put on every type name.
   */
  public String getBinding() {
    return "dataset";
  }


  /** Creates an OIDDatasetImpl for given inputs.
    * @param location the location of the dataset.
    * @param typeName the dataset type.
    * @param id the id of the dataset.
    * @param creator the dataset creator.
    * @param version the dataset version.
    * 
    * @return an OIDDatasetImpl for given inputs
    * @exception OIDException thrown during initialisation.
    */
  public static OID generateOID(String location, String typeName, String id, 
                    String creator, String version) throws OIDException {
    // Public factory, since the five-string constructor is only visible inside this package.
    return new OIDDatasetImpl(location, 
                            typeName, id, creator, version);
  }
}
