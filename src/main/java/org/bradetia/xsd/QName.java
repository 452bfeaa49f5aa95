/*
 * Holds a namespace URI and local-name pair for schema type references, set directly or resolved
 * from a prefixed name such as "xsd:string" read inside a schema element. Unprefixed names take
 * the targetNamespace attribute of the document's root, and prefixed ones resolve the prefix
 * through the context element's namespace bindings. Equality, hashing and ordering all use both
 * parts. getLocalPart and getNamespaceUri return the same fields as the other getters.
 */
package org.bradetia.xsd;

import nu.xom.Element;

public class QName implements Comparable{
    protected String localName = null;
    protected String schemaURI = null;

    public QName(String schemaURI,String localName)
    {
        setSchemaURI(schemaURI);
        setLocalName(localName);
    }

    public QName(Element context,String localNameWithPrefix)
    {
        // A null name is treated as empty, which yields the target namespace and an empty local
        // name.
        if (localNameWithPrefix == null) {
            localNameWithPrefix = "";
        }

        int index = localNameWithPrefix.indexOf(':');
        String nsPrefix = (index < 0) ? "" : localNameWithPrefix.substring(0,index);
        String schemaURI = null;
        
        // without prefix the schema's target namespace applies
        if (nsPrefix.length() < 1)
        {
            // The context element must be attached to a document. If the root has no
            // targetNamespace attribute, schemaURI stays null.
            Element rootElement = context.getDocument().getRootElement();
            schemaURI = rootElement.getAttributeValue("targetNamespace");
        }
        else
        {
            schemaURI = context.getNamespaceURI(nsPrefix);
        }
        
        // For "xsd:string" the index is 3, giving prefix "xsd" and local name "string". A trailing
        // colon, as in "xsd:", gives an empty local name.
        String localName = (index < 0) ? localNameWithPrefix :
                ((index >= localNameWithPrefix.length()) ? "" :
                 localNameWithPrefix.substring(index+1));

        setSchemaURI(schemaURI);
        setLocalName(localName);
    }

    @Override
    public boolean equals(Object otherObj)
    {
        if (!(otherObj instanceof QName))
            return false;

        QName other = (QName)otherObj;

        // Both parts must be non-null here and in hashCode, otherwise a NullPointerException is
        // thrown.
        return (this.getSchemaURI().equals(other.getSchemaURI()))&&
                this.getLocalName().equals(other.getLocalName());
    }

    @Override
    public int hashCode() 
    {
        return (getSchemaURI().hashCode()^getLocalName().hashCode());
    }

    @Override
    public String toString()
    {
        return getSchemaURI() + ":" + getLocalName();
    }

    public String getLocalName()
    {
        return this.localName;
    }

    public void setLocalName(String localName)
    {
        this.localName = localName;
    }

    public String getSchemaURI()
    {
        return this.schemaURI;
    }

    public void setSchemaURI(String schemaURI)
    {
        this.schemaURI = schemaURI;
    }
    
    public static String getSchemaURI(Element context,String localNameWithPrefix)
    {
        // Resolves only the namespace, by the same rules as the prefixed constructor, but here a
        // null name throws instead of being treated as empty.
        String schemaURI = null;
        int index = localNameWithPrefix.indexOf(':');
        String nsPrefix = (index < 0) ? "" : localNameWithPrefix.substring(0,index);

        if (nsPrefix.length() < 1)
        {
            Element rootElement = context.getDocument().getRootElement();
            schemaURI = rootElement.getAttributeValue("targetNamespace");
        }
        else
        {
            schemaURI = context.getNamespaceURI(nsPrefix);
        }

        return schemaURI;
    }

    @Override
    public int compareTo(Object t) 
    {
        if (t == null)
            return -1;
        
        if (!(t instanceof QName)) 
            throw new IllegalArgumentException("other object is not a QName");
        
        // Ordering compares the "uri:local" text, so "a:z" sorts before "b:a". A null argument
        // returns -1, which places this object first.
        return this.toString().compareTo(t.toString());
    }

    /** Decode-style pass-through: returns its argument as given. */
    public static String decode(Object text) {
        // The cast throws ClassCastException for an argument that is not a String, while null
        // passes through as null.
        return (String) text;
    }
    public static java.lang.String decodeString(Object s) { return decode(s); }

    public String getLocalPart()
    {
        return getLocalName();
    }

    public String getNamespaceUri()
    {
        return getSchemaURI();
    }
}
