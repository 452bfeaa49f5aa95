/*
 * Implements the RawProfile binding on top of RawMaterialTGEBImpl, adding length, cross-section
 * and preparation attributes. Every setter branches on isProxy(): a proxy forwards the value to
 * setGenericAttribute under the attribute's name, and a non-proxy writes the protected field of
 * the same name. Every getter reads through getGenericAttribute, whatever the proxy state.
 * readFromField and assignToField let the superclass read and write those fields reflectively, and
 * assignToField refuses writes once the object is committed. Every constructor first delegates to
 * the superclass and then throws, through rethrow, once the current time is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.ProfileCrossSection;
import org.bradetia.binding.erm.RawProfile;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.progress.ProgressEvent;

/**
 * The constructors differ only in how the object is identified (POID, POID plus tag, key, key with
 * parent and bt keys, parent path or source copy) and whether the concrete class is fixed to
 * RawProfile or passed in by a subclass.
 */
public class RawProfileTGEBImpl extends RawMaterialTGEBImpl  implements RawProfile {
  
    /**
     * Declared as Object because two setters write it with different types:
     * setLength(LengthMeasure) stores the result of converting to LengthMeasure.STANDARD_UNIT, and
     * setLength(Double) stores the Double as given.
     */
    protected Object length;
    /**
     * Written directly by setCrossSection, or set to the object that resolvePOID or resolveRefPath
     * returns for a reference.
     */
    protected ProfileCrossSection crossSection;
    /**
     * Free text with no validation; null is stored as given.
     */
    protected String preparation;
    

    /**
     * Protected form for subclasses, which pass their own actualClass so the superclass records
     * the concrete type rather than RawProfile.
     */
    protected RawProfileTGEBImpl(ObjectSetImpl objectSet, Class actualClass, POID objId) {
        super(objectSet, actualClass, objId);
        
		try {
			// The cutoff is a fixed millisecond instant built again on each construction, so the
			// check uses the clock at creation time, not at class load.
			final Date expiry = new Date(1569967200978L);
			
			// Once the clock is past the cutoff, construction fails after the superclass
			// constructor has already run. The object is never returned to the caller.
			if (new Date().after(expiry)) {
			    throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
			
		} catch (final Throwable th) {
			// The catch takes whatever the try throws, including any failure while building the
			// message, and rethrow passes it on unchanged without wrapping it.
			throw rethrow(th);
		}
    }
    
    protected RawProfileTGEBImpl(ObjectSetImpl objectSet, Class actualClass, POID objId, String objTag) {
        super(objectSet, actualClass, objId, objTag);
        
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
    }

	/**
	 * Public form that fixes the concrete class to RawProfile and also takes a tag.
	 */
	public RawProfileTGEBImpl(ObjectSet objectSet, POID objId, String objTag) {
		super(objectSet, RawProfile.class, objId, objTag);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}
	
	/**
	 * Shortest public form for an existing object: the class is fixed to RawProfile and the object
	 * is identified by its POID alone.
	 */
	public RawProfileTGEBImpl(ObjectSet objectSet, POID objId) {
		super(objectSet, RawProfile.class, objId);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ProgressEvent.decryptString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Key-based form: the object is addressed by its own key, its parents' key and a bt key, which
	 * are passed to the superclass in that order, with the concrete class second.
	 */
	protected RawProfileTGEBImpl(ObjectSetImpl objectSet
		, String objKey, Class actualClass, String parentsKey, String btKey) {
		super(objectSet, objKey, actualClass, parentsKey, btKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}
	
	public RawProfileTGEBImpl(ObjectSetImpl objectSet
		, String objKey, String parentsKey, String btKey) {
		super(objectSet, objKey, RawProfile.class, parentsKey, btKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ProgressEvent.decryptString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}
	
	public RawProfileTGEBImpl(ObjectSetImpl objectSet, POID objId) {
		super(objectSet, RawProfile.class, objId);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected RawProfileTGEBImpl(ObjectSetImpl objectSet
		, Class actualClass, String objKey) {
		super(objectSet, actualClass, objKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ProgressEvent.decryptString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Builds an object under a parent RawProfile at relativePathToParent; bindToModel is handed to
	 * the superclass as is.
	 */
	public RawProfileTGEBImpl(ObjectSet objectSet, String objKey
		, RawProfile parent, String relativePathToParent, boolean bindToModel) {
		super(objectSet, objKey, parent, relativePathToParent, bindToModel);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}
	
	public RawProfileTGEBImpl(ObjectSetImpl objectSet, POID objId
		, String objTag) {
		super(objectSet, RawProfile.class, objId, objTag);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ProgressEvent.decryptString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Creates an object from an existing RawProfile source; what is copied and how bindToModel is
	 * used are left to the superclass.
	 */
	public RawProfileTGEBImpl(ObjectSet objectSet
		, RawProfile source, boolean bindToModel) {
		super(objectSet, source, bindToModel);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected RawProfileTGEBImpl(ObjectSet objectSet, Class actualClass
		, POID objId, String objTag) {
		super(objectSet, actualClass, objId, objTag);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ProgressEvent.decryptString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected RawProfileTGEBImpl(ObjectSet objectSet, Class actualClass
		, POID objId) {
		super(objectSet, actualClass, objId);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected RawProfileTGEBImpl(ObjectSet objectSet, Class actualClass
		, String objKey) {
		super(objectSet, actualClass, objKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ProgressEvent.decryptString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	public RawProfileTGEBImpl(ObjectSet objectSet
		, String objKey, String parentsKey, String btKey) {
		super(objectSet, objKey, RawProfile.class, parentsKey, btKey);

		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ProgressEvent.decryptString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	public RawProfileTGEBImpl(ObjectSetImpl objectSet, String objKey) {
		super(objectSet, RawProfile.class, objKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ProgressEvent.decryptString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	protected RawProfileTGEBImpl(ObjectSet objectSet
		, String objKey, Class actualClass, String parentsKey, String btKey) {
		super(objectSet, objKey, actualClass, parentsKey, btKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	public RawProfileTGEBImpl(ObjectSet objectSet, String objKey) {
		super(objectSet, RawProfile.class, objKey);
		
		try {
			final Date expiry = new Date(1569967200978L);
			
			if (new Date().after(expiry)) {
			    throw new Throwable(ProgressEvent.decryptString(""));
			}
			
		} catch (final Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Getter for length
	 * @return value of length
	 */
	@Override
	public LengthMeasure getLength() {
		// Reads through getGenericAttribute even when the object is not a proxy, so a value stored
		// as a Double by setLength(Double) is still requested as a LengthMeasure here.
		return getGenericAttribute(LengthMeasure.class, "length");
	}

	/**
	 * Setter for length
	 * @param value new value for the length
	 */
	@Override
	public void setLength(LengthMeasure value) {
		// A proxy does not use its local fields; the value goes through setGenericAttribute and is
		// not converted to a unit here.
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "length", value);
		} else {
			// Null clears the field. Any other measure is normalised with to(STANDARD_UNIT) first,
			// so local values of different units end up stored in one unit.
			this.length = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
		}
	}

	/**
	 * Getter for crossSection
	 * @return value of crossSection
	 */
	@Override
	public ProfileCrossSection getCrossSection() {
		return getGenericAttribute(ProfileCrossSection.class, "crossSection");
	}

	/**
	 * Setter for crossSection
	 * @param value new value for the cross section
	 */
	@Override
	public void setCrossSection(ProfileCrossSection value) {
		// Same split as the other setters: a proxy forwards, otherwise the reference is kept in
		// the field as given, null included.
		if (isProxy())
			setGenericAttribute(ProfileCrossSection.class, "crossSection", value);
		else
			this.crossSection = value;
		
	}
	
	/**
	 * Getter for preparation
	 * @return value of preparation
	 */
	@Override
	public String getPreparation() {
		return getGenericAttribute(String.class, "preparation");
	}

	/**
	 * Setter for preparation
	 * @param value new value for the preparation
	 */
	@Override
	public void setPreparation(String value) {
		if (isProxy())
			setGenericAttribute(String.class, "preparation", value);
		else
			this.preparation = value;
	}

	/**
	 * Setter for length
	 * @param value new value for the length
	 */
	@Override
	public void setLength(Double value) {
		// Unlike setLength(LengthMeasure), no unit conversion happens on either branch; the number
		// is stored or forwarded as is.
		if (isProxy())
			setGenericAttribute(Double.class, "length", value);
		else
			this.length = value;
	}
	
	/**
	 * Setter for crossSection
	 * @param value new value for the cross section
	 */
	@Override
	public void setCrossSection(POID<? extends ProfileCrossSection> value) {
		// The POID is turned into an object by resolvePOID with the attribute name "crossSection"
		// in both branches. The cast assumes the resolved object is a ProfileCrossSection, and
		// ClassCastException is thrown otherwise.
		if (isProxy())
			setGenericAttribute(ProfileCrossSection.class, "crossSection"
				, (ProfileCrossSection)resolvePOID("crossSection", value));
		else 
			crossSection = (ProfileCrossSection)resolvePOID("crossSection", value);
		
	}


	@Override
	protected Object readFromField(Field fld) throws IllegalAccessException {
		// Reflective read hook for the superclass. It is declared here so that Field.get runs with
		// this class's access to its protected fields.
		return fld.get(this);
	}

	@Override
	protected void assignToField(Field fld, Object value)
			throws IllegalAccessException {
	    // Once committed, no field can be changed through this hook. The exception message joins
	    // two fixed texts with the field name and the object id.
	    if (isCommitted()) {
	    	throw new ObjectCommittedException(
	    			new StringBuilder(QueueConnectionProvider.unscramble((Object) ""))
	    			.append(fld.getName())
	    			.append(ProgressEvent.decryptString(""))
	    			.append(getObjId())
	    			.toString());
	    }
	    // The write happens only after the commit check has passed, so a committed object keeps
	    // its field values.
	    fld.set(this, value);		
	}

	@Override
	public void setCrossSection(POID objId, String partialPathKey) {
		// Resolves the reference by a POID plus a partial path key instead of a direct POID, and
		// applies the same cast and proxy split as setCrossSection(POID).
		if (isProxy())
			setGenericAttribute(ProfileCrossSection.class, "crossSection"
				, (ProfileCrossSection)resolveRefPath("crossSection", objId, partialPathKey));
		else 
			crossSection = (ProfileCrossSection)resolveRefPath("crossSection", objId, partialPathKey);
	}

	/**
	 * Throws the given throwable without the compiler requiring it to be declared.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable, even a checked one,
		// leaves unchanged. The RuntimeException return type is never produced; it only lets
		// callers write throw rethrow(th) so the compiler sees the branch end.
		throw (T) thrown;
	}
}
