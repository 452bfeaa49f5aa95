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

    // pass-through for hidden strings: returns its argument as given
    public static String decode(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeValue(Object text) {
        return (String) text;
    }
}
