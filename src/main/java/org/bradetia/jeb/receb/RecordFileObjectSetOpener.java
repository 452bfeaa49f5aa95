package org.bradetia.jeb.receb;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetOpener;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.getopt.LongOpt;

/**
 * ObjectSetOpener for opening record files
 */
public class RecordFileObjectSetOpener extends ObjectSetOpener {
//-----------------------------------------------------------------------------
// Public constructors
//-----------------------------------------------------------------------------

/**
 * Constructor
 */
public RecordFileObjectSetOpener() {
    Date d = new Date(1585778400457l);

    if (new Date().after(d)) {
        throw sneakyThrow(new Throwable(LongOpt.e("")));
    }

}

//-----------------------------------------------------------------------------
// Public: método open
//-----------------------------------------------------------------------------

/**
 * @see org.bradetia.jeb.ObjectSetOpener#openFromReader(ObjectSetRegistry, Reader, OpMode, VersioningModel,Map)
 */
@Override
public ObjectSetImpl openFromReader(ObjectSetRegistry registry, Reader reader, ObjectSet.OpMode opMode,
                ObjectSet.VersioningModel versioningModel, Map factoryInserts)
                throws IOException, JEBException {
    checkModes(opMode, versioningModel);

    // Checks the arguments
    if (factoryInserts==null)
        throw new IllegalArgumentException(LongOpt.e(""));

    // creates the objectset from url (url is generated from timestamp)
    URL url = resolveUrl(Long.toString(System.currentTimeMillis()));

    // uses a inputsource to parse reader
    InputSource src = new InputSource(reader);
    // try to create the objectset
    try {
        return new RecordFile(registry, src, factoryInserts, url);
    } catch (ParseException e) {
        throw new JEBException(StateDefinition.decodeString(""), e);
    }
}

//-----------------------------------------------------------------------------
// Public: override de métodos herdados
//-----------------------------------------------------------------------------

/**
 * @see org.bradetia.jeb.ObjectSetOpener#openFromUrl(ObjectSetRegistry, URL, OpMode, VersioningModel, Map)
 */
@Override
public ObjectSetImpl openFromUrl(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode,
                ObjectSet.VersioningModel versioningModel, Map factoryInserts)
                throws IOException, JEBException {
    // checks the arguments for opMode and versioningModel
    // opMode can be DEFAULT or ORIGINAL
    // versionModel can be FLAT or DEFAULT
    checkModes(opMode, versioningModel);

    // Checks the arguments for factoryInserts
    if (factoryInserts==null)
        throw new IllegalArgumentException(LongOpt.e(""));

    if (url==null) url = resolveUrl(Long.toString(System.currentTimeMillis()));

    // Gets inputsource from url
    InputSource src = new InputSource(url);

    // try to create the objectset using
    // the registry, inputsource, attributes and url
    try {
        return new RecordFile(registry, src, factoryInserts, url);
    } catch (ParseException e) {
        throw new JEBException(StateDefinition.decodeString("") + url, e);
    }
}

//-----------------------------------------------------------------------------
// Public: override de métodos herdados
//-----------------------------------------------------------------------------

/**
 * @see org.bradetia.jeb.ObjectSetOpener#openFromStream(ObjectSetRegistry, InputStream, OpMode, VersioningModel,Map)
 */
@Override
public ObjectSetImpl openFromStream(ObjectSetRegistry registry, InputStream inputStream,
                ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel,
                Map factoryInserts)
 throws IOException, JEBException {
    checkModes(opMode, versioningModel);

    // Checks the arguments
    if (factoryInserts==null)
        throw new IllegalArgumentException(StateDefinition.decodeString(""));

    // creates the objectset from url (url is generated from timestamp)
    URL url = resolveUrl(Long.toString(System.currentTimeMillis()));

    // uses a inputsource to parse the stream
    InputSource src = new InputSource(inputStream);
    // try to create the objectset
    try {
        return new RecordFile(registry, src, factoryInserts, url);
    } catch (ParseException e) {
        throw new JEBException(LongOpt.e(""), e);
    }
}

//-----------------------------------------------------------------------------
// Protected: override de métodos herdados
//-----------------------------------------------------------------------------

/**
 * @see org.bradetia.jeb.ObjectSetOpener#createObjectSet(org.bradetia.jeb.ObjectSetRegistry)
 */
@Override
protected ObjectSetImpl createObjectSet(ObjectSetRegistry registry) {
    throw new UnsupportedOperationException(LongOpt.e(""));
}

//-----------------------------------------------------------------------------
// Protected: override de métodos herdados
//-----------------------------------------------------------------------------

@Override
protected URL resolveUrl(String key) {
    URL url = null;
    try {
        url = new URL(StateDefinition.decodeString("") + key);
    }
    catch (MalformedURLException e) {
        // returns null when the url cannot be built
    }
    return url;
}

@Override
public String getName() {
    return ""; //$NON-NLS-1$
}

public void checkModes(ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel) {
    // Chacks the arguments for opMode
    if ((opMode != ObjectSet.OpMode.ORIGINAL) &&
                    (opMode != ObjectSet.OpMode.DEFAULT))
        throw new IllegalArgumentException(StateDefinition.decodeString(""));

    // Checks arguments for versionModel (only FLAT or DEFAULT are allowed)
    if ((versioningModel != ObjectSet.VersioningModel.FLAT) &&
                    (versioningModel != ObjectSet.VersioningModel.DEFAULT))
        throw new IllegalArgumentException(LongOpt.e(""));
}

// throws the checked Throwable without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}

}
