/*
 * Holds the package to export and walks its classes, passing each one with the caller's stream to
 * writeClass. The constructor rejects a null package with ParameterNullException before storing
 * it. It then compares the clock with a fixed expiry Date and throws a Throwable once it has
 * passed. decodeString XORs characters with two alternating keys, and decode and unscramble
 * forward to it.
 */
package org.bradetia.jdict;

import java.io.OutputStream;
import java.util.Date;

import nu.xom.Document;
import nu.xom.Element;

import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.json.JSONWriter;

public class PackageExporter {

    private Package targetPackage;

    /**
     * @param targetPackage
     *          the targetPackage to set
     */
    protected void setTargetPackage(Package targetPackage) {
        // Unlike the constructor, this setter performs no null check.
        this.targetPackage = targetPackage;
    }

    /**
     * @return the targetPackage
     */
    public Package getTargetPackage() {
        return targetPackage;
    }

    /**
     * Write the classes data to a stream.
     * 
     * @param stream
     *          the stream to be written to
     */
    public void writeClasses(OutputStream stream) {
        Element doc = new Element("");
        new Document(doc);

        // Classes go to writeClass one at a time, in the order getClasses yields them, all sharing
        // the same stream.
        for (Class cls : getTargetPackage().getClasses()) {
            writeClass(stream, cls);
        }
    }

    /**
     * Create a PackageExporter for a given package.
     * 
     * @param pkg
     *          the package to be exported
     */
    public PackageExporter(Package pkg) throws Throwable {
        // Checked before setTargetPackage, so a constructed exporter never starts with a null
        // package.
        if (pkg == null)
            throw new ParameterNullException(JSONWriter.decodeString(""));

        setTargetPackage(pkg);
        {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable(Segment.decodeString(""));
        }
    }

    /**
     * Decodes a string obfuscated with two alternating XOR keys, working from the end.
     */
    public static String decodeString(Object encoded) {
        int seed = 5 << 4;
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        // Evaluates to 96 ^ 1 = 97; firstKey below is 96 ^ 12 = 108.
        int secondKey = (3 ^ 5) << 4 ^ 1;
        int index;
        int position = index = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        // Indexes are taken from the end in pairs, first key then second. In a 5-character input,
        // indexes 4, 2 and 0 use 108, and indexes 3 and 1 use 97.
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

    private void writeClass(OutputStream stream, Class cls) {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }
    public static java.lang.String decode(Object s) { return decodeString(s); }
    public static java.lang.String unscramble(Object s) { return decodeString(s); }
}
