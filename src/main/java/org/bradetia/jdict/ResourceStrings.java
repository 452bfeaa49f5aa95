package org.bradetia.jdict;

/**
 * Decode-style string helper of the dictionary's dialogs: a pass-through that returns its argument
 * as given.
 */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    public static String xorString(Object text) {
        return (String) text;
    }
}
