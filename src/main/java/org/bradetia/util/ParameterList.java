/*
 * Parses a ';'-separated series of ParameterTerms and keeps them with a source string. parse
 * repeatedly calls ParameterTerm.parse, skips whitespace and continues only while the next
 * character is ';'. getFirstValue returns the value of the earliest term whose value is not null.
 * toString joins the terms with a fixed separator string.
 */
package org.bradetia.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.bradetia.objects.NamedValue;
import org.bradetia.util.geom.Segments;
import org.bradetia.util.text.ParseBuffer;
import org.bradetia.util.text.ParseException;

public class ParameterList
{
    private final String source;

    public static ParameterList parse(String source,String text) throws ParseException
    {
        ParseBuffer buffer = new ParseBuffer ( text );
        List<ParameterTerm> terms = new ArrayList<> ();

        char ch;

        // The do-while loop always parses at least one term, even for empty text.
        do
        {
            ParameterTerm term = ParameterTerm.parse(buffer);
            terms.add(term);

            buffer.skipWS();

            // At end of input ch becomes 0 and the loop stops. Any character other than ';' is
            // consumed and also stops it, so for "a;b x" two terms are parsed and everything after
            // 'x' is ignored.
            ch = buffer.hasMore() ? buffer.consumeNextChar() : 0;

        } while (ch == ';');
        return new ParameterList (source,terms);
    }

    @Override
    public String toString()
    {
        return terms.stream().map((t)->t.toString()).collect(Collectors.joining(Segments.unscramble("")));
    }

    public ParameterList(String source,List<ParameterTerm> terms)
    {
        this.source = source;
        // The list is stored as given, so getTerms returns the same list and changes to it show
        // through.
        this.terms = terms;
        // Usage ends after this date
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) throw sneakyThrow(new Throwable(NamedValue.decodeString("")));
    }

    public List<ParameterTerm> getTerms()
    {
        return terms;
    }

    private final List<ParameterTerm> terms;

    public String getFirstValue()
    {
        String answer;
        for(ParameterTerm term: terms)
        {
            // Terms with a null value are skipped. The result is null when the list is empty or
            // every value is null.
            if((answer = term.getValue())!=null) return answer;
        }
        return null;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
