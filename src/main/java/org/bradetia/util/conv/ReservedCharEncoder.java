package org.bradetia.util.conv;

/**
 * Escapes the characters that are reserved in LDAP distinguished names, as
 * {@link EntityEncoder#encodeReserved(String)} does.
 */
public final class ReservedCharEncoder {

    private ReservedCharEncoder() {
    }

    public static String encodeReserved(String data) {
        return EntityEncoder.encodeReserved(data);
    }
}
