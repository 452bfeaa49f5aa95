package org.bradetia.xsd.xsd99;

import org.apache.log4j.Logger;
import org.bradetia.xsd.ElementBase;

public class ElementDeclaration extends ElementBase {

    private static final Logger log = Logger.getLogger(ElementDeclaration.class);

    /**
     * @param type
     */
    public ElementDeclaration(String type) {
        // Creates the element without a name attribute.
        this(type, null);
    }

    /**
     * @param type
     * @param name
     */
    public ElementDeclaration(String type, String name) {
        // A null type or name leaves that attribute absent.
        super("xsd:element", "http://www.w3.org/1999/XMLSchema");
        setType(type);
        setName(name);
    }

    public String getType() {
        return getAttributeValue("type");
    }

    public void setType(String type) {
        setAttributeValue("type", type);
    }

    public String getName() {
        return getAttributeValue("name");
    }

    public void setName(String name) {
        setAttributeValue("name", name);
    }

    public String getMinOccurs() {
        return getAttributeValue("minOccurs");
    }

    /**
     * minOccurs and maxOccurs are stored as text unchanged, so values such as "unbounded" pass
     * through without checking.
     */
    public void setMinOccurs(String minOccurs) {
        setAttributeValue("minOccurs", minOccurs);
    }

    public String getMaxOccurs() {
        return getAttributeValue("maxOccurs");
    }

    public void setMaxOccurs(String maxOccurs) {
        setAttributeValue("maxOccurs", maxOccurs);
    }

    public String getFixed() {
        return getAttributeValue("fixed");
    }

    public void setFixed(String fixed) {
        setAttributeValue("fixed", fixed);
    }

    public void setNillable(String nillable) {
        setAttributeValue("nillable", nillable);
    }
}
