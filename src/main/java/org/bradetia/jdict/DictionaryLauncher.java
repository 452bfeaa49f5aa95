/*
 * Command-line entry point that fills a TypeDictionary with the classes of each jar file named in
 * the arguments, in argument order. It then writes the XSD output to a directory taken from a
 * system property. Both main and the private constructor compare the clock with a fixed expiry
 * Date and throw once it has passed, rethrowing through sneakyThrow. decodeString XORs characters
 * with two alternating keys, and decode, decrypt and decryptString forward to it.
 */
package org.bradetia.jdict;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.util.system.MemoryHelper;

public class DictionaryLauncher {

    /**
     * Decodes a string obfuscated with two alternating XOR keys, working from the end.
     */
    public static String decodeString(Object encoded) {
        int seed = 2 << 3;
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        // Evaluates to (7 << 3) ^ 6 = 62; firstKey below is (6 << 4) ^ 3 = 99, since shift binds
        // tighter than XOR.
        int secondKey = (2 ^ 5) << 3 ^ (3 ^ 5);
        int index;
        int position = index = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ 3;
        // Characters alternate between the two keys from the last index downward. A 4-character
        // input uses 99 at indexes 3 and 1 and 62 at indexes 2 and 0.
        for (; position >= 0; position = index) {
            int current = index;
            char ch = ((String) encoded).charAt(current);
            index--;
            chars[current] = (char) (ch ^ firstKey);
            if (index < 0) {
                break;
            }
            int previous = index;
            index--;
            chars[previous] = (char) (((String) encoded).charAt(previous) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * Main
     * 
     * @param args
     *          the jar files to load
     */
    public static void main(String args[]) throws IOException {
        try {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable(ReportGeneratorFactory.transformText(""));

            TypeDictionary d = new TypeDictionary();
            int i;
            // With no arguments nothing is loaded, but the write below still runs.
            for (i = 0; i < args.length; i++) {
                d.loadClassesFromJar(new File(args[i]));
            }
            // When the property is unset, the supplied default is passed as the directory.
            d.writeXsdToDirectory(System.getProperty(MemoryHelper.decodeString(""), ""));
        } catch (Throwable nested) {
            throw sneakyThrow(nested);
        }
    }

    private DictionaryLauncher() {
        try {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable(ReportGeneratorFactory.transformText(""));
        } catch (Throwable nested) {
            throw sneakyThrow(nested);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static java.lang.String decode(Object s) { return decodeString(s); }
    public static java.lang.String decrypt(Object s) { return decodeString(s); }
    public static java.lang.String decryptString(Object s) { return decodeString(s); }
}
