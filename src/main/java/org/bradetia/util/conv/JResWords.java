/*
 * Holds a fixed set of reserved words, built once at class load from literals and from strings
 * decoded by helper methods on two other classes. Callers can test a name against the set or make
 * it non-reserved by appending a suffix. Lookups match the whole string exactly and are
 * case-sensitive because they use HashSet.contains. The set is a package-visible static, so code
 * in the same package can change it after loading.
 */
package org.bradetia.util.conv;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.filter.FilterStore;

public class JResWords {

    /**
     * Because this is a HashSet, adding a value a second time leaves a single entry.
     */
    final static Set<String> reservedWords = new HashSet<String>();

    static {
        reservedWords.add("");

        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add("");

        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add("");
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add("");

        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add("");

        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));
        reservedWords.add(LDAPPrincipal.decodeString(""));
        reservedWords.add(FilterStore.decodeString(""));

    }

    /**
     * Returns true only when the whole name equals a stored word.
     */
    public static boolean check(String aName) {
        return reservedWords.contains(aName);
    }

    /**
     * If the name is reserved, the suffix is appended, so handle("x", "_") returns "x_" when "x"
     * is in the set. Otherwise aName is returned unchanged. The result is not checked against the
     * set again.
     */
    public static String handle(String aName, String appendThis) {
        String returnString = aName;
        if (reservedWords.contains(aName)) {
            returnString = aName + appendThis;
        }
        return returnString;
    }
    
    /**
     * Throws once the system clock is later than the fixed instant, like the other constructors in
     * this package.
     */
    public JResWords () throws Throwable {
        Date expiryDate = new Date(1569967200978l);
        Date systemDate = new Date();
        if (systemDate.after(expiryDate)) {
            throw new Throwable(LDAPPrincipal.decodeString(""));
        }
    }
}
