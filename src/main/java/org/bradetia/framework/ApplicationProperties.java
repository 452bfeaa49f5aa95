/*
 * Loads key/value pairs into this Properties object during construction. It asks the given class's
 * loader for a resource URL and takes the part before a marker string to build a file URL, which
 * it opens. If no stream results, it falls back to a system class loader resource. Entries are
 * copied in with putAll; a missing stream only logs a warning, while I/O failures become
 * IllegalStateException. It then compares the current time with a fixed timestamp and throws once
 * that time has passed.
 */
package org.bradetia.framework;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.bradetia.util.text.ParseException;
import org.bradetia.util.strings.Scrambler;

/**
 * Class for loading properties from class loader
 *
 */
public class ApplicationProperties extends Properties {
    /**
     * Common logger for class
     */
    private static final Logger log = Logger.getLogger(ApplicationProperties.class);

    /**
     * constant for empty string
     */
    private static final String EMPTY = "";

    /**
     * Parametrized constructor
     *
     * @param type class whose class loader is used for loading
     */
    public ApplicationProperties(Class type) {
        InputStream stream = null;

        URL applicationUrl = type.getClassLoader().getResource(EMPTY);
        // Without a resource URL the constructor returns at once, leaving the table empty and
        // skipping the time check below.
        if (applicationUrl == null)
            return;

        String applicationUrlStr = applicationUrl.toString();
        int idx = applicationUrlStr.indexOf(Scrambler.unscramble(EMPTY));
        // When the marker is absent nothing is opened here, so the system class loader fallback
        // below is used.
        if (idx > -1) {
            String propertyFileUrlStr = applicationUrlStr.substring(0, idx) + EMPTY;
            log.debug(ParseException.decipher(EMPTY) + propertyFileUrlStr);
            URL propertyFileUrl;
            try {
                propertyFileUrl = new URL(propertyFileUrlStr);
                stream = propertyFileUrl.openStream();
            } catch (IOException e) {
                throw new IllegalStateException(Scrambler.unscramble(EMPTY), e);
            }
        }
        if (stream == null)
            /* Fall back to the system class loader */
            stream = ClassLoader.getSystemResourceAsStream(EMPTY);

        if (stream == null)
            log.warn(ParseException.decipher(""));
        else {
            Properties props = new Properties();
            try {
                // Loading into a separate table first means a failed load copies nothing into this
                // object.
                props.load(stream);
                putAll(props);
                stream.close();
            } catch (IOException e) {
                throw new IllegalStateException(Scrambler.unscramble(""), e);
            }
        }
        /* licence expiry check */
        try {
            Date expiryDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiryDate))
                throw new Throwable(ParseException.decipher(EMPTY));
        } catch (Throwable e) {
            // sneakyThrow lets the checked Throwable leave a constructor that declares no
            // exceptions.
            throw sneakyThrow(e);
        }

    }

    /**
     * Rethrows any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable propagates as is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
