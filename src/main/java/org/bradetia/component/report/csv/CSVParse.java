package org.bradetia.component.report.csv;

/**
 * Parser for delimited text; reading methods pass on IOException from the underlying source.
 */
public interface CSVParse
{
    String[][] getAllValues() throws java.io.IOException;

    int getLastLineNumber();

    String[] getLine() throws java.io.IOException;

    void changeDelimiter(char newDelimiter) throws BadDelimeterException;

    void changeQuote(char newQuote) throws BadQuoteException;

    void close() throws java.io.IOException;

    int lastLineNumber();

    String nextValue() throws java.io.IOException;
}
