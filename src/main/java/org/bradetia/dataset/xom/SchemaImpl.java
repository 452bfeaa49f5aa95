package org.bradetia.dataset.xom;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.Schema;

/**
 * XML element class for Schema
 **/
public class SchemaImpl extends Element implements Schema
{
private static final Logger log=Logger.getLogger(SchemaImpl.class);

    /** package name prefix */
    public static final String packagePrefix="org.bradetia.binding.";

    org.bradetia.jdict.Package thePackage=null;


    /** Instantiate SchemaImpl object
     * for Builder, Binding, etc.: leaves any href attribute untouched (for later resolution)
    **/
    public SchemaImpl(Object[] args)
    {
        // Only args[0] is read, as the namespace URI of the "schema" element; a null args array
        // passes a null URI.
        super("schema",
                     (args==null)?null:(String)args[0]
                    );
        // Every instance registers itself with the schema class of DatasetDTD as soon as it is
        // built.
        DatasetDTD.getSchemaClass().addInstance(this);
    }

    /** create and initialize a SchemaImpl object
     * @param pkg a schema to be represented by this element
     * @param hrefAttribute value of the 'href' attribute; not added if null
    **/
    public SchemaImpl(org.bradetia.jdict.Package pkg,String hrefAttribute)
    {
        super("schema");
        DatasetDTD.getSchemaClass().addInstance(this);
        // Setting the package here means getSchema() returns it directly and never resolves the
        // label.
        thePackage=pkg;

        addAttribute(new Attribute("label",pkg.getName()));
        if(null!=hrefAttribute)
            addAttribute(new Attribute("href",hrefAttribute));
    }

    /** get meta model to which this schema element refers to */
    public org.bradetia.jdict.Package getSchema()
    {
        // The package is resolved lazily from the label on first call and then cached in
        // thePackage.
        if(null==thePackage)
        {
            String schemaId=getAttributeValue("label");
            if(null==schemaId||0==schemaId.length()) return null;

            // synthesize package for libraries
            schemaId=schemaId.toLowerCase();
            // A label without a dot is treated as a library name, e.g. "Geometry" becomes
            // "org.bradetia.binding.geometry".
            if(schemaId.indexOf('.')<0) schemaId=packagePrefix+schemaId;

            log.debug("schemaId:"+schemaId);

            // try to resolve the package
            DatasetImpl ds=(DatasetImpl)getDocument().getRootElement();
            // This element must be attached to a document whose root element is a DatasetImpl, or
            // this cast fails.
            thePackage=ds.getTypeDictionary().findPackage(schemaId);

            // create the package if it does not exist yet
            if(null==thePackage)
            {
                // An unknown package is added to the type dictionary, so later lookups of the same
                // id find it.
                thePackage=ds.getTypeDictionary().addPackage(schemaId);
            }
        }

        return thePackage;
    }

    /** get schemaId ('label' attribute) */
    public String getSchemaId(){return getAttributeValue("label");}
    public String getRef(){return getAttributeValue("href");}

}
