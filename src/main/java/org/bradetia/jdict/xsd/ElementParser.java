package org.bradetia.jdict.xsd;

import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Class;

/**
 * Reads a top-level element declaration (xsd:element directly under xsd:schema) into the class of
 * the schema's package that the element stands for: the class of its named type, or a class built
 * from its anonymous complex type.
 */
public class ElementParser extends SchemaNode {

    private static final Logger logger = Logger.getLogger(ElementParser.class);

    private final XSDSchema schema;

    public ElementParser(Element element, XSDSchema schema) throws SchemaException {
        super(element);
        if (!element.getLocalName().equals("element")) {
            throw new SchemaException("not an element declaration: " + element);
        }
        this.schema = schema;
        parseBody();
    }

    protected void parseBody() throws SchemaException {
        String typeName = getAttributeValue2("type");
        if (typeName != null) {
            setSchemaType(schema.resolveTypeIn(typeName, this));
            return;
        }
        Element complexType = getElement().getFirstChildElement("complexType", getElement().getNamespaceURI());
        if (complexType == null) {
            logger.warn("element " + getName4() + " declares no type");
            return;
        }
        setSchemaType(schema.getOwningPackage().addClass(schema.toJavaName(getName4())));
        Elements children = complexType.getChildElements();
        for (int i = 0; i < children.size(); i++) {
            Element child = children.get(i);
            String localName = child.getLocalName();
            if (localName.equals("attribute")) {
                schema.parseField(child, this);
            } else if (localName.equals("annotation")) {
                schema.parseDocumentation(child, this);
            } else if (localName.equals("complexContent")) {
                schema.parseContentModel(child, this);
            } else if (localName.equals("sequence") || localName.equals("choice") || localName.equals("all")) {
                schema.parseParticles(child, this);
            } else {
                logger.warn("ignoring " + localName + " in element " + getName4());
            }
        }
        getSchemaType().setFullyDefined(true);
    }

    @Override
    String getName4() {
        return getAttributeValue2("name");
    }

    @Override
    public String getName() {
        return getName4();
    }

    @Override
    String getPackageName() {
        return schema.getOwningPackage().getName();
    }

    @Override
    public boolean isSimple() {
        return false;
    }

    @Override
    public boolean isComplex() {
        return false;
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    @Override
    public boolean isSchema() {
        return false;
    }
}
