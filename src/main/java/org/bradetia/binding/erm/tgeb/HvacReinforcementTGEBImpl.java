/*
 * Binds an HVAC reinforcement element on top of the HvacComponent base binding: a size held as a
 * length, and a reference to the HVAC component it reinforces. Each constructor passes its
 * arguments to the matching base constructor, fixing the type to HvacReinforcement where no type
 * is passed, and then runs the same date check. Getters always read through getGenericAttribute,
 * while setters branch on isProxy: a proxy forwards the value by attribute name, and otherwise the
 * value is stored in this object's own field. readFromField and assignToField give reflective
 * access to those fields, and assignToField refuses writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HvacComponent;
import org.bradetia.binding.erm.HvacReinforcement;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.util.conv.WrapperTypeNames;

public class HvacReinforcementTGEBImpl extends HvacComponentTGEBImpl implements HvacReinforcement {

//////////
// Variables


/** variable for property hvacReinforcementSize */
protected Object hvacReinforcementSize;
/** variable for reference reinforces */
protected HvacComponent reinforces;

// Constructor
// Every constructor refuses to run once the fixed expiry date has passed.


protected HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final Class type, final org.bradetia.binding.POID oid) {
	// Java requires the base constructor to run first, so the date check only runs after base
	// initialisation has succeeded, and any failure in the base constructor propagates untouched
	// because it sits outside this try.
	super(os, type, oid);
	try {
		// The comparison uses the current system clock, so the outcome depends on the machine's
		// time and not on any constructor argument.
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}
	catch(Throwable e) {
		// The catch also receives anything thrown while the message is being built; sneakyThrow
		// rethrows it as is, so even a checked Throwable leaves the constructor without a throws
		// clause.
		throw sneakyThrow(e);
	}
}
/**
 * The ObjectSet and ObjectSetImpl overloads mirror each other. The protected ones take an explicit
 * type so a subclass can pass its own class, and the public ones pass HvacReinforcement.class.
 */
protected HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final String coreset, final Class type, final String method, final String allversions) {
	super(os, coreset, type, method, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(WrapperTypeNames.xorString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final String allversions) {
	super(os, HvacReinforcement.class, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final org.bradetia.binding.POID oid) {
	super(os, HvacReinforcement.class, oid);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(WrapperTypeNames.xorString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
protected HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final Class type, final String allversions) {
	super(os, type, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final org.bradetia.binding.POID oid, final String allversions) {
	super(os, HvacReinforcement.class, oid, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(WrapperTypeNames.xorString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final org.bradetia.binding.POID oid, final String allversions) {
	super(os, HvacReinforcement.class, oid, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final String coreset, final String method, final String allversions) {
	super(os, coreset, HvacReinforcement.class, method, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(WrapperTypeNames.xorString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
protected HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final String coreset, final Class type, final String method, final String allversions) {
	super(os, coreset, type, method, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final org.bradetia.binding.POID oid) {
	super(os, HvacReinforcement.class, oid);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(WrapperTypeNames.xorString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
protected HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final Class type, final org.bradetia.binding.POID oid) {
	super(os, type, oid);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final String coreset, final String method, final String allversions) {
	super(os, coreset, HvacReinforcement.class, method, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(WrapperTypeNames.xorString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
/**
 * Builds from another HvacReinforcement through the base constructor. Here allversions is a
 * boolean rather than the String used in the other overloads, and that is what selects this
 * overload.
 */
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final HvacReinforcement other, final boolean allversions) {
	super(os, other, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
protected HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSetImpl os, final Class type, final org.bradetia.binding.POID oid, final String allversions) {
	super(os, type, oid, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(WrapperTypeNames.xorString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
protected HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final Class type, final String allversions) {
	super(os, type, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
protected HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final Class type, final org.bradetia.binding.POID oid, final String allversions) {
	super(os, type, oid, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(WrapperTypeNames.xorString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final String allversions) {
	super(os, HvacReinforcement.class, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(ProductHelperComparator.decodeString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}
public HvacReinforcementTGEBImpl(final org.bradetia.jeb.ObjectSet os, final String coreset, final HvacReinforcement other, final String method, final boolean allversions) {
	super(os, coreset, other, method, allversions);
	try {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(WrapperTypeNames.xorString(""));
		}
	}
	catch(Throwable e) {
		throw sneakyThrow(e);
	}
}

//////////
// Attribute methods
	@Override public LengthMeasure getHvacReinforcementSize() {
		// Reads by attribute name whether or not the object is a proxy, unlike the setters, which
		// branch on isProxy.
		return getGenericAttribute(LengthMeasure.class, "hvacReinforcementSize");
	}
	@Override public HvacComponent getReinforces() {
		return getGenericAttribute(HvacComponent.class, "reinforces");
	}
	@Override public void setHvacReinforcementSize(Double value) {
		if(isProxy()) {
			// The Double is forwarded under Double.class rather than LengthMeasure.class, so the
			// receiver gets the bare number with no unit attached.
			setGenericAttribute(Double.class, "hvacReinforcementSize", value);
		}
		else {
			// Stored as given, with no unit conversion. The field is typed Object so it can hold
			// both this Double and the converted value from the LengthMeasure setter.
			this.hvacReinforcementSize = value;
		}
	}
	@Override public void setReinforces(HvacComponent value) {
		if(isProxy()) {
			setGenericAttribute(HvacComponent.class, "reinforces", value);
		}
		else {
			this.reinforces = value;
		}
	}
	@Override public void setHvacReinforcementSize(LengthMeasure value) {
		if(isProxy()) {
			setGenericAttribute(LengthMeasure.class, "hvacReinforcementSize", value);
		}
		else {
			// A null value clears the field. Any other measure is first converted to
			// LengthMeasure.STANDARD_UNIT, so sizes given in different units are stored in one
			// unit, whereas the proxy branch forwards the measure unconverted.
			this.hvacReinforcementSize = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
		}
	}
	@Override public void setReinforces(POID<? extends HvacComponent> value) {
		if(isProxy()) {
			// The POID is resolved to a component before it is forwarded, so the proxy receives
			// the object rather than the identifier. Resolution is keyed by the attribute name
			// "reinforces", the same name used in both branches.
			setGenericAttribute(HvacComponent.class, "reinforces", (HvacComponent)resolvePOID("reinforces",value));
		}
		else {
			this.reinforces = (HvacComponent)resolvePOID("reinforces",value);
		}
	}
	@Override public void setReinforces(POID value, String refAll) {
		if(isProxy()) {
			// Works like the POID setter but resolves through resolveRefPath with the extra refAll
			// string. Because the raw POID parameter accepts any POID, the cast throws
			// ClassCastException if the resolved object is non-null and not an HvacComponent.
			setGenericAttribute(HvacComponent.class, "reinforces", (HvacComponent)resolveRefPath("reinforces",value,refAll));
		}
		else {
			this.reinforces = (HvacComponent)resolveRefPath("reinforces",value,refAll);
		}
	}

//////////
// Helper methods
@Override
protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
	// Reads the field's value from this instance; an IllegalAccessException is passed straight to
	// the caller.
	return field.get(this);
}
@Override
protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
	// Once the object is committed, every write through this path fails with
	// ObjectCommittedException, whose message joins two decoded strings with the field name and
	// the object id. The check comes before field.set, so a committed object is left unchanged.
	if (isCommitted())
		throw new org.bradetia.jeb.ObjectCommittedException(org.bradetia.directory.connect.util.ProductHelperComparator.decodeString("")+field.getName()+org.bradetia.util.conv.WrapperTypeNames.xorString("")+getObjId());
	field.set(this, value);
}

// Rethrows any Throwable unchanged without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	// The unchecked cast to T is erased at runtime, so the original Throwable is thrown unchanged.
	// T is inferred as an unchecked type at the call site, and the RuntimeException return type
	// exists only so callers can write throw sneakyThrow(e) and satisfy the compiler's flow rules.
	throw (T) thrown;
}
}
