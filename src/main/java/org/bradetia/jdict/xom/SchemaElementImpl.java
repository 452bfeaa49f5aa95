/*
 * Represents an XML Schema element declaration as a XOM element implementing SchemaElement. Name,
 * targetNamespace, fixed, minOccurs and maxOccurs are kept as attributes in the tree. Scope,
 * nullability, block modes, default value, equivalence class, ref and the resolved type are
 * in-memory fields. The type is resolved lazily: getTypeDefinition asks getTypeName for a class
 * name, looks it up in the package held by the root SchemaImpl, and caches the result. An optional
 * jdict Field link is kept in step with the type and serves as a fallback source of the type name.
 */
package org.bradetia.jdict.xom;

import java.util.Collection;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.Schema;
import org.bradetia.jdict.SchemaElement;
import org.bradetia.jdict.XmlSchemaDTDException;
import org.bradetia.util.StringHelper;

public class SchemaElementImpl extends Element implements SchemaElement {
    private static final Logger log = Logger.getLogger(SchemaElementImpl.class);

    private String scope;
    private boolean nullable;
    private boolean isAbstract;
    private String blockMode;
    private String equivBlockMode;
    private String defaultValue;
    private String equivClass;
    private String finalMode;
    private String ref;
    /**
     * Cached resolved type; it stays null until set or successfully found, so a failed lookup is
     * retried on the next call.
     */
    private org.bradetia.jdict.Class type;
    private Field theField = null;

    public SchemaElementImpl() {
        super("element", "http://www.w3.org/1999/XMLSchema");
    }

    @Override
    public void setName(String newName) {
        Attribute attr = getAttribute("name");
        if (attr != null) {
            attr.setValue( newName );
        } else
            addAttribute( new Attribute("name", newName) );
    }

    @Override
    public String getName() {
        return getAttributeValue("name");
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
    public void setScope(String scopeId) {
        scope = scopeId;
    }

    @Override
    public String getScope() {
        return scope;
    }

    /**
     * Pushing the type onto the linked Field keeps both views consistent; without a Field, only
     * this element records it.
     */
    @Override
    public void setTypeDefinition(org.bradetia.jdict.Class newType) {
        type = newType;
        if (theField != null)
            theField.setType( type );
    }

    @Override
    public org.bradetia.jdict.Class getTypeDefinition() {
        // Resolves once and caches the result; findClass returning null leaves type null.
        // getTypeName's XmlSchemaDTDException escapes here without a throws clause, which the
        // compiler allows only for an unchecked exception.
        if (type == null) {
            String typeName = getTypeName();
            // Requires the element to sit in a document whose root is a SchemaImpl, else the cast
            // fails.
            Schema schema = (SchemaImpl)getDocument().getRootElement();
            type = schema.getPackage().findClass( typeName );
        }
        return type;
    }

    /**
     * @return type name identifier for this element
     */
    public String getTypeName() throws XmlSchemaDTDException{
        SchemaImpl schema = (SchemaImpl)getDocument().getRootElement();
        // The type attribute is translated into a class name by the root's mapper, using the
        // schema's XSD prefix and XML package prefix.
        String typeName = schema.getMapper().mapXsdName2ClassName( getAttributeValue("type"), schema.getXsdNamespacePrefix(), schema.getXmlPackagePrefix() );
        // Fallback order when the attribute yields no name: the cached type's simple name, then
        // the linked Field's type, else an exception.
        if (StringHelper.isNullOrEmpty(typeName)) {
            if (type != null) 
                return type.getSimpleName();
            if (theField == null)
                throw new XmlSchemaDTDException( "no type identification" );
            typeName = theField.getType().getSimpleName();
        }
        return typeName;
    }

    @Override
    public void setNullable(boolean newNullable) {
        nullable = newNullable;
    }

    @Override
    public boolean isNullable() {
        return nullable;
    }

    @Override
    public void setDefaultValue(String newDefaultValue) {
        defaultValue = newDefaultValue;
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setFixedValue(String newFixed) {
        Attribute attr = getAttribute("fixed");
        // Passing null removes the fixed attribute, so getFixedValue returns null again; any other
        // value updates or adds it.
        if (newFixed == null) {
            if (attr != null)
                removeAttribute(attr);
        } else if (attr != null) {
            attr.setValue( newFixed );
        } else
            addAttribute( new Attribute( "fixed", newFixed ) );
    }

    @Override
    public String getFixedValue() {
        return getAttributeValue("fixed");
    }

    @Override
    public void setEquivClass(String newEquivClass) {
        equivClass = newEquivClass;
    }

    @Override
    public String getEquivClass() {
        return equivClass;
    }

    @Override
    public void setBlockMode(String newBlockMode) {
        blockMode = newBlockMode;
    }

    @Override
    public String getBlockMode() {
        return blockMode;
    }

    @Override
    public void setEquivBlockMode(String newEquivBlockMode) {
        equivBlockMode = newEquivBlockMode;
    }

    @Override
    public String getEquivBlockMode() {
        return equivBlockMode;
    }

    @Override
    public void setAbstract(boolean newIsAbstract) {
        isAbstract = newIsAbstract;
    }

    @Override
    public boolean isAbstract() {
        return isAbstract;
    }

    @Override
    public void setMinOccurs(int newMinOccurs) {
        Attribute attr = getAttribute("minOccurs");
        if (attr != null) {
            attr.setValue( Integer.toString(newMinOccurs) );
        } else
            addAttribute( new Attribute( "minOccurs", Integer.toString(newMinOccurs) ) );
    }

    @Override
    public int getMinOccurs() {
        // An absent or empty minOccurs means the XSD default of 1; a non-numeric value makes
        // parseInt throw NumberFormatException.
        String minOccurs = getAttributeValue( "minOccurs" );
        if (StringHelper.isNullOrEmpty(minOccurs))
            return 1;
        return Integer.parseInt(minOccurs);
    }

    /**
     * maxOccurs is a string rather than an int because XSD allows the value unbounded; it is
     * stored unchanged.
     */
    @Override
    public void setMaxOccurs(String newMaxOccurs) {
        Attribute attr = getAttribute("maxOccurs");
        if (attr != null) {
            attr.setValue( newMaxOccurs);
        } else
            addAttribute( new Attribute( "maxOccurs", newMaxOccurs ) );
    }

    @Override
    public String getMaxOccurs() {
        // An absent or empty value reads as "1", matching the XSD default.
        String maxOccurs = getAttributeValue( "maxOccurs" );
        if (StringHelper.isNullOrEmpty(maxOccurs))
            return "1";
        return maxOccurs;
    }

    
    protected void setRef(String newRef) {
        ref = newRef;
    }

    protected String getRef() {
        return ref;
    }

    protected void setComplexTypes(Collection newComplexTypes) {
    }

    protected Collection getComplexTypes() {
        return null;
    }

    protected void setSimpleTypes(Collection newSimpleTypes) {
    }

    protected Collection getSimpleTypes() {
        return null;
    }

    protected void setUniqueConstraints(Collection newUniqueConstraints) {
    }

    protected Collection getUniqueConstraints() {
        return null;
    }

    protected void setKeys(Collection newKeys) {
    }

    protected Collection getKeys() {
        return null;
    }

    protected void setKeyRefs(Collection newKeyRefs) {
    }

    protected Collection getKeyRefs() {
        return null;
    }

    /**
     * Package-private link to the jdict Field; setTypeDefinition updates it, and getTypeName falls
     * back to its type.
     */
    void setField(Field field) {
        theField = field;
    }

    Field getField() {
        return theField;
    }

}
