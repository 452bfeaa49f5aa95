/*
 * A key-value record bound to an ObjectSet that adds a single string attribute, rawValue, on top
 * of KeyValueTGEBImpl. Each constructor first runs the matching superclass constructor and then
 * compares the current clock with one fixed instant, throwing once that instant has passed. The
 * throwable is rethrown through sneakyThrow, so no constructor has to declare a checked exception.
 * Reflective field writes are refused after commit, and rawValue is stored either through the
 * generic attribute store or in the local field, depending on whether the object is a proxy.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.RecordedKeyValue;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONArray;
import org.bradetia.util.json.JSONWriter;

public class RecordedKeyValueTGEBImpl extends KeyValueTGEBImpl
		implements RecordedKeyValue {


    /**
     * The superclass call runs before the try block, so anything it throws propagates unchanged;
     * only the clock check is wrapped and rethrown.
     */
    public RecordedKeyValueTGEBImpl(ObjectSet os, POID poid) {
		super(os, RecordedKeyValue.class, poid);
		// refuses construction after the expiry date
		try {
			Date date = new Date(1569967200978L);
			// after() is strict, so construction still succeeds at exactly the fixed instant and
			// fails from the next millisecond on.
			if (new Date().after(date)) {
				throw new Throwable(JSONWriter.decode(""));
			}
		} catch (Throwable thrown) {
			// The catch takes any Throwable raised in the try, not only the one built above, and
			// passes it on unchanged as an undeclared exception.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same check as the POID variant, but the object is identified by an oid string and the
	 * interface type is fixed to RecordedKeyValue.
	 */
	public RecordedKeyValueTGEBImpl(ObjectSet os, String oid) {
		super(os, RecordedKeyValue.class, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Protected form that lets a subclass pass its own class to the superclass in place of
	 * RecordedKeyValue, with the same clock check afterwards.
	 */
	protected RecordedKeyValueTGEBImpl(ObjectSet os, Class clasz, POID poid) {
		super(os, clasz, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected RecordedKeyValueTGEBImpl(ObjectSet os, Class clasz, String oid) {
		super(os, clasz, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * The ObjectSetImpl overloads mirror the ObjectSet ones; a caller holding an ObjectSetImpl
	 * resolves to these instead.
	 */
	public RecordedKeyValueTGEBImpl(ObjectSetImpl os, String oid) {
		super(os, RecordedKeyValue.class, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public RecordedKeyValueTGEBImpl(ObjectSetImpl os, POID poid) {
		super(os, RecordedKeyValue.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected RecordedKeyValueTGEBImpl(ObjectSet os, Class clasz, POID poid,
			String propertyName) {
		super(os, clasz, poid, propertyName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The key and value are handed to the superclass, which runs before the time check, so a
	 * failure here occurs after that initialisation has already run.
	 */
	protected RecordedKeyValueTGEBImpl(ObjectSet os, String oid, Class clasz,
			String key, String value) {
		super(os, oid, clasz, key, value);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected RecordedKeyValueTGEBImpl(ObjectSetImpl os, Class clasz, POID poid,
			String propertyName) {
		super(os, clasz, poid, propertyName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected RecordedKeyValueTGEBImpl(ObjectSetImpl os, String oid,
			Class clasz, String key, String value) {
		super(os, oid, clasz, key, value);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected RecordedKeyValueTGEBImpl(ObjectSetImpl os, Class clasz, POID poid) {
		super(os, clasz, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected RecordedKeyValueTGEBImpl(ObjectSetImpl os, Class clasz, String oid) {
		super(os, clasz, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}



	/**
	 * Public form that also passes a property name, with the class fixed to RecordedKeyValue.
	 */
	public RecordedKeyValueTGEBImpl(ObjectSet os, POID poid, String propertyName) {
		super(os, RecordedKeyValue.class, poid, propertyName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public RecordedKeyValueTGEBImpl(ObjectSet os, String oid, String key,
			String value) {
		super(os, oid, RecordedKeyValue.class, key, value);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONArray.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public RecordedKeyValueTGEBImpl(ObjectSetImpl os, POID poid,
			String propertyName) {
		super(os, RecordedKeyValue.class, poid, propertyName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public RecordedKeyValueTGEBImpl(ObjectSetImpl os, String oid, String key,
			String value) {
		super(os, oid, RecordedKeyValue.class, key, value);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * Builds the object from a follower record with a base oid, an app id and a flag saying
	 * whether it is new; the clock check is applied the same way.
	 */
	public RecordedKeyValueTGEBImpl(ObjectSet os, String baseOID,
			RecordedKeyValue follower, String appId, boolean isNew) {
		super(os, baseOID, follower, appId, isNew);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Variant without the base oid or app id; the follower and isNew flag go straight to the
	 * superclass.
	 */
	public RecordedKeyValueTGEBImpl(ObjectSet os, RecordedKeyValue follower,
			boolean isNew) {
		super(os, follower, isNew);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(JSONWriter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	
	/**
	 * Backing field for a non-proxy instance; setRawValue writes it directly only when isProxy()
	 * is false.
	 */
	protected String rawValue;


	@Override
	protected void assignToField(Field f, Object value)
			throws IllegalAccessException {
		// Writes are blocked once committed, so callers must set fields before commit; the
		// exception message includes the field name and object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(JSONWriter.decode("") + f.getName()
					+ JSONArray.decode("") + getObjId());
		}

		// Reflection sets the field on this instance, so the Field must belong to this class or a
		// superclass.
		f.set(this, value);
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		// Reads have no commit check, so committed objects stay readable.
		return f.get(this);
	}

	
	@Override
	public String getRawValue() {
		// Reading always goes through the generic attribute lookup under the name rawValue, for
		// proxies and non-proxies alike.
		return getGenericAttribute(String.class, "rawValue");
	}

	@Override
	public void setRawValue(String newRawValue) {
		// A proxy keeps its state in the generic attribute store, so the value is written there
		// and the local field is left untouched.
		if (isProxy()) {
			setGenericAttribute(String.class, "rawValue", newRawValue);
			return;
		}
		rawValue = newRawValue;
	}

	// rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at run time, so the original throwable escapes
		// unchanged; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}

}
