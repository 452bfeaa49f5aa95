/*
 * Plugs into XOM parsing to build typed schema elements instead of plain Element objects, then
 * analyses the finished tree. The builder calls startMakingElement for each start tag, which
 * returns a SchemaImpl, ComplexTypeImpl, SimpleTypeImpl, SchemaElementImpl, EnumerationImpl or
 * Annotation. At the end it calls finishMakingDocument once, where an XmlSchemaAnalysisHandler
 * walks the tree to fill the TypeDictionary. The dictionary, package prefix, case flag and
 * built-in properties file are read during parsing, so they must be set before it starts.
 */
package org.bradetia.jdict.xom;

import java.io.File;

import nu.xom.Document;
import nu.xom.Element;
import nu.xom.NodeFactory;

import org.apache.log4j.Logger;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jdict.XmlSchemaDTD;
import org.bradetia.util.xom.TreeWalker;

public class SchemaNodeFactory extends NodeFactory {
    private static final Logger log = Logger.getLogger(SchemaNodeFactory.class);

    private TypeDictionary typeDictionary;
    private String packagePrefix;
    private boolean keepCharCase;
    private File builtInPropertiesFile;

    /**
     * The built-in properties file is not a constructor argument and must be set separately before
     * parsing.
     */
    public SchemaNodeFactory( TypeDictionary typeDictionary, String packagePrefix, boolean keepCharCase) {
        setTypeDictionary(typeDictionary);
        setPackagePrefix( packagePrefix );
        setKeepCharCase( keepCharCase );
    }

    
    /**
     * Set properties file for built in attribute/element property
     * globals.
     * @param builtInPropertiesFile
     */
    public void setBuildinPropertiesFile( File builtInPropertiesFile ) {
        this.builtInPropertiesFile = builtInPropertiesFile;
    }

    /**
     * @return the builtInPropertiesFile
     */
    public File getBuiltInPropertiesFile() {
        return builtInPropertiesFile;
    }

    /**
     * @return the typeDictionary
     */
    public TypeDictionary getTypeDictionary() {
        return typeDictionary;
    }

    /**
     * @param typeDictionary the typeDictionary to set
     */
    public void setTypeDictionary(TypeDictionary typeDictionary) {
        this.typeDictionary = typeDictionary;
    }

    /**
     * @return the packagePrefix
     */
    public String getPackagePrefix() {
        return packagePrefix;
    }

    /**
     * @param packagePrefix the packagePrefix to set
     */
    public void setPackagePrefix(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    /**
     * @return the keepCharCase
     */
    public boolean isKeepCharCase() {
        return keepCharCase;
    }

    /**
     * @param keepCharCase the keepCharCase to set
     */
    public void setKeepCharCase(boolean keepCharCase) {
        this.keepCharCase = keepCharCase;
    }


    /* (non-Javadoc)
     * @see nu.xom.NodeFactory#startMakingElement(java.lang.String, java.lang.String)
     */
    @Override
    public Element startMakingElement(String name, String namespace) {
        if (namespace.equals( "http://www.w3.org/1999/XMLSchema" )) {
            String localName = name;
            // Element names may arrive qualified, so the prefix is stripped before matching; for
            // example, xsd:complexType matches complexType.
            int colon = name.indexOf(':');
            if (colon > 0)
                localName = name.substring(colon + 1);
            switch (localName){
                case "schema":
                	SchemaImpl schema = new SchemaImpl();
                	// The mapper is given the schema itself and the case flag; every other schema
                	// element later reaches this mapper through the document root.
                	schema.setMapper( new XmlSchemaDTD.Mapper(schema, isKeepCharCase()) );
                	return schema;
                case "complexType":
                    return new ComplexTypeImpl();
                case "simpleType":
                    return new SimpleTypeImpl();
                case "element":
                    return new SchemaElementImpl();
                case "enumeration":
                    return new EnumerationImpl();
                case "annotation":
                    return new Annotation();
                default:
                    // Any other XSD tag, such as attribute or sequence, aborts parsing.
                    throw new UnsupportedOperationException("unsupported element tag " + name );
            }
        } else if (name.equals("enumeration")) {
            log.warn( "ignoring missing XSD namespace prefix on 'enumeration', please fix input file");
            return new EnumerationImpl();
        } else if (name.equals( "annotation" )) {
            return new Annotation();
        } else {
            throw new UnsupportedOperationException( "can only process XSD 1999 elements, found '" + name + "' (namespace " + namespace + ")" );
        }
    }

    /* (non-Javadoc)
     * @see nu.xom.NodeFactory#finishMakingDocument(nu.xom.Document)
     */
    @Override
    public void finishMakingDocument(Document document) {
        super.finishMakingDocument(document);
        Element root = document.getRootElement();

        // give AnalysisHandler to TreeWalker and walk the tree
        if (typeDictionary != null) {
            XmlSchemaAnalysisHandler handler = new XmlSchemaAnalysisHandler( typeDictionary, packagePrefix );
            // Passes the built-in properties file, which is null unless setBuildinPropertiesFile
            // was called before parsing.
            handler.setSchemaFile( builtInPropertiesFile );
            TreeWalker tw = new TreeWalker(root, handler);
            tw.walk();
        }
    }

}
