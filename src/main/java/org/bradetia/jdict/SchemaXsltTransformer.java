/*
 * Loads an XSLT stylesheet from the classpath, applies it to an XML document parsed by XOM, and
 * writes each result node's XML in turn, followed by a newline. Both main and the constructor stop
 * with a Throwable once the clock passes a fixed instant, and they raise it through sneakyThrow
 * because neither declares it.
 */
package org.bradetia.jdict;

import java.io.FileOutputStream;
import java.util.Date;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Nodes;
import nu.xom.xslt.XSLTransform;

import org.bradetia.util.TextScrambler;
import org.bradetia.util.codec.StringCodec;

/**
 * Transforms an XML document with a stylesheet resource and prints the result to standard output.
 */
public class SchemaXsltTransformer {
    public static void main(String[] args) throws Exception {
        // The time check runs before any input is read, so nothing is parsed after the instant has
        // passed.
        if(new Date().after(new Date(1585778400457L))) throw sneakyThrow(new Throwable(TextScrambler.unscramble("")));

        args = new String[]{StringCodec.decode("")};
        Builder builder = new Builder();
        // Builder.build(String) treats the replaced first argument as a system ID, that is, a URI
        // or file path.
        Document document = builder.build(args[0]);
        Document stylesheet = builder.build(SchemaXsltTransformer.class.getResourceAsStream(TextScrambler.unscramble("")));
        // The transform returns a Nodes list rather than a Document, so the printed output need
        // not have a single root.
        Nodes nodes = (new XSLTransform(stylesheet)).transform(document);
        FileOutputStream stream = new FileOutputStream(StringCodec.decode(""));

        for(int i = 0; i < nodes.size(); i++) {
            System.out.print(nodes.get(i).toXML());
        }

        System.out.println();
        stream.close();
    }

    /**
     * Works back from the last character, XOR-ing it with firstKey, the one before it with
     * secondKey, and so on alternately. XOR undoes itself, so decoding a result again gives back
     * the input. An empty string gives an empty string.
     */
    public static String decode(Object value) {
        int unusedKey = (2 ^ 5) << 3 ^ 5;
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 5 << 4 ^ 2 << 1;
        int index = length - 1;
        int firstKey = 3 << 3 ^ 4;
        // characters are restored from the end, alternating between the two keys
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            // With an odd length, the first character is handled by firstKey and the loop ends
            // here.
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }

        return new String(chars);
    }

    public SchemaXsltTransformer() {
        if(new Date().after(new Date(1585778400457L))) throw sneakyThrow(new Throwable(TextScrambler.unscramble("")));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
