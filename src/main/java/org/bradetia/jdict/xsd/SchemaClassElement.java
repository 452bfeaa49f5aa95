package org.bradetia.jdict.xsd;

import nu.xom.Element;

/**
 * A top-level simple type declaration (xsd:simpleType) read into the class of the schema's package
 * that has its name: an enumeration of the restriction's values, or an alias of its base type.
 */
public class SchemaClassElement extends XsdComponent {

    private final SchemaPackageReader reader;

    public SchemaClassElement(Element element, SchemaPackageReader reader) throws XsdException {
        super(element);
        if (!element.getLocalName().equals("simpleType")) {
            throw new XsdException("not a simple type declaration: " + element.getLocalName());
        }
        this.reader = reader;
        setPackage(reader.getPackage());
        setResolvedClass(reader.getPackage().addClass(reader.toCamelCase(getName4())));
        reader.parseRestriction(element, this);
    }

    @Override
    String getName4() {
        return getAttributeValue2("name");
    }

    @Override
    String getTypeName() {
        return reader.getPackage().getName();
    }

    @Override
    public boolean isElement() {
        return false;
    }

    @Override
    public boolean isAttribute() {
        return false;
    }

    @Override
    public boolean isComplexType() {
        return false;
    }

    @Override
    public boolean isSimpleType2() {
        return true;
    }
}
