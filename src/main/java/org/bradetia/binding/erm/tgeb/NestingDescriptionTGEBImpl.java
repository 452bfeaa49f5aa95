/*
 * Holds the attributes of a nesting description: nominal thickness, nominal material, a list of
 * nesting controls, batch size and a geometric constraint. These live either in local protected
 * fields or, when the object is a proxy, in the inherited generic attribute store. Every
 * constructor forwards its arguments to the matching superclass constructor and then compares the
 * current clock to a fixed instant, throwing if it is later. Each setter checks isProxy() on every
 * call to choose where to write, while every getter reads through getGenericAttribute, so reads
 * and writes meet in the superclass. readFromField and assignToField give the superclass
 * reflective access to the fields, and assignToField refuses writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GeometricNestingConstraintType;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.NestingControl;
import org.bradetia.binding.erm.NestingDescription;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.CollectionsHelper;

@SuppressWarnings("all")
public class NestingDescriptionTGEBImpl extends ProductionPrepActivityDescriptionTGEBImpl implements NestingDescription {

	/**
	 * Fixes the object type to NestingDescription.class and passes the initial service name on to
	 * the superclass.
	 */
	public NestingDescriptionTGEBImpl(ObjectSet objectSet, POID id, String initialServiceName) {
		super(objectSet, NestingDescription.class, id, initialServiceName);
		
		// The clock check runs only after super() has returned, so a failing check aborts
		// construction and the caller never gets a reference. sneakyThrow lets a checked Throwable
		// leave a constructor that declares no exceptions.
		try {
			// new Date(long) takes milliseconds since the epoch. after() is strict, so a clock
			// exactly at that instant still passes; only a later one throws.
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(RequestHandle.decryptString((Object) ""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Protected form for subclasses, which supply their own object type instead of
	 * NestingDescription.class. The other protected constructors follow the same pattern.
	 */
	protected NestingDescriptionTGEBImpl(ObjectSetImpl objectSet, Class pObjectType, POID id, String initialServiceName) {
		super(objectSet, pObjectType, id, initialServiceName);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(FormulaProcessorFactory.decode(""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected NestingDescriptionTGEBImpl(ObjectSet objectSet, Class pObjectType, POID id, String initialServiceName) {
		super(objectSet, pObjectType, id, initialServiceName);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(RequestHandle.decryptString((Object) ""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public NestingDescriptionTGEBImpl(ObjectSet objectSet, POID id) {
		super(objectSet, NestingDescription.class, id);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(FormulaProcessorFactory.decode(""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected NestingDescriptionTGEBImpl(ObjectSet objectSet, Class pObjectType, POID id) {
		super(objectSet, pObjectType, id);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(RequestHandle.decryptString((Object) ""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public NestingDescriptionTGEBImpl(ObjectSetImpl objectSet, POID id,
			String initialServiceName) {
		super(objectSet, NestingDescription.class, id, initialServiceName);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(FormulaProcessorFactory.decode(""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected NestingDescriptionTGEBImpl(ObjectSetImpl objectSet, Class pObjectType, POID id) {
		super(objectSet, pObjectType, id);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(RequestHandle.decryptString((Object) ""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Identifies the object by name rather than by POID. The same check follows as in every other
	 * constructor.
	 */
	public NestingDescriptionTGEBImpl(ObjectSetImpl objectSet, String oldName) {
		super(objectSet, NestingDescription.class, oldName);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(RequestHandle.decryptString((Object) ""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected NestingDescriptionTGEBImpl(ObjectSetImpl objectSet, Class pObjectType, String name) {
		super(objectSet, pObjectType, name);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(RequestHandle.decryptString((Object) ""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * The superclass takes oldName first and the type second, so the argument order differs from
	 * this constructor's own parameter order.
	 */
	public NestingDescriptionTGEBImpl(ObjectSetImpl objectSet, String oldName,
			String alteredServiceName, String newName) {
		super(objectSet, oldName, NestingDescription.class, alteredServiceName, newName);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(RequestHandle.decryptString((Object) ""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Builds from an existing NestingDescription and passes copyOids through unchanged to the
	 * superclass.
	 */
	public NestingDescriptionTGEBImpl(ObjectSet objectSet,
			NestingDescription proxyObject, boolean copyOids) {
		super(objectSet, proxyObject, copyOids);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(FormulaProcessorFactory.decode(""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected NestingDescriptionTGEBImpl(ObjectSet objectSet, Class pObjectType, String name) {
		super(objectSet, pObjectType, name);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(RequestHandle.decryptString((Object) ""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public NestingDescriptionTGEBImpl(ObjectSet objectSet, String oldName) {
		super(objectSet, NestingDescription.class, oldName);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(FormulaProcessorFactory.decode(""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected NestingDescriptionTGEBImpl(ObjectSet objectSet, String oldName, Class pObjectType, String alteredServiceName, String newName) {
		super(objectSet, oldName, pObjectType, alteredServiceName, newName);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(RequestHandle.decryptString((Object) ""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected NestingDescriptionTGEBImpl(ObjectSetImpl objectSet, String oldName, Class pObjectType, String alteredServiceName, String newName) {
		super(objectSet, oldName, pObjectType, alteredServiceName, newName);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(FormulaProcessorFactory.decode(""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * oldName, the source object, the service name and flagAsDefault are all handed to the
	 * superclass unchanged.
	 */
	public NestingDescriptionTGEBImpl(ObjectSet objectSet, String oldName,
			NestingDescription proxyObject, String alteredServiceName, boolean flagAsDefault) {
		super(objectSet, oldName, proxyObject, alteredServiceName, flagAsDefault);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(FormulaProcessorFactory.decode(""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public NestingDescriptionTGEBImpl(ObjectSet objectSet, String oldName,
			String alteredServiceName, String newName) {
		super(objectSet, oldName, NestingDescription.class, alteredServiceName, newName);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(FormulaProcessorFactory.decode(""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public NestingDescriptionTGEBImpl(ObjectSetImpl objectSet, POID id) {
		super(objectSet, NestingDescription.class, id);
		
		try {
			Date expirationDate = new Date(1569967200978L);
			Date date = new Date();
			if(date.after(expirationDate))
				throw new Throwable(FormulaProcessorFactory.decode(""));
		}
		catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	protected Object readFromField(Field pField) throws IllegalAccessException {
		// Reads the field of this instance directly. An inaccessible field surfaces as
		// IllegalAccessException to the superclass caller.
		return pField.get(this);
	}

	@Override
	protected void assignToField(Field pField, Object pValue) throws IllegalAccessException {
		// The committed check comes before set, so a rejected write leaves the field unchanged.
		// The exception message is built from the field name and getObjId().
		if(isCommitted())
			throw new ObjectCommittedException((new StringBuilder(RequestHandle.decryptString((Object) ""))).append(pField.getName()).append(FormulaProcessorFactory.decode("")).append(getObjId()).toString());
		pField.set(this, pValue);
	}

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic type erasure makes the cast to T a no-op, so the original throwable is thrown as
		// is. The RuntimeException return type exists only so callers can write throw
		// sneakyThrow(...) and the compiler treats the constructor as ending there.
		throw (T) thrown;
	}

	/**
	 * Declared as Object because the two thickness setters store different kinds of value.
	 * setNominalThickness(Double) stores the Double as given, while
	 * setNominalThickness(LengthMeasure) stores the result of to(LengthMeasure.STANDARD_UNIT).
	 */
	protected Object nominalThickness;

	protected Material nominalMaterial;

	@Override
	public void setNominalMaterial(POID oidToSetTo, String serviceName) {
		// resolveRefPath is called on whichever branch runs. The resolved Material goes to
		// setGenericAttribute for a proxy and into the field otherwise.
		if(isProxy()) 
			setGenericAttribute(Material.class, "nominalMaterial", (Material)resolveRefPath("nominalMaterial", oidToSetTo, serviceName));
        else 
        	nominalMaterial = (Material)resolveRefPath("nominalMaterial", oidToSetTo, serviceName);
		
	}

	/**
	 * Replaced as a whole by either setControl overload; neither one appends to the existing list.
	 */
	protected List<NestingControl> control;

	@Override
	public void setNominalMaterial(Material materialToSetTo) {
		if(isProxy())
            setGenericAttribute(Material.class, "nominalMaterial", materialToSetTo);
        else
			nominalMaterial = materialToSetTo;
		
	}

	@Override
	public void setControl(Collection controlToSetTo) {
		// In the non-proxy branch, a null argument stores null without calling deepCopy or
		// resolvePOIDs. The proxy branch has no such guard and passes the argument straight to
		// CollectionsHelper.deepCopy.
		if(isProxy())
			setGenericAttribute(Collection.class, "control", (List)resolvePOIDs("control", CollectionsHelper.deepCopy(controlToSetTo, List.class)));
        else
			control = controlToSetTo == null ? null : (List)resolvePOIDs("control", CollectionsHelper.deepCopy(controlToSetTo, List.class));
		
	}

	@Override
	public void setNominalMaterial(POID<? extends Material> oidToSetTo) {
		// The cast to raw POID drops the wildcard bound so resolvePOID accepts the argument; its
		// result is then cast back to Material.
		if(isProxy())
            setGenericAttribute(Material.class, "nominalMaterial", (Material)resolvePOID("nominalMaterial", (POID)oidToSetTo));
        else
			nominalMaterial = (Material)resolvePOID("nominalMaterial", (POID)oidToSetTo);
	}

	protected Integer batchSize;

	@Override
	public void setBatchSize(Integer batchSizeToSetTo) {
		// No range check is made, so null, zero or negative values are stored as given.
		if(isProxy())
			setGenericAttribute(Integer.class, "batchSize", batchSizeToSetTo);
        else
        	batchSize = batchSizeToSetTo;
		
	}

	protected GeometricNestingConstraintType geometricConstraint;

	@Override
	public void setGeometricConstraint(GeometricNestingConstraintType geometricConstraintToSetTo) {
		// Stored as given in both branches, null included.
		if(isProxy())
            setGenericAttribute(GeometricNestingConstraintType.class, "geometricConstraint", geometricConstraintToSetTo);
        else
			geometricConstraint = geometricConstraintToSetTo;
	}

	@Override
	public void setNominalThickness(Double nominalThicknessToSetTo) {
		// The Double is stored without any unit conversion, so the caller must already supply it
		// in the unit the rest of the code expects.
		if(isProxy())
            setGenericAttribute(Double.class, "nominalThickness", nominalThicknessToSetTo);
        else
			nominalThickness = nominalThicknessToSetTo;
	}

	@Override
	public void setNominalThickness(LengthMeasure nominalThicknessToSetTo) {
		// In the non-proxy branch, a null measure stays null; any other measure is converted to
		// LengthMeasure.STANDARD_UNIT before it is stored. The proxy branch hands the measure over
		// in whatever unit it arrived.
		if(isProxy())
            setGenericAttribute(LengthMeasure.class, "nominalThickness", nominalThicknessToSetTo);
        else
			nominalThickness = nominalThicknessToSetTo == null ? null : nominalThicknessToSetTo.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setControl(POID oidToSetTo, String serviceName) {
		// The resolved reference is cast to List and replaces the entire control list, in the
		// field or through setGenericAttribute.
		if(isProxy())
            setGenericAttribute(Collection.class, "control", (List)resolveRefPath("control", oidToSetTo, serviceName));
        else
			control = (List)resolveRefPath("control", oidToSetTo, serviceName);
	}

	@Override
	public List<NestingControl> getControl() {
		// getGenericAttribute is asked for a raw List, so the cast to List<NestingControl> is
		// unchecked; a wrong element type would only fail when an element is used.
		return (List<NestingControl>)getGenericAttribute(List.class, "control");
	}

	@Override
	public Integer getBatchSize() {
		return getGenericAttribute(Integer.class, "batchSize");
	}

	@Override
	public LengthMeasure getNominalThickness() {
		// Requests LengthMeasure.class no matter which thickness setter last filled the field.
		return getGenericAttribute(LengthMeasure.class, "nominalThickness");
	}

	@Override
	public Material getNominalMaterial() {
		// Like every getter here, reads through getGenericAttribute in both proxy and non-proxy
		// mode, unlike the setters, which branch on isProxy().
		return getGenericAttribute(Material.class, "nominalMaterial");
	}

	@Override
	public GeometricNestingConstraintType getGeometricConstraint() {
		// Returns the constraint through the same generic lookup as the other getters, keyed by
		// the name that setGeometricConstraint uses.
		return getGenericAttribute(GeometricNestingConstraintType.class, "geometricConstraint");
	}

}
