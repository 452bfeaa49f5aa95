/*
 * Early-bound binding object for a group of people, built on UnitCargoGroupTGEBImpl, that adds a
 * person type and a head count. Each setter writes its field directly, or forwards the value under
 * the field's name through setGenericAttribute when the object is a proxy; each getter always
 * reads through getGenericAttribute. Every constructor first runs the matching superclass
 * constructor and then applies the same expiry check as PeriodTimeIntervalTGEBImpl, using its own
 * private copies of isExpired and sneakyThrow. Reflective writes are refused once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PassengersOrCrew;
import org.bradetia.binding.erm.PersonGroup;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.HashQueue;
import org.bradetia.util.dispatch.DispatchException;

/**
 * The superclass constructors, and any checks they make, run before the expiry test in each
 * constructor here.
 */
public class PersonGroupTGEBImpl extends UnitCargoGroupTGEBImpl implements PersonGroup {

	/**
	 * Written directly by setPersonType on a non-proxy object; the proxy path and getPersonType
	 * use the name "personType".
	 */
	protected PassengersOrCrew personType;
	/**
	 * Boxed Integer, so null is a legal value and means no count has been set.
	 */
	protected Integer numberOfPeople;

	/**
	 * Copy constructor: base and doCopy go unchanged to UnitCargoGroupTGEBImpl.
	 */
	public PersonGroupTGEBImpl(ObjectSet objectSet, PersonGroup base, boolean doCopy) {
        super(objectSet, base, doCopy);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSet objectSet, String rcid, PersonGroup base, String version, boolean doCopy) {
		        super(objectSet, rcid, base, version, doCopy);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	/**
	 * The protected constructors take the concrete type for subclasses; the public ones pass
	 * PersonGroup.class.
	 */
	protected PersonGroupTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		        super(objectSetImpl, type, name);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
	}
	public PersonGroupTGEBImpl(ObjectSet objectSet, String name) {
		        super(objectSet, PersonGroup.class, name);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		        super(objectSetImpl, rcid, type, name, version);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		        super(objectSetImpl, type, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		        super(objectSetImpl, PersonGroup.class, poid, refPath);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		        super(objectSet, type, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	protected PersonGroupTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
	}
	public PersonGroupTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		        super(objectSetImpl, PersonGroup.class, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, PersonGroup.class, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
	}
	protected PersonGroupTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
		        super(objectSet, rcid, type, name, version);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }

	protected PersonGroupTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		        super(objectSetImpl, type, poid, refPath);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		        super(objectSet, PersonGroup.class, poid, refPath);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }

	public PersonGroupTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		        super(objectSet, rcid, PersonGroup.class, name, version);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(DispatchException.decodeString("")));
		}
    }

	public PersonGroupTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		        super(objectSetImpl, PersonGroup.class, name);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }
	public PersonGroupTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		        super(objectSetImpl, rcid, PersonGroup.class, name, version);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
		}
    }

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		// Reflective read of the field on this instance, with access checked against this class.
		return f.get(this);
	}

	@Override
	public void setNumberOfPeople(Integer value) {
		if (isProxy()) {
			// A proxy keeps no local copy: the value is forwarded under "numberOfPeople", and the
			// field stays at its prior value.
			setGenericAttribute(Integer.class, "numberOfPeople", value);
			return;
		}
		numberOfPeople = value;
	}

	@Override
	public Integer getNumberOfPeople() {
		// A null result must be handled before unboxing to int, or a NullPointerException follows.
		return getGenericAttribute(Integer.class, "numberOfPeople");
	}

	@Override
	protected void assignToField(Field f, Object v) throws IllegalAccessException {
		// Committed objects reject every reflective write; the message includes the field name and
		// the object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(DispatchException.decodeString("") + f.getName() + HashQueue.decodeString("") + getObjId());
		}
		f.set(this, v);
	}

	@Override
	public void setPersonType(PassengersOrCrew t) {
		if (isProxy()) {
			// Proxy path: forwarded under "personType", exactly like setNumberOfPeople.
			setGenericAttribute(PassengersOrCrew.class, "personType", t);
			return;
		}
		personType = t;
	}

	@Override
	public PassengersOrCrew getPersonType() {
		// Read through getGenericAttribute for proxies and non-proxies alike.
		return getGenericAttribute(PassengersOrCrew.class, "personType");
	}

	// true once the fixed cut-off date of this build has passed
	private static boolean isExpired() {
		// Strict comparison against the clock on each call; this copy must be edited separately
		// from the one in PeriodTimeIntervalTGEBImpl to move the cut-off.
		return new Date().after(new Date(1569967200978L));
	}

	// throws any Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erased cast: the original Throwable propagates unchanged and the declared
		// RuntimeException is never returned.
		throw (T) thrown;
	}
}
