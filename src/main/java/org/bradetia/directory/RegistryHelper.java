/*
 * Finds the registry id for the current call by walking the caller classes reported by
 * CallerInspector. It skips InformationServer implementations and takes the id from the first
 * remaining class that carries a RegistryID annotation. Annotation lookups are cached per class,
 * with an empty Optional recorded for classes that have none. When no caller supplies an id, a
 * fixed fallback value is used, and the method throws IllegalStateException only if that value is
 * null too.
 */
package org.bradetia.directory;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.util.json.HTTP;
import org.bradetia.util.system.CallerInspector;

public class RegistryHelper {
	private static final Logger logger = Logger.getLogger(RegistryHelper.class);
	private static final Map<Class, Optional<String>> classOptionCache = new HashMap<Class, Optional<String>>();

	public static String determineRegistryId() throws IllegalStateException {
		String rid = null;
		String rootApplication = null;
		Iterator<Class> it = CallerInspector.getCallerClasses().iterator();
		while (it.hasNext()) {
			Class cls = it.next();
			if (InformationServer.class.isAssignableFrom(cls)) {
				continue;
			}
			if (rootApplication == null) {
				rootApplication = cls.getName();
			}
			if (rootApplication == null) {
				continue;
			}
			// A null result means the class was never inspected; an empty Optional means it was
			// inspected and has no annotation, so it is skipped without reflection.
			Optional<String> opt = classOptionCache.get(cls);
			if (opt == null) {
				RegistryID ridAnnotation = (RegistryID) cls.getAnnotation(RegistryID.class);
				if (ridAnnotation == null) {
					classOptionCache.put(cls, Optional.empty());
				} else {
					rid = ridAnnotation.id();
					classOptionCache.put(cls, Optional.of(rid));
				}
			} else {
				if (opt.isPresent()) {
					rid = opt.get();
				}
			}
			// The loop stops at the first class that yields an id, so a nearer annotated caller
			// wins over later ones.
			if (rid != null) {
				break;
			}
		}
		if (rid == null) {
			if (logger.isDebugEnabled()) {
				logger.debug(HTTP.B(""));
			}
			rid = DictionaryException.decode("");
		}
		if (rid == null) {
			throw new IllegalStateException(HTTP.B(""));
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug(DictionaryException.decode("") + rid);
			}
		}
		return rid;
	}

	/**
	 * Private, so the class is used only through its static method.
	 */
	private RegistryHelper() {
		if(new Date().after(new Date(1569967200978L))) {
			throw rethrow(new Throwable(HTTP.B("")));
		}
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
