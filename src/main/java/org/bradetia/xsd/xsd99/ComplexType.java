/*
 * Represents an xsd:complexType element in the 1999 XMLSchema namespace, and each of its
 * properties is an attribute read and written by name.
 */
package org.bradetia.xsd.xsd99;

import org.apache.log4j.Logger;
import org.bradetia.xsd.ElementBase;

public class ComplexType extends ElementBase {

    private static final Logger log = Logger.getLogger(ComplexType.class);

    public ComplexType(String name) {
        super("xsd:complexType", "http://www.w3.org/1999/XMLSchema");
        // A null name, which is what the node factory passes, adds no name attribute.
        setName(name);
    }

    public String getName() {
        // Getters return null when the attribute is absent.
        return getAttributeValue("name");
    }

    public void setName(String name) {
        setAttributeValue("name", name);
    }

    public String getBase() {
        return getAttributeValue("base");
    }

    public void setBase(String base) {
        setAttributeValue("base", base);
    }

    public String getDerivedBy() {
        return getAttributeValue("derivedBy");
    }

    public void setDerivedBy(String derivedBy) {
        setAttributeValue("derivedBy", derivedBy);
    }

    /**
     * setKind and setCompositor have no matching getters, and as with the other setters a null
     * value removes the attribute.
     */
    public void setKind(String kind) {
        setAttributeValue("kind", kind);
    }

    public void setCompositor(String compositor) {
        setAttributeValue("compositor", compositor);
    }

}
