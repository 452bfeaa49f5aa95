/*
 * Represents an XML Schema complexType as a XOM element that also implements the ComplexType
 * interface. Only name and targetNamespace live as attributes in the tree. Base type, derivation,
 * final, block, abstract, content and attribute collections are plain fields that the document
 * never serializes. getName translates the stored XSD name through the mapper and prefixes held by
 * the root SchemaImpl, so it needs the element attached to a document whose root is a SchemaImpl
 * with a mapper set. A package-private link ties the element to its jdict Class.
 */
package org.bradetia.jdict.xom;

import java.util.Collection;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.jdict.ComplexType;
import org.bradetia.jdict.XmlSchemaDTD;
import org.bradetia.util.StringHelper;

public class ComplexTypeImpl extends Element implements ComplexType {
    private static final Logger log = Logger.getLogger(ComplexTypeImpl.class);

    /**
     * Held only in memory: unlike name and targetNamespace, these settings are not written as
     * attributes, so serializing the element drops them.
     */
    private boolean isAbstract;
    private String baseType;
    private String blockMode;
    private Collection content;
    private String derivedBy;
    private String finalMode;
    private Collection elements;
    private Collection groups;
    private Collection choices;
    private Collection sequences;
    private Collection attributes;
    private Collection attributeGroups;

    /**
     * The jdict Class built for this type; null until setClassDefn is called.
     */
    private org.bradetia.jdict.Class theClass = null;

    public ComplexTypeImpl() {
        super("complexType", "http://www.w3.org/1999/XMLSchema");
    }

    @Override
    public void setName(String newName) {
        Attribute attr = getAttribute("name");
        if (attr != null) {
            attr.setValue( newName );
        } else
            addAttribute( new Attribute("name", XmlSchemaDTD.mapClassName2XsdName(newName)) );
    }

    /**
     * Throws IllegalStateException when the name attribute is missing or empty, as on an anonymous
     * inline complexType. A detached element has no document, and a root that is not a SchemaImpl
     * fails the cast.
     */
    @Override
    public String getName() {
        SchemaImpl schema = (SchemaImpl)getDocument().getRootElement();
        String name = getAttributeValue("name");
        if (StringHelper.isNullOrEmpty( name ))
            throw new IllegalStateException( "null or empty name attribute for ComplexType " + this );
        return schema.getMapper().mapXsdName2ClassName( name, schema.getXsdNamespacePrefix(), schema.getXmlPackagePrefix() );
    }
    
    @Override
    public void setTargetNamespace(String uri) {
        Attribute attr = getAttribute("targetNamespace");
        if (attr != null) {
            attr.setValue( uri );
        } else
            addAttribute( new Attribute("targetNamespace", uri) );
    }
    
    @Override
    public String getTargetNamespace() {
        return getAttributeValue("targetNamespace");
    }
    @Override
    public void setBaseType(String newBaseType) {
        baseType = newBaseType;
    }

    @Override
    public String getBaseType() {
        return baseType;
    }

    @Override
    public void setDerivedBy(String newDerivedBy) {
        derivedBy = newDerivedBy;
    }

    @Override
    public String getDerivedBy() {
        return derivedBy;
    }

    @Override
    public void setFinal(String newFinal) {
        finalMode = newFinal;
    }

    @Override
    public String getFinal() {
        return finalMode;
    }

    @Override
    public void setAbstract(boolean isAbstract) {
        this.isAbstract = isAbstract;
    }

    @Override
    public boolean isAbstract() {
        return isAbstract;
    }

    @Override
    public void setBlock(String newBlockMode) {
        blockMode = newBlockMode;
    }

    @Override
    public String getBlock() {
        return blockMode;
    }

    @Override
    public void setContent(Collection newContent) {
        content = newContent;
    }

    @Override
    public Collection getContent() {
        return content;
    }

    @Override
    public void setAttributeDefns(Collection newAttributes) {
        attributes = newAttributes;
    }

    @Override
    public Collection getAttributeDefns() {
        return attributes;
    }

    @Override
    public void setAttributeGroups(Collection newAttributeGroups) {
        attributeGroups = newAttributeGroups;
    }

    @Override
    public Collection getAttributeGroups() {
        return attributeGroups;
    }

    /**
     * Package-private, so only code in this package links or reads the class definition.
     */
    void setClassDefn( org.bradetia.jdict.Class cls ) {
        theClass = cls;
    }

    org.bradetia.jdict.Class getClassDefn() {
        return theClass;
    }

}
