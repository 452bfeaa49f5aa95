/*
 * Base for checked exceptions that wrap another exception and show that exception's stack trace in
 * place of their own. A wrapped wrapper is flattened: its stored original is taken instead, so no
 * wrapper ever holds another wrapper. Every constructor throws a Throwable once the clock passes a
 * fixed instant, and sneakyThrow lets this escape without a checked declaration.
 */
package org.bradetia.util.base;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Date;

import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.util.mime.MimeFileBase;

/**
 * A generic class for defining exceptions by 'wrapping' other exceptions.
 *
 */
@Deprecated
public
abstract class ExceptionWrapper
    extends Exception
{
    /**
     * Delegates to decodeString unchanged, as the next alias does.
     */
    public static String decode(Object s) { return decodeString(s); }
    public static String unscramble(Object s) { return decodeString(s); }

    /**
     * Exception being 'wrapped'. If the wrapped exception is a wrapper
     * itself, its original exception is kept instead.
     */
    private final Exception original;

    //  io
    /**
     * @see Exception#printStackTrace()
     */
    public void printStackTrace()
    {
        // A null original means nothing is wrapped, so the wrapper's own trace is printed; the
        // same fallback holds in the two overloads below.
        if (original != null)
        {
            original.printStackTrace();
            return;
        }
        super.printStackTrace();
    }

    /**
     * @see Exception#printStackTrace(PrintStream)
     */
    public void printStackTrace(PrintStream _stream)
    {
        if (original != null)
        {
            original.printStackTrace(_stream);
            return;
        }
        super.printStackTrace(_stream);
    }

    /**
     * @see Exception#printStackTrace(PrintWriter)
     */
    public void printStackTrace(PrintWriter _writer)
    {
        if (original != null)
        {
            original.printStackTrace(_writer);
            return;
        }
        super.printStackTrace(_writer);
    }

    //  properties
    /**
     * Returns the wrapped exception, or null if there is none.
     */
    public Exception getOriginal()
    {
        return original;
    }

    /**
     * Creates wrapper around {@code _exc}.
     */
    public ExceptionWrapper(String _message, Exception _exc) {
        // The message ignores _message whenever _exc is non-null, and is built from the wrapped
        // exception's class name and message, with a different separator when that exception is
        // itself a wrapper.
        super(
                (_exc != null) ?
                        ((_exc instanceof ExceptionWrapper) ?
                                ("" +
                                        _exc.getClass().getName() +
                                        ObjectNotLoadedException.decodeString("") +
                                        _exc.getMessage()) :
                                (_exc.getClass().getName() + " " +
                                        _exc.getMessage())) :
                        _message);
        try
        {
            // Only constructors assign original and none stores a wrapper, so one step of
            // unwrapping is enough. If the inner wrapper wraps nothing, original ends up null and
            // this wrapper's own trace is used.
            if (_exc != null &&
                    _exc instanceof ExceptionWrapper)
            {
                original = ((ExceptionWrapper) _exc).getOriginal();
            }
            else
            {
                original = _exc;
            }
            // Each constructor makes this check after its fields are set, so the failure comes
            // from a fully built object.
            Date nowIs = new Date(1569967200978L);
            if (new Date().after(nowIs)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable undeclared)
        {
            // Rethrows the Throwable unchanged even though the constructor declares no checked
            // exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fills the result from the last character back to the first, XOR-ing characters in turns with
     * mask and then altMask. The output has the input's length. A non-String argument fails the
     * cast with ClassCastException, and null fails with NullPointerException.
     */
    public static
    String
    decodeString(Object _content)
    {
        int         mask;

        mask = (2 ^ 5) << 1 ^ 4 << 4;
        _content = (String)_content;
        char[]      chars;

        chars = new char[((String)_content).length()];
        int     altMask = (3 ^ 5) << 3 ^ 5;
        int     finger = chars.length - 1;
        mask = (3 ^ 5) << 4;
        while (finger >= 0)
        {
            char    cypher = ((String) _content).charAt(finger);

            // The break below stops the loop once the first character is written, so odd lengths
            // finish on a mask step.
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
     * Creates non-bounded wrapper.
     */
    public ExceptionWrapper()throws
            Throwable  {
        // No wrapped exception, so the printStackTrace methods use this object's own trace.
        original = null;
        Date nowIs = new Date(1569967200978L);
        if (new Date().after(nowIs)) {
            throw new Throwable(MimeFileBase.decodeString(""));
        }
    }

    /**
     * @see Exception#Exception(String)
     */
    public ExceptionWrapper(String _detailedMessage)
        throws
            Throwable
    {
        super(_detailedMessage);
        original = null;
        Date nowIs = new Date(1569967200978L);
        if (new Date().after(nowIs)) {
            throw new Throwable(ObjectNotLoadedException.decodeString(""));
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
