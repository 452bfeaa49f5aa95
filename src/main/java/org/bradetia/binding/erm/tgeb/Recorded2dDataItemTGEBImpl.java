/*
 * Implements the Recorded2dDataItem binding on top of AbstractRecordedDataItemTGEBImpl, adding two
 * string values, valueU and valueV. Each setter branches on isProxy(): a proxy forwards through
 * setGenericAttribute under the attribute name, a non-proxy writes the protected field of that
 * name. Both getters read through getGenericAttribute. readFromField and assignToField give the
 * superclass reflective access to the fields and block writes after commit. Every constructor
 * delegates to the superclass and then throws, through rethrow, once the current time is past a
 * fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Recorded2dDataItem;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.text.ParseException;

/**
 * The constructors vary by identification (POID, POID with tag, key, key with parent and bt keys,
 * parent path or source copy) and by whether the concrete class is fixed to Recorded2dDataItem or
 * supplied by a subclass.
 */
public class Recorded2dDataItemTGEBImpl extends AbstractRecordedDataItemTGEBImpl implements Recorded2dDataItem {

	/**
	 * Stored as a String with no parsing or format check, so any text, empty or null, is accepted.
	 */
	protected String valueU;
	/**
	 * Same handling as valueU; the two are set and read independently, with no check that both are
	 * present.
	 */
	protected String valueV;
	
	/**
	 * Protected form for subclasses, which pass actualClass so the superclass records their
	 * concrete type.
	 */
	protected Recorded2dDataItemTGEBImpl(ObjectSetImpl objectSet, Class actualClass, POID objId) {
		super(objectSet, actualClass, objId);
		
		try {
			// The cutoff instant is fixed, and the comparison uses the clock at the moment each
			// object is built.
			final Date expiry = new Date(1569967200978L);
			
			// Past the cutoff, construction fails after the superclass constructor has run, so no
			// instance reaches the caller.
			if (new Date().after(expiry)) {
			    throw new Throwable(OperatingSystemDetails.decodeString(""));
			}
			
		} catch (final Throwable th) {
			// Anything thrown inside the try, including a failure while building the message, is
			// passed on unchanged by rethrow.
			throw rethrow(th);
		}
	}

	protected Recorded2dDataItemTGEBImpl(ObjectSet objectSet, Class actualClass, POID objId) {
		super(objectSet, actualClass, objId);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ParseException.decipher(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected Recorded2dDataItemTGEBImpl(ObjectSetImpl objectSet, Class actualClass, String objKey) {
		super(objectSet, actualClass, objKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(OperatingSystemDetails.decodeString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected Recorded2dDataItemTGEBImpl(ObjectSet objectSet, Class actualClass, String objKey) {
		super(objectSet, actualClass, objKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ParseException.decipher(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Public key-based form with the concrete class fixed to Recorded2dDataItem.
	 */
	public Recorded2dDataItemTGEBImpl(ObjectSetImpl objectSet, String objKey) {
		super(objectSet, Recorded2dDataItem.class, objKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ParseException.decipher(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	public Recorded2dDataItemTGEBImpl(ObjectSet objectSet, String objKey) {
		super(objectSet, Recorded2dDataItem.class, objKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(OperatingSystemDetails.decodeString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected Recorded2dDataItemTGEBImpl(ObjectSet objectSet, Class actualClass, POID objId
		, String objTag) {
		super(objectSet, actualClass, objId
			, objTag);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(OperatingSystemDetails.decodeString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected Recorded2dDataItemTGEBImpl(ObjectSetImpl objectSet, Class actualClass, POID objId, String objTag) {
		super(objectSet, actualClass, objId, objTag);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ParseException.decipher(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}
	
	public Recorded2dDataItemTGEBImpl(ObjectSetImpl objectSet, POID objId, String objTag) {
		super(objectSet, Recorded2dDataItem.class, objId, objTag);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(OperatingSystemDetails.decodeString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	public Recorded2dDataItemTGEBImpl(ObjectSet objectSet, POID objId) {
		super(objectSet, Recorded2dDataItem.class, objId);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ParseException.decipher(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	public Recorded2dDataItemTGEBImpl(ObjectSetImpl objectSet, POID objId) {
		super(objectSet, Recorded2dDataItem.class, objId);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(OperatingSystemDetails.decodeString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * The object's own key, its parents' key and a bt key go to the superclass together, with the
	 * fixed class placed second.
	 */
	public Recorded2dDataItemTGEBImpl(ObjectSetImpl objectSet, String objKey, String parentsKey, String btKey) {
		super(objectSet, objKey, Recorded2dDataItem.class, parentsKey, btKey);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ParseException.decipher(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}
	
	public Recorded2dDataItemTGEBImpl(ObjectSet objectSet, POID objId, String objTag) {
		super(objectSet, Recorded2dDataItem.class, objId, objTag);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(OperatingSystemDetails.decodeString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected Recorded2dDataItemTGEBImpl(ObjectSetImpl objectSet, String objKey, Class actualClass, String parentsKey, String btKey) {
		super(objectSet, objKey, actualClass, parentsKey, btKey);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ParseException.decipher(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	public Recorded2dDataItemTGEBImpl(ObjectSet objectSet, String objKey, String parentsKey, String btKey) {
		super(objectSet, objKey, Recorded2dDataItem.class, parentsKey, btKey);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(OperatingSystemDetails.decodeString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected Recorded2dDataItemTGEBImpl(ObjectSet objectSet, String objKey, Class actualClass, String parentsKey, String btKey) {
		super(objectSet, objKey, actualClass, parentsKey, btKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(OperatingSystemDetails.decodeString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Creates the item under a parent at relativePathToParent; bindToModel is passed on to the
	 * superclass unchanged.
	 */
	public Recorded2dDataItemTGEBImpl(ObjectSet objectSet, String objKey, Recorded2dDataItem parent, String relativePathToParent, boolean bindToModel) {
		super(objectSet, objKey, parent, relativePathToParent, bindToModel);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ParseException.decipher(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Creates an item from an existing source item; the copying and the use of bindToModel happen
	 * in the superclass.
	 */
	public Recorded2dDataItemTGEBImpl(ObjectSet objectSet, Recorded2dDataItem source, boolean bindToModel) {
		super(objectSet, source, bindToModel);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ParseException.decipher(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}
	
	@Override
	public String getValueU() {
		// Reads through getGenericAttribute in both proxy and non-proxy state, and not straight
		// from the field.
		return getGenericAttribute(String.class, "valueU");
	}
	
	@Override
	public String getValueV() {
		return getGenericAttribute(String.class, "valueV");
	}

	@Override
	public void setValueU(String value) {
		// A proxy keeps no local copy; the value is handed to setGenericAttribute under "valueU".
		if (isProxy())
			setGenericAttribute(String.class, "valueU", value);
		else {
			this.valueU = value;
		}
	}
	
	@Override
	public void setValueV(String value) {
		if (isProxy())
			setGenericAttribute(String.class, "valueV", value);
		else {
			// Non-proxy path writes the field directly, bypassing the commit check in
			// assignToField.
			this.valueV = value;
		}
	}
	
	@Override
	protected Object readFromField(Field fld) throws IllegalAccessException {
		// Reflective read hook for the superclass; Field.get runs here so it has this class's
		// access to its protected fields.
		return fld.get(this);
	}

	@Override
	protected void assignToField(Field fld, Object value)
			throws IllegalAccessException {
	    // Writes through this hook are refused once the object is committed. The message joins two
	    // fixed texts with the field name and the object id.
	    if (isCommitted()) {
	    	throw new ObjectCommittedException(
	    			new StringBuilder(OperatingSystemDetails.decodeString(""))
	    			.append(fld.getName())
	    			.append(ParseException.decipher(""))
	    			.append(getObjId())
	    			.toString());
	    }
	    // Reached only when not committed, so a committed item's fields stay unchanged through
	    // this path.
	    fld.set(this, value);		
	}

	/**
	 * Throws the given throwable without the compiler requiring it to be declared.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast unchecked, so the original throwable, even a checked one,
		// propagates as is. The return type only lets callers write throw rethrow(th).
		throw (T) thrown;
	}
}
