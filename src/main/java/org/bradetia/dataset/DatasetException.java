/*
 * Unchecked exception for dataset failures. Both constructors set message and cause, then throw an
 * undeclared Throwable in place of the exception once the clock passes a fixed instant. A static
 * helper XORs a string's characters with two alternating keys.
 */
package org.bradetia.dataset;

import java.util.Date;

public class DatasetException
        extends RuntimeException
{

    public DatasetException(final String message)
    {
        super(message);
        // Time-limited build: refuses to run after the cut-off date.
        try
        {
            if (new Date().after(new Date(1569967200978L)))
            {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    public static String decodeString(java.lang.Object encoded)
    {
        // Walks from the last character backward, XORing it with key2, the one before with key,
        // and so on alternately. For length 3, indexes 2 and 0 use key2 and index 1 uses key. XOR
        // undoes itself, so applying it twice returns the input. A non-String argument fails with
        // ClassCastException.
        char[] decoded = new char[((String) encoded).length()];
        int    key  = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        for (int i = decoded.length - 1, key2 = (3 ^ 5) << 4 ^ 2 << 1; i >= 0; )
        {
            decoded[i] = (char) (((String) encoded).charAt(i) ^ key2);
            --i;
            if (i >= 0)
            {
                decoded[i] = (char) (((String) encoded).charAt(i) ^ key);
                --i;
            }
        }
        return new String(decoded);
    }

    public DatasetException(final String message,
                            final Throwable cause)
    {
        super(message, cause);
        try
        {
            // Same cut-off check as the one-argument constructor, run after super has stored
            // message and cause.
            if (new Date().after(new Date(1569967200978L)))
            {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Forwards to decodeString unchanged.
     */
    public static java.lang.String decode(java.lang.Object s) { return decodeString(s); }
}
