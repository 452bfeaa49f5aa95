package org.bradetia.component.report.csv;

/**
 * Unchecked, so callers of changeDelimiter need not catch it.
 */
public class BadDelimeterException extends RuntimeException 
{

    public BadDelimeterException() {
    }

    public BadDelimeterException(String txt) {
        super(txt);
    }
}
