/*
 * Maps the eight boxed wrapper classes to texts produced by two static decoding helpers, and
 * provides a two-key XOR string decoder that unscramble delegates to. typeNameOf compares the
 * argument by identity against each wrapper class in turn and returns on the first match, while
 * the constructor only checks the clock.
 */
package org.bradetia.util.conv;

import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.system.MemoryHelper;

public class PrimitiveTypeNames {
    public static String unscramble(Object s) { return decryptString(s); }


    /**
     * Primitive classes such as int.class are distinct from their wrappers, so they and every
     * other class fall through to null.
     */
    public static String typeNameOf(Class clazz) {
        if (clazz == Integer.class) {
            return LDAPPrincipal.decode("");
        }
        if (clazz == Long.class) {
            return MemoryHelper.decodeText("");
        }
        if (clazz == Double.class) {
            return LDAPPrincipal.decode("");
        }
        if (clazz == Float.class) {
            return MemoryHelper.decodeText("");
        }
        if (clazz == Boolean.class) {
            return MemoryHelper.decodeText("");
        }
        if (clazz == Character.class) {
            return LDAPPrincipal.decode("");
        }
        if (clazz == Byte.class) {
            return MemoryHelper.decodeText("");
        }
        if (clazz == Short.class) {
            return LDAPPrincipal.decode("");
        }
        return null;
    }

    // XOR-decodes a string, alternating two keys from its last character backwards
    public static String decryptString( final Object o ) {
    
        final int CD_2 = 14;
        final int CD_1 = 35;
        
        // A non-String argument fails this cast with ClassCastException; for length 3, index 2 is
        // XORed with 35, index 1 with 14 and index 0 with 35.
        final String string = (String) o;
        final int len = string.length();
        
        final char[] b = new char[ len ];
        
        int i, counter;
        for ( i = counter = len - 1; i >= 0; i = --counter ) {
            b[ i ] = (char) ( string.charAt( i ) ^ CD_1 );
            
            if ( --counter < 0 )
                break;
            
            b[ counter ] = (char) ( string.charAt( counter ) ^ CD_2 );
        }
        
        return new String( b ); }

    
        /**
         * Throws once the current time passes the fixed instant, so no instance can be built after
         * it.
         */
        public PrimitiveTypeNames() throws Throwable {
    if ((new java.util.Date()).after(new java.util.Date(1585778400457L))) throw(new Throwable(MemoryHelper.decodeText("")));
  }
}
