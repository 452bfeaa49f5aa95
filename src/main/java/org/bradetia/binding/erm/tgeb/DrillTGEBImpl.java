/*
 * Implements the Drill entity with three length attributes: diameter, minimum thickness and
 * maximum thickness. Each is kept in an Object field that may hold a LengthMeasure or a Double.
 * Every setter first asks isProxy(): a proxy hands the value, its type and the attribute name to
 * setGenericAttribute, while a non-proxy writes its own field and converts a LengthMeasure to
 * LengthMeasure.STANDARD_UNIT. Getters all read through getGenericAttribute, and the readFromField
 * and assignToField overrides read and write a given Field on this instance, with writes refused
 * once the object is committed. Each constructor passes its arguments to the superclass, then runs
 * the same clock check and rethrows any failure unchecked.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Drill;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

public class DrillTGEBImpl extends CuttingEquipmentTGEBImpl implements Drill {
	/**
	 * Holds a LengthMeasure already in the standard unit, a Double, or null, depending on which
	 * setter overload wrote it last; the Object type lets both overloads share one field.
	 */
	protected Object diameter;
	
	/**
	 * Same storage rule as diameter: a converted LengthMeasure, a Double, or null.
	 */
	protected Object minThickness;
	
	/**
	 * Same storage rule as diameter: a converted LengthMeasure, a Double, or null.
	 */
	protected Object maxThickness;
	
	/**
	 * Like every constructor below, it calls super first, outside the try, so superclass failures
	 * propagate unchanged; it then compares the current time with a fixed instant and, once that
	 * instant has passed, throws a Throwable whose message comes from a decoding call.
	 */
	public DrillTGEBImpl(ObjectSetImpl objSet, String clsName, String extLabel, String id) {
		super(objSet, clsName, Drill.class, extLabel, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decryptString((Object) ""));
			}
		} 
		catch(Throwable x) {
			// The catch takes every Throwable, including the one just thrown, and rethrows the
			// same object through asUnchecked without wrapping; the throw keyword tells the
			// compiler the constructor ends here.
			throw asUnchecked(x);
		}
	}

	public DrillTGEBImpl(ObjectSet objSet, Drill proxied, boolean transferId) {
		super(objSet, proxied, transferId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decodeString(""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	public DrillTGEBImpl(ObjectSet objSet, String name, Drill proxied, String extLabel, boolean transferId) {
		super(objSet, name, proxied, extLabel, transferId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decodeString(""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	@Override
	public void setDiameter(LengthMeasure diameter) {
		// A proxy keeps no local value; it records it under the attribute name "diameter", which
		// must match the name getDiameter reads.
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "diameter", diameter);
			return;
		}
		else {
			// A null argument clears the field instead of calling to() on it.
			this.diameter = diameter == null ? null : diameter.to(LengthMeasure.STANDARD_UNIT);
		}
	}
	
	@Override
	public LengthMeasure getDiameter() {
		// Reads through the generic attribute path with LengthMeasure.class for proxies and
		// non-proxies alike, so the result for a field holding a Double depends on how
		// getGenericAttribute handles that case.
		return getGenericAttribute(LengthMeasure.class, "diameter");
	}
	
	@Override
	public void setDiameter(Double diameter) {
		if (isProxy()) {
			// Passes Double.class rather than LengthMeasure.class as the declared type.
			setGenericAttribute(Double.class, "diameter", diameter);
			return;
		}
		else {
			// Stored as given, with no unit conversion, unlike the LengthMeasure overload.
			this.diameter = diameter;
		}
	}
	
	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		// Reads the field from this instance, so the Field passed must belong to this class or one
		// of its superclasses.
		return f.get(this);
	}

	@Override
	protected void assignToField(Field f, Object val) throws IllegalAccessException {
		// Once committed, every reflective write fails with ObjectCommittedException; its message
		// includes the field name and the object id.
		if (isCommitted()) {
			throw new ObjectCommittedException(
				RLine2D.decodeString("") + f.getName() + RequestHandle.decryptString((Object) "") + getObjId());
		}
		// Field.set itself rejects a value of the wrong type with IllegalArgumentException; no
		// other check is made here.
		f.set(this, val);
	}

	@Override
	public void setMinThickness(LengthMeasure minThickness) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "minThickness", minThickness);
			return;
		}
		else {
			// Null clears the field; otherwise the value is converted to the standard unit before
			// storing.
			this.minThickness = minThickness == null ? null : minThickness.to(LengthMeasure.STANDARD_UNIT);
		}
	}
	
	@Override
	public LengthMeasure getMinThickness() {
		// Read path is the same as getDiameter, under the name "minThickness".
		return getGenericAttribute(LengthMeasure.class, "minThickness");
	}
	
	@Override
	public void setMinThickness(Double minThickness) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "minThickness", minThickness);
			return;
		}
		else {
			// Stored without conversion, as in setDiameter(Double).
			this.minThickness = minThickness;
		}
	}
	
	@Override
	public void setMaxThickness(LengthMeasure maxThickness) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "maxThickness", maxThickness);
			return;
		}
		else {
			// Null clears the field; otherwise the value is converted to the standard unit before
			// storing.
			this.maxThickness = maxThickness == null ? null : maxThickness.to(LengthMeasure.STANDARD_UNIT);
		}
	}
	
	@Override
	public LengthMeasure getMaxThickness() {
		// Read path is the same as getDiameter, under the name "maxThickness".
		return getGenericAttribute(LengthMeasure.class, "maxThickness");
	}
	
	@Override
	public void setMaxThickness(Double maxThickness) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "maxThickness", maxThickness);
			return;
		}
		else {
			// Stored without conversion, as in setDiameter(Double).
			this.maxThickness = maxThickness;
		}
	}
	
	/**
	 * Fixes the type as Drill.class and then runs the same clock check as the other constructors.
	 */
	public DrillTGEBImpl(ObjectSetImpl objSet, String name) {
		super(objSet, Drill.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decodeString(""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	/**
	 * The protected constructors take the type from the caller instead of fixing Drill.class, so a
	 * subclass can pass its own class.
	 */
	protected DrillTGEBImpl(ObjectSetImpl objSet, String name, Class type, String label, String id) {
		super(objSet, name, type, label, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decodeString(""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	public DrillTGEBImpl(ObjectSetImpl objSet, POID idObject, String name) {
		super(objSet, Drill.class, idObject, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decryptString((Object) ""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}
	
	public DrillTGEBImpl(ObjectSetImpl objSet, POID idObject) {
		super(objSet, Drill.class, idObject);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decryptString((Object) ""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	protected DrillTGEBImpl(ObjectSetImpl objSet, Class type, String name) {
		super(objSet, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decodeString(""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}
	
	protected DrillTGEBImpl(ObjectSetImpl objSet, Class type, POID idObject, String name) {
		super(objSet, type, idObject, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decryptString((Object) ""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	protected DrillTGEBImpl(ObjectSetImpl objSet, Class type, POID idObject) {
		super(objSet, type, idObject);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decryptString((Object) ""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	public DrillTGEBImpl(ObjectSet objSet, POID idObject) {
		super(objSet, Drill.class, idObject);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decodeString(""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	protected DrillTGEBImpl(ObjectSet objSet, Class type, String name) {
		super(objSet, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decryptString((Object) ""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	protected DrillTGEBImpl(ObjectSet objSet, Class type, POID idObject) {
		super(objSet, type, idObject);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decodeString(""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	public DrillTGEBImpl(ObjectSet objSet, POID idObject, String name) {
		super(objSet, Drill.class, idObject, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decodeString(""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}
	
	public DrillTGEBImpl(ObjectSet objSet, String name) {
		super(objSet, Drill.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decryptString((Object) ""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}
	
	public DrillTGEBImpl(ObjectSet objSet, String name, String extLabel, String id) {
		super(objSet, name,  Drill.class, extLabel, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RLine2D.decodeString(""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	protected DrillTGEBImpl(ObjectSet objSet, String name, Class type, String label, String id) {
		super(objSet, name, type, label, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decryptString((Object) ""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}
	
	protected DrillTGEBImpl(ObjectSet objSet, Class type, POID idObject, String name) {
		super(objSet, type, idObject, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(RequestHandle.decryptString((Object) ""));
			}
		} 
		catch(Throwable x) {
			throw asUnchecked(x);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException asUnchecked(Throwable thrown) throws T {
		// T is inferred at each call site, here as RuntimeException, and the cast is erased at run
		// time, so a checked Throwable passes through with no wrapper. The method never returns
		// normally; its return type only lets callers write throw asUnchecked(x).
		throw (T) thrown;
	}
	
}
