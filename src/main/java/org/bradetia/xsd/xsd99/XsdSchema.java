package org.bradetia.xsd.xsd99;

import org.apache.log4j.Logger;
import org.bradetia.xsd.ElementBase;

public class XsdSchema extends ElementBase {

    private static final Logger log = Logger.getLogger(XsdSchema.class);

    public XsdSchema(String nsPrefix, String nsURI, String id, String version) {
        super("xsd:schema", "http://www.w3.org/1999/XMLSchema");
        // Declares the xsd prefix used in the element name plus the caller's prefix. A null id or
        // version leaves that attribute absent.
        addNamespaceDeclaration("xsd", "http://www.w3.org/1999/XMLSchema");
        addNamespaceDeclaration(nsPrefix, nsURI);
        setId(id);
        setVersion(version);
    }

    public String getId() {
        return getAttributeValue("id");
    }

    public void setId(String id) {
        setAttributeValue("id", id);
    }

    public String getVersion() {
        return getAttributeValue("version");
    }

    public void setVersion(String version) {
        setAttributeValue("version", version);
    }

}
