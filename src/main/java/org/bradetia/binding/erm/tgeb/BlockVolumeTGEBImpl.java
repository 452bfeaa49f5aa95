/*
 * Models a block volume with three length attributes, x, y and z, on top of the volume-definition
 * base class. Each constructor hands its arguments to a matching superclass constructor and then
 * runs the same clock check, which aborts construction once the current time is past a fixed
 * instant. Each setter either routes the value through the generic attribute store when the object
 * is a proxy, or writes the local field directly. Getters always read through the generic
 * attribute store. The reflective readFromField and assignToField hooks give the base class access
 * to the fields, and assignToField refuses writes after the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BlockVolume;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.text.ParseException;

public class BlockVolumeTGEBImpl extends VolumeDefinitionTGEBImpl implements BlockVolume {
	
	/**
	 * The fields are typed Object because they can hold either the result of a LengthMeasure
	 * conversion or a raw Double from the Double overloads.
	 */
	protected Object y;
	
	protected Object z;
	
	protected Object x;

	/**
	 * The protected constructors take an explicit type definition so subclasses can pass their own
	 * class, while the public ones fix it to BlockVolume.class.
	 */
	protected BlockVolumeTGEBImpl(ObjectSet objectSet, Class typeDef, POID id,
			String idSource) {
		super(objectSet, typeDef, id, idSource);
		// refuses to create instances after a fixed date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// Throwing inside the try sends the Throwable straight to the catch, which passes
				// it to sneakyThrow, so callers receive a checked Throwable that this constructor
				// does not declare.
				throw new Throwable(SchemaException.decodeMessage(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same as the ObjectSet variant, but it accepts the concrete ObjectSetImpl so the matching
	 * superclass overload is chosen at compile time.
	 */
	protected BlockVolumeTGEBImpl(ObjectSetImpl objectSet, Class typeDef, POID id,
			String idSource) {
		super(objectSet, typeDef, id, idSource);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decodeMessage(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Identifies the object by POID plus an id source string, with the type fixed to BlockVolume.
	 */
	public BlockVolumeTGEBImpl(ObjectSet objectSet, POID id, String idSource) {
		super(objectSet, BlockVolume.class, id, idSource);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParseException.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public BlockVolumeTGEBImpl(ObjectSetImpl objectSet, POID id, String idSource) {
		super(objectSet, BlockVolume.class, id, idSource);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParseException.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Identifies the object by POID alone, without an id source.
	 */
	public BlockVolumeTGEBImpl(ObjectSet objectSet, POID oid) {
		super(objectSet, BlockVolume.class, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decodeMessage(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public BlockVolumeTGEBImpl(ObjectSetImpl objectSet, POID oid) {
		super(objectSet, BlockVolume.class, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParseException.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	protected BlockVolumeTGEBImpl(ObjectSet objectSet, Class typeDef, POID oid) {
		super(objectSet, typeDef, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParseException.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected BlockVolumeTGEBImpl(ObjectSetImpl objectSet, Class typeDef, POID oid) {
		super(objectSet, typeDef, oid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decodeMessage(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Creates the object by name rather than by identifier; how the name is used is up to the
	 * superclass.
	 */
	public BlockVolumeTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, BlockVolume.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParseException.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public BlockVolumeTGEBImpl(ObjectSetImpl objectSet, String name) {
		super(objectSet, BlockVolume.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParseException.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	protected BlockVolumeTGEBImpl(ObjectSet objectSet, Class typeDef, String name) {
		super(objectSet, typeDef, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decodeMessage(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected BlockVolumeTGEBImpl(ObjectSetImpl objectSet, Class typeDef, String name) {
		super(objectSet, typeDef, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decodeMessage(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Takes the identifier as a string along with an id source and a subsets string; the
	 * superclass receives the type between oid and idSource, an argument order that differs from
	 * the POID constructors.
	 */
	public BlockVolumeTGEBImpl(ObjectSet objectSet, String oid, String idSource, String subsets) {
		super(objectSet, oid, BlockVolume.class, idSource, subsets);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParseException.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public BlockVolumeTGEBImpl(ObjectSetImpl objectSet, String oid, String idSource, String subsets) {
		super(objectSet, oid, BlockVolume.class, idSource, subsets);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decodeMessage(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	protected BlockVolumeTGEBImpl(ObjectSet objectSet, String oid, Class typeDef, String idSource, String subsets) {
		super(objectSet, oid, typeDef, idSource, subsets);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decodeMessage(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected BlockVolumeTGEBImpl(ObjectSetImpl objectSet, String oid, Class typeDef, String idSource, String subsets) {
		super(objectSet, oid, typeDef, idSource, subsets);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParseException.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * A copy constructor: the other object's state is taken over by the superclass, and
	 * shallowcopy decides how deep that copy goes.
	 */
	public BlockVolumeTGEBImpl(ObjectSet objectSet, BlockVolume anotherEngineeringObject, boolean shallowcopy) {
		super(objectSet, anotherEngineeringObject, shallowcopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ParseException.decodeText(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * A copy constructor that also assigns a new string oid and subsets to the copy.
	 */
	public BlockVolumeTGEBImpl(ObjectSet objectSet, String oid, BlockVolume anotherEngineeringObject, String subsets,
			boolean shallowcopy) {
		super(objectSet, oid, anotherEngineeringObject, subsets, shallowcopy);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(SchemaException.decodeMessage(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	@Override
	public void setZ(LengthMeasure theLengthMeasure) {
		// A proxy does not use the local field, so the value goes through the generic attribute
		// store under the name "z" and the local field stays untouched.
		if (isProxy()) {
			this.setGenericAttribute(LengthMeasure.class, "z", theLengthMeasure);
		}
		else {
			// A null argument clears the field; otherwise the measure is first converted to
			// LengthMeasure.STANDARD_UNIT, so values given in different units are stored in one
			// unit.
			z = theLengthMeasure == null ? null : theLengthMeasure.to(LengthMeasure.STANDARD_UNIT);
		}

	}
	
	@Override
	public LengthMeasure getZ() {
		// There is no isProxy branch here, so proxy and local instances are both read through the
		// generic attribute path as a LengthMeasure.
		return getGenericAttribute(LengthMeasure.class, "z");
	}
	
	@Override
	public void setY(LengthMeasure theLengthMeasure) {
		if (isProxy()) {
			this.setGenericAttribute(LengthMeasure.class, "y", theLengthMeasure);
		}
		else {
			y = theLengthMeasure == null ? null : theLengthMeasure.to(LengthMeasure.STANDARD_UNIT);
		}

	}
	
	@Override
	public LengthMeasure getY() {
		return getGenericAttribute(LengthMeasure.class, "y");
	}
	
	@Override
	public void setX(LengthMeasure theLengthMeasure) {
		if (isProxy()) {
			this.setGenericAttribute(LengthMeasure.class, "x", theLengthMeasure);
		}
		else {
			x = theLengthMeasure == null ? null : theLengthMeasure.to(LengthMeasure.STANDARD_UNIT);
		}

	}
	
	@Override
	public LengthMeasure getX() {
		return getGenericAttribute(LengthMeasure.class, "x");
	}
	
	@Override
	public void setZ(Double val) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class, "z", val);
		}
		else {
			// The Double is stored as given, with no unit conversion, unlike the LengthMeasure
			// overload, which converts to the standard unit first.
			z = val;
		}

	}
	
	@Override
	public void setY(Double val) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class, "y", val);
		}
		else {
			y = val;
		}

	}
	
	@Override
	public void setX(Double val) {
		if (isProxy()) {
			this.setGenericAttribute(Double.class, "x", val);
		}
		else {
			x = val;
		}

	}

	@Override
	protected Object readFromField(Field field)
			throws IllegalAccessException {
		// A reflective read on this instance, used by the base class to get a field value by its
		// Field handle.
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object object)
			throws IllegalAccessException {
		// Once the object is committed, every reflective write is rejected; the exception message
		// includes the field name and the object id.
		if(isCommitted()){
			throw new ObjectCommittedException(new StringBuilder().append(ParseException.decodeText("")).append(field.getName()).append(SchemaException.decodeMessage("")).append(getObjId()).toString());
		}
		// The write goes straight into the field with no unit conversion or type check, so the
		// caller must supply a value of a type the field can hold.
		field.set(this, object);	
	}

	/**
	 * Rethrows any throwable without requiring it to be declared.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of generic erasure, the cast to T is unchecked and does nothing at runtime, so
		// the original Throwable is rethrown unchanged. T is inferred as RuntimeException at the
		// call sites, which is why no throws clause is needed there. The RuntimeException return
		// type lets callers write throw sneakyThrow(...), so the compiler treats that path as
		// ending.
		throw (T) thrown;
	}

}
