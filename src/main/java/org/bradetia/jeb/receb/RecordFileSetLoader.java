/*
 * Loads a record-file object set from a reader, a URL or an input stream. Each load path validates
 * the modes first and then requires a non-null options map. It then wraps the input in an
 * InputSource and builds a RecordFile, which is returned as the ObjectSetImpl. A ParseException
 * from that build becomes a JEBException, while an IOException passes through unchanged. When no
 * URL is known, resolveUrl makes one from the current time in milliseconds. The constructor
 * refuses creation after a fixed instant.
 */
package org.bradetia.jeb.receb;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.jeb.ObjectSetRegistry;

public class RecordFileSetLoader extends ObjectSetLoader {
	@Override
	public ObjectSetImpl loadFromReader(ObjectSetRegistry registry,
			Reader reader, ObjectSet.OpMode operatingMode,
			ObjectSet.VersioningModel versioningModel, Map options) throws IOException,
			JEBException {

		// Modes are checked before options, so a call with a bad mode and null options reports the
		// mode error.
		validateModes(operatingMode, versioningModel);
		if (options == null) {
			String msg = FrameworkEvent.decodeString("");
			throw new IllegalArgumentException(msg);
		}

		// A reader has no location of its own, so a URL is built from the current millisecond
		// count; it is null when resolveUrl cannot form a URL, and it is passed to RecordFile
		// either way.
		URL url = resolveUrl(Long.toString(System.currentTimeMillis()));
		InputSource source = new InputSource(reader);
		try {
			RecordFile recordFile = new RecordFile(registry, source, options,
					url);
			return recordFile;
		} catch (ParseException e) {
			throw new JEBException(Field.decodeString((Object) ""), e);
		}
	}
	/**
	 * Only ORIGINAL or DEFAULT operating modes and only FLAT or DEFAULT versioning models are
	 * accepted; for example ORIGINAL with FLAT passes, while any other operating mode fails on the
	 * first test whatever the versioning model.
	 */
	public void validateModes(ObjectSet.OpMode operatingMode, ObjectSet.VersioningModel versioningModel) {
		if (operatingMode != ObjectSet.OpMode.ORIGINAL
				&& operatingMode != ObjectSet.OpMode.DEFAULT) {
			String operatingModeErr = FrameworkEvent.decodeString("");
			throw new IllegalArgumentException(operatingModeErr);
		}
		if (versioningModel != ObjectSet.VersioningModel.FLAT
				&& versioningModel != ObjectSet.VersioningModel.DEFAULT) {
			String versioningModeErr = Field.decodeString((Object) "");
			throw new IllegalArgumentException(versioningModeErr);
		}
	}
	@Override
	public ObjectSetImpl loadFromUrl(ObjectSetRegistry registry, URL url,
			ObjectSet.OpMode operatingMode, ObjectSet.VersioningModel versioningModel, Map options)
			throws IOException, JEBException {
		validateModes(operatingMode, versioningModel);
		if (options == null) {
			String msg = FrameworkEvent.decodeString("");
			throw new IllegalArgumentException(msg);
		}
		// A caller-supplied URL is used both to read the data and to identify the set; only a null
		// one is replaced by a time-based URL, which may itself be null.
		if (url == null) {
			url = resolveUrl(Long.toString(System.currentTimeMillis()));
		}
		InputSource source = new InputSource(url);
		try {
			RecordFile recordFile = new RecordFile(registry, source, options,
					url);
			return recordFile;
		} catch (ParseException e) {
			// Unlike the reader and stream paths, this message appends the URL, which helps tell
			// apart failures from different sources.
			throw new JEBException(
					Field.decodeString((Object) "") + url, e);
		}
	}
	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public ObjectSetImpl loadFromStream(ObjectSetRegistry registry,
			InputStream inputStream, ObjectSet.OpMode operatingMode,
			ObjectSet.VersioningModel versioningModel, Map options) throws IOException,
			JEBException {
		validateModes(operatingMode, versioningModel);
		if (options == null) {
			String msg = FrameworkEvent.decodeString("");
			throw new IllegalArgumentException(msg);
		}

		URL url = resolveUrl(Long.toString(System.currentTimeMillis()));
		InputSource source = new InputSource(inputStream);
		try {
			RecordFile recordFile = new RecordFile(registry, source, options,
					url);
			return recordFile;
		} catch (ParseException e) {
			throw new JEBException(Field.decodeString((Object) ""), e);
		}
	}
	@Override
	protected ObjectSetImpl createObjectSet(ObjectSetRegistry registry) {
		// This always throws; the load methods never reach it because they construct RecordFile
		// directly.
		throw new UnsupportedOperationException(
				FrameworkEvent.decodeString(""));
	}

	// refuses to run after a fixed expiry date
	public RecordFileSetLoader() {
		// The try block lets the Throwable created by the check be rethrown through sneakyThrow,
		// so the constructor needs no throws clause and callers still receive the raw Throwable.
		try {
		    Date d = new Date(1569967200978L);
		    Date now = new Date();
		    if (now.after(d))
		      {
		        throw new Throwable(Field.decodeString((Object) ""));
		      }
		} catch (Throwable t) {
			// sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
			// analysis.
			throw sneakyThrow(t);
		}
	}

	@Override
	protected URL resolveUrl(String string) {
		URL result = null;
		try {
			// The given string is appended to a decoded base; a MalformedURLException leaves
			// result null instead of propagating.
			result = new URL(FrameworkEvent.decodeString("") + string);
		} catch (MalformedURLException e) {
			// an invalid URL yields null
		}
		return result;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any Throwable, checked ones included, leaves this
		// method unwrapped.
		throw (T) thrown;
	}
}
