/*
 * Runs an XSLT stylesheet over an XML document with XOM and prints the resulting nodes to standard
 * output. main overwrites its arguments with a fixed one-element array, so command-line input is
 * never used. The document path comes from that array, and the stylesheet is read through this
 * class's getResourceAsStream. main and the constructor compare the clock with a fixed expiry Date
 * and throw once it has passed, rethrowing through sneakyThrow.
 */
package org.bradetia.jdict;

import java.io.FileOutputStream;
import java.util.Date;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Nodes;
import nu.xom.xslt.XSLTransform;

import org.bradetia.util.BooleanHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

public class XmlTransformer {

    /**
     * Decodes a string obfuscated with two alternating XOR keys, working from the end.
     */
    public static String decodeString(Object encoded) {
        int seed = 4 << 4 ^ 4 << 1;
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        // Evaluates to 24 ^ 3 = 27; firstKey below is 8 ^ 4 = 12.
        int secondKey = 3 << 3 ^ 3;
        int index;
        int position = index = length - 1;
        int firstKey = 1 << 3 ^ 4;
        // Pairs run from the end, so with 2 characters index 1 uses 12 and index 0 uses 27.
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

    public XmlTransformer() {
        try {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable(RLine2D.decodeString(""));
        } catch (Throwable nested) {
            throw sneakyThrow(nested);
        }
    }

    /**
     * Main.
     */
    public static void main(String[] args) throws Exception {
        try {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date)) {
                throw new Throwable(BooleanHelper.toPlainText(""));
            }
            args = new String[] { RLine2D.decodeString("") };
            Builder parser = new Builder();

            // Builder.build parses the system ID in args[0]. Parse or I/O failures surface as
            // exceptions and are rethrown by the outer catch.
            Document doc = parser.build(args[0]);

            Document style = parser.build(XmlTransformer.class.getResourceAsStream(BooleanHelper.toPlainText("")));
            XSLTransform transform = new XSLTransform(style);

            Nodes result = transform.transform(doc);

            FileOutputStream outFile = new FileOutputStream(RLine2D.decodeString(""));

            // Each result node is printed as serialized XML with no separator, and a single
            // newline ends the output.
            for (int i = 0; i < result.size(); i++) {
                System.out.print(result.get(i).toXML());
            }

            System.out.println();

            outFile.close();
        } catch (Throwable nested) {
            throw sneakyThrow(nested);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static java.lang.String decode(Object s) { return decodeString(s); }
    public static java.lang.String unscramble(Object s) { return decodeString(s); }
}
