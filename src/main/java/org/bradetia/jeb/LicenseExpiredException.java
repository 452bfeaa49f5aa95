/*
 * Checked exception carrying a message; its constructor throws instead once the clock passes a
 * fixed instant. xorDecode and two aliases reverse a character-wise XOR encoding.
 */
package org.bradetia.jeb;

import java.util.Date;

public class LicenseExpiredException extends Exception
{
    /**
     * Processes the string from the end, XORing characters alternately with mix (30) and
     * typeSpecific (71). An odd-length string ends on mix, and a non-String argument throws
     * ClassCastException.
     */
    public static String xorDecode(Object obj)
    {
        int seed = ( 3 ^ 5) << 4;
        String str;
        obj = str = (String) obj;
        int length = str.length();
        char[] result = new char[length];
        int typeSpecific = (( 2 ^ 5) ^ (4 << 4));
        int i = length - 1;
        int mix = (( 3 ^ 5 ) ^ (3 << 3));
        while (i >= 0)
        {
            result[i] = (char) (((String) obj).charAt(i--) ^ mix);
            if ( i < 0 ) break;
            result[i] = (char) (((String) obj).charAt(i--) ^ typeSpecific);
        }
        return new String(result);
    }


    public LicenseExpiredException(String message)
    {
        // super must run first, so the message is already set when the time check may throw and
        // replace the exception being built.
        super(message);
        try{
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
            {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        }
        catch (Throwable e)
        {
            // Passes the Throwable out unchanged, although the constructor declares no checked
            // exceptions.
            sneakyThrow(e);
        }
    }

    private static <E extends Throwable> void sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }
    public static java.lang.String decode(Object s) { return xorDecode(s); }
    public static java.lang.String decrypt(Object s) { return xorDecode(s); }
}
