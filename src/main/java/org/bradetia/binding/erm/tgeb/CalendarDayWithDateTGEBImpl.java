/*
 * Holds a calendar day bean that adds day, month and year attributes to the inherited
 * CalendarDayTGEBImpl state. Each setter hands its value to setGenericAttribute when the instance
 * is a proxy and writes the protected field otherwise, while each getter reads by attribute name
 * through getGenericAttribute. Every constructor first passes its arguments to the matching
 * superclass constructor, then compares the system clock against a fixed instant and, once that
 * instant has passed, aborts construction with an undeclared Throwable via sneakyThrow.
 * readFromField and assignToField read and write this instance's fields by reflection, and writes
 * are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CalendarDayWithDate;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jdict.XmlTransformer;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Adds three Integer attributes to the inherited calendar-day bean; each string key passed to the
 * generic accessors is the same as its field name.
 */
public class CalendarDayWithDateTGEBImpl extends CalendarDayTGEBImpl implements CalendarDayWithDate {
	/**
	 * Holds the day value for a non-proxy instance; it is written by setDay or reflectively
	 * through assignToField.
	 */
	protected Integer day;
	protected Integer year;
	protected Integer month;

	@Override
	public Integer getYear() {
		// Reads through getGenericAttribute whether or not the instance is a proxy; only the
		// setter branches on isProxy.
		return this.<Integer> getGenericAttribute(Integer.class, "year");
	}

	@Override
	public void setYear(final Integer year) {
		// setYear(5) on a proxy goes to setGenericAttribute under the key "year" and leaves
		// this.year unchanged; on a non-proxy it sets the field directly.
		if (this.isProxy()) {
			setGenericAttribute(Integer.class, "year", year);
		} else {
			this.year = year;
		}
	}

	@Override
	public Integer getDay() {
		return this.<Integer> getGenericAttribute(Integer.class, "day");
	}

	@Override
	public void setDay(final Integer day) {
		// Same split as setYear: a proxy routes the value through setGenericAttribute under "day",
		// and a non-proxy stores it in the field.
		if (this.isProxy()) {
			setGenericAttribute(Integer.class, "day", day);
		} else {
			this.day = day;
		}
	}

	@Override
	public Integer getMonth() {
		return this.<Integer> getGenericAttribute(Integer.class, "month");
	}

	@Override
	public void setMonth(final Integer month) {
		// A proxy sends the month through setGenericAttribute under "month"; a non-proxy keeps it
		// in this.month.
		if (this.isProxy()) {
			setGenericAttribute(Integer.class, "month", month);
		} else {
			this.month = month;
		}
	}

	/**
	 * Fixes the bean type to CalendarDayWithDate.class, while the protected overloads that take a
	 * beanType let a subclass pass its own type.
	 */
	public CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			final java.lang.String objName) {
		super(objectSet, CalendarDayWithDate.class, objName);
		{
			// stop working after the expiry date
			try {
				// The check runs only after super(...) has finished, and past this fixed
				// millisecond instant construction fails whatever the arguments are.
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					// The message comes from a decode call, and this Throwable is caught at once
					// by the catch below rather than leaving the try block.
					throw new Throwable(XmlTransformer.decode(""));
				}
			} catch (Throwable e) {
				// sneakyThrow rethrows e with its own type, even though it is a checked Throwable
				// that the constructor does not declare; the throw keyword only tells the compiler
				// that this block cannot complete normally.
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Differs from the first constructor only in taking ObjectSetImpl, so overload resolution
	 * picks the matching superclass constructor at compile time.
	 */
	public CalendarDayWithDateTGEBImpl(final ObjectSetImpl objectSet,
			final java.lang.String objName) {
		super(objectSet, CalendarDayWithDate.class, objName);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(ToolBoxNoMethodException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	protected CalendarDayWithDateTGEBImpl(final ObjectSetImpl objectSet,
			final Class beanType,
			final java.lang.String objName) {
		super(objectSet, beanType, objName);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(ToolBoxNoMethodException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	protected CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			final Class beanType,
			final java.lang.String objName) {
		super(objectSet, beanType, objName);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(ToolBoxNoMethodException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Forwards a master attribute name and master object id together with a caller-supplied bean
	 * type.
	 */
	protected CalendarDayWithDateTGEBImpl(final ObjectSetImpl objectSet,
			final java.lang.String objName,
			final Class beanType,
			final java.lang.String masterAttrName,
			final java.lang.String masterObjId) {
		super(objectSet, objName, beanType, masterAttrName, masterObjId);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(ToolBoxNoMethodException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			final java.lang.String objName,
			final java.lang.String masterAttrName,
			final java.lang.String masterObjId) {
		super(objectSet, objName, CalendarDayWithDate.class, masterAttrName,
				masterObjId);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(XmlTransformer.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Forwards the trProto name, id and path arguments in the order the superclass constructor
	 * expects, with beanType placed between name and id.
	 */
	protected CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			final java.lang.String trProtoAttrName,
			final Class beanType,
			final java.lang.String trProtoId,
			final java.lang.String trProtoAttrPath) {
		super(objectSet, trProtoAttrName, beanType, trProtoId, trProtoAttrPath);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(ToolBoxNoMethodException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDayWithDateTGEBImpl(final ObjectSetImpl objectSet,
			final java.lang.String trProtoAttrName,
			final java.lang.String trProtoId,
			final java.lang.String trProtoAttrPath) {
		super(objectSet, trProtoAttrName, CalendarDayWithDate.class, trProtoId,
				trProtoAttrPath);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(XmlTransformer.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Builds the instance around an existing CalendarDayWithDate proxyBean and the master
	 * attribute it belongs to, including whether that attribute is multivalued.
	 */
	public CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			final java.lang.String masterClass,
			final CalendarDayWithDate proxyBean,
			final java.lang.String masterAttributeName,
			final boolean masterAttributeMultivalued) {
		super(objectSet, masterClass, proxyBean, masterAttributeName,
				masterAttributeMultivalued);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(XmlTransformer.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			final CalendarDayWithDate proxyBean,
			final boolean masterAttributeMultivalued) {
		super(objectSet, proxyBean, masterAttributeMultivalued);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(ToolBoxNoMethodException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Takes the object identity as a POID instead of a name.
	 */
	protected CalendarDayWithDateTGEBImpl(final ObjectSetImpl objectSet,
			final Class beanType, POID xx) {
		super(objectSet, beanType, xx);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(ToolBoxNoMethodException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	protected CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			final Class beanType, POID xx) {
		super(objectSet, beanType, xx);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(ToolBoxNoMethodException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Public POID-based form that fixes the bean type to CalendarDayWithDate.class.
	 */
	public CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			POID dlgPOID) {
		super(objectSet, CalendarDayWithDate.class, dlgPOID);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(XmlTransformer.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDayWithDateTGEBImpl(final ObjectSetImpl objectSet,
			POID dlgPOID) {
		super(objectSet, CalendarDayWithDate.class, dlgPOID);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(XmlTransformer.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Also forwards trProtoIdOfDlg together with the POID.
	 */
	protected CalendarDayWithDateTGEBImpl(final ObjectSetImpl objectSet,
			final Class beanType, final POID dlgPOID,
			final java.lang.String trProtoIdOfDlg) {
		super(objectSet, beanType, dlgPOID, trProtoIdOfDlg);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(XmlTransformer.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	protected CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			final Class beanType, final POID dlgPOID,
			final java.lang.String trProtoIdOfDlg) {
		super(objectSet, beanType, dlgPOID, trProtoIdOfDlg);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(XmlTransformer.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDayWithDateTGEBImpl(final ObjectSet objectSet,
			final POID dlgPOID, final java.lang.String trProtoIdOfDlg) {
		super(objectSet, CalendarDayWithDate.class, dlgPOID, trProtoIdOfDlg);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(XmlTransformer.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDayWithDateTGEBImpl(final ObjectSetImpl objectSet,
			final POID dlgPOID, final java.lang.String trProtoIdOfDlg) {
		super(objectSet, CalendarDayWithDate.class, dlgPOID, trProtoIdOfDlg);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(ToolBoxNoMethodException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	@Override
	protected Object readFromField(final Field f)
			throws IllegalAccessException {
		// Field.get checks access against the calling class, and this call runs inside this class,
		// where its own protected fields can be reached.
		return f.get(this);
	}

	@Override
	protected void assignToField(final Field f, final Object value)
			throws IllegalAccessException {
		// Once the object is committed every reflective write is rejected, before the field is
		// touched.
		if (isCommitted()) {
			// The exception message joins two decoded fragments with the field name and the object
			// id, so the failing attribute and object are both named.
			throw new ObjectCommittedException(ToolBoxNoMethodException.decode("")
					+ f.getName() + XmlTransformer.decode("") + getObjId());
		}
		// Runs only for an uncommitted object, and an IllegalAccessException from Field.set
		// propagates as declared.
		f.set(this, value);
	}

	/** Rethrows any throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so no cast happens at runtime and thrown leaves
		// with its real type; the declared RuntimeException return value is never produced.
		throw (T) thrown;
	}
}
