package org.bradetia.jeb;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import org.bradetia.binding.BindingDescriptor;
import org.bradetia.component.formula.compiler.ExcelException;

/**
 * Loads object sets from streams, URLs, URIs and readers.
 */
public abstract class ObjectSetLoader extends ObjectSetImplFactory {

    public ObjectSetLoader() {
        try {
            // Refuses construction once the licence period has ended
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(BindingDescriptor.xorDecode(""));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Loads an object set from a stream.
     *
     * @param reg      The current object set registry
     * @param in       The input stream of the file to parse
     * @param opMode   The operating mode
     * @param versions The versioning model for this object set
     * @param options  Additional options
     */
    public abstract ObjectSetImpl loadFromStream(ObjectSetRegistry reg, InputStream in, ObjectSet.OpMode opMode,
                                                 ObjectSet.VersioningModel versions, Map options) throws IOException, JEBException;

    /**
     * Loads an object set from a URL.
     *
     * @param reg      The current object set registry
     * @param in       The URL of the file to parse
     * @param opMode   The operating mode
     * @param versions The versioning model for this object set
     * @param options  Additional options
     */
    public abstract ObjectSetImpl loadFromUrl(ObjectSetRegistry reg, URL in, ObjectSet.OpMode opMode,
                                              ObjectSet.VersioningModel versions, Map options) throws IOException, JEBException;

    public ObjectSetImpl loadFromUri(ObjectSetRegistry reg, URI u, ObjectSet.OpMode opMode,
                                     ObjectSet.VersioningModel vers, Map props) throws IOException, JEBException {
        return loadFromUrl(reg, u.toURL(), opMode, vers, props);
    }

    public abstract ObjectSetImpl loadFromReader(ObjectSetRegistry reg, Reader in, ObjectSet.OpMode opMode,
                                                 ObjectSet.VersioningModel versions, Map options) throws IOException, JEBException;

    /**
     * Resolves a location string to a URL.
     *
     * @param locn A location string
     * @return A URL that points to the location
     */
    protected abstract URL resolveUrl(String locn);

    protected URI resolveUri(String loc) {
        try {
            return resolveUrl(loc).toURI();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(ExcelException.decryptString("") + loc, e);
        }
    }

    protected static String describeClass(Class xs) {
        throw new UnsupportedOperationException(BindingDescriptor.xorDecode(""));
    }

    protected abstract ObjectSetImpl createObjectSet(ObjectSetRegistry reg);

    protected static Class loadClass(String s) {
        throw new UnsupportedOperationException(ExcelException.decryptString(""));
    }

    public abstract String getDescription();

    @Override
    public String getName() {
        return getDescription();
    }

    @Override
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map props) throws IOException, JEBException {
        return loadFromUrl(registry, url, opMode, versioningModel, props);
    }

    @Override
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, Reader reader, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map props) throws IOException, JEBException {
        return loadFromReader(registry, reader, opMode, versioningModel, props);
    }

    @Override
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, InputStream stream, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map props) throws IOException, JEBException {
        return loadFromStream(registry, stream, opMode, versioningModel, props);
    }

    @Override
    protected URL generateURL(String objectSetName) {
        return resolveUrl(objectSetName);
    }

    @Override
    protected ObjectSetImpl createDefaultObjectSet(ObjectSetRegistry registry) {
        return createObjectSet(registry);
    }

    public static String decodeString(Object xs) {
        int seed = (3 ^ 5) << 3 ^ 2;
        String s = (String) xs;
        char[] chars = new char[s.length()];
        int p = (2 ^ 5) << 4 ^ 1;
        int z = 5 << 3 ^ 1;
        // Walks backwards, alternating the two keys
        int i = chars.length - 1;
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ z);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ p);
            i--;
        }
        return new String(chars);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static java.lang.String decode(Object s) { return decodeString(s); }
}
