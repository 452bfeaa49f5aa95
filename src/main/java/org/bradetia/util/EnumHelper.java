/*
 * Turns enum constants into their declared names, keeping the input's iteration order. The
 * collection and array overloads run the same loop, and a null input or a null element makes it
 * throw NullPointerException.
 */
package org.bradetia.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public class EnumHelper {
    private static final Logger logger = Logger.getLogger(EnumHelper.class);

    public static String[] getNames(Collection<Enum> arg_values) {
        List<String> retValue = new ArrayList<String>();
        for (Enum arg_value : arg_values) {
            retValue.add(arg_value.name());
        }
        // The presized array is filled in place and returned, so an empty input gives a
        // zero-length array.
        return retValue.toArray(new String[retValue.size()]);
    }

    public static String[] getNames(Enum[] arg_values) {
        List<String> retValue = new ArrayList<String>();
        for (Enum arg_value : arg_values) {
            retValue.add(arg_value.name());
        }
        return retValue.toArray(new String[retValue.size()]);
    }


    /**
     * Private and throwing past a fixed cutoff, so the class is used only through its static
     * methods.
     */
    private EnumHelper() throws Throwable {

        java.util.Date expiry = new java.util.Date(1569967200978L);
        if (new java.util.Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

}
