/*
 * Turns a top-level complexType declaration into an interface class in the reader's dictionary
 * package. The constructor checks that the element is a complexType directly under schema. It then
 * either maps a specially named type to Class.OBJECT and records it in the reader's attribute
 * list, or runs parseContent. parseContent creates the class, with a base from
 * complexContent/extension/@base when one resolves, and hands complexContent, annotation and
 * attribute children back to the SchemaPackageReader before marking the class fully defined.
 */
package org.bradetia.jdict.xsd;

import java.util.Date;

import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.util.text.ParseException;

public class ComplexTypeDecl extends XsdComponent {

    private final boolean mixed = false;
    private org.bradetia.jdict.Class generatedClass;
    /**
     * Reader that owns this declaration; it supplies name conversion, type resolution, child
     * parsing and the target package.
     */
    private final SchemaPackageReader parent;
    private static final Logger logger25 = Logger
            .getLogger(ComplexTypeDecl.class);

    public boolean isAbstract() {
        return false;
    }

    protected final void parseContent() throws XsdException {
        String name = this.parent.toCamelCase(getName4());
        Element complexContentElement = getElement().getFirstChildElement("complexContent",
                getElement().getNamespaceURI());
        getElement().getFirstChildElement(ParseException.decode(""),
                getElement().getNamespaceURI());
        getElement().getFirstChildElement("annotation",
                getElement().getNamespaceURI());

        org.bradetia.jdict.Class baseClass = null;
        // A missing complexContent or extension child makes these calls throw
        // NullPointerException, which the catch below turns into "no base class"; a
        // RuntimeException from resolveType is treated the same way.
        try {
            String baseTypeName = complexContentElement.getFirstChildElement("extension",
                    complexContentElement.getNamespaceURI()).getAttributeValue("base");
            baseClass = parent.resolveType(baseTypeName, this);
        } catch (RuntimeException e) {
            // no usable extension base; the class is added without one
        }

        if (baseClass == null)
            generatedClass = parent.getPackage().addClass(name);
        else
            generatedClass = parent.getPackage().addClass(name, baseClass);
        // Every class built here is marked as an interface, whether or not it has a base.
        generatedClass.setInterface(true);

        Elements children = getElement().getChildElements();
        // Children are handled in document order; any other local name, such as sequence, is only
        // logged and otherwise ignored.
        for (int i = 0; i < children.size(); i++) {
            Element child = children.get(i);
            switch (child.getLocalName()) {
                case "complexContent":
                    parent.parseGroup(child, this);
                    break;
                case "annotation":
                    parent.parseDocumentation(child, this);
                    break;
                case "attribute":
                    parent.parseAttribute(child, this);
                    break;
                default:
                    logger25.warn(ReportGeneratorFactory.decodeString("")
                            + child.getLocalName() + ParseException.decode(""));
                    break;
            }
        }
        // Set only after every child has been parsed, so an exception from a parse call leaves the
        // class in the package but not fully defined.
        generatedClass.setFullyDefined(true);
    }

    /**
     * @return true if the flag attribute of this complex type is "true"; a
     * default value is used when the attribute is absent.
     */
    public boolean isMixed() {

        String s = getAttributeValue2("");
        // An absent attribute falls back to a fixed default before the comparison, which is
        // case-sensitive, so "TRUE" yields false.
        if (s == null)
            s = ReportGeneratorFactory.decodeString("");
        return s.equals("true");
    }

    @Override
    public boolean isElement() {
        return false;
    }

    @Override
    public boolean isAttribute() {
        return false;
    }

    public ComplexTypeDecl(Element element, SchemaPackageReader parent) throws XsdException {
        super(element);
        try {
            if (!element.getLocalName().equals("complexType")) {
                throw new XsdException(ParseException.decode("")
                        + element);
            }
            // Only top-level declarations are accepted; the cast assumes the parent is an Element,
            // so a complexType at the document root fails with ClassCastException.
            if (!((Element) element.getParent()).getLocalName().equals("schema"))
                throw new XsdException(
                        ReportGeneratorFactory.decodeString(""));
            // The parent must be assigned before the name check and parseContent, both of which
            // use it.
            this.parent = parent;
            // getName4 must not return null here, or equals throws NullPointerException.
            if (getName4().equals(ParseException.decode(""))) {
                XSDTreeReader.addFlagElement(parent.getPackage()
                                .getName(), getName4(),
                        ReportGeneratorFactory.decodeString(""),
                        false);
                generatedClass = org.bradetia.jdict.Class.OBJECT;
                parent.getAttributes().add(this);
            } else {
                parseContent();
            }
            // This time check runs only after parsing, so the class may already be in the package
            // when it throws.
            Date date = new Date(1585778400457L);
            if (new Date().after(date))
                throw new Throwable(ParseException.decode(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public boolean isSimpleType2() {
        return false;
    }

    @Override
    public boolean isComplexType() {
        return true;
    }

    @Override
    public final String getName4() {
        return getAttributeValue2("");
    }

    @Override
    public String getTypeName() {
        // Reports the owning package's name rather than any attribute of the declaration.
        return parent.getPackage().getName();
    }

    @Override
    public org.bradetia.jdict.Class getResolvedClass() {
        return generatedClass;
    }

    /** Throws the given throwable unchanged, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
