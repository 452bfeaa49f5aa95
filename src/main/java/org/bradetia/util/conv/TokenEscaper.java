/*
 * Replaces characters with string tokens taken from a table and reverses that replacement, using
 * an optional escape character to mark where tokens start. tokenize writes each mapped character's
 * token, prefixing the escape unless the token already begins with it, and doubles literal
 * escapes. detokenize looks for the escape, or checks every position when there is none, and takes
 * the shortest table key that matches there. The two methods take inverse tables, character to
 * token and token to character, which callers must keep consistent.
 */
package org.bradetia.util.conv;

import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;

public class TokenEscaper {
    
    private static final Logger log = Logger.getLogger(TokenEscaper.class) ;
    
    /**
     * For example, with escape '\\' and a table mapping newline to "n", the text a, newline, b
     * becomes a, backslash, n, b. A literal backslash in the input is written twice.
     */
    public static String tokenize(String str, Character escape, Map<Character, String> table) {
        StringBuilder buffer = new StringBuilder() ;
        for(int index = 0; index < str.length(); index ++) {
            char character = str.charAt(index) ;
            String token = table.get(character) ;
            if(token == null) {
                if(escape != null && character == escape) {
                    buffer.append(escape).append(escape) ;
                } else {
                    buffer.append(character) ;
                }
            } else if(escape == null || token.startsWith("" + escape)) {
                buffer.append(token) ;
            } else {
                buffer.append("").append(escape).append(token) ;
            }
        }
        return buffer.toString() ;
    }
    
    public static String detokenize(String str, Character escape, Map<String, Character> table) {
        // the escape character is skipped only when it is not part of the tokens themselves
        boolean mixedMode = escape == null || table.keySet().stream().anyMatch(token -> token.startsWith("" + escape)) ;
        int firstChar = mixedMode ? 0 : 1 ;
        // An empty table gives -1, and a table holding an empty key gives 0; in both cases the
        // input is returned unchanged.
        int minLength = table.keySet().stream().map(String::length).reduce(Integer::min).orElse(-1) ;
        if(minLength < 1) {
            return str ;
        }
        int maxLength = table.keySet().stream().map(String::length).reduce(Integer::max).orElse(-1) ;

        StringBuilder buffer = new StringBuilder() ;
        for(int index = 0; index < str.length(); index ++) {
            char character = str.charAt(index) ;
            if(escape == null || character == escape) {
                Character value = null ;
                // Lengths are tried from shortest to longest and the first hit wins, so a shorter
                // key beats a longer one with the same prefix. The index advance plus the loop
                // increment moves past the escape and the whole token.
                for(int length = minLength; length < maxLength + 1; length ++) {
                    if(index + length + firstChar <= str.length() &&
                            (value = table.get(str.substring(index + firstChar, index + length + firstChar))) != null) {
                        index += length - 1 + firstChar ;
                        break ;
                    }
                }
                // With an escape and no match, one escape is written and the next character is
                // skipped, which turns a doubled escape back into a single one.
                if(value == null) {
                    if(escape == null) {
                        buffer.append(character) ;
                    } else {
                        buffer.append(escape) ;
                        index ++ ;
                    }
                } else {
                    buffer.append(value) ;
                }
            } else {
                buffer.append(character) ;
            }
        }
        return buffer.toString() ;
    }

    public TokenEscaper () throws Throwable {
        Date expiryDate = new Date(1569967200978l);
        Date systemDate = new Date();
        if (systemDate.after(expiryDate)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    } 

}
