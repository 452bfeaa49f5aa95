package org.bradetia.component.formula;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class FormulaStrings {

    private FormulaStrings() {
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
