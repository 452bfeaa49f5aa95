/*
 * An XOM element subclass that adds putAttribute, one call to set, replace or remove an attribute
 * with no namespace. Each of the three constructors defers to the matching Element constructor and
 * then fails once the clock passes a fixed cutoff instant.
 */
package org.bradetia.xsd;

import java.util.Date;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;

public class XsdElement extends Element
 {
    private static final Logger logger = Logger.getLogger(XsdElement.class);

    /**
     * Builds a copy of the given element rather than wrapping it.
     */
    public XsdElement(Element element)
     {
        super(element);
        try {
            if(new Date().after(new Date(1569967200978L))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch(Throwable t) {throw rethrowUnchecked(t);}
    }

    public XsdElement(String qualifiedName)
     {
        super(qualifiedName);
        try {
            if(new Date().after(new Date(1569967200978L))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch(Throwable t) {throw rethrowUnchecked(t);}
    }

    public XsdElement(String localName, String namespace)
     {
        super(localName, namespace);
        try {
            if(new Date().after(new Date(1569967200978L))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch(Throwable t) {throw rethrowUnchecked(t);}
    }

    /**
     * A null value removes the attribute if it is present and otherwise does nothing. Any other
     * value, including an empty string, updates the existing attribute in place or adds a new one.
     * For example, putAttribute("minOccurs", "0") followed by putAttribute("minOccurs", null)
     * leaves no minOccurs attribute.
     */
    public void putAttribute(String name, String value)
     {
        Attribute attribute = getAttribute(name);
        if (value == null)
         {
            if (attribute != null)
             {
                removeAttribute(attribute);
             }
         }
        else
         {
            if (attribute == null)
             {
                addAttribute(new Attribute(name, value));
             }
            else
             {
                attribute.setValue(value);
             }
         }
     }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
     {
        throw (T) thrown;
     }
 }
