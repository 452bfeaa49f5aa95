package org.bradetia.testhelper.tgbase;

/**
 * The decode-style string member that this class's callers use; it hands its argument back as
 * given.
 */
public final class e {

    private e() {
    }

    public static String e(Object s) {
        return (String) s;
    }
}
