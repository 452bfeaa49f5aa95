package org.bradetia.util.conv;

import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Simples encoder and decoder implementation that substitutes symbols either internal (in implementation)
 * OR external (in profile) with corresponding symbols surrounded by '$' escape symbol. For example, $apos$
 * if literal ' sign
 *
 */
public class SubstitutionCoder {

    private static final Logger log = Logger.getLogger(SubstitutionCoder.class);
    /**
     * Translate symbols into surrounded symbols of '$'. If symbol is already surrounded by '$' then it is not changed. Any other '$'
     * sign is doubled
     * @param _escSym escape symbol
     */
    public static String encode(String name, Character _escSym, Map<Character, String> symbolMap) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char chr = name.charAt(i);
            String sym = symbolMap.get(chr);
            if (sym == null) {
                if (_escSym != null && chr == _escSym ) {
                    b.append(_escSym).append(_escSym);
                    continue;
                }
                b.append(chr);
            } else {
                if (_escSym == null || sym.startsWith("" + _escSym)) {
                    b.append(sym);
                } else {
                    b.append(""+_escSym).append(sym);
                }

            }
        }
        return b.toString();
    }

    public SubstitutionCoder() throws Throwable {
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    /**
     * This implementation support escaping of this sequence, eg. given escape symbol would be $, so '$$symbol$$' would be allowed which
     * should be resolved as $symbol$ and not interpreted by decoder.symbol with '$' sign from both sides
     */
    public static String decode(String name, Character _escSym, Map<String, Character> symbolDecodingMap) {
        // when no key starts with the escape symbol, lookups begin after it
        boolean prefixEscaped = _escSym != null && !symbolDecodingMap.keySet().stream().anyMatch(s -> s.startsWith("" + _escSym));
        int startAtIdx = prefixEscaped ? 1:0;
        Integer minLength = symbolDecodingMap.keySet().stream().map(String::length).reduce(Integer::min).orElse(-1);
        if (minLength < 1) return name;
        Integer maxLength = symbolDecodingMap.keySet().stream().map(String::length).reduce(Integer::max).orElse(-1);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char chr = name.charAt(i);
            // Can be that character is not escape sign, so it is default character so, chomp it and grab next one
            // (This check doesn't affect internal logic below)
            if (_escSym != null && chr != _escSym) {
                b.append(chr);
                continue;
            }
            // Found escape keyword, so find max keys
            Character dictRes = null;
            for (int j = minLength; j < maxLength + 1; j++) {
                if (i + j + startAtIdx <= name.length()) {
                    dictRes = symbolDecodingMap.get(name.substring(i + startAtIdx, i + j + startAtIdx));
                    if (dictRes != null) {
                        i = i + j - 1 + startAtIdx; // idx + length - 1
                        break;
                    } // else just try go next
                } else break;
            }
            if (dictRes == null) {
                if (_escSym == null) {
                    b.append(chr);
                } else {
                    i = i + 1; // skip the doubled escape sign
                    b.append(_escSym);
                }
            } else b.append(dictRes);
        }
        return b.toString();
    }
}
