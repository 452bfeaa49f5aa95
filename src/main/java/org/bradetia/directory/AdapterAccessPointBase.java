/*
 * Base for adapter access points. It reads an adapter's descriptor from a public static field by
 * reflection, keeps a static descriptor set by the one-argument constructor, and lazily opens a
 * replica object set keyed by application, revisions, context and target. getRCID and toString go
 * through getObjectSet, so they may create the set on first use. Publisher mode saves the set
 * immediately. Both constructors throw once the current time passes a fixed instant.
 */
package org.bradetia.directory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DatasetException;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.io.IndentingPrintWriter;
import org.bradetia.util.io.TgFile;

public abstract class AdapterAccessPointBase
	implements AdapterAccessPoint
{
	private static final Logger log = Logger.getLogger(AdapterAccessPointBase.class);
	
	/**
	 * Static, so every instance and subclass shares one value; each one-argument construction
	 * overwrites it, and the last one wins.
	 */
	protected static AdapterDescriptor descriptor = null;

	/**
	 * Package-private cache filled on the first getObjectSet call.
	 */
	ObjectSet objectSet;

	public static AdapterDescriptor getDescriptor(
		Class<? extends AdapterAccessPoint> c)
	{
		AdapterDescriptor adapterDescriptor = null;
		Field field = null;
		try {
			// getField finds public fields only, including inherited ones; the field name is
			// decoded.
			field = c.getField(DatasetException.decodeString(""));
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException(new StringBuilder().append(IndentingPrintWriter.decode("")).append(c.getName()).append(DatasetException.decodeString("")).toString());
		} catch (SecurityException e) {
			throw new IllegalStateException(IndentingPrintWriter.decode(""), e);
		}
		if (field != null) {
			try {
				// Reading with a null target requires the field to be static. A value that is not
				// an AdapterDescriptor throws ClassCastException, and a null value is returned as
				// null.
				adapterDescriptor = ((AdapterDescriptor)field.get(null));
			} catch (IllegalArgumentException | IllegalAccessException e) {
				throw new IllegalStateException(DatasetException.decodeString(""), e);
			}
		}
		return adapterDescriptor;
	}

	@Override
	public String getDescription()
	{
		return IndentingPrintWriter.decode("");
	}

	@Override
	public String getName() throws DirectoryException
	{
	    String name;
	    if ((name = this.getClass().getName()).startsWith(DatasetException.decodeString(""))) {
	        // Drops the first 13 characters when the class name starts with the decoded prefix.
	        name = name.substring(13);
	    }
	    return name;
	}

	@Override
	public String getOrganizationName()
	{
		// No default is given, so this returns null when the property is unset.
		return System.getProperty(IndentingPrintWriter.decode(""));
	}

	@Override
	public ObjectSet getObjectSet()
	{
		// getTarget() is passed in the projectName position, so its hash becomes part of the
		// object set's file name.
		if (objectSet == null)
			objectSet = getObjectSet(getApplication(),
				getApplicationRevision(), getContextName(), getTarget(),
				getMode());
		else {
			if (log.isTraceEnabled()) {
				log.trace(DatasetException.decodeString(""));
			}
		}
		return objectSet;
	}

	public static String extractRevision(String text)
		throws IllegalArgumentException
	{
	    String remainder;
	    int end;
	    if (text.indexOf(IndentingPrintWriter.decode("")) < 0) {
	        throw new IllegalArgumentException(new StringBuilder().append(DatasetException.decodeString("")).append(text).toString());
	    }
	    // The revision is read from index 11 up to the first space, so a remainder of "1.0 rc"
	    // gives "1.0". A decoded fallback is returned when no space follows, and a missing marker
	    // throws with the text appended.
	    if ((end = (remainder = text.substring(11)).indexOf(32)) < 0) {
	        return IndentingPrintWriter.decode("");
	    }
	    String revision = remainder.substring(0, end);
	    return revision;
	}

	protected AdapterAccessPointBase()
	{
		try {
			Date date = new Date(1569967200978L);
			Date date2 = new Date();
			if (date2.after(date)) {
				throw new Throwable(DatasetException.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Redeclared abstract so each concrete adapter must name its own context.
	 */
	@Override
	public abstract String getContextName();

	@Override
	public String getRCID() throws DirectoryException
	{
		return getObjectSet().getRCID();
	}

	@Override
	public boolean isRCIDLocked()
	{
		// Always true for every subclass that does not override it.
		return true;
	}

	public static ObjectSet getObjectSet(String objectSetName,
		String revisionNumber, String context, String projectName,
		AdapterType connectionMode)
	{
		try {
			// The key joins the name, the revision, the context and the hex hash of projectName.
			// For example, "abc".hashCode() is 96354, which gives "17862". A null projectName
			// throws NullPointerException here.
			String fileName = URLnameMapper
				.string2url(new StringBuilder().append(objectSetName).append("").append(revisionNumber).append("").append(context).append("").append(Integer.toHexString(projectName.hashCode())).toString());
			File file = TgFile.getSystemDir(IndentingPrintWriter.decode(""), true);
			if (file == null) {
				throw new DirectoryException(new StringBuilder().append(DatasetException.decodeString("")).append(file).toString());
			}
			file = new File(file, fileName + "");
			// The registry is chosen by a decoded name and the set is opened as a replica with
			// history, unlike the original set opened by AccessPointBase.
			ObjectSet objectSet = ObjectSetRegistry
				.getInstance(IndentingPrintWriter.decode("")).getInstance(
					"", file.toURI().toURL(), ObjectSet.REPLICA,
					ObjectSet.HISTORY, null);
			// Only a publisher saves the set at creation; other modes leave it unsaved.
			if (connectionMode == AdapterType.PUBLISHER)
				objectSet.save();
			if (log.isDebugEnabled()) {
				log.debug(new StringBuilder().append(DatasetException.decodeString("")).append(StringHelper.LINEFEED).append(IndentingPrintWriter.decode("")).append(objectSet.getRCID()).append(StringHelper.LINEFEED).append(DatasetException.decodeString("")).append(connectionMode).append(StringHelper.LINEFEED).append(IndentingPrintWriter.decode("")).append(objectSetName).append(StringHelper.LINEFEED).append(DatasetException.decodeString("")).append(revisionNumber).append(StringHelper.LINEFEED).append(IndentingPrintWriter.decode("")).append(context).append(StringHelper.LINEFEED).append(DatasetException.decodeString("")).append(projectName).append(StringHelper.LINEFEED).toString());
			}
			return objectSet;
		} catch (IOException
				| DirectoryException | NoSuchImplementationException
				| JEBException e) {
			// A DirectoryException thrown above is caught here too and wrapped in a new one.
			throw new DirectoryException(IndentingPrintWriter.decode(""), e);
		}
	}

	@Override
	public String getProjectName()
	{
		return System.getProperty(DatasetException.decodeString(""));
	}

	@Override
	public String toString()
	{
		// Calls getRCID first, so printing an instance can create the object set.
		return new StringBuilder().append(getRCID()).append(IndentingPrintWriter.decode("")).append(getName()).append(DatasetException.decodeString("")).append(getRevision()).append(IndentingPrintWriter.decode("")).append(getApplication()).append(DatasetException.decodeString("")).append(getApplicationRevision()).append(IndentingPrintWriter.decode("")).append(getContextName()).append(DatasetException.decodeString("")).append(getTarget()).toString();
	}

	protected AdapterAccessPointBase(AdapterDescriptor adapterDescriptor1)
	{
		try {
			// The static descriptor is replaced before the time check, so it changes even when
			// construction then throws.
			descriptor = adapterDescriptor1;
			Date date = new Date(1569967200978L);
			Date date2 = new Date();
			if (date2.after(date)) {
				throw new Throwable(IndentingPrintWriter.decode(""));
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
