/*
 * Holds a single state value of type LifeCycleEventType for an event-state object, extending
 * RecordedEventStateTGEBImpl. Each constructor forwards its arguments to the parent and then
 * throws once the host clock is past a fixed instant, using the same undeclared-rethrow helper as
 * its peers. setState stores locally or forwards to setGenericAttribute when the object is a
 * proxy, and getState reads through getGenericAttribute. The reflective hooks let the base class
 * access the field, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LifeCycleEventState;
import org.bradetia.binding.erm.LifeCycleEventType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;
import org.bradetia.util.strings.StringCodec;

public class LifeCycleEventStateTGEBImpl extends RecordedEventStateTGEBImpl implements LifeCycleEventState {
    /**
     * Null until a non-proxy setState call or assignToField supplies a value.
     */
    protected LifeCycleEventType state;

	/**
	 * Public constructors register LifeCycleEventState.class, and protected ones take a Class so
	 * subclasses can register their own type. The parent constructor always completes before the
	 * time check runs.
	 */
	public LifeCycleEventStateTGEBImpl(ObjectSet tgeb, String anotherId) {
		super(tgeb, LifeCycleEventState.class, anotherId);
		// refuses construction after the built-in expiry date
		try {
			// Compared with the current host time on every construction. An equal millisecond
			// still passes, since after is strict.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// Thrown inside the try only so that the catch can route this checked Throwable
				// through rethrow, because no throws clause is declared.
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}	
	protected LifeCycleEventStateTGEBImpl(ObjectSet tgeb, Class type, String anotherId) {
		super(tgeb, type, anotherId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Source object and readonly flag go straight to the parent; nothing is copied here.
	 */
	public LifeCycleEventStateTGEBImpl(ObjectSet tgeb, LifeCycleEventState anotherObj, boolean readonly) {
		super(tgeb, anotherObj, readonly);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public LifeCycleEventStateTGEBImpl(ObjectSet tgeb, POID aPOID, String objId) {
		super(tgeb, LifeCycleEventState.class, aPOID, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LifeCycleEventStateTGEBImpl(ObjectSet tgeb, Class type, POID aPOID, String objId) {
		super(tgeb, type, aPOID, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Same as the ObjectSet variants, except for the static type of the set handed to super.
	 */
	public LifeCycleEventStateTGEBImpl(ObjectSetImpl tgeb, POID aPOID) {
		super(tgeb, LifeCycleEventState.class, aPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LifeCycleEventStateTGEBImpl(ObjectSetImpl tgeb, Class type,POID aPOID) {
		super(tgeb, type,aPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LifeCycleEventStateTGEBImpl(ObjectSetImpl tgeb, POID aPOID, String objId) {
		super(tgeb, LifeCycleEventState.class, aPOID, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LifeCycleEventStateTGEBImpl(ObjectSetImpl tgeb, Class type, POID aPOID, String objId) {
		super(tgeb, type, aPOID, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LifeCycleEventStateTGEBImpl(ObjectSetImpl tgeb, String anotherId) {
		super(tgeb, LifeCycleEventState.class, anotherId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LifeCycleEventStateTGEBImpl(ObjectSetImpl tgeb, Class type, String anotherId) {
		super(tgeb, type, anotherId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LifeCycleEventStateTGEBImpl(ObjectSetImpl objectset, String objId, String atclClassName, String atclPackageName) {
		// Here the object id precedes the class token in the parent call, the reverse of the POID
		// overloads.
		super(objectset, objId, LifeCycleEventState.class, atclClassName, atclPackageName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LifeCycleEventStateTGEBImpl(ObjectSetImpl objectset, String objId, Class clazz, String atclClassName, String atclPackageName) {
		super(objectset, objId, clazz, atclClassName, atclPackageName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public LifeCycleEventStateTGEBImpl(ObjectSet tgeb,POID aPOID) {
		super(tgeb, LifeCycleEventState.class, aPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LifeCycleEventStateTGEBImpl(ObjectSet tgeb, Class type,POID aPOID) {
		super(tgeb, type,aPOID);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RRectangle.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LifeCycleEventStateTGEBImpl(ObjectSet tgeb, String anotherId, String atclClassName, String atclPackageName) {
		super(tgeb, anotherId, LifeCycleEventState.class, atclClassName, atclPackageName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	protected LifeCycleEventStateTGEBImpl(ObjectSet tgeb, String objId, Class clazz,	String atclClassName, String atclPackageName) {
		super(tgeb, objId, clazz, atclClassName, atclPackageName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	public LifeCycleEventStateTGEBImpl(ObjectSet tgeb, String anotherId,LifeCycleEventState anotherObj, String newName, boolean committed) {
		// Passes the id, source object, new name and committed flag to the parent untouched.
		super(tgeb, anotherId, anotherObj, newName, committed);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringCodec.decode(""));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		// Reflective read of the field on this instance, with IllegalAccessException left to the
		// caller.
		return f.get(this);
	}

	@Override
	protected void assignToField(Field f, Object value) throws IllegalAccessException {
		// A committed object throws ObjectCommittedException carrying the field name and object id
		// before any write happens, so state never changes after commit.
		if (isCommitted())
			throw new ObjectCommittedException(RRectangle.decode("")+f.getName()+StringCodec.decode("")+getObjId());
		// Field.set throws IllegalArgumentException unless the value is null or a
		// LifeCycleEventType, the declared type of state.
		f.set(this, value);
	}

	@Override
	public LifeCycleEventType getState() {
		String methodCallToBePrefixed = "";
		
		// The value comes from the parent's generic lookup with LifeCycleEventType as the expected
		// type, not from a direct read of the state field.
		return getGenericAttribute(LifeCycleEventType.class, methodCallToBePrefixed);
	}
	@Override
    public void setState(LifeCycleEventType value) {
        // A proxy sends the value to setGenericAttribute under the name "state" and returns early.
        // Only a non-proxy keeps it in the local field.
        if (isProxy()) {
        	setGenericAttribute(LifeCycleEventType.class, "state",value);
        	return;
        }
        
        this.state = value;
    }

	// throws a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure removes the cast, so the original Throwable is rethrown unchanged. Callers use
		// throw rethrow(x) to satisfy flow analysis even though no value is ever returned.
		throw (T) thrown;
	}
}
