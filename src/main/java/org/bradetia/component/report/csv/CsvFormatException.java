package org.bradetia.component.report.csv;

/**
 * Unchecked, so callers of setQuote need not catch it.
 */
public class CsvFormatException extends RuntimeException{

    public CsvFormatException() {
    }

    public CsvFormatException(String txt){
        super(txt);
    }
}
