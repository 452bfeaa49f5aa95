/*
 * Base for unchecked exceptions that wrap a cause, keeping the standard RuntimeException
 * constructors. Each constructor passes its arguments to the superclass, then throws a Throwable
 * once the current time passes a fixed instant. It also carries a character-XOR decoder and three
 * aliases that call it.
 */
package org.bradetia.util.base;

import java.util.Date;

/**
 * A generic 'wrapper'/decorator for {@code Throwable}.
 *
 */
@Deprecated
public
abstract class NestedRuntimeException
    extends RuntimeException
{
    /**
     * These three aliases forward to decodeString without change.
     */
    public static String decode(Object s) { return decodeString(s); }
    public static String decrypt(Object s) { return decodeString(s); }
    public static String myDecodeString(Object s) { return decodeString(s); }

    /**
     * @see RuntimeException#getCause()
     */
    @Deprecated
    public Throwable getNestedCause() {
        // Returns the same cause that getCause gives, so callers of either method see one value.
        return getCause();
    }

    /**
     * @see Exception#Exception()
     */
    public NestedRuntimeException() throws Throwable {
        // Unlike ExceptionWrapper, these constructors declare Throwable, so callers must handle
        // it.
        Date nowIs = new Date(1569967200978L);
        if (new Date().after(nowIs)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     *  @see RuntimeException#RuntimeException(String)
     */
    public NestedRuntimeException(String _message) throws
            Throwable {
        super(_message);
        Date nowIs = new Date(1569967200978L);
        if (new Date().after(nowIs)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Same backward walk as in ExceptionWrapper: the last character is XOR-ed with mask and the
     * one before it with altMask, alternating to the front. The masks differ from that class, so
     * strings are not interchangeable between the two decoders.
     */
    public static
    String
    decodeString(Object _content)
    {
        int         mask;

        mask = 5 << 3;
        _content = (String)_content;
        char[]      chars;

        chars = new char[((String)_content).length()];
        int     altMask = (2 ^ 5) << 4 ^ 1 << 1;
        int     finger = chars.length - 1;
        mask = 4 << 4 ^ (3 << 2 ^ 3);
        while (finger >= 0)
        {
            char    cypher = ((String) _content).charAt(finger);

            chars[finger--] =
                    (char)(cypher ^ mask);
            if (finger < 0)
            {
                break;
            }
            cypher = ((String) _content).charAt(finger);
            chars[finger--] =
                    (char)(cypher ^ altMask);
        }

        return new String(chars);
    }

    /**
     *  @see RuntimeException#RuntimeException(Throwable)
     */
    public NestedRuntimeException(Throwable _nestedThrowable) throws
            Throwable {
        // The cause is kept by the superclass, where getNestedCause reads it.
        super(_nestedThrowable);
        Date nowIs = new Date(1569967200978L);
        if (new Date().after(nowIs)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     *  @see Exception#Exception(String, Throwable)
     */
    public NestedRuntimeException(   String _message,
                                     Throwable _throwable)
            throws
            Throwable   {
        // Keeps the message and the cause separately.
        super(_message, _throwable);
        Date nowIs = new Date(1569967200978L);
        if (new Date().after(nowIs)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
}
