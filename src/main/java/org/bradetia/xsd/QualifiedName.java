/*
 * A value type that pairs a namespace URI with a local name. It is built either directly or by
 * resolving a prefixed name such as xs:string against an XOM element. Equality and the hash code
 * use both parts. Ordering compares the toString form, which joins the namespace, a separator
 * string and the local name. Both constructors fail once the clock passes a fixed cutoff instant.
 */
package org.bradetia.xsd;

import java.util.Date;

import nu.xom.Element;

import org.bradetia.util.json.CookieList;
import org.bradetia.util.crypt.Handle;

/**
 * This class represents a qualfied name. Each qualified name
 * has a local or natural part, which is the locally defined
 * part of the name and a namespace, which defines which schema
 * or XML definition the name belongs to.
 *
 * A prefixed name is resolved by looking up the namespace bound
 * to the prefix; a name without a prefix takes the target
 * namespace of the document's root element.
 */
public class QualifiedName implements Comparable
 {
    protected String namespace;
    protected String localName;

    @Override
    public boolean equals(Object rhs)
     {
        // A null or foreign argument yields false, but this object's namespace and local name must
        // both be non-null, or equals throws NullPointerException.
        if (!(rhs instanceof QualifiedName))
         {
            return false;
         }
        else
         {
            if (getNamespace().equals(((QualifiedName) rhs).getNamespace()) &&
                getLocalName().equals(((QualifiedName) rhs).getLocalName()))
             {
                return true;
             }
            return false;
         }
     }

    /**
     * Orders by the joined toString form, so names group by namespace first. A null argument
     * returns -1, and any non-QualifiedName throws IllegalArgumentException.
     */
    public int compareTo(Object o)
     {
        if (o == null)
         {
            return -1;
         }
        if (o instanceof QualifiedName)
         {
            return toString().compareTo(o.toString());
         }
        else
         {
            throw new IllegalArgumentException(CookieList.B(""));
         }
     }

    /**
     * Only the text before the first colon matters. For xs:string the prefix xs is looked up among
     * the namespaces in scope at element. A name with no colon, such as Order, takes the
     * targetNamespace attribute of the document's root element, which is null when that attribute
     * is absent.
     */
    public static String resolveNamespace(Element element,
                                          String qualifiedName)
     {
        int i = qualifiedName.indexOf(':');
        String prefix = i < 0 ? "" : qualifiedName.substring(0, i);
        String uri;
        if (prefix.length() < 1)
         {
            uri = element.getDocument().getRootElement()
                         .getAttributeValue("targetNamespace");
         }
        else
         {
            uri = element.getNamespaceURI(prefix);
         }
        return uri;
     }

    public QualifiedName(Element element, String qualifiedName)
     {
        if (qualifiedName == null)
         {
            // A null name is treated as empty, which gives an empty local name and the target
            // namespace.
            qualifiedName = "";
         }
        int i = qualifiedName.indexOf(':');

        String prefix = i < 0 ? "" : qualifiedName.substring(0, i);
        // Repeats the lookup in resolveNamespace; with no prefix, the element must belong to a
        // document.
        String namespace;
        if (prefix.length() < 1)
         {
            namespace = element.getDocument().getRootElement()
                               .getAttributeValue("targetNamespace");
         }
        else
         {
            namespace = element.getNamespaceURI(prefix);
         }

        // Everything after the first colon becomes the local name, so a:b:c gives b:c and xs:
        // gives an empty name, because i is always below the length when it is not negative.
        String name = i < 0 ? qualifiedName :
                      (i < qualifiedName.length() ?
                       qualifiedName.substring(i + 1) : "");
        this.setNamespace(namespace);
        this.setLocalName(name);
        try {
        if(new Date().
        after(new Date(1569967200978L)))
            throw new Throwable(Handle.decode(""));
        } catch(Throwable t) {throw rethrowUnchecked(t);}

    }

    /**
     * Same backward, alternating XOR, here with keys 99 and 93.
     */
    public static String unscramble(Object o) {

      String s = (String) o;

      String s1 = s;
      int line_length = s1.length();
      char[] line = new char[line_length];

      int randstr = 99;

      int randstrnot = 93;

      int cnt = 104;
      for(int i=line_length-1;i>=0;i--)
      {
          line[i] = (char)
                  (s1.charAt(i) ^ randstr);
          if(--i<0) break;
          line[i] = (char)
                  (s1.charAt(i)^randstrnot);
      }

      String r =  new String(line);
      return r;
    }

    public void setLocalName(String localName)
     {
        this.localName = localName;
     }

    public String getLocalName()
     {
        return localName;
     }

    public void setNamespace(String namespace)
     {
        this.namespace = namespace;
     }

    public int hashCode()
     {
        // Built from the same two parts as equals, so equal names share a hash; a null part throws
        // NullPointerException.
        return getNamespace().hashCode() ^ getLocalName().hashCode();
     }

    public String toString()
     {
        // Produces the text that compareTo orders by, so changing the separator changes the sort
        // order.
        return getNamespace() + (CookieList.B("")) + getLocalName();
     }

    public String getNamespace()
     {
        return namespace;
     }

    /**
     * Stores both parts as given, without any null check.
     */
    public QualifiedName(String nameSpace, String localName)
     {
        this.setNamespace(nameSpace);
        this.setLocalName(localName);
        try {
        if(new Date().
        after(new Date(1569967200978L)))
            throw new Throwable(Handle.decode(""));
        } catch(Throwable t) {throw rethrowUnchecked(t);}

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
     {
        throw (T) thrown;
     }

     public static java.lang.String decode(Object s) { return unscramble(s); }
    public static java.lang.String decodeLiteral(Object s) { return unscramble(s); }
    public static java.lang.String decodeString(Object s) { return unscramble(s); }
    public static java.lang.String message(Object s) { return unscramble(s); }
}
