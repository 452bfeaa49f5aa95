package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ApplicationProcess;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.LoggingSetup;

/**
 *  Implementation of the ApplicationProcess interface. 
 *  <BR>Every constructor refuses to run once the fixed expiry date has passed.
 */
public class ApplicationProcessTGEBImpl extends X500EntryLinkTGEBImpl implements ApplicationProcess {

	// Attributes
	protected String localityName ;

	protected String description ;

	protected String commonName ;

	protected String organizationalUnitName ;

	protected List<String> seeAlso  ;


	
	/**
	 * Constructor for an ApplicationProcessTGEBImpl with a POID
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param poid   the POID for the new object
	 */
	public ApplicationProcessTGEBImpl(ObjectSetImpl osImpl, POID poid) {
		super(osImpl, ApplicationProcess.class, poid) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(TypeDictionaryException.decodeMessage(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	
	
	
	/**
	 * Constructor for a new ApplicationProcessTGEBImpl copied from another one
	 *
	 * @param osImpl     the object set to which the new object belongs
	 * @param from       The origin ApplicationProcess
	 * @param cloneTypes true if type attributes must be cloned.
	 */
	public ApplicationProcessTGEBImpl(ObjectSet osImpl, ApplicationProcess from, boolean cloneTypes) {
		super(osImpl, from, cloneTypes) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LoggingSetup.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}



	/**
	 * Constructor for a new ApplicationProcessTGEBImpl with a name
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param name   the name of the new object
	 */
	public ApplicationProcessTGEBImpl(ObjectSet osImpl, String name) {
		super(osImpl, ApplicationProcess.class, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LoggingSetup.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	


	/**
	 * Constructor for a new ApplicationProcessTGEBImpl with a POID and a name
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param poid   the POID for the new object
	 * @param name   the name of the new object
	 */
	public ApplicationProcessTGEBImpl(ObjectSet osImpl, POID poid, String name) {
		super(osImpl, ApplicationProcess.class, poid, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(TypeDictionaryException.decodeMessage(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationProcessTGEBImpl
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization the specialisation interface for the new object
	 * @param poid           the POID for the new object
	 */
	protected ApplicationProcessTGEBImpl(ObjectSet osImpl, Class specialization, POID poid) {
		super(osImpl, specialization, poid) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LoggingSetup.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationProcessTGEBImpl with a name
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization the specialisation interface for the new object
	 * @param name           the name of the new object
	 */
	protected ApplicationProcessTGEBImpl(ObjectSet osImpl, Class specialization, String name) {
		super(osImpl, specialization, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LoggingSetup.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationProcessTGEBImpl with a POID and a name
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization the specialisation interface for the new object
	 * @param poid           the POID for the new object
	 * @param name           the name of the new object
	 */
	protected ApplicationProcessTGEBImpl(ObjectSet osImpl, Class specialization, POID poid, String name) {
		super(osImpl, specialization, poid, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(TypeDictionaryException.decodeMessage(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}




	/**
	 * Constructor for a new specialized ApplicationProcessTGEBImpl child
	 *
	 * @param osImpl           the object set to which the new object belongs
	 * @param parentExtent     the extent of the parent object
	 * @param specialization   the specialisation interface for the new object
	 * @param parentObjectId   the oid of the parent object
	 * @param path             the path to the object from the parent one
	 */
	protected ApplicationProcessTGEBImpl(ObjectSetImpl osImpl, String parentExtent, Class specialization, String parentObjectId, String path) {
		super(osImpl, parentExtent, specialization, parentObjectId, path) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LoggingSetup.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationProcessTGEBImpl copied from another one
	 *
	 * @param osImpl     the object set to which the new object belongs
	 * @param extent     the extent string
	 * @param from       The origin ApplicationProcess
	 * @param name       the name string
	 * @param cloneTypes true if type attributes must be cloned.
	 */
	public ApplicationProcessTGEBImpl(ObjectSet osImpl, String extent, ApplicationProcess from, String name, boolean cloneTypes) {
		super(osImpl, extent, from, name, cloneTypes) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(TypeDictionaryException.decodeMessage(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationProcessTGEBImpl with a name
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param name   the name of the new object
	 */
	public ApplicationProcessTGEBImpl(ObjectSetImpl osImpl, String name) {
		super(osImpl, ApplicationProcess.class, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LoggingSetup.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationProcessTGEBImpl with a name
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization the specialisation interface for the new object
	 * @param name           the name of the new object
	 */
	protected ApplicationProcessTGEBImpl(ObjectSetImpl osImpl, Class specialization, String name) {
		super(osImpl, specialization, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(TypeDictionaryException.decodeMessage(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationProcessTGEBImpl with a POID and a name
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param poid   the POID for the new object
	 * @param name   the name of the new object
	 */
	public ApplicationProcessTGEBImpl(ObjectSetImpl osImpl, POID poid, String name) {
		super(osImpl, ApplicationProcess.class, poid, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(TypeDictionaryException.decodeMessage(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationProcessTGEBImpl child
	 *
	 * @param osImpl           the object set to which the new object belongs
	 * @param parentExtent     the extent of the parent object
	 * @param parentObjectId   the oid of the parent object
	 * @param path             the path to the object from the parent one
	 */
	public ApplicationProcessTGEBImpl(ObjectSetImpl osImpl, String parentExtent, String parentObjectId, String path) {
		super(osImpl, parentExtent, ApplicationProcess.class, parentObjectId, path) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LoggingSetup.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for an ApplicationProcessTGEBImpl with a POID
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param poid   the POID for the new object
	 */
	public ApplicationProcessTGEBImpl(ObjectSet osImpl, POID poid) {
		super(osImpl, ApplicationProcess.class, poid) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(TypeDictionaryException.decodeMessage(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationProcessTGEBImpl child
	 *
	 * @param osImpl           the object set to which the new object belongs
	 * @param parentExtent     the extent of the parent object
	 * @param parentObjectId   the oid of the parent object
	 * @param path             the path to the object from the parent one
	 */
	public ApplicationProcessTGEBImpl(ObjectSet osImpl, String parentExtent, String parentObjectId, String path) {
		super(osImpl, parentExtent, ApplicationProcess.class, parentObjectId, path) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LoggingSetup.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	


	/**
	 * Give the description for this application
	 *
	 * @return the application description (as a String)
	 *
	 */
	@Override
	public String getDescription() {

		return getGenericAttribute(  String.class  , "description"  ) ;
	}


	/**
	 * Sets the new description for this application
	 *
	 * @param description
	 *        The new application description to set
	 *
	 */
	@Override
	public void setDescription (String description) {

		if (isProxy())  {
			setGenericAttribute( String.class  ,  "description"  ,  description  ) ;
			return ;
		}
		this.description = description ;

	}

	
    


	/**
	 * Give the CommonName for this application
	 *
	 * @return the common name (as a String)
	 *
	 */
	@Override
	public String getCommonName() {

		return getGenericAttribute(  String.class  , "commonName"  ) ;
	}


	/**
	 * Sets the new CommonName for this application
	 *
	 * @param commonName
	 *        The new common name to set
	 *
	 */
	@Override
	public void setCommonName (String commonName) {

		if (isProxy())  {
			setGenericAttribute( String.class  ,  "commonName"  ,  commonName  ) ;
			return ;
		}
		this.commonName = commonName ;

	}

	
    


	/**
	 * Give the seeAlso for this application process
	 *
	 * @return the see also list
	 *
	 */
	@Override
	public List<String> getSeeAlso() {

		return getGenericAttribute(  List.class  , "seeAlso"  ) ;
	}


	/**
	 * Sets the new seeAlso for this application process (as a deep copy)
	 *
	 * @param seeAlso
	 *        The new 'see also' list to set
	 *
	 */
	@Override
	public void setSeeAlso (Collection seeAlso) {

		if (isProxy())  {
			setGenericAttribute( Collection.class  ,  "seeAlso"  ,  (List<String>) CollectionsHelper.deepCopy(seeAlso, List.class) ) ;
			return ;
		}
		this.seeAlso = (seeAlso == null)?null:CollectionsHelper.deepCopy(seeAlso, List.class) ;

	}


	/**
	 * Sets the new seeAlso for this application process from a reference path
	 *
	 * @param poid       The POID used to resolve the reference path
	 * @param extent     The extent used to resolve the reference path
	 *
	 */
	@Override
	public void setSeeAlso (POID poid, String extent) {

		if (isProxy())  {
			setGenericAttribute( Collection.class  ,  "seeAlso"  , (List<String>) resolveRefPath ("seeAlso", poid, extent)) ;
			return ;
		}
		this.seeAlso = (    (List<String>) resolveRefPath ("seeAlso", poid, extent)   );

	}

	
    


	/**
	 * Give the localityName for this application
	 *
	 * @return the localityname (as a String)
	 *
	 */
	@Override
	public String getLocalityName() {

		return getGenericAttribute(  String.class  , "localityName"  ) ;
	}


	/**
	 * Sets the new localityName for this process
	 *
	 * @param localityName
	 *        The new locality name to set
	 *
	 */
	@Override
	public void setLocalityName (String localityName) {

		if (isProxy())  {
			setGenericAttribute( String.class  ,  "localityName"  ,  localityName  ) ;
			return ;
		}
		this.localityName = localityName ;

	}

	
    


	/**
	 * Give the organizationalUnitName for this application process
	 *
	 * @return the organizational unit name (as a String)
	 *
	 */
	@Override
	public String getOrganizationalUnitName() {

		return getGenericAttribute(  String.class  , "organizationalUnitName"  ) ;
	}


	/**
	 * Sets the new organizationalUnitName for this application process
	 *
	 * @param organizationalUnitName
	 *        The new organization unit name to set
	 *
	 */
	@Override
	public void setOrganizationalUnitName (String organizationalUnitName) {

		if (isProxy())  {
			setGenericAttribute( String.class  ,  "organizationalUnitName"  ,  organizationalUnitName  ) ;
			return ;
		}
		this.organizationalUnitName = organizationalUnitName ;

	}

	
    
	/**
	 * Reads the value of the given field of this object.
	 *
	 * @param field            the Field to read 
	 * @return The value of field  
	 *
	 * @throws IllegalAccessException
	 *             if the field is not accessible
	 */
	@Override
	protected Object readFromField(Field field)
			throws IllegalAccessException {
		return  field.get(this) ;
	}




	/**
	 * Assigns a new value to the given field of this object, unless the object is committed.
	 *
	 * @param field              the field to assign 
	 * @param newValue           The new value for the attribute 
	 *
	 * @throws IllegalAccessException
	 *             if the field is not accessible
	 */
   @Override
   protected void assignToField(Field field, Object newValue)
		throws IllegalAccessException {
      if (this.isCommitted()){
         throw new ObjectCommittedException(TypeDictionaryException.decodeMessage("") + field.getName() + LoggingSetup.decodeString("") + getObjId()) ;
      }
      field.set(this,newValue);
	}


	/**
	 * Constructor for a new specialized child ApplicationProcessTGEBImpl
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization specialisation interface for the new object
	 * @param poid           the POID for the new object
	 */
	protected ApplicationProcessTGEBImpl(ObjectSetImpl osImpl, Class specialization, POID poid) {
		super(osImpl, specialization, poid) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(TypeDictionaryException.decodeMessage(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}




	/**
	 * Constructor for a new specialized ApplicationProcessTGEBImpl child
	 *
	 * @param osImpl          the object set to which the new object belongs
	 * @param parentExtent    the extent of the parent object
	 * @param specialization  specialisation interface for the new object
	 * @param parentObjectId  the oid of the parent object
	 * @param path            the path to the object from the parent one
	 */
	protected ApplicationProcessTGEBImpl(ObjectSet osImpl, String parentExtent, Class specialization, String parentObjectId, String path) {
		super(osImpl, parentExtent, specialization, parentObjectId, path) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LoggingSetup.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationProcessTGEBImpl with a POID and a name
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization specialisation interface for the new object
	 * @param poid           the POID for the new object
	 * @param name           the name of the new object
	 */
	protected ApplicationProcessTGEBImpl(ObjectSetImpl osImpl, Class specialization, POID poid, String name) {
		super(osImpl, specialization, poid, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(TypeDictionaryException.decodeMessage(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	}
