package org.bradetia.component.report.csv;

/**
 * Unchecked, so callers of setDelimiter need not catch it.
 */
public class CsvConfigException extends RuntimeException 
{

    public CsvConfigException() {
    }

    public CsvConfigException(String txt) {
        super(txt);
    }
}
