/*
 * Supplies the JBEB ObjectSetImpl. A URL request returns a new InstanceSet built from the given
 * registry, URL, modes and context. generateURL composes a file URL inside the workspace for sets
 * that need one.
 */
package org.bradetia.jeb.jbeb;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetImplFactory;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.io.TgFile;

/**
 * This factory maps Collections of Instances to ObjectSets.
 *
 */
public class JBEBObjectSetImplFactory extends ObjectSetImplFactory {

    private static final Logger log =
            Logger.getLogger(JBEBObjectSetImplFactory.class);
    /**
     * Returned by getName and by InstanceSet.getImplementationName, so both report the same
     * implementation name.
     */
    public static final String implName = "JBEB";
    private static final char nameSepChar = '=';
    private static final char srcSepChar = '$';
    /**
     * Thread names have '-' replaced by '_' before this separator is appended; for example, a
     * thread named pool-1 contributes pool_1 ahead of the timestamp.
     */
    private static final char sepChar = '-';
    private static final String xmlExt = ".xml";

    @Override
    protected URL generateURL(String prefix) {
        File file = null;
        try {
            // Name layout: "JBEB=", the mapped prefix plus app id, "$", the user id's hash in hex,
            // "$", the mapped thread name, "-", the time version string, ".xml"; a null prefix
            // counts as empty.
            String name = implName + nameSepChar +
                    FileNameMapper.string2url((prefix == null ? "" : prefix) + ObjectSet.getAppId()) +
                    srcSepChar +
                    Integer.toHexString(ObjectSet.getUserId().hashCode()) +
                    srcSepChar +
                    FileNameMapper.string2url(Thread.currentThread().getName().replace(sepChar, '_')) +
                    sepChar +
                    TimeStamp.currentTimeVersionString() +
                    xmlExt;
            file = new File(TgFile.getWorkspace(), name);
            // The URL is formed by prefixing "file:" to the file's path string.
            return new URL("file:" + file.toString());
        } catch (MalformedURLException muex) {
            // The checked exception is wrapped unchecked, with the file in the message.
            throw new IllegalStateException("can't create valid URL from file " + file, muex);
        }
    }

    @Override
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel, Map context) throws IOException, JEBException {
        // No checks happen here; a null url is rejected by the InstanceSet constructor.
        return new InstanceSet(registry, url, opMode, vModel, context);
    }

    @Override
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, Reader input, ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel, Map context) throws IOException, JEBException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, InputStream input, ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel, Map context) throws IOException, JEBException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getName() {
        return implName;
    }

    @Override
    protected ObjectSetImpl createDefaultObjectSet(ObjectSetRegistry osr) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
