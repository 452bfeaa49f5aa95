/*
 * Builds net-tonnage measurement objects on top of TonnageMeasurementTGEBImpl and lets the
 * superclass read and write this object's fields reflectively through two overrides. Each
 * constructor forwards its arguments to a matching superclass constructor, supplying
 * NetTonnage.class as the type where the caller gives none. It then compares the current clock
 * with one fixed instant, and once that instant has passed, construction ends by throwing a plain
 * Throwable. Writes go through assignToField, which refuses any change once the object reports
 * itself committed; reads through readFromField have no such check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.NetTonnage;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

/**
 * A tonnage measurement expressed as a net tonnage value.
 * Every constructor fails once the built-in expiry date has passed.
 */
public class NetTonnageTGEBImpl extends TonnageMeasurementTGEBImpl implements NetTonnage{
	

	/**
	 * Java requires the superclass call to come first, so the expiry check runs only after the
	 * superclass has finished its own setup, and whatever that setup did is not undone by the
	 * throw.
	 */
	public NetTonnageTGEBImpl(final ObjectSet objectSet, final POID oid, final String objectId) {
		super(objectSet, NetTonnage.class, oid, objectId);
		try {
			// Date.after is strict, so construction still succeeds at exactly the fixed instant
			// and fails from the next millisecond on; the current time comes from the system
			// clock, so the outcome follows that clock.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// A plain Throwable is neither an Exception nor an Error, so callers that catch
				// Exception or RuntimeException will not intercept it.
				throw new Throwable(RLine2D.B(""));
			}
		} catch (Throwable thrown) {
			// The catch receives the Throwable thrown just above and hands it to sneakyThrow,
			// which rethrows the same object; the throw keyword here only satisfies the compiler,
			// because sneakyThrow never returns normally.
			throw sneakyThrow(thrown);
		}
	}

	public NetTonnageTGEBImpl(final ObjectSet objectSet, final POID oid) {
		super(objectSet, NetTonnage.class, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The template and deepClone flag go straight to the superclass, which decides how much of the
	 * template is copied; the expiry check runs only after that copy.
	 */
	public NetTonnageTGEBImpl(ObjectSet objectSet, String typeName, NetTonnage template, String objectId, boolean deepClone) {
		super(objectSet, typeName, template, objectId, deepClone);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public NetTonnageTGEBImpl(ObjectSet objectSet, NetTonnage template, boolean deepClone) {
		super(objectSet, template, deepClone);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same expiry check as the constructors above; only the class supplying the message text
	 * differs, and that message plays no part in any branching.
	 */
	public NetTonnageTGEBImpl(ObjectSet objectSet, String objectId) {
		super(objectSet, NetTonnage.class, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DistributionParameters.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public NetTonnageTGEBImpl(ObjectSet objectSet, String className, String objectId, String clusterName) {
		super(objectSet, className, NetTonnage.class, objectId, clusterName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DistributionParameters.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected NetTonnageTGEBImpl(ObjectSet objectSet, Class<?> clazz, POID oid, String userDefinedId) {
		super(objectSet, clazz, oid, userDefinedId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DistributionParameters.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected NetTonnageTGEBImpl(ObjectSet objectSet, Class<?> clazz, String objectId) {
		super(objectSet, clazz, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DistributionParameters.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * These overloads take ObjectSetImpl and mirror the ObjectSet ones, so a call whose argument
	 * is statically typed ObjectSetImpl binds here at compile time as the more specific match.
	 */
	public NetTonnageTGEBImpl(ObjectSetImpl objectSet, String objectId) {
		super(objectSet, NetTonnage.class, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected NetTonnageTGEBImpl(ObjectSetImpl objectSet, Class<?> clazz, String objectId) {
		super(objectSet, clazz, objectId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public NetTonnageTGEBImpl(ObjectSetImpl objectSet,
			String typeName, String objectId, String userDefinedPrefix) {
		super(objectSet, typeName, NetTonnage.class, objectId, userDefinedPrefix);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DistributionParameters.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected NetTonnageTGEBImpl(ObjectSetImpl objectSet,
			Class<?> clazz, POID oid, String userDefinedPrefix) {
		super(objectSet, clazz, oid, userDefinedPrefix);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public NetTonnageTGEBImpl(ObjectSetImpl objectSet, POID oid, String userDefinedPrefix) {
		super(objectSet, NetTonnage.class, oid, userDefinedPrefix);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public NetTonnageTGEBImpl(ObjectSetImpl objectSet, POID oid) {
		super(objectSet, NetTonnage.class, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads the field on this instance; IllegalAccessException propagates if reflective access
		// is denied, since nothing here calls setAccessible.
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// The committed check runs before the write, so a committed object keeps its old value and
		// the caller gets ObjectCommittedException; its message joins two helper-supplied texts
		// with the field name and the object id.
		if(isCommitted()) {
			throw new ObjectCommittedException(DistributionParameters.B("")+field.getName()+RLine2D.B("")+getObjId());
		}
		// The value must be assignable to the field's declared type, or Field.set throws
		// IllegalArgumentException.
		field.set(this, value);
	}

	/**
	 * Takes both a type name and a Class and passes them unchanged to the superclass; being
	 * protected, it is reachable only from subclasses and same-package code.
	 */
	protected NetTonnageTGEBImpl(ObjectSet objectSet, String typeName, Class<?> type, String objectId, String userDefinedId) {
		super(objectSet, typeName, type, objectId, userDefinedId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DistributionParameters.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected NetTonnageTGEBImpl(ObjectSetImpl objectSet, String typeName, Class<?> type, String objectId, String userDefinedId) {
		super(objectSet, typeName, type, objectId, userDefinedId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DistributionParameters.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected NetTonnageTGEBImpl(ObjectSet objectSet, Class<?> clazz, POID oid) {
		super(objectSet, clazz, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DistributionParameters.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected NetTonnageTGEBImpl(ObjectSetImpl objectSet, Class<?> clazz, POID oid) {
		super(objectSet, clazz, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DistributionParameters.B(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so no cast check happens and the original throwable,
		// checked or not, leaves unchanged; the RuntimeException return type exists only so
		// callers can write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
