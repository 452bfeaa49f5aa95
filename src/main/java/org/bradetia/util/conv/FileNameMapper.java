/*
 * Converts arbitrary strings into file-name form and back. string2file replaces each character
 * that a caller map or DEFAULT_MAPPING_TABLE lists with its mapped text and copies every other
 * character. file2string reads each '_' as the start of a two-digit hexadecimal character code.
 * The URL variants chain these methods with URLnameMapper in mirror order. Table values are
 * produced at class load by decoder helpers on other classes.
 */
package org.bradetia.util.conv;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.util.HashQueue;

public class FileNameMapper {
    
    /**
     * Filled once in the static block below and read by string2file whenever a caller map is
     * absent or has no entry for a character.
     */
    public static final Map<Character, String> DEFAULT_MAPPING_TABLE ;
    static {
        Map<Character, String> _table = new HashMap<Character, String>() ;
        _table.put(' ', HashQueue.decodeString("")) ;
        _table.put('\'', NoSuchImplementationException.decodeString("")) ;
        _table.put('*', HashQueue.decodeString("")) ;
        _table.put('/', NoSuchImplementationException.decodeString("")) ;
        _table.put(':', HashQueue.decodeString("")) ;
        _table.put('<', NoSuchImplementationException.decodeString("")) ;
        _table.put('>', HashQueue.decodeString("")) ;
        _table.put('?', NoSuchImplementationException.decodeString("")) ;
        _table.put('[', HashQueue.decodeString("")) ;
        _table.put(']', NoSuchImplementationException.decodeString("")) ;
        _table.put('{', HashQueue.decodeString("")) ;
        _table.put('}', NoSuchImplementationException.decodeString("")) ;
        _table.put('\\', HashQueue.decodeString("")) ;
        _table.put('_', NoSuchImplementationException.decodeString("")) ;
        Collections.unmodifiableMap(_table) ;
        DEFAULT_MAPPING_TABLE = _table ;
    }
    
    /**
     * Each '_' must be followed by two hexadecimal digits that give a character code, so "a_41"
     * becomes "aA". A trailing '_' is rejected directly, and a single digit or non-hex text makes
     * substring or parseInt throw, which is rethrown as IllegalArgumentException.
     */
    public static String file2string(String str) {
        StringBuilder buffer = new StringBuilder(str.length()) ;

        for(int index = 0; index < str.length(); index ++) {
            char character = str.charAt(index) ;
            if(character == '_') {
                // Steps past the '_' so that the two digits that follow are parsed.
                index ++ ;
                if(index >= str.length()) {
                    throw new IllegalArgumentException(NoSuchImplementationException.decodeString("") + index + HashQueue.decodeString("") + str) ;
                }
                int code = 0 ;
                try {
                    code = Integer.parseInt(str.substring(index, index + 2), 16) ;
                    buffer.append((char) code) ;
                    // This increment and the loop's own increment together skip both hex digits.
                    index ++ ;
                } catch(Exception e) {
                    throw new IllegalArgumentException(NoSuchImplementationException.decodeString("") + index + HashQueue.decodeString("") + Integer.toHexString(code) + NoSuchImplementationException.decodeString("") + str) ;
                }
            } else {
                buffer.append(character) ;
            }
        }

        return buffer.toString() ;
    }
    
    public static String string2file(String str) {
        return string2file(str, false, null) ;
    }
    
    public static String string2file(String str, boolean keepSpaces) {
        return string2file(str, keepSpaces, null) ;
    }
    
    public static String string2file(String str, Map<Character, String> map) {
        return string2file(str, false, map) ;
    }
    
    /**
     * Lookup order: a space is kept as-is when keepSpaces is set, then the caller map, then the
     * default table, and otherwise the character is copied. A caller entry overrides the default
     * only for its own character. The builder's initial size is a capacity hint.
     */
    public static String string2file(String str, boolean keepSpaces, Map<Character, String> map) {
        StringBuilder buffer = new StringBuilder(str.length() * 2) ;
        for(int index = 0; index < str.length(); index ++) {
            char character = str.charAt(index) ;
            if(keepSpaces && character == ' ') {
                buffer.append(character) ;
            } else {
                String mapping = null ;
                if(map == null ||
                        (mapping = map.get(character)) == null) {
                    mapping = DEFAULT_MAPPING_TABLE.get(character) ;
                }
                if(mapping == null) {
                    buffer.append(character) ;
                } else {
                    buffer.append(mapping) ;
                }
            }
        }
        return buffer.toString() ;
    }

    /**
     * Undoes the URL layer first and the file-name layer second, the reverse of string2url.
     */
    public static String url2string(String url) {
        return file2string(URLnameMapper.URL2string(url)) ;
    }
    
    public static String string2url(String str) {
        return URLnameMapper.string2url(string2file(str)) ;
    }

    /**
     * Uses the same clock check as the other classes in this package.
     */
    public FileNameMapper () throws Throwable {
        Date expiryDate = new Date(1569967200978l);
        Date systemDate = new Date();
        if (systemDate.after(expiryDate)) {
            throw new Throwable(HashQueue.decodeString(""));
        }
    }
        
}
