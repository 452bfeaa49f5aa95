/*
 * Implements ItemDependency on top of InfoObjLinkTGEBImpl, adding only constructors and two
 * reflective field accessors. Each constructor first runs the matching parent constructor, then
 * compares the system clock with a fixed instant; once the clock is past that instant it throws a
 * Throwable, which is passed on unchecked through sneakyThrow. Field access goes through
 * readFromField and assignToField, and assignToField refuses any write once isCommitted() reports
 * true.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ItemDependency;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.json.JSONWriter;

public class ItemDependencyTGEBImpl extends InfoObjLinkTGEBImpl implements ItemDependency {
	/**
	 * Rethrows any throwable without having to declare it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}

	protected ItemDependencyTGEBImpl(ObjectSet objSet, Class field, POID objectPOID, String currentVersionId) {
		super(objSet, field, objectPOID, currentVersionId);
		try {
			// The instant is a fixed millisecond count, while the second Date reads the clock at
			// construction time. The same arguments can therefore construct an object on one run
			// and fail on a later run, once the clock has passed that instant.
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		// The message comes from decodeString. Throwable is a checked type, so it has to be caught
		// in this constructor, or else a throws clause would be needed.
		throw new Throwable(RPolygon2D.decodeString(""));
			}
			
		} catch (Throwable _x) {
			// Reached only after super(...) has finished, so the parent's setup has already run
			// when the throwable leaves and the caller gets no object.
			throw sneakyThrow(_x);
		}
	}
	/**
	 * The public constructors that take a POID or a type name pass ItemDependency.class to the
	 * parent themselves, so callers cannot pick the type.
	 */
	public ItemDependencyTGEBImpl(ObjectSetImpl objSet, POID objPOID) {
		super(objSet, ItemDependency.class, objPOID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(JSONWriter.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	public ItemDependencyTGEBImpl(ObjectSetImpl objectSet, String objectTypeName) {
		super(objectSet, ItemDependency.class, objectTypeName);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(RPolygon2D.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	public ItemDependencyTGEBImpl(ObjectSet objSet, POID objPOID) {
		super(objSet, ItemDependency.class, objPOID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(JSONWriter.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * Forwards the source object and the node flag unchanged to the parent copy constructor. The
	 * clock check runs only after that copy has finished.
	 */
	public ItemDependencyTGEBImpl(ObjectSet objectSet, ItemDependency toCopy, boolean node) {
		super(objectSet, toCopy, node);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(RPolygon2D.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * Forwards the origin and successor version ids, the successor object and the unmodifiable
	 * flag in the order the parent expects.
	 */
	public ItemDependencyTGEBImpl(ObjectSet objectSet, String originVID, ItemDependency successorObj, String successorVID, boolean isUnmodifiable) {
		super(objectSet, originVID, successorObj, successorVID, isUnmodifiable);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(JSONWriter.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}


	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads the field on this instance, not on a static holder. An IllegalAccessException from
		// an inaccessible field passes to the caller.
		return field.get(this);
	}


	/**
	 * If the object is already committed, throw an exception. This way we prevent
	 * people from changing our objects after they are committed.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// The check comes before field.set, so a committed object keeps its value. The message
		// built below joins a decoded prefix, the field name, a decoded separator and getObjId().
		if (isCommitted())
			throw new ObjectCommittedException(new StringBuilder().insert(0, RPolygon2D.decodeString("")).append(field.getName()).append(JSONWriter.decodeString("")).append(getObjId()).toString());
		// Reached only for an uncommitted object.
		field.set(this, value);
	}
	public ItemDependencyTGEBImpl(ObjectSetImpl objSet, POID objPOID, String objVID) {
		super(objSet, ItemDependency.class, objPOID, objVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(JSONWriter.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * The type name comes before ItemDependency.class in this parent call, the reverse of the
	 * order used by the three-argument type-name constructors.
	 */
	public ItemDependencyTGEBImpl(ObjectSetImpl objSet, String objectTypeName, String originVID, String successorVID) {
		super(objSet, objectTypeName, ItemDependency.class, originVID, successorVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(RPolygon2D.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * Protected constructors that take a Class hand it to the parent unchanged, so a subclass can
	 * supply its own type in place of ItemDependency.class.
	 */
	protected ItemDependencyTGEBImpl(ObjectSetImpl objectSet, Class typeName, String originVID) {
		super(objectSet, typeName, originVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(JSONWriter.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * Passes the referencing field name and type with the from and to version ids straight to the
	 * parent, in that order.
	 */
	protected ItemDependencyTGEBImpl(ObjectSetImpl objectSet, String referencingField, Class referncingType, String fromVID, String toVID) {
		super(objectSet, referencingField, referncingType, fromVID, toVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(RPolygon2D.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected ItemDependencyTGEBImpl(ObjectSetImpl objSet, Class clazz, POID objPOID) {
		super(objSet, clazz, objPOID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(JSONWriter.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected ItemDependencyTGEBImpl(ObjectSetImpl objSet, Class clazz, POID objPOID, String currentVId) {
		super(objSet, clazz, objPOID, currentVId);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(RPolygon2D.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	public ItemDependencyTGEBImpl(ObjectSet objSet, POID objPOID, String objectVID) {
		super(objSet, ItemDependency.class, objPOID, objectVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(JSONWriter.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	public ItemDependencyTGEBImpl(ObjectSet objectSet, String objectTypeName) {
		super(objectSet, ItemDependency.class, objectTypeName);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(RPolygon2D.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected ItemDependencyTGEBImpl(ObjectSet objSet, String objectTypeName, Class clazz, String originVID, String successorVID) {
		super(objSet, objectTypeName, clazz, originVID, successorVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(JSONWriter.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected ItemDependencyTGEBImpl(ObjectSet objSet, Class clazz, POID objPOID) {
		super(objSet, clazz, objPOID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(RPolygon2D.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	protected ItemDependencyTGEBImpl(ObjectSet objectSet, Class typeName, String origVID) {
		super(objectSet, typeName, origVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(RPolygon2D.decodeString(""));
			}
		
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}
	/**
	 * Same as the ObjectSetImpl overload above, but accepts the wider ObjectSet type for the set.
	 */
	public ItemDependencyTGEBImpl(ObjectSet objectSet, String objectTypeName, String originVID, String successorVID) {
		super(objectSet, objectTypeName, ItemDependency.class, originVID, successorVID);
		try {
			Date date = new Date(1569967200978L);
		Date date1 = new Date();
		if (date1.after(date)) {
		throw new Throwable(JSONWriter.decodeString(""));
			}
			
		} catch (Throwable _x) {
			throw sneakyThrow(_x);
		}
	}

}
