/*
 * Loads object sets for the JEB registry, where only loading from a URL produces a result: a
 * UrlObjectSet built from the given arguments. Loading from a stream or a reader, and
 * createObjectSet, throw UnsupportedOperationException. resolveUrl turns a name into a file URL
 * under the workspace directory, made distinct by app id, user id hash, thread name and time
 * stamp. The constructor refuses to build an instance once the built-in instant has passed.
 */
package org.bradetia.jeb.store;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.io.TgFile;

/** This class is basically a stub */
public class WorkspaceObjectSetProvider extends ObjectSetLoader 
{
    public static final String DEFAULT_NAME = "";
    
    @Override
    public String getDescription ()
    {
        return "";
    }
    
    /**
     * @throws IOException
     * @throws JEBException
     */
    @Override
    public ObjectSetImpl loadFromStream (ObjectSetRegistry registry, InputStream inputStream, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map parameters) 
            throws IOException, JEBException {            
        throw new UnsupportedOperationException(RequestHandle.decode((Object) ""));
    }
  
    /**
     * @throws IOException
     * @throws JEBException
     */
    @Override
    public ObjectSetImpl loadFromReader (ObjectSetRegistry registry, Reader reader, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map parameters) 
            throws IOException, JEBException {
        
        throw new UnsupportedOperationException (EvaluationTracker.decode(""));
    }
    
    /**
     * @throws IOException
     * @throws JEBException
     */
    @Override
    public ObjectSetImpl loadFromUrl (ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map parameters) 
            throws IOException, JEBException {       
        // All arguments pass through unchanged; the UrlObjectSet constructor rejects a null
        // registry or URL and applies its own expiry check.
        return new UrlObjectSet(registry, url, opMode, versioningModel, parameters);
    }
    


    /**
     * Separates the thread name from the time stamp in the generated name, and replaces dashes
     * inside the thread name.
     */
    private static final char DASH = '-';
    private static final char EQUALS = '=';
    /**
     * Separates the app id part, the user id hash and the thread name in the generated name.
     */
    private static final char DOLLAR = '$';
    private static final String BLANK = "";
    
    private static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(WorkspaceObjectSetProvider.class);
    
    @Override
    protected ObjectSetImpl createObjectSet(ObjectSetRegistry registry) {       
      throw new UnsupportedOperationException (EvaluationTracker.decode(""));
    }
    
    /**
     * Builds a file in the workspace whose name is made of the given name
     * with the app id, the hash of the user id, the thread name and a
     * time stamp, and returns its URL.
     * */
    @Override
    protected URL resolveUrl(String name) {
        // Declared outside the try so the catch block can include the file in its message.
        File ret = null;
        try {
            
            // A null name becomes BLANK. The user id hash is written in hex, so a hash of 255
            // gives "ff" and a hash of -1 gives "ffffffff". Dashes in the thread name become
            // underscores, so the thread name adds none before the dash that precedes the time
            // stamp.
            name = EvaluationTracker.decode("") + 
                    
                    FileNameMapper.string2url((name == null ? BLANK : name) + ObjectSet.getAppId()) + 

                    DOLLAR + 
                    
                    Integer.toHexString(ObjectSet.getUserId().hashCode()) + 
                    
                    DOLLAR + 
                    
                    FileNameMapper.string2url(
                            Thread.currentThread().getName().replace(DASH, '_')) +
                
                    DASH + 

                    TimeStamp.currentTimeVersionString() + 

                BLANK;
            
            // The file is placed in the workspace directory given by TgFile.getWorkspace.
            ret = new File(TgFile.getWorkspace(), name);
            
            // The URL is built from a prefix joined to the file's path string.
            return new URL(RequestHandle.decode((Object) "") + ret.toString());        
        } catch (MalformedURLException ex) {
            // A malformed URL becomes an IllegalStateException that keeps the original exception
            // as its cause.
            throw new IllegalStateException (EvaluationTracker.decode("") + ret, ex);
        }
    }

    public WorkspaceObjectSetProvider() {
        
        // Fails once the built-in expiry date has passed
        if ((new Date(1569967200978L).before(new Date()))) {  
            throw sneakyThrow(new Throwable(RequestHandle.decode((Object) "")));
        }
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the given Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
