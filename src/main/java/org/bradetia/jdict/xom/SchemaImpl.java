/*
 * Represents the XML Schema root element and acts as the shared context for the other schema
 * elements, which reach it through getDocument().getRootElement(). It carries the
 * XmlSchemaDTD.Mapper, the XML package prefix and the detected XSD namespace prefix; those
 * elements pass all three to the mapper when turning XSD names into class names. targetNamespace,
 * id and version are stored as attributes, while the block and final defaults and the type,
 * element and annotation collections are in-memory fields. A package-private link holds the jdict
 * Package in which SchemaElementImpl looks up its type classes.
 */
package org.bradetia.jdict.xom;

import java.util.Collection;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Schema;
import org.bradetia.jdict.XmlSchemaDTD;

public class SchemaImpl extends Element implements Schema {
    private static final Logger log = Logger.getLogger(SchemaImpl.class);

    private String blockDefault;
    private String finalDefault;
    private Collection simpleTypes;
    private Collection complexTypes;
    private Collection elements;
    private Collection annotations;
    /**
     * Defaults to an empty string, so the mapper receives an empty prefix rather than null when
     * none is set.
     */
    private String xmlPackagePrefix = "";

    private org.bradetia.jdict.Package thePackage = null;
    /**
     * Null until setMapper is called; SchemaNodeFactory sets it when it builds the schema element,
     * and child getName calls depend on it.
     */
    private XmlSchemaDTD.Mapper mapper;
    private String xsdNsPrefix;

    /**
     * ctor
     */
    public SchemaImpl() {
        super("schema", "http://www.w3.org/1999/XMLSchema");
    }

    @Override
    public void setTargetNamespace(String newTargetNamespace) {
        Attribute attr = getAttribute("targetNamespace");
        if (attr != null) {
            attr.setValue( newTargetNamespace );
        } else 
            addAttribute( new Attribute( "targetNamespace", newTargetNamespace ) );
    }

    @Override
    public String getTargetNamespace() {
        return getAttributeValue("targetNamespace");
    }

    @Override
    public void setId(String newId) {
        Attribute attr = getAttribute( "id" );
        if (attr != null) {
            attr.setValue( newId );
        } else
            addAttribute( new Attribute( "id", newId ));
    }

    @Override
    public String getId() {
        return getAttributeValue("id");
    }

    @Override
    public void setBlockDefault(String newBlockDefault) {
        blockDefault = newBlockDefault;
    }

    @Override
    public String getBlockDefault() {
        return blockDefault;
    }

    @Override
    public void setVersion(String newVersion) {
        Attribute attr = getAttribute("version");
        if (attr != null) {
            attr.setValue( newVersion );
        } else
            addAttribute( new Attribute( "version", newVersion ));
    }

    @Override
    public String getVersion() {
        return getAttributeValue("version");
    }

    @Override
    public void setFinalDefault(String newFinalDefault) {
        finalDefault = newFinalDefault;
    }

    @Override
    public String getFinalDefault() {
        return finalDefault;
    }

    @Override
    public void setSimpleTypes(Collection newSimpleTypes) {
        simpleTypes = newSimpleTypes;
    }

    @Override
    public Collection getSimpleTypes() {
        return simpleTypes;
    }

    @Override
    public void setComplexTypes(Collection newComplexTypes) {
        complexTypes = newComplexTypes;
    }

    @Override
    public Collection getComplexTypes() {
        return complexTypes;
    }

    @Override
    public void setElements(Collection newElements) {
        elements = newElements;
    }

    @Override
    public Collection getElements() {
        return elements;
    }

    @Override
    public void setAnnotations(Collection newAnnotations) {
        annotations = newAnnotations;
    }

    @Override
    public Collection getAnnotations() {
        return annotations;
    }

    public String getXsdNamespacePrefix() {
        // Computed once on the first call and cached, so namespace declarations added afterwards
        // are not seen. The result stays empty when no declaration matches.
        if (xsdNsPrefix == null) {
            xsdNsPrefix = "";
            for( int i = 0; i < getNamespaceDeclarationCount(); i++ ) {
                String nsPrefix = getNamespacePrefix(i);
                String nsURI = getNamespaceURI( nsPrefix );
                // Because && binds tighter than ||, this accepts a non-empty prefix bound to the
                // 1999 URI, or any prefix bound to the 2001 URI. For xmlns:xsd bound to the 1999
                // URI the result is xsd; a default namespace bound to the 1999 URI is skipped.
                if (nsPrefix.length() > 0 && nsURI.equals("http://www.w3.org/1999/XMLSchema") || nsURI.equals( "http://www.w3.org/2001/XMLSchema" )) {
                    xsdNsPrefix = nsPrefix;
                    break;
                }
            }
        }
        return xsdNsPrefix;
    }

    /**
     * Package-private, so only code in this package attaches the Package.
     */
    void setPackage( org.bradetia.jdict.Package pkg ) {
        thePackage = pkg;
    }
    @Override
    public org.bradetia.jdict.Package getPackage() {
        return thePackage;
    }

    public String getXmlPackagePrefix() {
        return xmlPackagePrefix;
    }

    /**
     * set to package name root (e.g 'org.bradetia.xml')
     * @param xmlPackagePrefix
     */
    public void setXmlPackagePrefix(String xmlPackagePrefix) {
        this.xmlPackagePrefix = xmlPackagePrefix;
    }

    public XmlSchemaDTD.Mapper getMapper() {
        return mapper;
    }
    public void setMapper(XmlSchemaDTD.Mapper mapper) {
        this.mapper = mapper;
    }
}
