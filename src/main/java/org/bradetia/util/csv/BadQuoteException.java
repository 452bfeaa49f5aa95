package org.bradetia.util.csv;

/**
 * An exception thrown if an inconsistent quoting in the raw data is detected.
 */
public class BadQuoteException extends RuntimeException
{
    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public BadQuoteException()
    {
    }

    public BadQuoteException(String s)
    {
        super(s);
    }
}
