package org.bradetia.util.conv;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class maps special chars within a string using a given mapping table.
 * <p>
 * The access to the mapping table is not synchronized.
 * </p>
 */
public class StringMapper {

    /**
     * Logging.
     */
    private static final Logger log = Logger.getLogger(StringMapper.class);

    /**
     * Maps the char entries within the string.
     * @param str the string to be mapped
     * @param escape entry within mapped string, can be null
     * @param map the mapping table
     * @return mapped string
     */
    public static String map(String str, Character escape, Map<Character, String> map) {
        StringBuilder sBuf = new StringBuilder();
        for(int iPos = 0; iPos < str.length(); iPos ++) {
            char c = str.charAt(iPos);
            // The char is boxed to Character for the lookup.
            String replacement = map.get(c);
            if(replacement == null) {
                // An unmapped escape character is doubled, so unmap can tell it from the start of
                // a replacement.
                if(escape != null && c == escape.charValue()) {
                    sBuf.append(escape).append(escape);
                } else {
                    sBuf.append(c);
                }
            } else {
                // A replacement that already starts with the escape is used as is; otherwise the
                // escape is put before it. For example, escape '\' and '\n' mapped to "n" give
                // "\n".
                if(escape == null || replacement.startsWith("" + escape)) {
                    sBuf.append(replacement);
                } else {
                    sBuf.append(""); // ...force String append
                    sBuf.append(escape).append(replacement);
                }
            }
        }
        return sBuf.toString();
    }

    /**
     * Unmaps the char entries within the string.
     * @param str the mapped string
     * @param escape entry within (demapped) string, can be null 
     * @param map the inverse mapping table
     * @return unmapped string
     */
    public static String unmap(String str, Character escape, Map<String, Character> map) {
        // determine if replacement does start with escape or should be added
        boolean replacementIncludesEscape = escape == null || map.keySet().stream().anyMatch(k -> k.startsWith("" + escape));
        // When keys do not contain the escape, lookups start one character after it.
        int matchOffset = replacementIncludesEscape ? 0 : 1;

        // determine minimal and maximal map key length
        Integer minKeyLen = map.keySet().stream().map(String::length).reduce(Integer::min).orElse(-1);
        
        // An empty map, or one whose keys are all empty, returns the input unchanged.
        if(minKeyLen < 1) return str; // nothing to unmap
        Integer maxKeyLen = map.keySet().stream().map(String::length).reduce(Integer::max).orElse(-1);

        // iterate
        StringBuilder sBuf = new StringBuilder();
        for(int iPos = 0; iPos < str.length(); iPos ++) {
            char c = str.charAt(iPos);
            // With an escape, only the escape character starts a lookup; without one, every
            // position does.
            if (escape == null || c == escape.charValue()) {
                // Key lengths are tried from shortest to longest, so the shortest matching key
                // wins.
                Character r = null;
                // test map entry of key len [minSize,maxSize]
                for (int i =minKeyLen; i < maxKeyLen + 1; i++)
                    if (iPos + i + matchOffset > str.length()) 
                        continue; // outside
                    else {
                        String key = str.substring(iPos + matchOffset, iPos + i + matchOffset);
                        r = map.get(key);
                        if (r == null) 
                            continue; // entry not found
                        else {
                            // Moves to the key's last character; the loop increment then steps
                            // past it. For example, with escape '\', key "n" and iPos 3, iPos
                            // becomes 4 and then 5.
                            iPos += i- 1 + matchOffset; // ...because of iPos ++;
                            break; // found value for key
                        }
                    }
                if(r == null) {
                    // Without an escape, a character that starts no key is copied.
                    if(escape == null) sBuf.append(c);
                    else {
                        // doubled escape: keep one and skip the next char
                        sBuf.append(escape);
                        // An escape followed by no key is read as a doubled escape. One copy is
                        // kept and the next character is skipped.
                        iPos ++;
                    }
                } 
                else
                    sBuf.append(r);
            } else {
                sBuf.append(c);
            }
        }
        return sBuf.toString();
    }


}
