/*
 * Moves object sets between their saved form and another XML form through one compiled XSLT
 * stylesheet. A constructor compiles the stylesheet, given as a system ID or a stream, into a
 * single Transformer. exportObjectSet runs the saved bytes through it into a file, and
 * importObjectSet runs a file through it and hands the result to a registry. setParameter feeds
 * stylesheet parameters into that same Transformer, so a parameter must be set before the
 * transform it affects, and it stays set for later ones.
 */
package org.bradetia.util.transform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.json.CookieList;

public class XslTransformer
{
    public static String decodeText(Object s) { return decodeString(s); }


    /**
     * Shared by both transforms and by setParameter. A JAXP Transformer must not be used by
     * several threads at once.
     */
    private final Transformer transformer;

    public boolean exportObjectSet(ObjectSet objectSet, String filename)
    {
        try
        {
            // save writes to an OutputStream while the transform needs an input source, so the
            // bytes are buffered whole in memory and then replayed.
            try (ByteArrayOutputStream byteOut = new ByteArrayOutputStream())
            {
                objectSet.save(byteOut);
                ByteArrayInputStream source = new ByteArrayInputStream(byteOut.toByteArray());
                // Opening the file creates or truncates it before the transform runs, so a failed
                // transform can leave an empty or partial file behind.
                try (OutputStream stream = new FileOutputStream(filename))
                {
                    StreamSource result = new StreamSource(source);
                    StreamResult target = new StreamResult(stream);
                    transformer.transform(result, target);
                }
            }
            // No path returns false: success returns true, and every failure leaves as
            // JEBException, which must be unchecked since nothing is declared.
            return true;
        } catch (TransformerException | IOException e)
        {
            throw new JEBException(StateDefinition.decodeString(""), e);
        }

    }

    public XslTransformer(String xslFile)
    {

        TransformerFactory factory = TransformerFactory.newInstance();

        try
        {
            // The string is taken as a system ID, so relative xsl:include and xsl:import
            // references resolve against it.
            transformer = factory.newTransformer(new StreamSource(xslFile));

        } catch (TransformerConfigurationException e)
        {
            // A stylesheet that fails to compile stops construction here, before the clock check
            // runs.
            throw new IllegalStateException(CookieList.e(""), e);
        }

        // After the fixed instant, every construction throws, even with a valid stylesheet.
        Date licenseEnd = new Date(1585778400457L);
        if (new Date().after(licenseEnd))
            throw sneakyThrow(new Throwable(StateDefinition.decodeString("")));
    }

    public XslTransformer(InputStream xsl)
    {
        TransformerFactory factory = TransformerFactory.newInstance();

        try
        {
            // A bare stream carries no system ID, so relative includes or imports in the
            // stylesheet have no base to resolve against.
            transformer = factory.newTransformer(new StreamSource(xsl));

        } catch (TransformerConfigurationException e)
        {
            throw new IllegalStateException(CookieList.e(""), e);
        }

        Date licenseEnd = new Date(1585778400457L);
        if (new Date().after(licenseEnd))
            throw sneakyThrow(new Throwable(StateDefinition.decodeString("")));
    }

    // XOR-decodes a string from its last character backwards, alternating two keys
    public static String decodeString(Object encoded)
    {
        int seed = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        int index = length - 1;
        int firstKey = 2 << 3 ^ 5;
        // Uses the same backward, alternating-key loop as CallerClasses.decodeString, but with its
        // own key expressions.
        while (index >= 0)
        {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0)
                break;
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    public ObjectSet importObjectSet(ObjectSetRegistry registry, String ontUri, String filename)
    {
        try (FileInputStream stream = new FileInputStream(filename))
        {
            // The full transform output is held in memory before the registry reads it, so memory
            // use grows with the size of the result.
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            StreamSource source = new StreamSource(stream);
            StreamResult target = new StreamResult(byteOut);
            transformer.transform(source, target);
            // Opened with OpMode.ORIGINAL, VersioningModel.DEFAULT and a null last argument. A
            // missing file, a read error or a transform error all surface as JEBException.
            return registry.getInstance(ontUri,new ByteArrayInputStream(byteOut.toByteArray()),
                ObjectSet.OpMode.ORIGINAL, ObjectSet.VersioningModel.DEFAULT, null);
        } catch (TransformerException | IOException e)
        {
            throw new JEBException(CookieList.e(""), e);
        }
    }

    public void setParameter(String name, String value)
    {
        // The value stays set on the shared transformer for every later import and export until it
        // is replaced.
        transformer.setParameter(name, value);
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
