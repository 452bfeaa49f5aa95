package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Period;
import org.bradetia.binding.erm.RecurringCalendarDay;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CharTransformer;

public class RecurringCalendarDayTGEBImpl extends CalendarDayTGEBImpl implements RecurringCalendarDay {

	protected Period recurringPeriod;

	protected Integer offset;

	protected RecurringCalendarDayTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, String rcid, RecurringCalendarDay base, String version, boolean doCopy) {
		super(objectSet, rcid, base, version, doCopy);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/** Копия данного объекта. **/
	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, RecurringCalendarDay base, boolean doCopy) {
		super(objectSet, base, doCopy);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, RecurringCalendarDay.class, poid);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, RecurringCalendarDay.class, name);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, RecurringCalendarDay.class, poid, refPath);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, RecurringCalendarDay.class, poid, refPath);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, RecurringCalendarDay.class, poid);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		super(objectSetImpl, rcid, RecurringCalendarDay.class, name, version);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		super(objectSetImpl, type, name);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, RecurringCalendarDay.class, name, version);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		super(objectSetImpl, type, poid, refPath);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, RecurringCalendarDay.class, name);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		super(objectSetImpl, rcid, type, name, version);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	protected void assignToField(Field f, Object fieldValue) throws IllegalAccessException {
		if ( isCommitted() ) {
			throw new ObjectCommittedException(XmlSchemaNames.transformChars((Object) "")+f.getName()+CharTransformer.transformChars("")+getObjId());
		}
		f.set(this, fieldValue);
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		return f.get(this);
	}

	@Override
	public Period getRecurringPeriod() {
		return getGenericAttribute(Period.class, "recurringPeriod");
	}
	@Override
	public void setRecurringPeriod(Period value) {
		if (isProxy()) {
			setGenericAttribute(Period.class, "recurringPeriod", value);
			return;
		}
		this.recurringPeriod = value;
	}

	@Override
	public void setRecurringPeriod(POID<? extends Period> poid) {
		if (isProxy()) {
			setGenericAttribute(Period.class, "recurringPeriod", (Period) resolvePOID("recurringPeriod", poid));
			return;
		}
		this.recurringPeriod = (Period) resolvePOID("recurringPeriod", poid);
	}

	@Override
	public void setRecurringPeriod(POID oid, String field) {
		if (isProxy()) {
			setGenericAttribute(Period.class, "recurringPeriod", (Period) resolveRefPath("recurringPeriod", oid, field));
			return;
		}
		this.recurringPeriod = (Period) resolveRefPath("recurringPeriod", oid, field);
	}

	@Override
	public Integer getOffset() {
		return getGenericAttribute(Integer.class, "offset");
	}
	@Override
	public void setOffset(Integer value) {
		if (isProxy()) {
			setGenericAttribute(Integer.class, "offset", value);
			return;
		}
		this.offset = value;
	}

	// Throws a checked Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
