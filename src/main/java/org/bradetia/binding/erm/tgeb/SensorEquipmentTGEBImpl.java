/*
 * Defines the binding object for the SensorEquipment interface on top of
 * MeasuringEquipmentTGEBImpl, adding no fields of its own. Every constructor first hands its
 * arguments to the superclass and then runs the same clock check, which throws once the current
 * time is past a fixed instant. The two overrides read and write a reflected Field on this object,
 * and writes are refused after commit. The rethrow helper lets the constructors throw checked
 * Throwables that they do not declare.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SensorEquipment;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.xom.ElementHandlerException;

public class SensorEquipmentTGEBImpl extends MeasuringEquipmentTGEBImpl implements SensorEquipment {

	/**
	 * Protected constructors take the Class from the caller, so a subclass can pass its own
	 * interface type up the chain; the public constructors below fix it to SensorEquipment.class.
	 */
	protected SensorEquipmentTGEBImpl(ObjectSet objectSet, String name, Class clazz,
			String objId, String objType) {
		// Java requires super to come first, so the clock check below only runs after the
		// superclass has built the object, and a throw then abandons the partly built instance.
		super(objectSet, name, clazz, objId, objType);
            try {
    // Date(long) takes milliseconds since the epoch; the same literal is repeated in every
    // constructor of both classes, so the limit has to be changed in each copy.
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    // after is strict, so construction still succeeds when the current millisecond equals the
    // literal and fails from the next millisecond on. The catch below also catches this Throwable,
    // along with anything thrown while building its message, and passes it to rethrow.
    if (now.after(expDate))
        throw new java.lang.Throwable(ElementHandlerException.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	protected SensorEquipmentTGEBImpl(ObjectSet objectSet, Class clazz, POID id,
			String objType) {
		super(objectSet, clazz, id, objType);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ContextDefinition.B((Object) ""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	protected SensorEquipmentTGEBImpl(ObjectSet objectSet, Class clazz, POID id) {
		super(objectSet, clazz, id);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ElementHandlerException.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	protected SensorEquipmentTGEBImpl(ObjectSetImpl objectSet, String name,
			Class clazz, String objId, String objType) {
		super(objectSet, name, clazz, objId, objType);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ElementHandlerException.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	protected SensorEquipmentTGEBImpl(ObjectSetImpl objectSet, Class clazz,
			POID id, String objType) {
		super(objectSet, clazz, id, objType);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ContextDefinition.B((Object) ""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	protected SensorEquipmentTGEBImpl(ObjectSet objectSet, Class clazz,  String id) {
		super(objectSet, clazz,id);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ContextDefinition.B((Object) ""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	protected SensorEquipmentTGEBImpl(ObjectSetImpl objectSet, Class clazz,  String id) {
		super(objectSet, clazz,id);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ContextDefinition.B((Object) ""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	/**
	 * Public constructors pin the interface class to SensorEquipment.class and differ only in how
	 * the identity is given (a preferred name, a POID, or a name with an id and type) and in
	 * whether an ObjectSet or an ObjectSetImpl is supplied.
	 */
	public SensorEquipmentTGEBImpl(ObjectSet objectSet, String prefName) {
		super(objectSet, SensorEquipment.class, prefName);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ElementHandlerException.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	public SensorEquipmentTGEBImpl(ObjectSet objectSet, String name, String objId, String objType) {
		super(objectSet, name, SensorEquipment.class, objId, objType);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ContextDefinition.B((Object) ""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	public SensorEquipmentTGEBImpl(ObjectSet objectSet, POID poid, String prefName) {
		super(objectSet, SensorEquipment.class, poid, prefName);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ContextDefinition.B((Object) ""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	public SensorEquipmentTGEBImpl(ObjectSetImpl objectSet, String prefObjId) {
		super(objectSet, SensorEquipment.class, prefObjId);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ContextDefinition.B((Object) ""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	public SensorEquipmentTGEBImpl(ObjectSetImpl objectSet, String name, String objId, String objType) {
		super(objectSet, name, SensorEquipment.class, objId, objType);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ContextDefinition.B((Object) ""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	/**
	 * Builds this object from an existing SensorEquipment, passing prefCloned through unchanged;
	 * what is copied is decided by the superclass.
	 */
	public SensorEquipmentTGEBImpl(ObjectSet objectSet, String name, SensorEquipment prefTGEB, String prefName, boolean prefCloned) {
		super(objectSet, name, prefTGEB, prefName, prefCloned);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ElementHandlerException.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	public SensorEquipmentTGEBImpl(ObjectSet objectSet, SensorEquipment prefTGEB, boolean prefCloned) {
		super(objectSet, prefTGEB, prefCloned);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ElementHandlerException.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	public SensorEquipmentTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, SensorEquipment.class, poid);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ContextDefinition.B((Object) ""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	public SensorEquipmentTGEBImpl(ObjectSetImpl objectSet, POID poid, String prefName) {
		super(objectSet, SensorEquipment.class, poid, prefName);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ElementHandlerException.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	public SensorEquipmentTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, SensorEquipment.class, poid);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ElementHandlerException.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	protected SensorEquipmentTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID id) {
		super(objectSet, clazz, id);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(ElementHandlerException.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
	}

	/**
	 * The reflective read runs in this class's own code, so Java checks access to the field
	 * against this class.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value)
			throws IllegalAccessException {
		// Once the object is committed, every reflective write fails with
		// ObjectCommittedException, whose message places the field name and the object id between
		// fixed text from the B calls.
		if (isCommitted())
			throw new ObjectCommittedException(ElementHandlerException.B("") + field.getName() +
					ContextDefinition.B((Object) "") +
					getObjId());
		// Reached only while the object is uncommitted; Field.set can still throw
		// IllegalAccessException, or IllegalArgumentException on a type mismatch, and either one
		// propagates to the caller.
		field.set(this, value);
	}

/**
 * Type parameter T is erased, so the cast is unchecked and x is thrown unchanged while the
 * compiler treats the call as throwing only what T is inferred to be; this lets constructors throw
 * any Throwable without declaring it.
 */
static private <T extends java.lang.Throwable> RuntimeException rethrow(Throwable x) throws T
{
    // Never returns normally; the RuntimeException return type only lets callers write throw
    // rethrow(e), which satisfies the compiler's flow analysis.
    throw (T)x;
}
}
