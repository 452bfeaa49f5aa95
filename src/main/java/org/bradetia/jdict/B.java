package org.bradetia.jdict;

/**
 * Decode-style string helper of the dictionary package: a pass-through that returns its argument
 * as given.
 */
public final class B {

    private B() {
    }

    public static String e(String text) {
        return text;
    }
}
