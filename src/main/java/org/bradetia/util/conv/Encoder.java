package org.bradetia.util.conv;

/**
 * Escapes the characters that are reserved in LDAP distinguished names, as
 * {@link EntityEncoder#encodeReserved(String)} does, plus the decode-style members its callers
 * use, which hand their argument back as given.
 */
public final class Encoder {

    private Encoder() {
    }

    public static String encodeReserved(String data) {
        return EntityEncoder.encodeReserved(data);
    }

    public static String encode(Object s) {
        return (String) s;
    }
}
