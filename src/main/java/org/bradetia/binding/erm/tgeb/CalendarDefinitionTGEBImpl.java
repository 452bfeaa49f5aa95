/*
 * Holds a calendar definition bean with a reference time, a week start offset, a type string, a
 * set of special CalendarDay entries and a default CalendarDayType. Scalar setters branch on
 * isProxy, calling setGenericAttribute for a proxy or assigning the protected field otherwise, and
 * every getter reads by name through getGenericAttribute. specialDays is set either from a
 * collection, which is deep-copied into a Set and passed through resolvePOIDs, or from a POID and
 * attribute path resolved by resolveRefPath. Every constructor delegates to a superclass
 * constructor and then fails with an undeclared Throwable once the system clock passes a fixed
 * instant. Reflective field writes through assignToField are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CalendarDay;
import org.bradetia.binding.erm.CalendarDayType;
import org.bradetia.binding.erm.CalendarDefinition;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.text.StringDecoder;

/**
 * Each of the five attributes uses its field name as the key for the generic accessors, even where
 * the accessor method is named differently.
 */
public class CalendarDefinitionTGEBImpl extends InformationObjectTGEBImpl
		implements CalendarDefinition {
	protected String referenceTime;
	protected Integer weekStartOffset;
	protected String type;
	/**
	 * Holds the result of resolvePOIDs or resolveRefPath, cast to Set, never the caller's
	 * collection as passed in.
	 */
	protected Set<CalendarDay> specialDays;
	/**
	 * Holds the default day classification for a non-proxy instance; a proxy keeps it through
	 * setGenericAttribute instead.
	 */
	protected CalendarDayType defaultDayClassification;

	@Override
	public String getReferenceTime() {
		// Reads by the key "referenceTime" in both proxy and non-proxy cases.
		return this.<String> getGenericAttribute(String.class, "referenceTime");
	}

	@Override
	public void setReferenceTime(final String referenceTime) {
		// A proxy sends the value to setGenericAttribute, while a non-proxy assigns the
		// referenceTime field.
		if (this.isProxy()) {
			setGenericAttribute(String.class, "referenceTime", referenceTime);
		} else {
			this.referenceTime = referenceTime;
		}
	}

	@Override
	public Integer getWeekStartOffset() {
		// Returns whatever Integer is stored under "weekStartOffset", including null.
		return this.<Integer> getGenericAttribute(Integer.class,
				"weekStartOffset");
	}

	@Override
	public void setWeekStartOffset(final Integer weekStartOffset) {
		if (this.isProxy()) {
			setGenericAttribute(Integer.class, "weekStartOffset",
					weekStartOffset);
		} else {
			this.weekStartOffset = weekStartOffset;
		}
	}

	@Override
	public String getTypeX() {
		// The key is "type", the field name, not the TypeX suffix of the accessor.
		return this.<String> getGenericAttribute(String.class, "type");
	}

	@Override
	public void setTypeX(final String type) {
		// Writes under the same "type" key that getTypeX reads, through setGenericAttribute for a
		// proxy or into the field otherwise.
		if (this.isProxy()) {
			setGenericAttribute(String.class, "type", type);
		} else {
			this.type = type;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Set<CalendarDay> getSpecialDays() {
		// Asks for the raw Set class, so the element type CalendarDay rests on the unchecked
		// conversion that the annotation suppresses.
		return this.getGenericAttribute(Set.class,
				"specialDays");
	}

	@Override
	public void setSpecialDays(final Collection specialDays) {
		if (this.isProxy()) {
			// In the proxy branch the argument is always passed to deepCopy, even when it is null,
			// before resolvePOIDs resolves it for "specialDays"; the result is stored with
			// Collection.class as its type.
			setGenericAttribute(Collection.class, "specialDays", (Set) this
					.resolvePOIDs("specialDays", CollectionsHelper.deepCopy(specialDays, Set.class)));
		} else {
			// A null argument short-circuits to a null field without calling deepCopy or
			// resolvePOIDs; any other collection is copied into a Set and resolved first.
			this.specialDays = (specialDays == null) ? null : (Set) this
					.resolvePOIDs("specialDays", CollectionsHelper.deepCopy(specialDays, Set.class));
		}
	}

	@Override
	public void setSpecialDays(final POID specialDaysId,
			final java.lang.String specialDaysAttrPath) {
		// Resolves the set from a POID and an attribute path instead of from a given collection; a
		// proxy stores the result under "specialDays".
		if (this.isProxy()) {
			setGenericAttribute(Collection.class, "specialDays", (Set) this
					.resolveRefPath("specialDays", specialDaysId,
							specialDaysAttrPath));
		} else {
			// A non-proxy takes the resolved collection cast to Set, with no null short-circuit in
			// this overload.
			this.specialDays = (Set) this.resolveRefPath("specialDays",
					specialDaysId, specialDaysAttrPath);
		}
	}

	@Override
	public CalendarDayType getDefaultDayClassification() {
		// Returns the CalendarDayType stored under "defaultDayClassification".
		return this.<CalendarDayType> getGenericAttribute(CalendarDayType.class,
				"defaultDayClassification");
	}

	@Override
	public void setDefaultDayClassification(
			final CalendarDayType defaultDayClassification) {
		// A proxy writes through setGenericAttribute with CalendarDayType.class as the type, and a
		// non-proxy assigns the field.
		if (this.isProxy()) {
			setGenericAttribute(CalendarDayType.class,
					"defaultDayClassification", defaultDayClassification);
		} else {
			this.defaultDayClassification = defaultDayClassification;
		}
	}

	/**
	 * Fixes the bean type to CalendarDefinition.class, while the protected overloads let a
	 * subclass supply its own beanType.
	 */
	public CalendarDefinitionTGEBImpl(final ObjectSet objectSet,
			final java.lang.String objName) {
		super(objectSet, CalendarDefinition.class, objName);
		{
			// stop working after the expiry date
			try {
				// The check runs after super(...) has finished, and past this fixed millisecond
				// instant every call here fails whatever the arguments are.
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					// The message comes from a decode call, and the Throwable is caught at once by
					// the catch below.
					throw new Throwable(BindingException.decode(""));
				}
			} catch (Throwable e) {
				// sneakyThrow rethrows the checked Throwable, or anything the decode call threw,
				// without a throws clause on the constructor.
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Takes ObjectSetImpl rather than ObjectSet, which selects the matching superclass overload at
	 * compile time.
	 */
	public CalendarDefinitionTGEBImpl(final ObjectSetImpl objectSet,
			final java.lang.String objName) {
		super(objectSet, CalendarDefinition.class, objName);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(StringDecoder.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Lets a subclass pass its own beanType while reusing the same expiry check.
	 */
	protected CalendarDefinitionTGEBImpl(final ObjectSetImpl objectSet,
			final Class beanType,
			final java.lang.String objName) {
		super(objectSet, beanType, objName);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(BindingException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	protected CalendarDefinitionTGEBImpl(final ObjectSet objectSet,
			final Class beanType,
			final java.lang.String objName) {
		super(objectSet, beanType, objName);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(StringDecoder.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Forwards the master attribute name and master object id with a caller-supplied bean type.
	 */
	protected CalendarDefinitionTGEBImpl(final ObjectSetImpl objectSet,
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
					throw new Throwable(StringDecoder.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDefinitionTGEBImpl(final ObjectSet objectSet,
			final java.lang.String objName,
			final java.lang.String masterAttrName,
			final java.lang.String masterObjId) {
		super(objectSet, objName, CalendarDefinition.class, masterAttrName,
				masterObjId);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(BindingException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Passes the trProto arguments with beanType placed between the attribute name and the id,
	 * matching the superclass parameter order.
	 */
	protected CalendarDefinitionTGEBImpl(final ObjectSet objectSet,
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
					throw new Throwable(BindingException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDefinitionTGEBImpl(final ObjectSetImpl objectSet,
			final java.lang.String trProtoAttrName,
			final java.lang.String trProtoId,
			final java.lang.String trProtoAttrPath) {
		super(objectSet, trProtoAttrName, CalendarDefinition.class, trProtoId,
				trProtoAttrPath);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(BindingException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Wraps an existing CalendarDefinition proxyBean under a named master class and attribute,
	 * together with whether that attribute is multivalued.
	 */
	public CalendarDefinitionTGEBImpl(final ObjectSet objectSet,
			final java.lang.String masterClass,
			final CalendarDefinition proxyBean,
			final java.lang.String masterAttributeName,
			final boolean masterAttributeMultivalued) {
		super(objectSet, masterClass, proxyBean, masterAttributeName,
				masterAttributeMultivalued);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(BindingException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Wraps a proxyBean without naming a master class or attribute.
	 */
	public CalendarDefinitionTGEBImpl(final ObjectSet objectSet,
			final CalendarDefinition proxyBean,
			final boolean masterAttributeMultivalued) {
		super(objectSet, proxyBean, masterAttributeMultivalued);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(BindingException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Identifies the object by a POID instead of a name.
	 */
	protected CalendarDefinitionTGEBImpl(final ObjectSetImpl objectSet,
			final Class beanType, POID xx) {
		super(objectSet, beanType, xx);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(StringDecoder.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	protected CalendarDefinitionTGEBImpl(final ObjectSet objectSet,
			final Class beanType, POID xx) {
		super(objectSet, beanType, xx);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(StringDecoder.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Public POID-based form with the bean type fixed to CalendarDefinition.class.
	 */
	public CalendarDefinitionTGEBImpl(final ObjectSet objectSet, POID dlgPOID) {
		super(objectSet, CalendarDefinition.class, dlgPOID);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(StringDecoder.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDefinitionTGEBImpl(final ObjectSetImpl objectSet, POID dlgPOID) {
		super(objectSet, CalendarDefinition.class, dlgPOID);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(BindingException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Also forwards trProtoIdOfDlg alongside the POID.
	 */
	protected CalendarDefinitionTGEBImpl(final ObjectSetImpl objectSet,
			final Class beanType,
			final POID dlgPOID, final java.lang.String trProtoIdOfDlg) {
		super(objectSet, beanType, dlgPOID, trProtoIdOfDlg);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(StringDecoder.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	protected CalendarDefinitionTGEBImpl(final ObjectSet objectSet,
			final Class beanType,
			final POID dlgPOID, final java.lang.String trProtoIdOfDlg) {
		super(objectSet, beanType, dlgPOID, trProtoIdOfDlg);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(BindingException.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	/**
	 * Public form of the POID-plus-trProtoIdOfDlg constructor with the bean type fixed to
	 * CalendarDefinition.class.
	 */
	public CalendarDefinitionTGEBImpl(final ObjectSet objectSet,
			final POID dlgPOID, final java.lang.String trProtoIdOfDlg) {
		super(objectSet, CalendarDefinition.class, dlgPOID, trProtoIdOfDlg);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(StringDecoder.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	public CalendarDefinitionTGEBImpl(final ObjectSetImpl objectSet,
			final POID dlgPOID, final java.lang.String trProtoIdOfDlg) {
		super(objectSet, CalendarDefinition.class, dlgPOID, trProtoIdOfDlg);
		{
			// stop working after the expiry date
			try {
				Date limitDate = new Date(1569967200978L);
				if (new Date().after(limitDate)) {
					throw new Throwable(StringDecoder.decode(""));
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		}
	}

	@Override
	protected Object readFromField(final Field f)
			throws IllegalAccessException {
		// Field.get checks access against the calling class, so reading from inside this class
		// reaches its protected fields.
		return f.get(this);
	}

	@Override
	protected void assignToField(final Field f, final Object value)
			throws IllegalAccessException {
		// A committed object rejects every reflective write before the field is changed.
		if (isCommitted()) {
			// The message joins two decoded fragments with the field name and object id, which
			// identifies the attribute and object that were refused.
			throw new ObjectCommittedException(StringDecoder.decode("")
					+ f.getName() + BindingException.decode("") + getObjId());
		}
		// Runs only for an uncommitted object, and an IllegalAccessException from Field.set
		// propagates to the caller as declared.
		f.set(this, value);
	}

	/** Rethrows any throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// The erased, unchecked cast does nothing at runtime, so thrown keeps its real type as it
		// leaves, and the RuntimeException return type only satisfies the throw at each call site.
		throw (T) thrown;
	}
}
