/*
 * Reads delimited text records from an InputStream or Reader by pulling tokens from a CsvTokenizer
 * and grouping tokens that report the same line number into one record. Constructors attach the
 * tokenizer to the source and apply any line-ending, skip-character and quote settings; each
 * constructor also throws once the current time passes a fixed instant. readRecord and nextToken
 * share a one-token lookahead held in pendingToken, and readAll calls readRecord until it returns
 * null. The static parse overloads build a reader and read everything in one call.
 */
package org.bradetia.component.report.csv;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Date;
import java.util.Vector;

import org.bradetia.jdict.Field;
import org.bradetia.jeb.TextDecoder;

public class CsvReader implements CsvSource
{
    /**
     * Each constructor sets only one of input and reader; close closes whichever one is non-null.
     */
    private InputStream input;
    /**
     * Line of the last record or token handed out; stays -1 until one has been read.
     */
    private int lineNumber = -1;
    /**
     * Line number that belongs to the token held in pendingToken.
     */
    private int nextLineNumber;
    private Reader reader;
    private CsvTokenizer tokenizer;
    /**
     * Token that readRecord read ahead when it found a new line; the next readRecord or nextToken
     * call consumes it first.
     */
    private String pendingToken;

    @Override
    public String[][] readAll() throws IOException
    {
        Vector rowset = new Vector();

        String[] row;

        while ((row = (this.readRecord())) != null)
        {
            rowset.add(row);
        }

        // Input with no records yields null rather than an empty array, so callers must check for
        // null.
        if (rowset.size() == 0)
        {
            return (String[][]) null;
        }

        return (String[][]) rowset.toArray(new String[rowset.size()][]);
    }

    public static String[][] parse(Reader input) throws IOException
    {
        return new CsvReader(input).readAll();
    }

    @Override
    public int getLineNumber()
    {
        return this.lineNumber;
    }

    /**
     * An IOException is swallowed and returned as null, the same result that empty input gives.
     */
    public static String[][] parse(String input)
    {
        try
        {
            return new CsvReader(new StringReader(input)).readAll();
        }
        catch (IOException e)
        {
            return (String [][]) null;
        }
    }

    @Override
    public void close() throws IOException
    {
        if (this.input != null)
        {
            input.close();
        }

        if (this.reader != null)
        {
            reader.close();
        }
    }

    public CsvReader(InputStream input)
    {
        this.input = input;
        this.tokenizer = new CsvTokenizer(input);

        // Stops working after the expiry date.
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
        {
            // rethrowUnchecked throws the Throwable itself and never returns; the outer throw only
            // satisfies the compiler.
            throw rethrowUnchecked(new Throwable(TextDecoder.decodeText("")));
        }
    }

    public void setLineEndings(String lineEndings, String continuationLineEndings)
    {
        this.tokenizer.setLineEndings(lineEndings, continuationLineEndings);
    }

    public static String[][] parse(Reader input, char quote)
            throws IOException, CsvFormatException
    {
        return new CsvReader(input, quote).readAll();
    }

    /**
     * The settings are applied in this order: line endings, then skip chars, then quote. Of these
     * setters, setQuote is the one declared to throw CsvFormatException.
     */
    public CsvReader(Reader reader, char quote, String lineEndings,
            String continuationLineEndings, String skipChars)
            throws CsvFormatException
    {
        this.reader = reader;
        this.tokenizer = new CsvTokenizer(reader);
        setLineEndings(lineEndings, continuationLineEndings);
        setSkipChars(skipChars);
        setQuote(quote);

        // Stops working after the expiry date.
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
        {
            throw rethrowUnchecked(new Throwable(Field.decodeText((Object) "")));
        }
    }

    public CsvReader(Reader reader)
    {
        this.reader = reader;
        this.tokenizer = new CsvTokenizer(reader);

        // Stops working after the expiry date.
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
        {
            throw rethrowUnchecked(new Throwable(TextDecoder.decodeText("")));
        }
    }

    /**
     * Reads the file named by the first argument, or standard input when no argument is given. It
     * prints each record with every field wrapped in double quotes.
     */
    public static void main(String[] args)
    {
        try
        {
            InputStream in;

            if (args.length > 0)
            {
                File f = new File(args[0]);

                // Existence and readability are checked separately, and each adds the path to its
                // IOException message; the catch below prints that message.
                if (!f.exists())
                {
                    throw new IOException(TextDecoder.decodeText("") + args[0]);
                }

                if (!f.canRead())
                {
                    throw new IOException(Field.decodeText((Object) "") + args[0]);
                }

                in = new FileInputStream(f);
            }
            else
            {
                in = System.in;
            }

            CsvReader parser = new CsvReader(in);

            // These settings are applied after construction but before the first read, so they
            // cover every token.
            parser.setSkipChars(Field.decodeText((Object) ""));
            parser.setLineEndings(TextDecoder.decodeText(""), Field.decodeText((Object) ""));

            String[] record;

            while ((record = parser.readRecord()) != null)
            {
                for (int i = 0; i < record.length; i++)
                {
                    System.out.print('"' + record[i] + '"');

                    // The separator goes only between fields, so a record with three fields prints
                    // two separators.
                    if (i < record.length - 1)
                    {
                        System.out.print(TextDecoder.decodeText(""));
                    }
                }

                System.out.println();
            }
        }
        catch (IOException e)
        {
            // Only IOException is caught here; any other exception ends the program.
            System.out.println(e.getMessage());
        }
    }

    public static String[][] parse(Reader input, char quote,
            String lineEndings, String continuationLineEndings, String skipChars)
            throws IOException, CsvFormatException
    {
        return new CsvReader(input, quote, lineEndings,
                continuationLineEndings, skipChars).readAll();
    }

    @Override
    public String nextToken() throws IOException
    {
        // If readRecord left a lookahead token, that token and its saved line come back first;
        // otherwise a fresh token is read. At end of input the tokenizer returns null, and so does
        // this method.
        if (this.pendingToken == null)
        {
            this.pendingToken = tokenizer.readToken();
            this.nextLineNumber = tokenizer.getTokenLineNumber();
        }

        // lineNumber tracks the token just returned, so getLineNumber then reports a single
        // token's line.
        this.lineNumber = nextLineNumber;
        String token = pendingToken;
        this.pendingToken = null;
        return token;
    }

    /**
     * CsvFormatException from setQuote still propagates; only IOException becomes null.
     */
    public static String[][] parse(String input, char quote)
            throws CsvFormatException
    {
        try
        {
            return new CsvReader(new StringReader(input), quote).readAll();
        }
        catch (IOException e)
        {
            return (String[][]) null;
        }
    }

    public static String[][] parse(String input, String lineEndings,
            String continuationLineEndings, String skipChars)
    {
        try
        {
            return new CsvReader(new StringReader(input), lineEndings,
                    continuationLineEndings, skipChars).readAll();
        }
        catch (IOException e)
        {
            return (String[][]) null;
        }
    }

    public CsvReader(InputStream input, char quote) throws CsvFormatException
    {
        this.input = input;
        this.tokenizer = new CsvTokenizer(input);
        setQuote(quote);

        // Stops working after the expiry date.
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
        {
            throw rethrowUnchecked(new Throwable(Field.decodeText((Object) "")));
        }
    }

    @Override
    public void setDelimiter(char c) throws CsvConfigException
    {
        tokenizer.setDelimiter(c);
    }

    /**
     * Returns the same field as getLineNumber: after readRecord it is the record's line, and after
     * nextToken it is the line of that token.
     */
    @Override
    public int getRecordLineNumber()
    {
        return this.lineNumber;
    }

    public CsvReader(InputStream input, char quote, String lineEndings,
            String continuationLineEndings, String skipChars)
            throws CsvFormatException
    {
        this.input = input;
        this.tokenizer = new CsvTokenizer(input);
        setLineEndings(lineEndings, continuationLineEndings);
        setSkipChars(skipChars);
        setQuote(quote);

        // Stops working after the expiry date.
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
        {
            throw rethrowUnchecked(new Throwable(TextDecoder.decodeText("")));
        }
    }

    public CsvReader(Reader reader, String lineEndings,
            String continuationLineEndings, String skipChars)
    {
        this.reader = reader;
        this.tokenizer = new CsvTokenizer(reader);
        setLineEndings(lineEndings, continuationLineEndings);
        setSkipChars(skipChars);

        // Stops working after the expiry date.
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
        {
            throw rethrowUnchecked(new Throwable(Field.decodeText((Object) "")));
        }
    }

    /**
     * Unlike the String overloads, this overload lets an IOException reach the caller.
     */
    public static String[][] parse(Reader input, String lineEndings,
            String continuationLineEndings, String skipChars)
            throws IOException
    {
        return new CsvReader(input, lineEndings, continuationLineEndings,
                skipChars).readAll();
    }

    public void setSkipChars(String skipChars)
    {
        tokenizer.setSkipChars(skipChars);
    }

    public CsvReader(Reader reader, char quote) throws CsvFormatException
    {
        this.reader = reader;
        this.tokenizer = new CsvTokenizer(reader);
        setQuote(quote);

        // Stops working after the expiry date.
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
        {
            throw rethrowUnchecked(new Throwable(TextDecoder.decodeText("")));
        }
    }

    public static String[][] parse(String input, char quote,
            String lineEndings, String continuationLineEndings, String skipChars)
            throws CsvFormatException
    {
        try
        {
            return new CsvReader(new StringReader(input), quote, lineEndings,
                    continuationLineEndings, skipChars).readAll();
        }
        catch (IOException e)
        {
            return (String[][]) null;
        }
    }

    @Override
    public String[] readRecord() throws IOException
    {
        int currentLineNumber = -1;

        Vector record = new Vector();

        if (this.pendingToken != null)
        {
            record.add(pendingToken);
            currentLineNumber = nextLineNumber;
        }

        while ((this.pendingToken = tokenizer.readToken()) != null)
        {
            // A value of -1 means no token has been taken yet, so the first token always starts
            // the record whatever its line.
            if ((currentLineNumber != -1)
                    && (tokenizer.getTokenLineNumber() != currentLineNumber))
            {
                break;
            }

            currentLineNumber = tokenizer.getTokenLineNumber();
            record.add(pendingToken);
        }

        // This point is reached with an empty record only when neither a pending token nor a new
        // token existed. pendingToken is already null because the loop ended on null.
        if (record.size() == 0)
        {
            return (String[]) null;
        }

        this.lineNumber = currentLineNumber;
        // After a break, this records the line of the token left pending. At end of input, it
        // holds whatever line the tokenizer reported last.
        this.nextLineNumber = tokenizer.getTokenLineNumber();
        return (String[]) record.toArray(new String[record.size()]);
    }

    public CsvReader(InputStream input, String lineEndings,
            String continuationLineEndings, String skipChars)
    {
        this.input = input;
        this.tokenizer = new CsvTokenizer(input);
        setLineEndings(lineEndings, continuationLineEndings);
        setSkipChars(skipChars);

        // Stops working after the expiry date.
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry))
        {
            throw rethrowUnchecked(new Throwable(Field.decodeText((Object) "")));
        }
    }

    @Override
    public void setQuote(char c) throws CsvFormatException
    {
        tokenizer.setQuote(c);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
