package org.bradetia.jeb;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

/**
 * ObjectSetImplFactory create implementation specific ObjectSetImpl
 * 
 */
public abstract class ObjectSetImplFactory {

	/**
	 * maps type to typename
	 * 
	 * @param type
	 * @return the appropriate type name
	 */
	protected static String mapType2Name(Class type) {
		throw new UnsupportedOperationException("not implemented");
	}

	/**
	 * maps typename to type
	 * 
	 * @param typename
	 * @return the appropriate type
	 */
	protected static Class mapName2Type(String typename) {
		throw new UnsupportedOperationException("not implemented");
	}

	/**
	 * generate the URL for persisting
	 * 
	 * @param objectSetName
	 * @return the storage
	 */
	protected abstract URL generateURL(String objectSetName);

	/**
	 * generate the URI for persisting
	 * 
	 * @param objectSetName
	 * @return the storage
	 */
	protected URI generateURI(String objectSetName) {
		try {
			// generateURL is abstract, so the result here depends on the subclass. A null return
			// fails with a NullPointerException, not the IllegalArgumentException below. URL.toURI
			// rejects URLs that are not RFC 2396 compliant, for example ones with an unescaped
			// space.
			return this.generateURL(objectSetName).toURI();
		} catch (URISyntaxException ex) {
			// This wraps the checked URISyntaxException in an unchecked exception, so callers of
			// generateURI need not declare it. The original exception is kept as the cause.
			throw new IllegalArgumentException(
					"cannot create a valid URI for prefix" + objectSetName, ex);
		}

	}

	/**
	 * get implementation instance attached to context ObjectSet and register
	 * 
	 * @param registry
	 * @param uri 
	 * @param opmode
	 * @param vmodel
	 * 
	 * @return an instance of ObjectSetImpl
	 * @throws java.io.IOException
	 * @throws org.bradetia.jeb.JEBException
	 */
	public ObjectSetImpl getInstance(ObjectSetRegistry registry, URI uri,
			ObjectSet.OpMode opmode, ObjectSet.VersioningModel vmodel, Map props) throws IOException, JEBException {
		// Subclasses only implement the URL overload; this one converts and delegates. URI.toURL
		// throws IllegalArgumentException for a relative URI, and MalformedURLException (an
		// IOException) when no protocol handler exists.
		return this.getInstance(registry, uri.toURL(),opmode, vmodel,props);
	}
	
	/**
	 * get implementation instance attached to context ObjectSet and register
	 * 
	 * @param registry
	 * @param url 
	 * @param opmode
	 * @param vmodel
	 * 
	 * @return instance of ObjectSetImpl
	 * @throws java.io.IOException
	 * @throws org.bradetia.jeb.JEBException
	 */
	public abstract ObjectSetImpl getInstance(ObjectSetRegistry registry, URL url,
			ObjectSet.OpMode opmode, ObjectSet.VersioningModel vmodel, Map props) throws IOException, JEBException;



	/**
	 * get implementation instance from reader
	 * 
	 * @param registry
	 * @param reader
	 * @param opmode
	 * @param vmodel
	 * @return instance of ObjectSetImpl
	 * @throws java.io.IOException
	 * @throws org.bradetia.jeb.JEBException
	 */
	public abstract ObjectSetImpl getInstance(ObjectSetRegistry registry, Reader reader,
			ObjectSet.OpMode opmode, ObjectSet.VersioningModel vmodel, Map props) throws IOException,
			JEBException;

	/**
	 * get implementation instance from stream
	 * 
	 * @param registry
	 * @param stream
	 * @param opmode
	 * @param vmodel
	 * 
	 * @return instance of ObjectSetImpl
	 * @throws java.io.IOException
	 * @throws org.bradetia.jeb.JEBException
	 */
	public abstract ObjectSetImpl getInstance(ObjectSetRegistry registry, InputStream stream,
			ObjectSet.OpMode opmode, ObjectSet.VersioningModel vmodel, Map props) throws IOException,
			JEBException;

	/**
	 * get name of implementation
	 * 
	 * @return implementation name
	 */
	public abstract String getName();

	/**
	 * creates the default ObjectSetImpl
	 * 
	 * @return instance of the default ObjectSetImpl
	 */
	protected abstract ObjectSetImpl createDefaultObjectSet(ObjectSetRegistry registry);
}
