/*
 * Plugs into the XOM builder so that parsed schema elements are created as the matching element
 * classes instead of plain elements. The static table maps each supported local name to a
 * constructor, and startMakingElement strips any prefix, looks the constructor up and calls it. A
 * tag missing from the table stops the parse with an IllegalArgumentException.
 */
package org.bradetia.xsd.xsd99;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import nu.xom.Document;
import nu.xom.NodeFactory;
import nu.xom.Nodes;

import org.apache.log4j.Logger;

public class XSD99NodeFactory extends NodeFactory {

    private static final Logger log = Logger.getLogger(XSD99NodeFactory.class);
    private String systemId;
    /**
     * Keyed by local name without prefix. The schema entry takes four String arguments, and each
     * of the others takes one.
     */
    private static final Map<String, Constructor> ctorMap = new HashMap<String, Constructor>();

    static {
        Class[] signature = new Class[] { String.class };

        try {
            ctorMap.put("schema", XsdSchema.class.getConstructor(String.class, String.class,
                                                                  String.class, String.class));
            ctorMap.put("complexType", 
                        ComplexType.class.getConstructor(signature));
            ctorMap.put("simpleType", 
                        SimpleType.class.getConstructor(signature));
            ctorMap.put("element", ElementDeclaration.class.getConstructor(signature));
            ctorMap.put("enumeration", 
                        Enumeration.class.getConstructor(signature));
        } catch (Exception ex) {
            // A missing constructor makes class initialization fail with this exception as the
            // cause, so the factory cannot be used at all.
            throw new IllegalStateException("could not locate element type " +
                                            "constructors: check availablity" +
                                            " of correct jars in classpath", 
                                            ex);
        }
    }

    protected Constructor lookupCtor(String localName, String namespaceURI) {
        // The namespace argument is not consulted, so an element is matched by its local name in
        // any namespace.
        Constructor ctor = ctorMap.get(localName);

        if (ctor == null) {
            throw new IllegalArgumentException("unknown tag " + localName);
        }

        return ctor;
    }

    /**
     * @see nu.xom.NodeFactory#makeDocType(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public Nodes makeDocType(String rootElementName, String publicID,
                             String systemID) {
        // Records the DOCTYPE system identifier before the default handling builds the node.
        this.systemId = systemID;
        return super.makeDocType(rootElementName, publicID, systemID);
    }

    /**
     * @see nu.xom.NodeFactory#finishMakingDocument(nu.xom.Document)
     */
    @Override
    public void finishMakingDocument(Document document) {
        super.finishMakingDocument(document);
    }

    /**
     * @see nu.xom.NodeFactory#startMakingElement(java.lang.String, java.lang.String)
     */
    @Override
    public org.bradetia.xsd.ElementBase startMakingElement(String name,
                                                             String namespace) {
        // For "xsd:complexType" the text after the first colon, "complexType", is looked up, and
        // an unprefixed name is used whole because indexOf returns -1. An unknown tag throws
        // IllegalArgumentException here, outside the try, so it is not wrapped.
        Constructor ctor = lookupCtor(name.substring(name.indexOf(':') + 1), namespace);
        try {
            // Every constructor argument is null, so the element starts without attributes and
            // the builder adds the parsed ones. Reflection failures are rethrown as
            // IllegalStateException.
            return (org.bradetia.xsd.ElementBase)ctor.newInstance(
                                   new Object[ctor.getParameterTypes().length]);
        } catch (Exception ex) {
            throw new IllegalStateException("could not create instance for " +
                                            "an element with tag " + name, ex);
        }

    }
}
