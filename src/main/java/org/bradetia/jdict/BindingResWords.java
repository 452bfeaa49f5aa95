/*
 * Holds a fixed, unmodifiable set of reserved words and offers a case-insensitive membership
 * check. A helper appends a suffix to a word only when it is reserved. The class cannot be
 * instantiated from outside; its private constructor only runs the expiry check.
 */
package org.bradetia.jdict;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.util.Assertions;

/**
 * Binding reserved words. 
 */
public class BindingResWords {

    private static final Set reservedWords = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] {
            "attribute", ToolBoxNoMethodException.decrypt(""), "creator", "element", "extent",
            Assertions.toPlainText(""), ToolBoxNoMethodException.decrypt(""), Assertions.toPlainText(""),
            ToolBoxNoMethodException.decrypt(""),  "parent",
            Assertions.toPlainText(""), ToolBoxNoMethodException.decrypt(""), "type", Assertions.toPlainText(""), "version" })));

    private BindingResWords() throws Throwable {
        {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable(Assertions.toPlainText(""));
        }
    }

    public static Set getReservedWords() {
        return reservedWords;
    }

    public static String handle(String reservedWord, String suffix) {
        // Only the argument is lower-cased, so handle("Type", "_") matches "type" and returns
        // "Type_", keeping the caller's casing. A null word throws NullPointerException.
        if (reservedWords.contains(reservedWord.toLowerCase()))
            return new StringBuilder().insert(0, reservedWord).append(suffix).toString();
        else
            return reservedWord;
    }

    public static boolean isReservedWord(String s) {
        return reservedWords.contains(s.toLowerCase());
    }
}
