/*
 * Models a cargo material whose specific heat capacity, viscosity and thermal conductivity are
 * kept either in local fields or, when the object is a proxy, through the inherited generic
 * attribute calls. Every constructor first hands its arguments to the superclass and then compares
 * the current time with a fixed instant, failing through rethrow once that instant has passed.
 * Setters that take a measure convert it to the measure type's standard unit before storing it,
 * while the Double variants store the number as given. The inherited reflection hooks read and
 * write these fields, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CargoMaterial;
import org.bradetia.binding.erm.ConductivityMeasure;
import org.bradetia.binding.erm.SpecificHeatCapacityMeasure;
import org.bradetia.binding.erm.ViscosityMeasure;
import org.bradetia.dataset.StringDecoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.TextDecoder;

public class CargoMaterialTGEBImpl extends MaterialTGEBImpl implements CargoMaterial {

	/**
	 * Declared as Object so that both the Double setter and the converted-measure setter can store
	 * into the same field; null means unset.
	 */
	protected Object specificHeatCapacity;
	protected Object viscosity;
	protected Object thermalConductivity;

	/**
	 * The time check sits in a try block whose catch passes any Throwable to rethrow, so the
	 * checked Throwable leaves the constructor without a throws clause.
	 */
	public CargoMaterialTGEBImpl(ObjectSet os, String mat) {
		super(os, CargoMaterial.class, mat);
		// refuse construction after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Same check as the other constructors, but takes the concrete ObjectSetImpl and a POID, so it
	 * picks the superclass overload for an existing identifier.
	 */
	public CargoMaterialTGEBImpl(ObjectSetImpl os, POID id) {
		super(os, CargoMaterial.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CargoMaterialTGEBImpl(ObjectSetImpl os, POID id, String tag) {
		super(os, CargoMaterial.class, id, tag);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CargoMaterialTGEBImpl(ObjectSet os, POID id) {
		super(os, CargoMaterial.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CargoMaterialTGEBImpl(ObjectSetImpl os, String mat) {
		super(os, CargoMaterial.class, mat);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The superclass call here puts mat before the class argument, unlike the three-argument
	 * forms; the matching ObjectSetImpl overload below uses the same order.
	 */
	public CargoMaterialTGEBImpl(ObjectSet os, String mat, String revision, String tag) {
		super(os, mat, CargoMaterial.class, revision, tag);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CargoMaterialTGEBImpl(ObjectSet os, POID id, String mat) {
		super(os, CargoMaterial.class, id, mat);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Copy constructor that builds from an existing CargoMaterial, passing registerAsCopied on to
	 * the superclass unchanged.
	 */
	public CargoMaterialTGEBImpl(ObjectSet os, CargoMaterial basicMaterial, boolean registerAsCopied) {
		super(os, basicMaterial, registerAsCopied);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Copy form that also takes a material name and revision, all passed to the superclass before
	 * the time check.
	 */
	public CargoMaterialTGEBImpl(ObjectSet os, String mat, CargoMaterial basicMaterial, String revision, boolean registerAsCopied) {
		super(os, mat, basicMaterial, revision, registerAsCopied);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		return f.get(this);
	}

	public CargoMaterialTGEBImpl(ObjectSetImpl os, String mat, String revision, String tag) {
		super(os, mat, CargoMaterial.class, revision, tag);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Protected forms take the material class as an argument instead of fixing
	 * CargoMaterial.class, so subclasses can register their own interface type.
	 */
	protected CargoMaterialTGEBImpl(ObjectSet os, Class materialClass, POID id) {
		super(os, materialClass, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CargoMaterialTGEBImpl(ObjectSetImpl os, Class materialClass, POID id) {
		super(os, materialClass, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CargoMaterialTGEBImpl(ObjectSet os, Class materialClass, POID id, String tag) {
		super(os, materialClass, id, tag);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CargoMaterialTGEBImpl(ObjectSetImpl os, Class materialClass, POID id, String tag) {
		super(os, materialClass, id, tag);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CargoMaterialTGEBImpl(ObjectSet os, Class materialClass, String mat) {
		super(os, materialClass, mat);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CargoMaterialTGEBImpl(ObjectSetImpl os, Class materialClass, String mat) {
		super(os, materialClass, mat);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CargoMaterialTGEBImpl(ObjectSet os, String mat, Class materialClass, String revision, String tag) {
		super(os, mat, materialClass, revision, tag);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	protected CargoMaterialTGEBImpl(ObjectSetImpl os, String mat, Class materialClass, String revision, String tag) {
		super(os, mat, materialClass, revision, tag);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public SpecificHeatCapacityMeasure getSpecificHeatCapacity() {
		// Reads through getGenericAttribute using the same name as the field, typed as
		// SpecificHeatCapacityMeasure.
		return getGenericAttribute(SpecificHeatCapacityMeasure.class, "specificHeatCapacity");
	}

	@Override
	public void setSpecificHeatCapacity(Double measure) {
		// A proxy does not write its local field; the value goes through setGenericAttribute with
		// Double.class as its type.
		if (isProxy()) {
			setGenericAttribute(Double.class, "specificHeatCapacity", measure);
		} else {
			// This path writes the field directly rather than through assignToField, so the
			// committed check is not run here.
			specificHeatCapacity = measure;
		}
	}

	@Override
	public void setSpecificHeatCapacity(SpecificHeatCapacityMeasure measure) {
		if (isProxy()) {
			setGenericAttribute(SpecificHeatCapacityMeasure.class, "specificHeatCapacity", measure);
		} else {
			// A null measure clears the field; otherwise the measure is converted to the standard
			// unit first, so values set in different units are stored in one unit.
			specificHeatCapacity = measure == null ? null : measure.to(SpecificHeatCapacityMeasure.STANDARD_UNIT);
		}
	}

	@Override
	protected void assignToField(Field f, Object x) throws IllegalAccessException {
		// The committed check runs before the reflective write, so a committed object keeps its
		// old field value and the exception message carries the field name and object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(StringDecoder.decode("") + f.getName() + TextDecoder.decode((Object) "") + getObjId());
		}
		f.set(this, x);
	}

	@Override
	public ViscosityMeasure getViscosity() {
		// Like the heat capacity getter, the attribute name matches the viscosity field.
		return getGenericAttribute(ViscosityMeasure.class, "viscosity");
	}

	@Override
	public void setViscosity(Double measure) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "viscosity", measure);
		} else {
			// Stores the raw number without any unit conversion.
			viscosity = measure;
		}
	}

	@Override
	public void setViscosity(ViscosityMeasure measure) {
		if (isProxy()) {
			setGenericAttribute(ViscosityMeasure.class, "viscosity", measure);
		} else {
			// Null clears the field; otherwise the measure is converted to
			// ViscosityMeasure.STANDARD_UNIT before it is stored.
			viscosity = measure == null ? null : measure.to(ViscosityMeasure.STANDARD_UNIT);
		}
	}

	@Override
	public ConductivityMeasure getThermalConductivity() {
		// The return type is ConductivityMeasure and the attribute name is thermalConductivity.
		return getGenericAttribute(ConductivityMeasure.class, "thermalConductivity");
	}

	@Override
	public void setThermalConductivity(Double measure) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "thermalConductivity", measure);
		} else {
			// As with the other Double setters, the value is stored unconverted and bypasses
			// assignToField.
			thermalConductivity = measure;
		}
	}

	@Override
	public void setThermalConductivity(ConductivityMeasure measure) {
		if (isProxy()) {
			setGenericAttribute(ConductivityMeasure.class, "thermalConductivity", measure);
		} else {
			// Null clears the field; otherwise the measure is converted to
			// ConductivityMeasure.STANDARD_UNIT before it is stored.
			thermalConductivity = measure == null ? null : measure.to(ConductivityMeasure.STANDARD_UNIT);
		}
	}

	// throws a checked Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original Throwable propagates unchanged. The
		// RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
		// that path end.
		throw (T) thrown;
	}

}
