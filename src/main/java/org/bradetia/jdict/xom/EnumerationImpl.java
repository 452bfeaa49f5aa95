/*
 * Represents an XML Schema enumeration facet as a XOM element whose value attribute holds the
 * enumerated value, with a package-private link to its jdict Class.
 */
package org.bradetia.jdict.xom;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Enumeration;

public class EnumerationImpl extends Element implements Enumeration {
    private static final Logger log = Logger.getLogger(EnumerationImpl.class);

    private org.bradetia.jdict.Class theClass = null;

    public EnumerationImpl() {
        super("enumeration", "http://www.w3.org/1999/XMLSchema");
    }


    /**
     * Updates the value attribute in place when present, otherwise adds it; getEnumValue returns
     * null until one exists.
     */
    @Override
    public void setEnumValue(String newValue) {
        Attribute attr = getAttribute("value");
        if (attr != null) {
            attr.setValue( newValue );
        } else
            addAttribute( new Attribute("value", newValue));
    }

    @Override
    public String getEnumValue() {
        return getAttributeValue("value");
    }


    void setClassDefn( org.bradetia.jdict.Class cls ) {
        theClass = cls;
    }

    org.bradetia.jdict.Class getClassDefn() {
        return theClass;
    }

}
