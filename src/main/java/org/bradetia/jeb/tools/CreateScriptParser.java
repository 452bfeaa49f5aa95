/*
 * Turns a create-script argument string such as name=value,name=[a,'b c'] into a map from
 * parameter name to value. parseArgs finds each '=' and hands the text after it to parseValue,
 * which reads one unquoted word, quoted string or bracketed sequence and returns the index where
 * the caller should resume. parseValue calls itself for each item of a sequence. skipWhitespace is
 * the helper both use to move past blanks. All parsing state lives in the index passed back and
 * forth and in the list each call appends to.
 */
package org.bradetia.jeb.tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

/**
 * This class is a parser for a comma-separated list of values for a create script.
 **/
public class CreateScriptParser
{
    static Logger log = Logger.getLogger(CreateScriptParser.class);


    /**
     * No instances are made; every member of the class is static.
     */
    private CreateScriptParser()
    {
    }




    /**
     * Returns the first index at or after fromPos that is not whitespace, or str.length() if only
     * whitespace remains; a fromPos at or past the end is returned unchanged.
     */
    static int skipWhitespace( String str, int fromPos)
    {
        int iScan = fromPos;
        while( (iScan < str.length()) && Character.isWhitespace( str.charAt(iScan)))
        {
            iScan++;
        }
        return iScan;
    }


    /**
     * Parse a single value from a create statement: the different types are supported: 
     * (0) identifiers: sequence of characters with no whitespace, comma, quote or '['
     * (1) quoted strings: single or double quotes, escaped characters par.ex. "\"";
     * (2) sequences: starting with '[' and ending with ']'
     **/
    static int parseValue( String args, int offset, List valueList)
    {
        // A blank end character makes an unquoted value stop at whitespace or a comma, because the
        // scan loop treats any whitespace endChar that way.
        return parseValue( args, offset, ' ', valueList);
    }


    /**
     * Parse a single value from a create statement: 
     * (0) identifiers: sequence of characters with no whitespace, comma, quote or '['
     * (1) quoted strings: single or double quotes, escaped characters par.ex. "\"";
     * (2) sequences: starting with '[' and ending with ']'
     **/
    static int parseValue( String args, int offset, char endChar, List valueList)
    {
        StringBuffer valueBuf = new StringBuffer();
        // Leading blanks are skipped; if nothing remains, the method returns without adding a
        // value.
        int iScan = skipWhitespace( args, offset);
        char c;
        if( iScan < args.length())
        {
            c = args.charAt( iScan);
            if( (c == '"') || (c == '\''))
            {
                // The opening quote is not stored and becomes the terminator, so commas, blanks
                // and ']' inside the quotes are kept as text.
                endChar = c;
            }
            else if( c == '[')
            {
                // Items are parsed recursively into their own list, so [[a,b],c] yields a list
                // holding the list [a, b] and the string c.
                List subList = new ArrayList();
                iScan++;
                if( iScan >= args.length())
                {
                    throw new IllegalArgumentException( "premature end of sequence: " + args);
                }
                // The loop stops at ']' or at the end of input; a sequence without its closing ']'
                // is still added with the items read so far.
                while( (iScan < args.length()) && (args.charAt( iScan) != ']'))
                {
                    iScan = parseValue( args, iScan, subList);
                    if( (iScan < args.length())
                        && (args.charAt( iScan) == ','))
                    {
                        iScan++;
                    }
                }
                if( (iScan < args.length())
                    && (args.charAt( iScan) == ']'))
                {
                    // Only the ']' is consumed here; a comma after it is left to the caller, which
                    // parseArgs then steps over.
                    iScan++;
                }
                valueList.add( subList);
                return iScan;
            }
            else if( c == ',')
            {
                // An empty value: the comma is left for the caller and no value is added.
                return iScan;
            }
            else
            {
                // The first character of an unquoted value has already been examined, so it is
                // stored before the scan loop reads the rest.
                valueBuf.append( c);
            }
        }
        else
        {
            return iScan;
        }
        while( true)
        {
            iScan++;
            if( iScan >= args.length())
            {
                break;
            }
            c = args.charAt( iScan);
            // A backslash at the very end of input is dropped, and the next pass ends the loop.
            if( c == '\\')
            {
                // escaped: next character is a literal
                if( iScan+1 < args.length())
                {
                    // there IS a next
                    iScan++;
                    c = args.charAt( iScan);
                    valueBuf.append( c);
                }
			}
			else if((c == endChar) || (Character.isWhitespace( endChar) && (Character.isWhitespace( c) || (c == ','))))
			{
				// A closing quote or separating comma is stepped over; a blank is not, because
				// skipWhitespace handles it next.
				if (!Character.isWhitespace( c))
				{
					iScan++;
				}
				break;
			}
			else if (((endChar != '"') && (endChar != '\'')) && (c == ']'))
			{
				// In an unquoted value ']' ends the value without being consumed, so the enclosing
				// sequence loop sees it and closes the list.
				break;
			}
			else
            {
                valueBuf.append( c);
            }
        }
        // Trailing blanks and at most one comma are consumed, so for 'b c', x the returned index
        // points at x.
        iScan = skipWhitespace( args, iScan);
        if( (iScan < args.length())
            && (args.charAt( iScan) == ','))
        {
            iScan++;
        }
        // An unterminated quote yields everything up to the end of input as the value.
        valueList.add( valueBuf.toString());
        return iScan;
    }


    /**
     * Each pass reads one name=value pair from iPos: the name is the trimmed text before the next
     * '=', and the value is parsed from just after it. For a=,b=1 the value scan stops at the
     * comma, nothing is added, and a maps to null. A repeated name keeps its last value, and pairs
     * may also be separated by blanks alone, since the value scan skips trailing whitespace.
     */
    public static Map parseArgs( String args)
    {
        Map parsedArgs = new HashMap();
        int iPos = 0;
        while( iPos < args.length())
        {
            int eqPos = args.indexOf( '=', iPos);
            if( eqPos < 0)
            {
                throw new IllegalArgumentException( "no param=value pair found: " + args.substring( iPos));
            }
            if( eqPos < 1)
            {
                throw new IllegalArgumentException( "leading '=' is not allowed: " + args.substring( iPos));
            }
            String paramName = args.substring( iPos, eqPos).trim();
            Object paramValue = null;
            if( eqPos+1 <= args.length())
            {
                List valueList = new ArrayList();
                iPos = parseValue( args, eqPos+1, valueList);
                // Consumes a comma left after a sequence or an empty value, so the next pass
                // starts at the following name.
                if( (iPos < args.length())
                    && (args.charAt( iPos) == ','))
                {
                    iPos++;
                }
                if( valueList.size() > 0)
                {
                    if( valueList.size() < 2)
                    {
                        // A single parsed value is stored unwrapped: a String for a word or quoted
                        // text, a List for a sequence.
                        paramValue = valueList.get( 0);
                    }
                    else
                    {
                        paramValue = valueList;
                    }
                }
            }
            parsedArgs.put( paramName, paramValue);
        }
        return parsedArgs;
    }



    /**
     * Prints sample parses; every value stays a string, so lpp maps to the text 245.50, not a
     * number.
     */
    public static void main( String[] args)
    {
        BasicConfigurator.configure();
        Map params = null;
        params = parseArgs( "commonName=ShinCoS,lpp=245.50");
        System.out.println( params);
        // param3 becomes the list [a, b c, [], with the quoted '[' kept as text rather than
        // opening a sequence.
        params = parseArgs( "param1=string, param2=1,param3=[a,'b c', '[']");
        System.out.println( params);
        // param5 becomes a list holding the list [a, b] and the string ].
        params = parseArgs( "param5=[[a,b],']']");
        System.out.println( params);
        params = parseArgs( "commonName=D100,description='Block D200',parents=[?Ship?ShinCos?],typeX=BLOCK");
        System.out.println( params);
    }
}
