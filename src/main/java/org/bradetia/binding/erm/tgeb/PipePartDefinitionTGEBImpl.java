/*
 * Implements the pipe part definition entity on top of the piping part base class, holding seven
 * attributes. Each getter reads its attribute through getGenericAttribute by a string key. Each
 * setter writes either through setGenericAttribute, when isProxy() is true, or straight into a
 * protected field. Measure-typed setters convert to the standard unit before storing, while the
 * Double overloads store the number unchanged. readFromField and assignToField give reflective
 * access to the fields, and assignToField rejects writes once the object is committed. Each
 * constructor runs its superclass constructor and then a clock check, whose failure sneakyThrow
 * rethrows unchecked.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PipePartDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.xom.ElementHandlerException;

public class PipePartDefinitionTGEBImpl extends PipingPartDefinitionTGEBImpl
		implements PipePartDefinition {
	@Override
	public LengthMeasure getEndToEndLength() {
		// The key string is spelled the same as the endToEndLength field and as the key its
		// setters pass to setGenericAttribute, so a rename must change all three together.
		return getGenericAttribute(LengthMeasure.class, "endToEndLength");
	}

	@Override
	public LengthMeasure getInnerDiameter() {
		return getGenericAttribute(LengthMeasure.class, "innerDiameter");
	}

	@Override
	public Integer getNumberOfSegments() {
		// numberOfSegments is the one attribute typed Integer on both the read and the write side,
		// with no measure conversion anywhere.
		return getGenericAttribute(Integer.class, "numberOfSegments");
	}

	@Override
	public LengthMeasure getOuterDiameter() {
		return getGenericAttribute(LengthMeasure.class, "outerDiameter");
	}

	@Override
	public LengthMeasure getRadius() {
		return getGenericAttribute(LengthMeasure.class, "radius");
	}

	@Override
	public AngleMeasure getSweepAngle() {
		// Read as AngleMeasure, and its setter converts with AngleMeasure.STANDARD_UNIT rather
		// than the length unit the other measure attributes use.
		return getGenericAttribute(AngleMeasure.class, "sweepAngle");
	}

	@Override
	public LengthMeasure getWallThinningAllowance() {
		return getGenericAttribute(LengthMeasure.class, "wallThinningAllowance");
	}

	// Every constructor refuses to create instances once the fixed date has passed.
	public PipePartDefinitionTGEBImpl(ObjectSet objectSet, String name, String objectId, String description)  {
		// The super call must come first. The base object is therefore fully built before the
		// clock is checked, and when the check throws the caller never receives the instance.
		super(objectSet, name, PipePartDefinition.class, objectId, description);
		try {
			// The fixed instant is given in milliseconds since the epoch and compared against the
			// local system clock, so changing that clock changes the outcome.
			Date date = new Date(1569967200978L);
			// Date.after is strict. With the clock exactly at the fixed millisecond nothing is
			// thrown, and one millisecond later the constructor throws.
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			// The catch receives the Throwable raised just above and passes it on unchanged.
			// sneakyThrow lets it leave a constructor that declares no checked exceptions.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Builds from a schema object; the name, schema, operationais string and transientObject flag
	 * go to the superclass in that order.
	 */
	public PipePartDefinitionTGEBImpl(ObjectSet objectSet, String name, PipePartDefinition schema, String operationais, boolean transientObject) {
		super(objectSet, name, schema, operationais, transientObject);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ElementHandlerException.decodeString(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public PipePartDefinitionTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, PipePartDefinition.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ElementHandlerException.decodeString(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public PipePartDefinitionTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, PipePartDefinition.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ElementHandlerException.decodeString(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public PipePartDefinitionTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, PipePartDefinition.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Schema-based variant without a name or id; the superclass receives only the set, the schema
	 * and the transient flag.
	 */
	public PipePartDefinitionTGEBImpl(ObjectSet objectSet, PipePartDefinition schema, boolean transientObject) {
		super(objectSet, schema, transientObject);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ElementHandlerException.decodeString(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public PipePartDefinitionTGEBImpl(ObjectSetImpl objectSet, String name) {
		super(objectSet, PipePartDefinition.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public PipePartDefinitionTGEBImpl(ObjectSet objectSet, POID poid, String name) {
		super(objectSet, PipePartDefinition.class, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public PipePartDefinitionTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
		super(objectSet, PipePartDefinition.class, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ElementHandlerException.decodeString(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public PipePartDefinitionTGEBImpl(ObjectSetImpl objectSet, String name, String objectId, String description)  {
		super(objectSet, name, PipePartDefinition.class, objectId, description);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void setEndToEndLength(LengthMeasure variable) {
		// On a proxy the measure goes to setGenericAttribute unconverted. Otherwise it is
		// converted to LengthMeasure.STANDARD_UNIT and stored in the field. A null argument clears
		// the field without calling to on it.
		if (isProxy())
			setGenericAttribute(LengthMeasure.class, "endToEndLength", variable);
		else 
			endToEndLength = (variable == null) ? null : variable.to(LengthMeasure.STANDARD_UNIT );
	}

	@Override
	public void setEndToEndLength(Double value) {
		// Unlike the measure overload, the number is stored as given with no unit conversion, and
		// the proxy path passes Double.class as the type. The field may therefore hold a Double
		// from here or the result of to from the other overload.
		if (isProxy())
			setGenericAttribute(Double.class, "endToEndLength", value);
		else 
			endToEndLength = value;
	}

	@Override
	public void setInnerDiameter(LengthMeasure value) {
		if (isProxy())
			setGenericAttribute(LengthMeasure.class, "innerDiameter", value);
		else
			innerDiameter = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT );
	}

	@Override
	public void setInnerDiameter(Double value) {
		if (isProxy())
			setGenericAttribute(Double.class, "innerDiameter", value);
		else
			innerDiameter = value;
	}

	@Override
	public void setNumberOfSegments(Integer value) {
		// Stored as given on both paths; null clears the local field.
		if (isProxy())
			setGenericAttribute(Integer.class, "numberOfSegments", value);
		else
			numberOfSegments = value;
	}

	@Override
	public void setOuterDiameter(LengthMeasure value) {
		if (isProxy())
			setGenericAttribute(LengthMeasure.class, "outerDiameter", value);
		else
			outerDiameter = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT );
	}

	@Override
	public void setOuterDiameter(Double value) {
		if (isProxy())
			setGenericAttribute(Double.class, "outerDiameter", value);
		else
			outerDiameter = value;
	}

	@Override
	public void setRadius(LengthMeasure value) {
		if (isProxy())
			setGenericAttribute(LengthMeasure.class, "radius", value);
		else
			radius = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT );
	}

	@Override
	public void setRadius(Double value) {
		if (isProxy())
			setGenericAttribute(Double.class, "radius", value);
		else
			radius = value;
	}

	@Override
	public void setSweepAngle(AngleMeasure value) {
		// Same pattern as the length setters, but converted with AngleMeasure.STANDARD_UNIT; null
		// stays null.
		if (isProxy())
			setGenericAttribute(AngleMeasure.class, "sweepAngle", value);
		else
			sweepAngle = (value == null) ? null : value.to(AngleMeasure.STANDARD_UNIT );
	}

	@Override
	public void setSweepAngle(Double value) {
		// The number is taken as already in the angle's standard unit, because no conversion is
		// applied on either path.
		if (isProxy())
			setGenericAttribute(Double.class, "sweepAngle", value);
		else
			sweepAngle = value;
	}

	@Override
	public void setWallThinningAllowance(LengthMeasure value) {
		if (isProxy())
			setGenericAttribute(LengthMeasure.class, "wallThinningAllowance", value);
		else
			wallThinningAllowance = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT );
	}

	@Override
	public void setWallThinningAllowance(Double value) {
		if (isProxy())
			setGenericAttribute(Double.class, "wallThinningAllowance", value);
		else
			wallThinningAllowance = value;
	}
	@Override
	protected Object readFromField(Field f) throws IllegalAccessException {
		// Reads the named field on this instance reflectively; an IllegalAccessException goes
		// straight to the caller.
		return f.get(this);
	}

	@Override
	protected void assignToField(Field f, Object value) throws IllegalAccessException {
		// Once isCommitted() is true every reflective write is refused before the field is
		// touched. The exception message joins two decoded strings with the field name and the
		// object id.
		if (isCommitted()) 
			throw new ObjectCommittedException(StringDecoder.decode("") + f.getName() + ElementHandlerException.decodeString("") + getObjId());
		
		// Reached only for uncommitted objects; the value is written reflectively with no type or
		// unit conversion.
		f.set(this, value);
	}

	/**
	 * The measure fields are typed Object because the measure setters store whatever to returns,
	 * while the Double setters store a Double.
	 */
	protected Object innerDiameter;
	protected Object wallThinningAllowance;
	protected Object radius;
	protected Object outerDiameter;
	protected Object sweepAngle;
	/**
	 * The only attribute field with a concrete type, matching the Integer getter and setter.
	 */
	protected Integer numberOfSegments;
	protected Object endToEndLength;
	/**
	 * Unlike the public constructors, the protected ones forward a caller-supplied Class instead
	 * of PipePartDefinition.class, which lets a subclass build itself under a different entity
	 * class.
	 */
	protected PipePartDefinitionTGEBImpl(ObjectSet objectSet, Class clazz, POID poid) {
		super(objectSet, clazz, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ElementHandlerException.decodeString(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * The parameters are forwarded positionally to the superclass in the order declared, whatever
	 * their names suggest.
	 */
	protected PipePartDefinitionTGEBImpl(ObjectSet name, Class objectId, String entity) {
		super(name, objectId, entity);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected PipePartDefinitionTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String name) {
		super(objectSet, clazz, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected PipePartDefinitionTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid, String name) {
		super(objectSet, clazz, poid, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ElementHandlerException.decodeString(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected PipePartDefinitionTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name) {
		super(objectSet, clazz, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected PipePartDefinitionTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid) {
		super(objectSet, clazz, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ElementHandlerException.decodeString(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	protected PipePartDefinitionTGEBImpl(ObjectSetImpl objectSet, String name, Class objectId, String entity, String superclass) {
		super(objectSet, name, objectId, entity, superclass);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Runs the same clock check as the other constructors; only the superclass overload it calls
	 * differs.
	 */
	protected PipePartDefinitionTGEBImpl(ObjectSet name, String objectId, Class entity, String version, String matcher) {
		super(name, objectId, entity, version, matcher);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ElementHandlerException.decodeString(""));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Throws any throwable unchecked, so constructors need no throws clause.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred at the call site, here as RuntimeException, and the cast is erased at run
		// time. The original throwable therefore propagates with its own type. The
		// RuntimeException return type exists only so callers can write throw sneakyThrow(...);
		// the method never returns normally.
		throw (T) thrown;
	}

}
