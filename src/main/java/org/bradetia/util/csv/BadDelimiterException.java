package org.bradetia.util.csv;

/**
 * An exception thrown if an inconsistent delimiter is detected.
 */
public class BadDelimiterException extends RuntimeException
{
    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public BadDelimiterException()
    {
    }

    public BadDelimiterException(String s)
    {
        super(s);
    }
}
