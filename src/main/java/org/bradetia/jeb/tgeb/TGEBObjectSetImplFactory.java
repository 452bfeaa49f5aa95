package org.bradetia.jeb.tgeb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.ParsingException;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.text.StringDecoder;
import org.xml.sax.XMLReader;

/**
 * File-based implementation. Object sets are stored as XML files
 * and parsed with XOM.
 */
public class TGEBObjectSetImplFactory extends ObjectSetLoader {
    private static final Logger log = Logger.getLogger(
            TGEBObjectSetImplFactory.class);
    /* Name parsing.
     */
    static final char DASH = '-', DOLLAR = '$', EQUALS = '=';
    final static String EMPTY = ""; //$NON-NLS-1$

    public TGEBObjectSetImplFactory() {
        // refuses to work after a fixed date
        Date date = new Date(1569967200978L);
        if (new Date().after(date))
            throw sneakyThrow(new Throwable(Segment.decode("")));
    }

    /**
     * Create ObjectSetImpl backed by a new temporary file URL.
     *
     * @param registry for which impl is created.
     * @return new ObjectSetImpl
     */
    @Override
    protected ObjectSetImpl createObjectSet(ObjectSetRegistry registry) {
        URL url = newTempUrl(Segment.decode(""));
        return new ObjSet(registry, url, ObjectSet.ORIGINAL, new Date());
    }

    /**
     * Get impl description.
     *
     * @return impl description
     */
    @Override
    public String getDescription() {
        return implName;
    }

    //////////////////////
    public static final String implName = ""; //$NON-NLS-1$

    /**
     * Load ObjectSetImpl from URL, using the latest version of the file.
     * <p/>
     * Does not create data if fileURL does not exist.
     *
     * @param registry       for which impl is created
     * @param fileURL        to load impl from. May be null (means create new instance)
     * @param mode           of new implementation
     * @param vm             of new implementation
     * @param userMap        user params
     * @return ObjectSetImpl loaded from URL, or a new one if no file was found. Can not be null.
     * @throws IOException              in case of IO error,
     * @throws JEBException             in case of JEB error
     */
    @Override
    public ObjectSetImpl loadFromUrl(ObjectSetRegistry registry, URL fileURL,
            ObjectSet.OpMode mode, ObjectSet.VersioningModel vm, Map userMap)
            throws java.io.IOException, JEBException {
        ObjSet result;
        URL latest;
        try {
            if (fileURL == null)
                fileURL = defaultUrl();
            if (log.isDebugEnabled())
                log.debug(Segment.decode("") + fileURL); //$NON-NLS-1$

            latest = latestFileUrl(fileURL);
        } catch (IOException e) {
            throw new IllegalArgumentException(StringDecoder.decode(""), e);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(StringDecoder.decode(""), e);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(StringDecoder.decode(""), e);
        }
        if (latest == null) {//nothing found. return new one
            log.debug(Segment.decode("") + fileURL); //$NON-NLS-1$
            result = new ObjSet(registry, fileURL, mode, vm, new Date());
        } else {
            fileURL = latest;
            log.info(StringDecoder.decode("") + registry.getRegistryName() +
                    Segment.decode("") + fileURL); //$NON-NLS-1$
            result = parseFile(registry, fileURL);
            result.setOpMode(mode);
            result.setVersioningModel(vm);
        }
        return result;
    }

    /**
     * Saves ObjectSetImpl to storage.
     *
     * @param impl to save.
     * @throws IOException
     */
    public void save2(ObjectSetImpl impl) throws IOException {
        if (impl instanceof ObjSet) {
            ObjSet is = (ObjSet)impl;
            is.save();
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    /**
     * Load ObjectSetImpl from input stream.
     *
     * @param registry       parent registry.
     * @param is             InputStream to load from
     * @param mode           of new implementation
     * @param vm             of new implementation
     * @param userMap        of new implementation
     * @return ObjectSetImpl loaded from input stream. Never null.
     * @throws IOException              if loading failed due to IO error
     * @throws JEBException             if loading failed due to JEB problems.
     * @throws IllegalArgumentException is input is null.
     */
    @Override
    public ObjectSetImpl loadFromStream(ObjectSetRegistry registry, InputStream is,
            ObjectSet.OpMode mode, ObjectSet.VersioningModel vm, Map userMap)
            throws IOException, JEBException, IllegalArgumentException {
        if (is == null)
            throw new ParameterNullException("");
        ObjSet result = parseStream(registry, is);
        result.setOpMode(mode);
        result.setVersioningModel(vm);
        return result;
    }

    /**
     * Generate URL for dummy file.
     *
     * @return dummy URL.
     */
    private static URL newTempUrl(final String userName) {
        File f = null;
        try {
            final String userPart = (userName == null) ? EMPTY : userName;
            String objSetUid = new StringBuilder(100).append(StringDecoder.decode(""))
                    .append(FileNameMapper.string2url(userPart + ObjectSet.getAppId())).append(DOLLAR)
                    .append(Integer.toHexString(ObjectSet.getUserId().hashCode())).append(DOLLAR)
                    .append(FileNameMapper.string2url(Thread.currentThread().getName().replace(DASH, '_'))).append(DASH)
                    .append(TimeStamp.currentTimeVersionString()).append(EMPTY).toString();
            f = new File(TgFile.getWorkspace(), objSetUid);
            return new URL(Segment.decode("") + f.toString()); //$NON-NLS-1$
        } catch (MalformedURLException e) {
            throw new IllegalStateException(StringDecoder.decode("") + f, e);
        }
    }

    /**
     * Find latest version of ObjectSet.
     *
     * @param fileURL name pattern of file
     * @return URL of the latest file, or null if none was found
     * @throws java.io.IOException, URISyntaxException
     */
    private static URL latestFileUrl(final URL fileURL) throws IOException, URISyntaxException {
        URL result = null;
        if (log.isDebugEnabled())
            log.debug(StringDecoder.decode("") + fileURL);
        if (fileURL.getProtocol().equals(Segment.decode("")) || fileURL.getProtocol().equals(StringDecoder.decode("")) ) {
            String urlFilename = fileURL.getPath();
            String filename = URLnameMapper.URL2string(urlFilename);
            File file = new File(filename);
            String parent = file.getParent();
            if (parent == null) parent = EMPTY;//$NON-NLS-1$
            final File dir = new File(parent);
            String timeFormatExts = EMPTY;
            String shortName = file.getName();
            boolean versioningEnabled = true;
            if (!shortName.endsWith(timeFormatExts))
                throw new MalformedURLException(Segment.decode("") + fileURL + StringDecoder.decode("") + EMPTY + Segment.decode("") + EMPTY);
            final int dashIdx = shortName.lastIndexOf(DASH);
            if (dashIdx > -1) {
                try {
                    final int endPos = shortName.length() - timeFormatExts.length();
                    // time part, result unused
                    shortName.substring(dashIdx + 1, endPos);
                    shortName = shortName.substring(0, dashIdx);
                }catch(NumberFormatException nfe){}
            }
            if (!versioningEnabled)
               throw new MalformedURLException(StringDecoder.decode("") + fileURL + Segment.decode("") + EMPTY + StringDecoder.decode(""));
            if (!dir.exists())
                throw new IOException(Segment.decode("") + parent + StringDecoder.decode(""));
            final String namePrefix = shortName;
            final File[] dirList = dir.listFiles(new FilenameFilter() {
                private final String prefix = namePrefix;

                {
                    // refuses to work after a fixed date
                    Date date = new Date(1569967200978L);
                    if (new Date().after(date))
                        throw sneakyThrow(new Throwable(""));
                }

                /**
                 * Tests if a specified file should be included in a file list.
                 * @param dir  the directory in which the file was found.
                 * @param name the name of the file.
                 * @return <code>true</code> if and only if the name should
                 *         be included in the file list; <code>false</code> otherwise.
                 */
                @Override
                public boolean accept(File dir, String name) {
                    return (name.startsWith(prefix) && name.endsWith(EMPTY));
                }
            });
            long latest = Long.MIN_VALUE;
            File latestFile = null;
            for (File next : dirList) {
                long nextTime;
                String nextName = next.getCanonicalPath();
                final int nextDashIdx = nextName.lastIndexOf(DASH);
                if (nextDashIdx > -1) {
                    String timeStr = nextName.substring(nextDashIdx + 1, nextName.length() - EMPTY.length());
                    try {
                        TimeStamp ts = new TimeStamp(timeStr);
                        nextTime = ts.getTime();
                    } catch (NumberFormatException nfe) {
                        nextTime = next.lastModified();
                    }
                } else {
                    nextTime = next.lastModified();
                }
                if (nextTime > latest) {
                    latest = nextTime;
                    latestFile = next;
                }
            }
            if (latestFile != null) {
                result = new URL(Segment.decode("") + latestFile.getAbsolutePath()); //$NON-NLS-1$
            }
        } else {
            throw new UnsupportedOperationException(StringDecoder.decode("") + fileURL);
        }
        return result;
    }

    private static ObjSet parseStream(ObjectSetRegistry registry, InputStream is) throws JEBException {
        URL tempUrl = newTempUrl(Integer.toHexString(is.hashCode()));
        XMLReader parser = null;
        try {
            parser = (XMLReader) readerClass.newInstance();
        } catch (IllegalAccessException e) {
            throw new JEBException(Segment.decode(""), e);
        } catch (InstantiationException e) {
            throw new JEBException(Segment.decode(""), e);
        } catch (RuntimeException e) {
            throw new JEBException(Segment.decode(""), e);
        }
        Builder builder = new Builder(parser, /*validate*/false);
        Document doc = null;
        try {
            log.debug(StringDecoder.decode("") + tempUrl); //$NON-NLS-1$
            doc = builder.build(is);
            ObjSet loaded = new ObjSet(registry, doc.getRootElement(), tempUrl);
            return loaded;
        } catch (IOException e) {
            throw new JEBException(Segment.decode(""), e);
        } catch (ParsingException e) {
            throw new JEBException(Segment.decode(""), e);
        } catch (RuntimeException e) {
            throw new JEBException(Segment.decode(""), e);
        }
    }

    private static URL defaultUrl() {
        return newTempUrl((String)null);
    }

    private static ObjSet parseFile(ObjectSetRegistry registry, URL fileURL) throws JEBException {
        Builder builder = new Builder();
        Document doc = null;
        try {
            log.debug(StringDecoder.decode("") + fileURL); //$NON-NLS-1$
            File parsed = new File(fileURL.getFile());
            doc = builder.build(new FileInputStream(parsed));
            ObjSet loaded = new ObjSet(registry, doc.getRootElement(), fileURL);
            return loaded;
        } catch (IOException e) {
            throw new JEBException(Segment.decode(""), e);
        } catch (ParsingException e) {
            throw new JEBException(Segment.decode(""), e);
        } catch (RuntimeException e) {
            throw new JEBException(Segment.decode(""), e);
        }
    }

    private static ObjSet parseReader(ObjectSetRegistry registry, Reader r) throws JEBException {
        URL tempUrl = newTempUrl(Integer.toHexString(r.hashCode()));
        Builder builder = new Builder();
        Document doc = null;
        try {
            log.debug(StringDecoder.decode("") + tempUrl); //$NON-NLS-1$
            doc = builder.build(r);
            ObjSet loaded = new ObjSet(registry, doc.getRootElement(), tempUrl);
            return loaded;
        } catch (IOException e) {
            throw new JEBException(Segment.decode(""), e);
        } catch (ParsingException e) {
            throw new JEBException(Segment.decode(""), e);
        } catch (RuntimeException e) {
            throw new JEBException(Segment.decode(""), e);
        }
    }

    /**
     * Load ObjectSetImpl from Reader. Uses XOM to parse xml.
     *
     * @param registry parent registry
     * @param r        to read from
     * @param mode     of new implementation
     * @param vm       of new implementation
     * @param userMap  of new implementation
     * @return ObjectSetImpl loaded from reader's source. Never null.
     * @throws IOException
     * @throws JEBException
     * @throws IllegalArgumentException is reader is null
     */
    @Override
    public ObjectSetImpl loadFromReader(ObjectSetRegistry registry, Reader r,
            ObjectSet.OpMode mode, ObjectSet.VersioningModel vm, Map userMap)
            throws IOException, JEBException, IllegalArgumentException {
        if (r == null)
            throw new ParameterNullException("");
        ObjSet result = parseReader(registry, r);
        result.setOpMode(mode);
        result.setVersioningModel(vm);
        return result;
    }

    private static final Class readerClass;

    static {
        try {
            readerClass = Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(Segment.decode(""));
        }
    }

    @Override
    protected URL resolveUrl(String ounName) {
        return newTempUrl(ounName);
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
