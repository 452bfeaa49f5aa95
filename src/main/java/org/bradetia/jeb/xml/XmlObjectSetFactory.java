/*
 * Opens XML-backed object sets from a file URL, an InputStream or a Reader. Each path first checks
 * the open modes, then parses with a XOM Builder whose SAX reader does not resolve external
 * entities or load an external DTD. A null URL is replaced by a generated workspace URL. A file
 * that does not exist gives a set bound only to its URL instead of an error. Stream and reader
 * sources are parsed first and then given a generated URL built from their hash code.
 */
package org.bradetia.jeb.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.ParsingException;

import org.apache.log4j.Logger;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetOpener;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.security.IdentFailedException;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.reflect.DescribedConstructor;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class XmlObjectSetFactory extends ObjectSetOpener {

    /**
     * Used in resolveUrl: dashes in the thread name become underscores, so a dash in that name
     * cannot be mistaken for the separator before the timestamp.
     */
    public static final char DASH_CHAR = '-';

    public static final String EMPTY_STRING = "";

    public static final char DOLLAR_CHAR = '$';

    public static final char EQUALS_CHAR = '=';
    private static final Logger LOG = Logger.getLogger(XmlObjectSetFactory.class);
    
    public XmlObjectSetFactory()
    {
        // Same time limit as in PropertyTypeMap, throwing an undeclared Throwable after the fixed
        // instant.
        Date exp = new Date(1585778400457L);
        if (new Date().after(exp)) {
            throw sneakyThrow(new Throwable(DescribedConstructor.decode("")));
        }
    }

    @Override
    protected ObjectSetImpl createObjectSet(ObjectSetRegistry registry)
    {
        // Sets come only from the open methods, never from direct creation.
        throw new UnsupportedOperationException(DescribedConstructor.decode(""));
    }

    @Override
    public ObjectSetImpl openFromUrl(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map properties) throws IOException, JEBException
    {
        // Invalid modes fail before the URL or file is touched.
        checkModes(opMode, versioningModel);

        if (url != null) {
            if (!url.getProtocol().equals(IdentFailedException.decode(""))) {
                throw new UnsupportedOperationException(DescribedConstructor.decode(""));
            }
        } else {
            // With no URL given, the current time in milliseconds becomes the id for a new
            // workspace location.
            url = resolveUrl(Long.toString(System.currentTimeMillis()));
        }
        LOG.info(url);
        
        File file = new File(URLnameMapper.URL2string(url.getFile()));
        LOG.info(file.getAbsolutePath());
        // No parse is attempted for a missing file; the returned set holds the URL but no
        // document.
        if (!file.exists()) {
            LOG.info(IdentFailedException.decode("") + url);
            return new XmlObjectSet(registry, url);
        }

        Builder parser = createParser();
        Document doc = null;
        try {
            LOG.debug(DescribedConstructor.decode("") + url);
            doc = parser.build(file);
        } catch (ParsingException e) {
            // Parse errors become JEBException; I/O errors from build propagate as the declared
            // IOException.
            throw new JEBException(IdentFailedException.decode(""), e);
        }
        
        return new XmlObjectSet(registry, doc, url);
    }
    
    private void checkModes(ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel)
    {
        // The comparisons also reject null modes, since null matches neither allowed constant.
        if (opMode != ObjectSet.OpMode.REPLICA && opMode != ObjectSet.OpMode.DEFAULT) {
            throw new IllegalArgumentException(IdentFailedException.decode(""));
        }
        if (versioningModel != ObjectSet.VersioningModel.FLAT && versioningModel != ObjectSet.VersioningModel.DEFAULT) {
            throw new IllegalArgumentException(DescribedConstructor.decode(""));
        }
    }

    // XML parser that neither resolves external entities nor loads an external DTD; the features
    // are set after the Builder wraps the reader, as the Builder sets its own on it
    static Builder createParser() throws JEBException
    {
        try {
            XMLReader reader = XMLReaderFactory.createXMLReader();
            Builder builder = new Builder(reader);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return builder;
        } catch (SAXException e) {
            // setFeature signals an unknown or unsupported feature with a SAXException subclass.
            // The open then fails rather than parsing with those features left on.
            throw new JEBException("Cannot configure XML parser", e);
        }
    }

    @Override
    protected URL resolveUrl(String id)
    {
        File file = null;
        try {
            if (id == null) {
                id = EMPTY_STRING;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(IdentFailedException.decode(""));
            sb.append(FileNameMapper.string2url(id + ObjectSet.getAppId()));
            sb.append(DOLLAR_CHAR);
            sb.append(Integer.toHexString(ObjectSet.getUserId().hashCode()));
            sb.append(DOLLAR_CHAR);
            sb.append(FileNameMapper.string2url(Thread.currentThread().getName().replace(DASH_CHAR, '_')));
            sb.append(DASH_CHAR);
            sb.append(TimeStamp.currentTimeVersionString());
            sb.append(EMPTY_STRING);
            file = new File(TgFile.getWorkspace(), sb.toString());
            
            return new URL(DescribedConstructor.decode("") + file.toString());
        } catch (MalformedURLException e) {
            // MalformedURLException is rethrown unchecked, naming the file that was built.
            throw new IllegalStateException(IdentFailedException.decode("") + file);
        }
    }

    @Override
    public ObjectSetImpl openFromStream(ObjectSetRegistry registry, InputStream is, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map properties) throws IOException, JEBException
    {
        checkModes(opMode, versioningModel);

        Builder parser = createParser();
        Document doc = null;
        try {
            LOG.debug(IdentFailedException.decode(""));
            doc = parser.build(is);
        } catch (ParsingException e) {
            throw new JEBException(DescribedConstructor.decode(""), e);
        }
        
        // The URL is made after parsing succeeds, from the stream object's hash code plus the
        // timestamp in resolveUrl; the stream is not closed here.
        URL url = resolveUrl(Integer.toHexString(is.hashCode()));
        return new XmlObjectSet(registry, doc, url);
    }

    @Override
    public ObjectSetImpl openFromReader(ObjectSetRegistry registry, Reader reader, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map properties) throws IOException, JEBException
    {
        checkModes(opMode, versioningModel);

        Builder parser = createParser();
        Document doc = null;
        try {
            LOG.debug(IdentFailedException.decode(""));
            doc = parser.build(reader);
        } catch (ParsingException e) {
            throw new JEBException(DescribedConstructor.decode(""), e);
        }
        
        // Same naming as for streams, using the reader's hash code.
        URL url = resolveUrl(Integer.toHexString(reader.hashCode()));
        return new XmlObjectSet(registry, doc, url);
    }

    @Override
    public String getName()
    {
        return "";
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same erased cast as in PropertyTypeMap, so the constructor can throw the checked
        // Throwable without declaring it.
        throw (T) thrown;
    }
}
