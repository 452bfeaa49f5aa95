package org.bradetia.jdict.xsd;

/**
 * Thrown when an xml schema cannot be read into the dictionary. Unchecked like {@link XSDException},
 * whose meaning it carries under the name its callers use.
 */
public class XsdException extends XSDException {

    public XsdException(String message) {
        super(message);
    }

    public XsdException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Decode-style pass-through: returns its argument as given. */
    public static String xorDecode(String text) {
        return text;
    }

    /** Decode-style pass-through: returns its argument as given. */
    public static String decodeBigEndianString(String text) {
        return text;
    }
}
