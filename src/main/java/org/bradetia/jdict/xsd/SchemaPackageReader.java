package org.bradetia.jdict.xsd;

import java.util.ArrayList;
import java.util.List;

import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;

/**
 * Reads one xml schema (its xsd:schema element) into a package of the type dictionary, for the
 * schema components ({@link SchemaClassParser}, {@link ComplexTypeDecl}) that it hands its
 * children to: it finds the top-level declarations by name, resolves type names to dictionary
 * classes, and turns annotations, attributes, particle groups, restrictions and complex content
 * into documentation, fields, enumerations, aliases and interfaces of the component's class.
 */
public class SchemaPackageReader extends XsdComponent {

    private static final Logger log = Logger.getLogger(SchemaPackageReader.class);

    private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    /** the element components read so far */
    private final List<XsdComponent> elements = new ArrayList<>();
    /** the components that only flag attributes (no class of their own) */
    private final List<XsdComponent> attributes = new ArrayList<>();
    private final String schemaName;

    public SchemaPackageReader(Element schemaElement, org.bradetia.jdict.Package pkg, String schemaName) {
        super(schemaElement);
        if (!schemaElement.getLocalName().equals("schema")) {
            throw new XsdException("not a schema element: " + schemaElement.getLocalName());
        }
        setPackage(pkg);
        this.schemaName = schemaName;
    }

    public String getTargetNamespace() {
        return getAttributeValue2("targetNamespace");
    }

    public String getSchemaName() {
        return schemaName;
    }

    public List<XsdComponent> getElements() {
        return elements;
    }

    public List<XsdComponent> getAttributes() {
        return attributes;
    }

    /** "any_old-thing" becomes "AnyOldThing" */
    public String toCamelCase(String name) {
        return StringHelper.toFirstCharUpperCase(StringHelper.toCamelCase(name, "[-_]"));
    }

    private static String localPart(String qualifiedName) {
        int colon = qualifiedName.indexOf(':');
        return colon < 0 ? qualifiedName : qualifiedName.substring(colon + 1);
    }

    private String namespaceOf(String qualifiedName) {
        int colon = qualifiedName.indexOf(':');
        return colon < 0 ? getElement().getNamespaceURI("") : getElement().getNamespaceURI(qualifiedName.substring(0, colon));
    }

    /** the top-level declaration of the schema named name, or null */
    public Element findLocalElement(String name) {
        if (name == null) {
            return null;
        }
        String local = localPart(name);
        Elements children = getElement().getChildElements();
        for (int i = 0; i < children.size(); i++) {
            Element child = children.get(i);
            if (local.equals(child.getAttributeValue("name"))) {
                return child;
            }
        }
        return null;
    }

    /** the top-level declaration named name, which must exist */
    public Element lookupElement(String name, XsdComponent from) throws XsdException {
        Element declaration = findLocalElement(name);
        if (declaration == null) {
            throw new XsdException("no declaration " + name + " in schema " + getTargetNamespace()
                    + " (referred to by " + from + ")");
        }
        return declaration;
    }

    /** the dictionary class of an xml schema built-in type, or null when name is none */
    public org.bradetia.jdict.Class builtinType(String name) {
        if (!XSD_NAMESPACE.equals(namespaceOf(name))) {
            return null;
        }
        switch (localPart(name)) {
            case "string": case "normalizedString": case "token": case "anyURI": case "ID": case "IDREF":
            case "NMTOKEN": case "Name": case "NCName": case "QName":
                return org.bradetia.jdict.Class.STRING;
            case "boolean":
                return org.bradetia.jdict.Class.BOOLEAN;
            case "int": case "integer": case "short": case "byte": case "positiveInteger":
            case "nonNegativeInteger": case "negativeInteger": case "nonPositiveInteger":
                return org.bradetia.jdict.Class.INTEGER;
            case "long": case "unsignedInt": case "unsignedLong":
                return org.bradetia.jdict.Class.LONG;
            case "double": case "float": case "decimal":
                return org.bradetia.jdict.Class.DOUBLE;
            case "date": case "dateTime": case "time":
                return org.bradetia.jdict.Class.DATE;
            case "anyType":
                return org.bradetia.jdict.Class.OBJECT;
            default:
                return null;
        }
    }

    /** the class that a type name stands for, reading its declaration when it is not known yet */
    public org.bradetia.jdict.Class resolveType(String name, XsdComponent from) throws XsdException {
        org.bradetia.jdict.Class builtin = builtinType(name);
        if (builtin != null) {
            return builtin;
        }
        org.bradetia.jdict.Class known = getPackage().findClass(toCamelCase(localPart(name)));
        if (known != null) {
            return known;
        }
        Element declaration = lookupElement(name, from);
        String kind = declaration.getLocalName();
        XsdComponent component = kind.equals("complexType") ? new ComplexTypeDecl(declaration, this)
                : kind.equals("simpleType") ? new SchemaClassElement(declaration, this)
                : new SchemaClassParser(declaration, this);
        return component.getResolvedClass();
    }

    /** appends the documentation texts of an annotation to the owner's class */
    public void parseDocumentation(Element annotation, XsdComponent owner) {
        Elements docs = annotation.getChildElements("documentation", annotation.getNamespaceURI());
        for (int i = 0; i < docs.size(); i++) {
            owner.getResolvedClass().addDocumentation(docs.get(i).getValue().trim());
        }
    }

    /** adds the field an attribute declares to the owner's class */
    public void parseAttribute(Element attribute, XsdComponent owner) throws XsdException {
        String name = attribute.getAttributeValue("name");
        String type = attribute.getAttributeValue("type");
        if (name == null) {
            name = localPart(attribute.getAttributeValue("ref"));
            type = lookupElement(attribute.getAttributeValue("ref"), owner).getAttributeValue("type");
        }
        org.bradetia.jdict.Class fieldType = type == null ? org.bradetia.jdict.Class.STRING : resolveType(type, owner);
        owner.getResolvedClass().addField(fieldType, name);
    }

    /** reads a complex type: a field for each element of its sequence, choice or all groups (repeated ones as
     * collections), its attributes and its complex content */
    public void parseContent(Element group, XsdComponent owner) throws XsdException {
        Elements children = group.getChildElements();
        for (int i = 0; i < children.size(); i++) {
            Element child = children.get(i);
            String kind = child.getLocalName();
            if (kind.equals("sequence") || kind.equals("choice") || kind.equals("all")) {
                parseContent(child, owner);
            } else if (kind.equals("element")) {
                String ref = child.getAttributeValue("ref");
                String name = ref == null ? child.getAttributeValue("name") : localPart(ref);
                String type = ref == null ? child.getAttributeValue("type") : lookupElement(ref, owner).getAttributeValue("type");
                org.bradetia.jdict.Class fieldType = type == null ? org.bradetia.jdict.Class.OBJECT : resolveType(type, owner);
                String maxOccurs = child.getAttributeValue("maxOccurs");
                if (maxOccurs != null && !maxOccurs.equals("1") && !maxOccurs.equals("0")) {
                    fieldType = getPackage().findCollectionClass(fieldType);
                }
                owner.getResolvedClass().addField(fieldType, name);
            } else if (kind.equals("annotation")) {
                parseDocumentation(child, owner);
            } else if (kind.equals("attribute")) {
                parseAttribute(child, owner);
            } else if (kind.equals("complexContent")) {
                parseGroup(child, owner);
            } else {
                log.debug("ignoring " + kind + " in a group of " + owner);
            }
        }
    }

    /** makes the owner's class an enumeration of the restriction's values, or an alias of its base */
    public void parseRestriction(Element simpleType, XsdComponent owner) throws XsdException {
        Element restriction = simpleType.getLocalName().equals("restriction") ? simpleType
                : simpleType.getFirstChildElement("restriction", simpleType.getNamespaceURI());
        if (restriction == null) {
            throw new XsdException("no restriction in " + simpleType.toXML());
        }
        Elements values = restriction.getChildElements("enumeration", restriction.getNamespaceURI());
        org.bradetia.jdict.Class cls = owner.getResolvedClass();
        if (values.size() > 0) {
            cls.migrateToEnum();
            for (int i = 0; i < values.size(); i++) {
                cls.addEnumValue(values.get(i).getAttributeValue("value"));
            }
        } else {
            cls.setAlias(true);
            cls.setAliasBaseType(resolveType(restriction.getAttributeValue("base"), owner));
        }
    }

    /** reads complex content: its base becomes an interface of the owner's class, its particles fields */
    public void parseGroup(Element content, XsdComponent owner) throws XsdException {
        Elements derivations = content.getChildElements();
        for (int i = 0; i < derivations.size(); i++) {
            Element derivation = derivations.get(i);
            String base = derivation.getAttributeValue("base");
            if (base != null) {
                org.bradetia.jdict.Class baseClass = resolveType(base, owner);
                if (!baseClass.isSimpleType() && baseClass != org.bradetia.jdict.Class.OBJECT) {
                    owner.getResolvedClass().addInterface(baseClass);
                }
            }
            Elements parts = derivation.getChildElements();
            for (int j = 0; j < parts.size(); j++) {
                Element part = parts.get(j);
                if (part.getLocalName().equals("attribute")) {
                    parseAttribute(part, owner);
                } else if (part.getLocalName().equals("annotation")) {
                    parseDocumentation(part, owner);
                } else {
                    parseContent(part, owner);
                }
            }
        }
    }

    @Override
    String getName4() {
        return getTargetNamespace();
    }

    @Override
    String getTypeName() {
        return getPackage().getName();
    }

    @Override
    public boolean isElement() {
        return true;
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
        return false;
    }
}
