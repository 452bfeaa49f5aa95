/*
 * Builds RecordFile objects from a URL, an InputStream or a Reader. Each path does the same steps:
 * check the modes, require a context map, get a URL, wrap the input in an InputSource and
 * construct the RecordFile. A ParseException raised while reading is rethrown as JEBException.
 * When no caller URL is available, one is generated from the current time in milliseconds.
 */
package org.bradetia.jeb.receb;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.Map;

import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetImplFactory;
import org.bradetia.jeb.ObjectSetRegistry;

/**
 *
 * This is a {@link ObjectSetImplFactory ObjectSetImplFactory} for creating
 * {@link RecordFile RecordFile}s
 */
public class RECEBObjectSetImplFactory
        extends ObjectSetImplFactory {
    
    protected ObjectSetImpl createDefaultObjectSet(ObjectSetRegistry osr) {
        throw new UnsupportedOperationException("not implemented");
    }
    
    /**
     * Generates a <code>file:</code> <code>URL</code> from the given name.
     * 
     * @param name Name for this ObjectSet.
     * @return The generated <code>URL</code>, or <code>null</code> if it is malformed.
     */
    protected URL generateURL(String name) {
        URL url  = null;
        try {
            // Example: the name "123" gives the URL file:123.
            url = new URL("file:"+name);
        } catch(MalformedURLException muex) {}
        return url;
    }    
    
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, URL url,
            ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel, Map context) throws IOException,
            JEBException {
        // Modes are checked first, so an invalid mode fails before the context or the URL is
        // looked at.
        validateModes(opMode, vModel);
        // A null context fails here with IllegalArgumentException, before any input is read.
        if (context == null) throw new IllegalArgumentException("Missing context Map");
        // With no URL given, a file: URL named after the current millisecond count is generated,
        // and the InputSource is then built on it.
        if (url == null) url = generateURL(Long.toString(System.currentTimeMillis()));
        
        InputSource source = new InputSource(url);
        try {
            // A ParseException is wrapped in a JEBException naming the URL, while an IOException
            // passes through unchanged.
            return new RecordFile(registry, source, context, url);
        } catch(ParseException pex) {
            throw new JEBException("while reading RECORD file "+url, pex);
        }
    }
    
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, InputStream inputStream,
            ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel, Map context) throws IOException,
            JEBException {
        validateModes(opMode, vModel);
        if (context == null) throw new IllegalArgumentException("Missing context Map");
        // The stream supplies the data; the generated URL only gives the resulting set its URL.
        URL url = generateURL(Long.toString(System.currentTimeMillis()));
        InputSource source = new InputSource(inputStream);
        try {
            return new RecordFile(registry, source, context, url);
        } catch(ParseException pex) {
            throw new JEBException("while reading RECORD file "+" from InputStream", pex);
        }
    }
    
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, Reader reader, ObjectSet.OpMode opMode,
            ObjectSet.VersioningModel vModel, Map context) throws IOException, JEBException {
        validateModes(opMode, vModel);
        if (context == null) throw new IllegalArgumentException("Missing context Map");
        // As with the stream variant, the URL only names the set, and the reader supplies the
        // data.
        URL url = generateURL(Long.toString(System.currentTimeMillis()));
        InputSource source = new InputSource(reader);
        try {
            return new RecordFile(registry, source, context, url);
        } catch(ParseException pex) {
            throw new JEBException("while reading RECORD file from reader", pex);
        }
    }
    
    public String getName() {
        return "RECEB";
    }

    public void validateModes(ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel) {
        // Accepts ORIGINAL or DEFAULT; null or any other op mode raises IllegalArgumentException.
        if ((opMode != ObjectSet.OpMode.ORIGINAL)&&(opMode != ObjectSet.OpMode.DEFAULT))
                throw new IllegalArgumentException("invalid opMode, must be ORIGINAL");       
        // Accepts FLAT or DEFAULT; null or any other versioning model raises
        // IllegalArgumentException.
        if ((vModel != ObjectSet.VersioningModel.FLAT)&&(vModel != ObjectSet.VersioningModel.DEFAULT))
                throw new IllegalArgumentException("invalid vModel, must be FLAT");
    }    
}
