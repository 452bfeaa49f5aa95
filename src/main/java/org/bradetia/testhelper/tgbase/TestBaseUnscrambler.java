package org.bradetia.testhelper.tgbase;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class TestBaseUnscrambler {

    private TestBaseUnscrambler() {
    }

    public static String unscrambleText(Object s) {
        return (String) s;
    }
}
