/*
 * Provides the shared behaviour of a record-file handler on top of the RecordFile it is given.
 * Object creation and record retrieval are delegated to that RecordFile. The constructor caches
 * the file's source and context, then refuses construction once the clock passes a fixed instant.
 * handleOutput prints every record returned by collectRecords, which subclasses may override to
 * change what is written. Attribute names come from bean introspection of a class, and attribute
 * types from a static Class array read reflectively from an interface.
 */
package org.bradetia.jeb.receb;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bradetia.jeb.AttributeExtractor;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.util.LoggingSetup;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.json.CDL;

public abstract class RecordFileHandlerBase implements RecordFileHandler {
	protected InputSource inputSource;
	protected Properties context;
	protected RecordFile recordFile;
	/**
	 * The fields are assigned before the time check, but a failed check aborts construction, so no
	 * handler exists afterwards; the check throws a bare Throwable rather than an Exception, so
	 * callers must catch Throwable to handle it.
	 */
	protected RecordFileHandlerBase(RecordFile recordFile) throws Throwable {
		this.recordFile = recordFile;
		this.inputSource = recordFile.getSource();
		this.context = recordFile.getContext();
		// refuses to run after a fixed expiry date
	    Date d = new Date (1569967200978L);
	    Date now = new Date();
	    // Date.after is strict, so a clock exactly equal to the limit still passes.
	    if (now.after(d))
	      {
	        throw new Throwable(CDL.B(""));
	      }
	}
	@Override
	public String getPackagePrefix() {
		return "";
	}

	@Override
	public EarlyBoundObject instantiateEBO(String implementationName,
			String objectName, TimeStamp timeStamp, RecordData attributes) {
		return recordFile.instantiateEBO(implementationName, objectName,
				timeStamp, attributes);
	}

	@Override
	public EarlyBoundObject instantiateEBO(String interfaceName,
			String classname, TimeStamp timeStamp,
			@SuppressWarnings("rawtypes") List attributes) {
		return recordFile.instantiateEBO(interfaceName, classname, timeStamp,
				attributes);
	}

	@Override
	public void handleOutput(OutputStream out) {
        // Calling the overridable collectRecords rather than reading recordFile directly lets a
        // subclass filter or reorder what gets written.
        Collection records = collectRecords();
        final PrintStream ps = new PrintStream(out);
        for (Object recordO : records) {
			// println(Object) uses String.valueOf, so each record appears as its toString output
			// and a null record prints as "null".
			ps.println(recordO);
		}
        ps.flush();
        // Closing the PrintStream also closes the caller's OutputStream, so nothing more can be
        // written to it after this call.
        ps.close();
	}
	@Override
	public List getRecordValue(RecordData record) {
		throw new UnsupportedOperationException(LoggingSetup.decodeString(""));
	}

	protected Collection collectRecords() {
		return recordFile.getRecords();
	}
	@Override
	public void handleOutput() {
        throw new UnsupportedOperationException(CDL.B(""));
	}
	@Override
	@SuppressWarnings({ "rawtypes" })
	public List getAttributeTypes(Class intf) {
	    try {
	      // The field is read with a null target, so it must be static; a missing field, a
	      // non-static field or a value that is not a Class array falls into the catch and becomes
	      // a JEBException naming the interface.
	      Field f = intf.getField("");
	      Class[] types = (Class[]) f.get(null);
	      // Arrays.asList is fixed-size and backed by the array, so add or remove on the result
	      // throws UnsupportedOperationException.
	      return Arrays.asList(types);
	    }
	    catch (Exception e) {
	      throw new JEBException(LoggingSetup.decodeString("") + intf, e);
	    }
	}
	@Override
	public Class getClassForName(String name) {
		// The name is ignored; every lookup yields EarlyBoundObject.
		return EarlyBoundObject.class;
	}
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getAttributeNames(Class ePO) {
		try {
			Map map = AttributeExtractor.getAttributesViaBeanInfo(ePO);
			// The names are the introspection map's keys, copied into a mutable list in that map's
			// iteration order.
			return new ArrayList(map.keySet());
		} catch (Exception e1) {
			throw new JEBException(CDL.B("") + ePO, e1);
		}
	}
	@SuppressWarnings("rawtypes")
	public List readAttributeTypes(Class intf) {
		try {
			Field f = intf.getField("");
			Class[] types = (Class[])f.get(null);
			return Arrays.asList(types);
		} catch (Exception e) {
			throw new JEBException(LoggingSetup.decodeString("") + intf, e);
		}
	}
	@Override
	public String getCreator() {
		// The system property's value is returned when set, otherwise the given default.
		return System.getProperty(CDL.B(""), "");
	}
}
