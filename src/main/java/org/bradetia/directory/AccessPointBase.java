/*
 * Supplies default AccessPoint values from system properties and fixed decoded text, and lazily
 * builds the object set whose RCID this access point reports. The first getObjectSet call creates
 * the set from the application name, the application revision and the context name, saves it at
 * once and caches it for later calls. Construction fails once the current time passes a fixed
 * instant.
 */
package org.bradetia.directory;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.filter.FilterStore;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.xom.TreeWalker;

public abstract class AccessPointBase
	implements AccessPoint
{
	private ObjectSet objectSet;

	public String getDescription()
	{
		return FilterStore.decodeString("");
	}

	public String getContextName()
	{
		// The decoded second argument is returned when the system property is unset.
		return System.getProperty(TreeWalker.unscramble(""),
			FilterStore.decodeString(""));
	}

	public String getProjectName()
	{
		return System.getProperty(TreeWalker.unscramble(""),
			FilterStore.decodeString(""));
	}

	public String getName() throws DirectoryException
	{
	    String name;
	    // When the class name starts with the decoded prefix, the first 13 characters are dropped;
	    // otherwise the full class name is returned.
	    if ((name = this.getClass().getName()).startsWith(TreeWalker.unscramble(""))) {
	        name = name.substring(13);
	    }
	    return name;
	}

	/**
	 * Final, so the RCID always comes from the object set; the first call may create and save that
	 * set.
	 */
	public final String getRCID() throws DirectoryException
	{
		return getObjectSet().getRCID();
	}

	public String getOrganizationName()
	{
		return System.getProperty(FilterStore.decodeString(""),
			TreeWalker.unscramble(""));
	}

	protected AccessPointBase()
	{
		// Every subclass construction throws once the current time passes the fixed instant.
		try {
			Date date = new Date(1569967200978L);
			Date date2 = new Date();
			if (date2.after(date)) {
				throw new Throwable(FilterStore.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public ObjectSet getObjectSet() {
	    AccessPointBase accessPointBase;
	    String fileName;
	    File file;
	    if (this.objectSet == null) {
	        try {
				fileName = FileNameMapper.string2file(new StringBuilder().append(this.getApplication()).append("").append(this.getApplicationRevision()).append("").append(this.getContextName()).toString());
	            // The system directory is requested with creation enabled; a null result still
	            // fails with a DirectoryException.
	            if ((file = TgFile.getSystemDir(TreeWalker.unscramble(""), true)) == null) {
	                throw new DirectoryException(new StringBuilder().append(FilterStore.decodeString("")).append(file).toString());
	            }
	            file = new File(file, fileName + "");
	            accessPointBase = this;
	            accessPointBase.objectSet = ObjectSetRegistry.getCurrentRegistry().getInstance("", file.toURI().toURL(), ObjectSet.ORIGINAL, ObjectSet.HISTORY, null);
	            this.objectSet.save();
	        }
	        catch (IOException | RuntimeException throwable) {
	            throw new DirectoryException(TreeWalker.unscramble(""), throwable);
	        }
	    }
	    return this.objectSet;
	}

	public static String extractRevision(String text)
		throws IllegalArgumentException
	{
	    String remainder;
	    int end;
	    if (text.indexOf(FilterStore.decodeString("")) < 0) {
	        throw new IllegalArgumentException(TreeWalker.unscramble(""));
	    }
	    // The remainder always starts at index 11, not at the marker's position, and the revision
	    // is the text up to the first space (code 32). For example, a remainder of "4.2 beta"
	    // yields "4.2". With no space, a decoded fallback is returned, and text shorter than 11
	    // characters throws StringIndexOutOfBoundsException.
	    if ((end = (remainder = text.substring(11)).indexOf(32)) < 0) {
	        return FilterStore.decodeString("");
	    }
	    String revision = remainder.substring(0, end);
	    return revision;
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
