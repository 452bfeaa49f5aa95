/*
 * Binds the ToroidalVolume interface to a stored object: a major radius, a minor radius and a
 * Transformation position, each read and written through the inherited generic attribute
 * machinery. Every constructor first hands its arguments to the VolumeDefinitionTGEBImpl
 * constructor of matching shape, then compares the current clock against a fixed instant and
 * throws if that instant has passed. Each setter branches on isProxy(): a non-proxy writes the
 * local field directly, while a proxy routes the value through setGenericAttribute. Reflective
 * writes from the superclass land in assignToField, which refuses them once the object is
 * committed, and reads land in readFromField.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.ToroidalVolume;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.StringDecoder;
import org.bradetia.util.text.TextDecoder;

/**
 * Field names must match the attribute name strings used below ("majorRadius", "minorRadius",
 * "position"), since the generic get and set calls and the reflective assignToField and
 * readFromField address fields by name.
 */
public class ToroidalVolumeTGEBImpl extends VolumeDefinitionTGEBImpl implements ToroidalVolume {

	/**
	 * Declared as Object because the LengthMeasure setter stores the result of a unit conversion
	 * while the Double setter stores the raw Double, so the field can hold either kind of value.
	 */
	protected Object majorRadius;
	protected Object minorRadius;
	protected Transformation position;

	/**
	 * Each constructor in this file follows one shape: super runs first, because Java requires it,
	 * and only then is the clock check made, so the superclass has already done its work by the
	 * time a throw happens.
	 */
	protected ToroidalVolumeTGEBImpl(ObjectSet os, Class clazz, POID objId) {
		super(os, clazz, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// The Throwable thrown here is caught by the catch just below it and rethrown
				// through sneakyThrow, which lets a checked Throwable leave a constructor that
				// declares no exceptions.
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			// The throw keyword is applied to sneakyThrow's return value only to satisfy the
			// compiler; sneakyThrow itself always throws, so no value is ever returned.
			throw sneakyThrow(undeclared);
		}
	}

	protected ToroidalVolumeTGEBImpl(ObjectSet os, String interfaceFQN, Class largeType, String fieldName, String anonGroupName) {
		super(os, interfaceFQN, largeType, fieldName, anonGroupName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSet os, POID objId) {
		super(os, ToroidalVolume.class, objId);
		// construction is refused once the fixed expiry date has passed
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSet os, POID objId, String fqn) {
		super(os, ToroidalVolume.class, objId, fqn);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected ToroidalVolumeTGEBImpl(ObjectSet os, Class largeType, POID objId, String fqn) {
		super(os, largeType, objId, fqn);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected ToroidalVolumeTGEBImpl(ObjectSetImpl os, Class largeType, POID objId, String fqn) {
		super(os, largeType, objId, fqn);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSetImpl os, String interfaceFQN, String fieldName, String anonGroupName) {
		super(os, interfaceFQN, ToroidalVolume.class, fieldName, anonGroupName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSetImpl os, POID objId) {
		super(os, ToroidalVolume.class, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSetImpl os, POID objId, String fqn) {
		super(os, ToroidalVolume.class, objId, fqn);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected ToroidalVolumeTGEBImpl(ObjectSetImpl os, Class largeType, String fqn) {
		super(os, largeType, fqn);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected ToroidalVolumeTGEBImpl(ObjectSetImpl os, Class largeType, POID objId) {
		super(os, largeType, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSet os, String fqn) {
		super(os, ToroidalVolume.class, fqn);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected ToroidalVolumeTGEBImpl(ObjectSetImpl os, String interfaceFQN, Class largeType, String fieldName, String anonGroupName) {
		super(os, interfaceFQN, largeType, fieldName, anonGroupName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSet os, String fqn, ToroidalVolume prototype, String anonGroupName, boolean createValueAttributes) {
		super(os, fqn, prototype, anonGroupName, createValueAttributes);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSet os, String fqn, String fieldName, String anonGroupName) {
		super(os, fqn, ToroidalVolume.class, fieldName, anonGroupName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected ToroidalVolumeTGEBImpl(ObjectSet os, Class clazz, String fqn) {
		super(os, clazz, fqn);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSetImpl os, String fqn) {
		super(os, ToroidalVolume.class, fqn);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ToroidalVolumeTGEBImpl(ObjectSet os, ToroidalVolume prototype, boolean createValueAttributes) {
		super(os, prototype, createValueAttributes);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public LengthMeasure getMajorRadius() {
		// Unlike the setters, the getter does not branch on isProxy(); both kinds of object read
		// through getGenericAttribute, which is given the target type so that it can build a
		// LengthMeasure from the stored field.
		return getGenericAttribute(LengthMeasure.class, "majorRadius");
	}

	@Override
	public void setMajorRadius(LengthMeasure theValue) {
		if (!isProxy()) {
			// A null measure is stored as null; otherwise the measure is converted to
			// LengthMeasure.STANDARD_UNIT before it is stored, so the field holds the converted
			// value rather than the caller's object.
			this.majorRadius = theValue==null?null:theValue.to(LengthMeasure.STANDARD_UNIT);
		} else {
			// The proxy branch passes the unconverted measure and leaves any conversion to
			// setGenericAttribute.
			setGenericAttribute(LengthMeasure.class, "majorRadius", theValue);
		}
	}

	@Override
	public void setMajorRadius(Double value) {
		if (!isProxy()) {
			// No unit conversion takes place here; the Double is stored exactly as given, so
			// callers must already express it in whatever unit the field is read back in.
			this.majorRadius = value;
		} else {
			// Double.class is passed here, not LengthMeasure.class, so that setGenericAttribute is
			// told the raw value type it is being given.
			setGenericAttribute(Double.class, "majorRadius", value);
		}
	}

	@Override
	public LengthMeasure getMinorRadius() {
		return getGenericAttribute(LengthMeasure.class, "minorRadius");
	}

	@Override
	public void setMinorRadius(LengthMeasure theValue) {
		if (!isProxy()) {
			this.minorRadius = theValue==null?null:theValue.to(LengthMeasure.STANDARD_UNIT);
		} else {
			setGenericAttribute(LengthMeasure.class, "minorRadius", theValue);
		}
	}

	@Override
	public void setMinorRadius(Double value) {
		if (!isProxy()) {
			this.minorRadius = value;
		} else {
			setGenericAttribute(Double.class, "minorRadius", value);
		}
	}

	@Override
	public Transformation getPosition() {
		return getGenericAttribute(Transformation.class, "position");
	}

	@Override
	public void setPosition(Transformation theValue) {
		if (!isProxy()) {
			this.position = theValue;
		} else {
			setGenericAttribute(Transformation.class, "position", theValue);
		}
	}

	@Override
	public void setPosition(POID<? extends Transformation> theRef) {
		if (!isProxy()) {
			// The POID is resolved into a Transformation before it is stored; the proxy branch
			// below resolves it the same way, so both branches store an object and never the raw
			// reference.
			this.position = (Transformation) resolvePOID("position", theRef);
		} else {
			setGenericAttribute(Transformation.class, "position", (Transformation) resolvePOID("position", theRef));
		}
	}

	@Override
	public void setPosition(POID refId, String refFQN) {
		if (!isProxy()) {
			// The reference is resolved from the id together with the fully qualified name; as in
			// the POID overload, both branches store the resolved object.
			this.position = (Transformation) resolveRefPath("position", refId, refFQN);
		} else {
			setGenericAttribute(Transformation.class, "position", (Transformation) resolveRefPath("position", refId, refFQN));
		}
	}

	@Override
	protected void assignToField(Field dstField, Object value) throws IllegalAccessException {
		// Once the object is committed, every reflective write is rejected. The exception message
		// is assembled from a decoded prefix, the field name, a decoded middle part and the object
		// id; insert(0, …) on a fresh, empty builder acts the same as an append.
		if (isCommitted())
			throw new ObjectCommittedException(new StringBuilder().insert(0, StringDecoder.decode("")).append(dstField.getName()).append(TextDecoder.decode("")).append(getObjId()).toString());
		// The write is performed on this instance by reflection, and any IllegalAccessException is
		// passed on to the caller.
		dstField.set(this, value);
	}

	@Override
	protected Object readFromField(Field srcField) throws IllegalAccessException {
		// Reads have no committed check, so a committed object can still be read through this
		// path.
		return srcField.get(this);
	}

	// rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of erasure, the cast to T is unchecked and does nothing at run time, so the
		// original throwable object is thrown unchanged. Its RuntimeException return type exists
		// only so that callers can write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
