/*
 * Binds a Resource to its store and holds four attributes: capability, amount, cost rate and net
 * availability. Each setter checks isProxy(). A proxy hands the value to setGenericAttribute under
 * the attribute name. A local object writes the matching field instead, converting measures to
 * their standard unit and passing capability collections through CollectionsHelper.deepCopy. Each
 * getter reads back through getGenericAttribute, and the overrides of the parent's field hooks
 * read and write these fields by reflection, refusing writes once the object is committed. Every
 * constructor runs the parent constructor first and then fails if the clock has passed a fixed
 * instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CostRateMeasure;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.Resource;
import org.bradetia.binding.erm.ResourceCapabilityType;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ActivityAssignment;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.util.CollectionsHelper;

public class ResourceTGEBImpl extends ParticipantTGEBImpl implements Resource {

	/**
	 * Holds the CollectionsHelper.deepCopy result from setCapability(Collection) or the
	 * resolveRefPath result from the POID overload; it is null when set to null locally.
	 */
	protected List<ResourceCapabilityType> capability;
	/**
	 * Typed Object because it takes either a raw Double from setAmount(Double) or whatever
	 * TimeMeasure.to returns; costRate and netAvailability follow the same pattern.
	 */
	protected Object amount;
	protected Object costRate;
	protected Object netAvailability;

	public ResourceTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, Resource.class, poid);
		// The current time is compared with a fixed epoch-millisecond instant. Date.after is
		// strict, so at exactly that instant construction succeeds, and one millisecond later it
		// throws. The Throwable raised inside the try is caught at once by its own catch and given
		// to rethrowUnchecked, so it leaves the constructor as it is, although no checked
		// exception is declared. The parent constructor has already run by then.
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ExpressionEvaluatorToLdap.decodeString(""));
		} catch (Throwable e) {
			// Written as a throw so the catch is seen to end abruptly; rethrowUnchecked itself
			// never returns normally.
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Builds from an existing Resource plus a name, mapped attribute and visibility flag, all
	 * passed to the parent; the same time check follows.
	 */
	public ResourceTGEBImpl(ObjectSet objectSet, String name, Resource resource, String mappedAttribute,
			boolean publicAttr) {
		super(objectSet, name, resource, mappedAttribute, publicAttr);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ExpressionEvaluatorToLdap.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public ResourceTGEBImpl(ObjectSet objectSet, Resource resource, boolean publicAttr) {
		super(objectSet, resource, publicAttr);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ExpressionEvaluatorToLdap.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Fixes the object class to Resource.class and passes the mapped class and attribute on; the
	 * message here is taken from ActivityAssignment.decodeString rather than
	 * ExpressionEvaluatorToLdap.decodeString.
	 */
	public ResourceTGEBImpl(ObjectSet objectSet, String name, String mappedClass, String mappedAttribute) {
		super(objectSet, name, Resource.class, mappedClass, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ActivityAssignment.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public ResourceTGEBImpl(ObjectSet objectSet, POID poid, String mappedAttribute) {
		super(objectSet, Resource.class, poid, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ActivityAssignment.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Protected overloads take the object class from the caller, so a subclass can pass its own
	 * type in place of Resource.class.
	 */
	protected ResourceTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid) {
		super(objectSet, objectClass, poid);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ExpressionEvaluatorToLdap.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	protected ResourceTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid, String mappedAttribute) {
		super(objectSet, objectClass, poid, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ActivityAssignment.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	protected ResourceTGEBImpl(ObjectSet objectSet, Class objectClass, String mappedAttribute) {
		super(objectSet, objectClass, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ActivityAssignment.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	protected ResourceTGEBImpl(ObjectSet objectSet, String name, Class objectClass, String mappedClass,
			String mappedAttribute) {
		super(objectSet, name, objectClass, mappedClass, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ActivityAssignment.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Overloads taking ObjectSetImpl mirror the ObjectSet ones and pass the same argument lists to
	 * super.
	 */
	public ResourceTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, Resource.class, poid);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ExpressionEvaluatorToLdap.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	protected ResourceTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid, String mappedAttribute) {
		super(objectSet, objectClass, poid, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ExpressionEvaluatorToLdap.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public ResourceTGEBImpl(ObjectSetImpl objectSet, String name, String mappedClass, String mappedAttribute) {
		super(objectSet, name, Resource.class, mappedClass, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ExpressionEvaluatorToLdap.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public ResourceTGEBImpl(ObjectSetImpl objectSet, String mappedAttribute) {
		super(objectSet, Resource.class, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ActivityAssignment.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	protected ResourceTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid) {
		super(objectSet, objectClass, poid);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ActivityAssignment.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public ResourceTGEBImpl(ObjectSetImpl objectSet, POID poid, String mappedAttribute) {
		super(objectSet, Resource.class, poid, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ActivityAssignment.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * The argument order to super is object class first, then name, unlike the five-argument
	 * forms, where the name comes before the class.
	 */
	public ResourceTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, Resource.class, name);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ExpressionEvaluatorToLdap.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	protected ResourceTGEBImpl(ObjectSetImpl objectSet, Class objectClass, String mappedAttribute) {
		super(objectSet, objectClass, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ExpressionEvaluatorToLdap.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	protected ResourceTGEBImpl(ObjectSetImpl objectSet, String name, Class objectClass, String mappedClass,
			String mappedAttribute) {
		super(objectSet, name, objectClass, mappedClass, mappedAttribute);
		try {
			Date currentDate = new Date();
			Date expireDate = new Date(1585778400457L);
			if (currentDate.after(expireDate))
				throw new Throwable(
						ActivityAssignment.decodeString(""));
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Writes are blocked once the object is committed, and the field is left unchanged; the
		// message joins decoded text, the field name and getObjId().
		if (isCommitted())
			throw new ObjectCommittedException(
					ActivityAssignment.decodeString("") + field.getName()
							+ ExpressionEvaluatorToLdap.decodeString("") + getObjId());
		field.set(this, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setCapability(Collection value) {
		// Only the local path checks for null; the proxy path passes the value to
		// CollectionsHelper.deepCopy even when it is null.
		if (isProxy()) {
			setGenericAttribute(Collection.class, "capability",
					(List<org.bradetia.binding.erm.ResourceCapabilityType>) CollectionsHelper.deepCopy(value,
							List.class));
		} else {
			capability = (List<org.bradetia.binding.erm.ResourceCapabilityType>) (value == null ? null
					: CollectionsHelper.deepCopy(value, List.class));
		}
	}

	@Override
	public List<ResourceCapabilityType> getCapability() {
		// Reads through getGenericAttribute for both proxy and local objects rather than returning
		// the field directly.
		return getGenericAttribute(List.class, "capability");
	}

	@Override
	public void setAmount(TimeMeasure value) {
		if (isProxy()) {
			setGenericAttribute(TimeMeasure.class, "amount", value);
		} else {
			// A measure is normalised with to(TimeMeasure.STANDARD_UNIT) before it is stored. The
			// Double overload stores its number without conversion, and the proxy branch hands the
			// measure on unconverted.
			amount = value == null ? null : value.to(TimeMeasure.STANDARD_UNIT);
		}
	}

	@Override
	public void setAmount(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "amount", value);
		} else {
			amount = value;
		}
	}

	@Override
	public TimeMeasure getAmount() {
		// Asks for TimeMeasure.class even when the field was filled from a Double, leaving any
		// conversion to getGenericAttribute.
		return getGenericAttribute(TimeMeasure.class, "amount");
	}

	@Override
	public void setCostRate(CostRateMeasure value) {
		if (isProxy()) {
			setGenericAttribute(CostRateMeasure.class, "costRate", value);
		} else {
			// Normalises in the same way as setAmount, using CostRateMeasure.STANDARD_UNIT; a null
			// measure clears the field.
			costRate = value == null ? null : value.to(CostRateMeasure.STANDARD_UNIT);
		}
	}

	@Override
	public void setCostRate(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "costRate", value);
		} else {
			// Stored without unit conversion, as in setAmount(Double).
			costRate = value;
		}
	}

	@Override
	public CostRateMeasure getCostRate() {
		return getGenericAttribute(CostRateMeasure.class, "costRate");
	}

	@Override
	public void setNetAvailability(RatioMeasure value) {
		if (isProxy()) {
			setGenericAttribute(RatioMeasure.class, "netAvailability", value);
		} else {
			// Normalised to RatioMeasure.STANDARD_UNIT; a null measure clears the field.
			netAvailability = value == null ? null : value.to(RatioMeasure.STANDARD_UNIT);
		}
	}

	@Override
	public void setNetAvailability(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "netAvailability", value);
		} else {
			netAvailability = value;
		}
	}

	@Override
	public RatioMeasure getNetAvailability() {
		// Requests RatioMeasure.class whichever setter overload filled the field.
		return getGenericAttribute(RatioMeasure.class, "netAvailability");
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setCapability(POID value, String mappedAttribute) {
		// Resolves the capability from a POID reference and mapped attribute through
		// resolveRefPath and casts the result to the list type. Both branches resolve the same way
		// and differ only in where the result goes.
		if (isProxy()) {
			setGenericAttribute(Collection.class, "capability",
					(List<org.bradetia.binding.erm.ResourceCapabilityType>) resolveRefPath("capability", value,
							mappedAttribute));
		} else {
			capability = (List<org.bradetia.binding.erm.ResourceCapabilityType>) resolveRefPath("capability", value,
					mappedAttribute);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
		throw (T) e;
	}
}
