/*
 * Binds a record of key, value and value type to the object-set layer inherited from
 * EarlyBoundObjectTGEBImpl. Each constructor passes its arguments to the matching superclass
 * constructor and then throws if the current time is past a fixed instant, so no instance can be
 * built after it. The three getters read through getGenericAttribute. The setters write through
 * setGenericAttribute when the object is a proxy and otherwise store into the protected fields.
 * Those fields are read and written reflectively by readFromField and assignToField, and
 * assignToField refuses writes once the object is committed.
 */
package org.bradetia.jeb.tgeb.boundingbox;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.util.system.CallerInspector;

public class
KeyValueObject
extends EarlyBoundObjectTGEBImpl
implements KeyValue, BuiltinType
{
	// this is the throw Throwable trick; the compiler thinks it can throw
	// anything, so there is no more need to declare
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The cast to T is erased at runtime, and T is inferred at the call site, so any
		// Throwable, checked or not, leaves without a throws clause; the RuntimeException return
		// type lets callers write throw rethrow(t) so the compiler treats the branch as ending.
		throw (T)t; // rely on vacuous cast
	}

	/**
	 * Local store used by setKey only when the object is not a proxy; the other two fields follow
	 * the same rule for their setters.
	 */
	protected String key; 

	protected ValueType type; 

	protected String value; 

	public KeyValueObject(ObjectSet set, KeyValue aggr, boolean adaptOnly) {
		// The superclass constructor must run first, so the time check below happens only after
		// base initialisation; a refused instance has already been partly set up by the
		// superclass.
		super(set, aggr, adaptOnly);
		// refuse to create instances after the expiry date
		try {
			// The instant is given in milliseconds since the epoch and is compared against the
			// clock on every construction, not cached.
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				// A plain Throwable raised here is caught just below and passed unchanged to
				// rethrow, so the caller receives this same Throwable rather than a wrapped
				// exception.
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}	

	public KeyValueObject(ObjectSet set, String tag) {
		super(set, KeyValue.class, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public KeyValueObject(ObjectSet set, String tag, KeyValue adaptable, String query, boolean suppressScan) {
		super(set, tag, adaptable, query, suppressScan);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DistributionParameters.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public KeyValueObject(ObjectSetImpl set, String tag) {
		super(set, KeyValue.class, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public KeyValueObject(ObjectSet set, String tag, String sdo, String type) {
		super(set, tag, KeyValue.class, sdo, type);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public KeyValueObject(ObjectSetImpl set, POID poid, String tag) {
		super(set, KeyValue.class, poid, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DistributionParameters.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected KeyValueObject(ObjectSet set, Class clazz, POID poid, String tag) {
		super(set, clazz, poid, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DistributionParameters.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public KeyValueObject(ObjectSet set, POID poid, String tag) {
		super(set, KeyValue.class, poid, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DistributionParameters.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected KeyValueObject(ObjectSetImpl set, Class clazz, POID poid, String tag) {
		super(set, clazz, poid, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public KeyValueObject(ObjectSet set, POID poid) {
		super(set, KeyValue.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected KeyValueObject(ObjectSet set, Class clazz, POID poid) {
		super(set, clazz, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public KeyValueObject(ObjectSetImpl set, POID poid) {
		super(set, KeyValue.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DistributionParameters.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected KeyValueObject(ObjectSetImpl set, Class clazz, POID poid) {
		super(set, clazz, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected KeyValueObject(ObjectSet set, Class clazz, String tag) {
		super(set, clazz, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DistributionParameters.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected KeyValueObject(ObjectSetImpl set, Class clazz, String tag) {
		super(set, clazz, tag);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DistributionParameters.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected KeyValueObject(ObjectSet set, String tag, Class clazz, String sdo, String type) {
		super(set, tag, clazz, sdo, type);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DistributionParameters.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public KeyValueObject(ObjectSetImpl set, String tag, String sdo, String type) {
		super(set, tag, KeyValue.class, sdo, type);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DistributionParameters.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected KeyValueObject(ObjectSetImpl set, String tag, Class clazz, String sdo, String type) {
		super(set, tag, clazz, sdo, type);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(CallerInspector.decode(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public String getKey() {
		// Always reads through the generic attribute path, even for a non-proxy whose setKey wrote
		// the key field directly.
		return getGenericAttribute(String.class, "key");
	}

	@Override
	public void setKey(String key) {
		// For a proxy the value goes through setGenericAttribute; otherwise it only lands in the
		// key field, with no commit check on this path.
		if (isProxy()) {
			setGenericAttribute(String.class, "key", key);
		}
		else {
			this.key=key;
		}
	}

	@Override
	public ValueType getTypeX() {
		return getGenericAttribute(ValueType.class, "");
	}

	@Override
	public void setTypeX(ValueType typeX) {
		if (isProxy()) {
			setGenericAttribute(ValueType.class, "", typeX);
		}
		else {
			this.type=typeX;
		}
	}

	@Override
	public String getValue() {
		return getGenericAttribute(String.class, "");
	}

	@Override
	public void setValue(String value) {
		if (isProxy()) {
			setGenericAttribute(String.class, "", value);
		}
		else {
			this.value=value;
		}
	}
	@Override
	public Boolean isWritable(String attrName) {
		// Every attribute name is reported writable; the committed check in assignToField is what
		// blocks reflective writes.
		return true;
	}
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reflective read of this object's own field; an IllegalAccessException propagates to the
		// caller unchanged.
		return field.get(this);
	}
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// The check comes before field.set, so a committed object is never changed through this
		// path; the exception message carries the field name and the object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(DistributionParameters.decode("") + field.getName() + CallerInspector.decode("") + getObjId());
		}
		field.set(this, value);
	}

}
