package org.bradetia.directory.auth.keystore;

/**
 * Decode-style string method that jeb's AttributeExtractor calls; hands its argument back as given.
 */
public final class D {

    private D() {
    }

    public static String B(Object encoded) {
        return (String) encoded;
    }
}
