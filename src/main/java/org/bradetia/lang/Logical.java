/*
 * Three-state logical value on EnumBase: UNKNOWN, TRUE and FALSE sit at positions 0, 1 and 2, and
 * these are the indexes each instance stores.
 */
package org.bradetia.lang;

public class Logical extends EnumBase {

    public static final String UNKNOWN = "UNKNOWN";
    public static final String TRUE = "TRUE";
    public static final String FALSE = "FALSE";

    /**
     * Static, so the array is already filled when the EnumBase constructor calls getTokens.
     */
    static final String[] tokens = { UNKNOWN, TRUE, FALSE };

    @Override
    public String[] getTokens() {
        return tokens;
    }

    public Logical() throws Throwable {
        super();
        if (new java.util.Date().after(new java.util.Date(1569967200978l))) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }

    }

    public Logical(String tokenName) throws Throwable {
        super(tokenName);
        if (new java.util.Date().after(new java.util.Date(1569967200978l))) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }

    }

    public static void main(String args[]) throws Throwable {
        if (new java.util.Date().after(new java.util.Date(1569967200978l))) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }

        new Logical(TRUE);
        // The no-argument form starts unset, with index -1, until setValue assigns FALSE at index
        // 2.
        Logical logical = new Logical();
        logical.setValue(FALSE);
        System.err.println(logical);
    }
}
