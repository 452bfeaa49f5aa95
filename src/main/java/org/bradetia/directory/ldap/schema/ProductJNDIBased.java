/*
 * Wraps a directory entry of object class tgisProduct. New entries are created under an IO slot
 * from an ERM product binding: the rdn is tgisVkey with the escaped vkey of the product's POID,
 * and the attributes come from the product plus optional serialized bytes. A baseline product, if
 * present, is stored as its POID string in tgisBaseline and parsed back by getBaseline. Changing
 * the baseline after creation is not supported.
 */
package org.bradetia.directory.ldap.schema;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Product;
import org.bradetia.util.conv.LDAPnameMapper;

/**
 * JNDI implementation for X500 Product.
 */
public class ProductJNDIBased extends InformationObjectEntryJNDIBased implements Product {

    private static final Logger log = Logger.getLogger(ProductJNDIBased.class);

    public ProductJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(dir, dc, dn, attrs);
        assertOC("tgisProduct");
    }

    public ProductJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(root, dc, dn, attrs);
        assertOC("tgisProduct");
    }

    /**
     * Creates the entry with no serialized data.
     */
    public ProductJNDIBased(IOSlotJNDIBased ioslot, org.bradetia.binding.erm.Product productIO) throws DirectoryException {
        this(ioslot, productIO, null);
    }

    /**
     * The rdn comes from the vkey of productIO's POID, and the object class is left to setOC
     * because ocAttr is null.
     */
    public ProductJNDIBased(IOSlotJNDIBased ioslot, org.bradetia.binding.erm.Product productIO, byte[] serializedData) throws DirectoryException {
        this(
            ioslot,
            "tgisVkey=" + LDAPnameMapper.string2dn(productIO.getPOID().getVkey()),
            null,
            getAttrsFromIO(productIO, serializedData));
    }

    public ProductJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
        super(
            parent,
            rdn,
            setOC(ocAttr, "tgisProduct"),
            attrs);
    }

    @Override
    public String getObjectClass() {
        return "tgisProduct";
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // setters/getters
    /////////////////////////////////////////////////////////////////////////////////////

    protected static BasicAttribute[] getAttrsFromIO(org.bradetia.binding.erm.Product productIO, byte[] serializedData) {
        // Starts from the attributes built for the product, adds tgisBaseline when a baseline
        // exists, and only then adds the serialized data in buildAttributeArray.
        Attributes attrs = InformationObjectEntryJNDIBased.buildAttributesFor(productIO, null);
        org.bradetia.binding.erm.Product baselineProduct = productIO.getBaseline();
        if (baselineProduct != null) {
            // Compares maskVKey() of both POIDs. A baseline that matches the product after that
            // masking is rejected with a DirectoryException before any attribute is added.
            if (baselineProduct.getPOID().maskVKey().equals(productIO.getPOID().maskVKey())) {
                throw new DirectoryException("a product cannot have itself as its baseline");
            }
            Attribute baselineAttr = new BasicAttribute("tgisBaseline");
            // The baseline is stored as its full POID string, and getBaseline parses that value back
            // into a POID.
            baselineAttr.add(baselineProduct.getPOID().toString());
            attrs.put(baselineAttr);
        }
        return buildAttributeArray(attrs, productIO, serializedData);
    }

    @Override
    public POID getBaseline() {
        // A missing or empty tgisBaseline value yields null. Any other value is parsed as a POID.
        String poidStr = getAttributeValue("tgisBaseline");
        if (poidStr == null || poidStr.length() < 1) {
            return null;
        }
        return new POID<>(poidStr);
    }
    /**
     * Both setters throw UnsupportedOperationException, so getAttrsFromIO at creation is the only
     * place a baseline is set.
     */
    @Override
    public void setBaseline(POID baselinePOID) {
        throw new UnsupportedOperationException("not implemented");
    }
    @Override
    public void setBaseline(Product baselineEntry) {
        throw new UnsupportedOperationException("not implemented");
    }
}
