package org.bradetia.component.report.csv;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Splits delimited text into its values for CsvReader, one value per readToken() call, each with
 * the number of the record line it belongs to.
 * <p>
 * A value may be quoted; a quoted value keeps delimiters and line endings, and a doubled quote
 * stands for one quote. A character of lineEndings ends a record line outside quotes; a character
 * of continuationLineEndings that directly follows a different line ending belongs to the same line
 * ending (so CR LF counts once). Characters of skipChars are dropped around unquoted values.
 */
public class CsvTokenizer
{
    private static final String DEFAULT_LINE_ENDINGS = "\n\r";

    private final Reader in;
    private char delimiter = ',';
    private char quote = '"';
    private String lineEndings = DEFAULT_LINE_ENDINGS;
    private String continuationLineEndings = DEFAULT_LINE_ENDINGS;
    private String skipChars = "";
    private int lineNumber = 1;
    private int tokenLineNumber = -1;
    private int pushedBack = -2;
    private boolean valuePending;

    public CsvTokenizer(InputStream input)
    {
        this(new InputStreamReader(input));
    }

    public CsvTokenizer(Reader reader)
    {
        this.in = reader;
    }

    /**
     * @param lineEndings characters that end a record line; null or empty keeps CR and LF
     * @param continuationLineEndings characters that continue a line ending; null or empty keeps CR and LF
     */
    public void setLineEndings(String lineEndings, String continuationLineEndings)
    {
        this.lineEndings = lineEndings == null || lineEndings.isEmpty() ? DEFAULT_LINE_ENDINGS : lineEndings;
        this.continuationLineEndings = continuationLineEndings == null || continuationLineEndings.isEmpty()
                ? DEFAULT_LINE_ENDINGS : continuationLineEndings;
    }

    public void setSkipChars(String skipChars)
    {
        this.skipChars = skipChars == null ? "" : skipChars;
    }

    public void setQuote(char c) throws CsvFormatException
    {
        if (c == delimiter || lineEndings.indexOf(c) >= 0)
        {
            throw new CsvFormatException("quote character '" + c + "' is the delimiter or a line ending");
        }
        this.quote = c;
    }

    public void setDelimiter(char c) throws CsvConfigException
    {
        if (c == quote || lineEndings.indexOf(c) >= 0)
        {
            throw new CsvConfigException("delimiter '" + c + "' is the quote or a line ending");
        }
        this.delimiter = c;
    }

    /**
     * @return the line number of the value that readToken returned last
     */
    public int getTokenLineNumber()
    {
        return tokenLineNumber;
    }

    /**
     * @return the next value, or null at the end of the input
     */
    public String readToken() throws IOException
    {
        int c;

        while (true)
        {
            c = read();

            if (c == -1 || isLineEnding(c))
            {
                if (valuePending)
                {
                    // a delimiter at the end of a line is followed by an empty value
                    valuePending = false;
                    unread(c);
                    tokenLineNumber = lineNumber;
                    return "";
                }

                if (c == -1)
                {
                    return null;
                }

                endLine(c);
            }

            else if (skipChars.indexOf(c) < 0)
            {
                break;
            }
        }

        tokenLineNumber = lineNumber;
        StringBuilder value = new StringBuilder();
        boolean quoted = c == quote;
        int trimmedLength = 0;

        if (quoted)
        {
            readQuoted(value);
            trimmedLength = value.length();
            c = read();
        }

        while (c != -1 && c != delimiter && !isLineEnding(c))
        {
            if (!quoted || skipChars.indexOf(c) < 0)
            {
                value.append((char) c);
            }

            if (skipChars.indexOf(c) < 0)
            {
                trimmedLength = value.length();
            }

            c = read();
        }

        value.setLength(trimmedLength);
        valuePending = c == delimiter;

        if (c != delimiter)
        {
            unread(c);
        }

        return value.toString();
    }

    private void readQuoted(StringBuilder value) throws IOException
    {
        int startLine = lineNumber;

        while (true)
        {
            int c = read();

            if (c == -1)
            {
                throw new CsvFormatException("unterminated quoted value starting in line " + startLine);
            }

            if (c == quote)
            {
                int next = read();

                if (next != quote)
                {
                    unread(next);
                    return;
                }
            }

            value.append((char) c);
        }
    }

    private boolean isLineEnding(int c)
    {
        return c >= 0 && lineEndings.indexOf(c) >= 0;
    }

    private void endLine(int c) throws IOException
    {
        lineNumber++;
        int next = read();

        if (next == c || next < 0 || continuationLineEndings.indexOf(next) < 0)
        {
            unread(next);
        }
    }

    private int read() throws IOException
    {
        if (pushedBack != -2)
        {
            int c = pushedBack;
            pushedBack = -2;
            return c;
        }

        return in.read();
    }

    private void unread(int c)
    {
        pushedBack = c;
    }
}
