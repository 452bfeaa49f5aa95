/*
 * Early-bound binding object for a period time interval that keeps its period and start time in
 * fields and sends each accessor either to those fields or, when the object is a proxy, to the
 * generic attribute calls of EarlyBoundObjectTGEBImpl. Every constructor runs the matching
 * superclass constructor first and then calls isExpired; once the fixed cut-off has passed it
 * throws an undeclared Throwable, so no instance can be built after that point. End time and
 * duration are not stored here and are fetched through ToolBox by property name. Reflective writes
 * through assignToField are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Period;
import org.bradetia.binding.erm.PeriodTimeInterval;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.security.auth.Password;

public class PeriodTimeIntervalTGEBImpl extends EarlyBoundObjectTGEBImpl implements PeriodTimeInterval {

	/**
	 * setPeriod writes this field directly when the object is not a proxy; getPeriod and the proxy
	 * path both use the attribute name "period", the same as this field.
	 */
	protected Period period;
	protected String startTime;

	/**
	 * Copy constructor: base and doCopy go to the superclass unchanged. As in every constructor
	 * here, the expiry check runs only after super has returned.
	 */
	public PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, PeriodTimeInterval base, boolean doCopy) {
        super(objectSet, base, doCopy);
		if (isExpired()) {
			// The Throwable is a checked type, yet sneakyThrow lets it leave a constructor that
			// declares nothing; a caller catching only Exception will not stop it.
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, String rcid, PeriodTimeInterval base, String version, boolean doCopy) {
		        super(objectSet, rcid, base, version, doCopy);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		        super(objectSetImpl, PeriodTimeInterval.class, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, PeriodTimeInterval.class, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
	}
	public PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, String name) {
		        super(objectSet, PeriodTimeInterval.class, name);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	/**
	 * The protected constructors take the concrete type as an argument so that subclasses can pass
	 * their own class; the public ones fix it to PeriodTimeInterval.class.
	 */
	protected PeriodTimeIntervalTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		        super(objectSetImpl, rcid, type, name, version);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		        super(objectSetImpl, type, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		        super(objectSetImpl, type, name);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		        super(objectSetImpl,type,poid, refPath);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
	}
	protected PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
	}
	public PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		        super(objectSet,PeriodTimeInterval.class,poid,refPath);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }

	protected PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, Class type, String name) {
		        super(objectSet, type, name);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	protected PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
		        super(objectSet, rcid, type, name, version);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		        super(objectSetImpl, PeriodTimeInterval.class, poid, refPath);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(Password.decodeString("")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		        super(objectSet, rcid, PeriodTimeInterval.class, name, version);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		        super(objectSetImpl, rcid, PeriodTimeInterval.class, name, version);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }
	public PeriodTimeIntervalTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		        super(objectSetImpl, PeriodTimeInterval.class, name);
		if (isExpired()) {
			throw sneakyThrow(new Throwable(QueueConnectionProvider.unscramble((Object) "")));
		}
    }

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		// Reads the field value on this instance by reflection, with access checked against this
		// class.
		return f.get(this);
	}

	@Override
	public String getEndTime() {
		// For a proxy, the getter runs on the object resolved from its POID rather than on the
		// proxy itself.
		Object target = (isProxy() ? resolveObjRef(getPOID()) : (Object)this);
		// ToolBox is given the property name "endTime"; the cast throws ClassCastException if the
		// returned value is not a String.
		return (String)ToolBox.callGetterMethodFor(target, "endTime");
	}

	@Override
	public TimeMeasure getDuration() {
		Object target = (isProxy() ? resolveObjRef(getPOID()) : (Object)this);
		return (TimeMeasure)ToolBox.callGetterMethodFor(target, "duration");
	}

	@Override
	protected void assignToField(Field f, Object v) throws IllegalAccessException {
		// After commit no reflective write is allowed; the exception message includes the field
		// name and the object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(Password.decodeString("") + f.getName() + QueueConnectionProvider.unscramble((Object)"") + getObjId());
		}
		f.set(this, v);
	}

	@Override
	public void setPeriod(Period value) {
		if (isProxy()) {
			// Proxies forward the write under the name "period" and leave the local field
			// untouched.
			setGenericAttribute(Period.class, "period", value);
			return;
		}
		period = value;
	}
	@Override
	public void setPeriod(POID<? extends Period> value) {
		// This POID overload always throws, and so does the one with refIdName, so a period can
		// only be set as an object.
		throw new UnsupportedOperationException(Password.decodeString(""));
	}
	@Override
	public void setPeriod(POID poid, String refIdName) {
		throw new UnsupportedOperationException(Password.decodeString(""));
	}
	@Override
	public Period getPeriod() {
		// Reads always go through getGenericAttribute, for proxies and ordinary instances alike,
		// unlike the setter, which branches on isProxy.
		return getGenericAttribute(Period.class, "period");
	}

	@Override
	public void setStartTime(String t) {
		if (isProxy()) {
			setGenericAttribute(String.class, "startTime", t);
			return;
		}
		startTime = t;
	}

	@Override
	public String getStartTime() {
		return getGenericAttribute(String.class, "startTime");
	}

	// true once the fixed cut-off date of this build has passed
	private static boolean isExpired() {
		// Date.after is strict and the clock is read on every call, so construction at exactly the
		// cut-off millisecond still succeeds and any later one fails.
		return new Date().after(new Date(1569967200978L));
	}

	// throws any Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable is rethrown unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...) and is never
		// produced.
		throw (T) thrown;
	}
}
