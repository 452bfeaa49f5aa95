/*
 * Extends the XOM element with one helper that keeps an attribute in step with a value that may be
 * null, so the schema element classes built on it can clear an attribute by passing null to their
 * setters.
 */
package org.bradetia.xsd;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;

public class ElementBase extends Element {

    private static final Logger log = Logger.getLogger(ElementBase.class);

    public ElementBase(String name) {
        super(name);
    }

    public ElementBase(String name, String URI) {
        super(name, URI);
    }

    public ElementBase(Element element) {
        super(element);
    }

    /**
     * sets, replaces or (for a <code>null</code> value) removes the attribute.
     */
    public void setAttributeValue(String localName, String value) {
        // Both the lookup and any new attribute use no namespace, and an existing attribute is
        // updated in place rather than replaced.
        Attribute attribute = getAttribute(localName);
        if (value == null) {
            if (attribute != null)
                removeAttribute(attribute);
        } else {
            if (attribute == null)
                addAttribute(new Attribute(localName, value));
            else
                attribute.setValue(value);
        }
    }

}
