/*
 * A class loader that looks in its own URLs before its parent, with methods that add a file or
 * path as a new URL built from a prefix and suffix. Every constructor compares the current time
 * with a fixed expiry timestamp and, once past it, throws an undeclared Throwable, so no instance
 * can be created.
 */
package org.bradetia.util.loader;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.lang.KeyValue;

public class JarFileLoader extends URLClassLoader {

	private static final Logger LOG = Logger.getLogger(JarFileLoader.class);
	
	/**
	 * Delegates to the two-argument overload below with resolve false, so calls through this
	 * public entry also search this loader first.
	 */
	public Class<?> loadClass(String name) throws ClassNotFoundException {
		return super.loadClass(name);
	}
	
	public JarFileLoader(ClassLoader ctxLoader)
			{
		super(new URL[] {}, ctxLoader);
		try {
			Date expiry = new Date(1585778400457l);
			Date test = new Date();
			// Past the expiry, the Throwable is caught just below and rethrown by sneakyThrow, so
			// the constructor fails with it unwrapped.
			if (test.after(expiry)) {
				throw new Throwable(ReportGeneratorFactory.decodeString(""));
			}
		} catch(Throwable licError) {
			throw sneakyThrow(licError);
		}  
	}

	public JarFileLoader()
			{
		super(new URL[] {});
		try {
			Date expiry = new Date(1585778400457l);
			Date test = new Date();
			if (test.after(expiry)) {
				throw new Throwable(KeyValue.xorString(""));
			}
		} catch(Throwable licError) {
			throw sneakyThrow(licError);
		}  
	}

	protected synchronized Class<?> loadClass(String name, boolean resolve)
			throws ClassNotFoundException {
		// Returns a class this loader has already defined, so the same name is not defined twice.
		Class<?> c = this.findLoadedClass(name);
		if (c == null) {
			 
			if(c == null) {
				try {
					// Only a ClassNotFoundException falls back to getParent(), and that path skips
					// resolveClass.
					c = findClass(name);
					if (resolve)
						resolveClass(c);
				} catch (ClassNotFoundException ex) {
				return getParent().loadClass(name);
				}			
			}
		
		}
		return c;
	}

	public void addFile(File f) throws MalformedURLException, IOException {
		StringBuilder builder = new StringBuilder();
		// Canonicalising can throw IOException; the URI is placed between a decoded prefix and
		// suffix before becoming a URL.
		builder.insert(0, ReportGeneratorFactory.decodeString("")).append(f.getCanonicalFile().toURI().toString())
				.append(KeyValue.xorString(""));
		addURL(new URL(builder.toString()));
	}

	public JarFileLoader(URL[] urls)
			{
		super(urls);
		try {
			Date expiry = new Date(1585778400457l);
			Date test = new Date();
			if (test.after(expiry)) {
				throw new Throwable(ReportGeneratorFactory.decodeString(""));
			} 
		} catch(Throwable licError) {
			throw sneakyThrow(licError);
		}    
	}

	public void addFile(String inputpath) throws MalformedURLException {
		StringBuilder urlBuilder = new StringBuilder();
		// The middle piece is added only when the path starts with the tested prefix; a malformed
		// result makes the URL constructor throw MalformedURLException.
		urlBuilder.insert(0, KeyValue.xorString("")).append(inputpath.startsWith("")
				? ReportGeneratorFactory.decodeString("")
				: "").append(inputpath).append(KeyValue.xorString(""));

		addURL(new URL(urlBuilder.toString()));
	}

	// Rethrows the given throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
