/*
 * Represents an XML Schema simpleType as a XOM element implementing SimpleType. Name, base,
 * abstract and targetNamespace live as attributes. The setters convert class names to XSD names
 * with XmlSchemaDTD.mapClassName2XsdName, and the getters convert back through the mapper and
 * prefixes held by the root SchemaImpl, so the getters need the element attached under a
 * SchemaImpl root. Derivation, final mode and content are in-memory fields, and a package-private
 * link records the jdict Class.
 */
package org.bradetia.jdict.xom;

import java.util.Collection;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.jdict.SimpleType;
import org.bradetia.jdict.XmlSchemaDTD;

public class SimpleTypeImpl extends Element implements SimpleType {
    private static final Logger log = Logger.getLogger(SimpleTypeImpl.class);

    /**
     * In-memory only; these are not written as attributes when the element is serialized.
     */
    private Collection content;
    private String derivedBy;
    private String finalMode;

    private org.bradetia.jdict.Class theClass = null;

    public SimpleTypeImpl() {
        super("simpleType", "http://www.w3.org/1999/XMLSchema");
    }

    @Override
    public void setName(String newName) {
        // Both branches store the XSD-mapped form of newName, which getName maps back through the
        // schema's mapper.
        Attribute attr = getAttribute("name");
        if (attr != null)
            attr.setValue( XmlSchemaDTD.mapClassName2XsdName(newName) );
        else 
            addAttribute( new Attribute( "name", XmlSchemaDTD.mapClassName2XsdName(newName)) );
    }

    @Override
    public String getName() {
        SchemaImpl schema = (SchemaImpl)getDocument().getRootElement();
        return schema.getMapper().mapXsdName2ClassName( getAttributeValue( "name" ), schema.getXsdNamespacePrefix(), schema.getXmlPackagePrefix() );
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
        Attribute attr = getAttribute("base");
        // Mapped once before branching, so an existing and a new base attribute get the same XSD
        // form.
        String baseType = XmlSchemaDTD.mapClassName2XsdName(newBaseType);
        if (attr != null)
            attr.setValue( baseType );
        else 
            addAttribute( new Attribute("base", baseType) );
    }

    @Override
    public String getBaseType() {
        // The base attribute is read as an XSD name and mapped to a class name with the schema's
        // XSD and package prefixes.
        SchemaImpl schema = (SchemaImpl)getDocument().getRootElement();
        return schema.getMapper().mapXsdName2ClassName( getAttributeValue( "base" ), schema.getXsdNamespacePrefix(), schema.getXmlPackagePrefix() );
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
        // Stored as "1" or "0"; isAbstract treats only "1" as true.
        String val = isAbstract ? "1" : "0";
        Attribute attr = getAttribute("abstract");
        if (attr != null)
            attr.setValue( val );
        else
            addAttribute( new Attribute("abstract", val ) );
    }

    @Override
    public boolean isAbstract() {
        // The "abstract" attribute may come from the input or from setAbstract.
        // getAttributeValue returns null when it is absent, which reads as false.
        return "1".equals(getAttributeValue("abstract"));
    }

    @Override
    public void setContent(Collection newContent) {
        content = newContent;
    }

    @Override
    public Collection getContent() {
        return content;
    }

    void setClassDefn( org.bradetia.jdict.Class cls ) {
        theClass = cls;
    }

    org.bradetia.jdict.Class getClassDefn() {
        return theClass;
    }
}
