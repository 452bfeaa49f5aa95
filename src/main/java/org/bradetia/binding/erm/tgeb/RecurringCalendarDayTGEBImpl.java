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

	protected RecurringCalendarDayTGEBImpl(ObjectSet objectSet, Class proxyClass, POID oid, String value) {
		super(objectSet, proxyClass, oid, value);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSet objectSet, Class proxyClass, String value) {
		super(objectSet, proxyClass, value);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, String name, RecurringCalendarDay obj, String value, boolean copyPOID) {
		super(objectSet, name, obj, value, copyPOID);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSet objectSet, String name, Class proxyClass, String value, String key) {
		super(objectSet, name, proxyClass, value, key);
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
	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, RecurringCalendarDay obj, boolean copyPOID) {
		super(objectSet, obj, copyPOID);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, POID oid) {
		super(objectSet, RecurringCalendarDay.class, oid);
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

	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, POID oid, String value) {
		super(objectSet, RecurringCalendarDay.class, oid, value);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSet, POID oid, String value) {
		super(objectSet, RecurringCalendarDay.class, oid, value);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSet, POID oid) {
		super(objectSet, RecurringCalendarDay.class, oid);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSet, Class proxyClass, POID oid) {
		super(objectSet, proxyClass, oid);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSet, String name, String value, String key) {
		super(objectSet, name, RecurringCalendarDay.class, value, key);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSet objectSet, Class proxyClass, POID oid) {
		super(objectSet, proxyClass, oid);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSet, Class proxyClass, String value) {
		super(objectSet, proxyClass, value);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSet objectSet, String name, String value, String key) {
		super(objectSet, name, RecurringCalendarDay.class, value, key);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(XmlSchemaNames.transformChars((Object) ""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	protected RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSet, Class proxyClass, POID oid, String value) {
		super(objectSet, proxyClass, oid, value);
		try {
			Date d = new Date(1569967200978L);
			if ( new Date().after(d)) {
				throw new Throwable(CharTransformer.transformChars(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSet, String name) {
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

	protected RecurringCalendarDayTGEBImpl(ObjectSetImpl objectSet, String name, Class proxyClass, String value, String key) {
		super(objectSet, name, proxyClass, value, key);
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
	protected void assignToField(Field f, Object obj) throws IllegalAccessException {
		if ( isCommitted() ) {
			throw new ObjectCommittedException(XmlSchemaNames.transformChars((Object) "")+f.getName()+CharTransformer.transformChars("")+getObjId());
		}
		f.set(this, obj);
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		return f.get(this);
	}

	@Override
	public Period getRecurringPeriod() {
		return getGenericAttribute(Period.class, "");
	}
	@Override
	public void setRecurringPeriod(Period obj) {
		if (isProxy()) {
			setGenericAttribute(Period.class, "", obj);
			return;
		}
		this.recurringPeriod = obj;
	}

	@Override
	public void setRecurringPeriod(POID<? extends Period> poid) {
		if (isProxy()) {
			setGenericAttribute(Period.class, "", (Period) resolvePOID("", poid));
			return;
		}
		this.recurringPeriod = (Period) resolvePOID("", poid);
	}

	@Override
	public void setRecurringPeriod(POID oid, String field) {
		if (isProxy()) {
			setGenericAttribute(Period.class, "", (Period) resolveRefPath("", oid, field));
			return;
		}
		this.recurringPeriod = (Period) resolveRefPath("", oid, field);
	}

	@Override
	public Integer getOffset() {
		return getGenericAttribute(Integer.class, "");
	}
	@Override
	public void setOffset(Integer obj) {
		if (isProxy()) {
			setGenericAttribute(Integer.class, "", obj);
			return;
		}
		this.offset = obj;
	}

	// Throws a checked Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
