package org.bradetia.component.report.csv;

/**
 * Parser for delimited text; reading methods pass on IOException from the underlying source.
 */
public interface CsvSource
{
    String[][] readAll() throws java.io.IOException;

    int getLineNumber();

    String[] readRecord() throws java.io.IOException;

    void setDelimiter(char newDelimiter) throws CsvConfigException;

    void setQuote(char newQuote) throws CsvFormatException;

    void close() throws java.io.IOException;

    int getRecordLineNumber();

    String nextToken() throws java.io.IOException;
}
