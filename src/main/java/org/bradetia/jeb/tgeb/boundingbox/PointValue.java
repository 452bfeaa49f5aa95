/*
 * Implements a point as a builtin bound value that keeps its coordinates in one Double array, with
 * x, y and z at indexes 0, 1 and 2. Each coordinate getter reads the whole array through getValue
 * and wraps a single element. Each coordinate setter reads the current array, builds a fresh
 * three-element array in which only its own slot changes, and writes that back through setValue.
 * Every constructor runs the inherited constructor first and then the same clock check, which can
 * abort construction.
 */
package org.bradetia.jeb.tgeb.boundingbox;

import java.lang.reflect.Field;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.directory.DirectoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

public class PointValue extends EarlyBoundObjectTGEBImpl implements Point, BuiltinType {
        private static final Logger logger = Logger.getLogger(PointValue.class);

	/**
	 * Backing store written by setValue when the object is not a proxy; getValue does not read
	 * this field directly but goes through the inherited generic attribute lookup.
	 */
	protected Double[] value;

	/**
	 * A proxy stores the array as a generic attribute under an empty key, and any other instance
	 * assigns the field, so both paths pass the caller's array reference along rather than a copy.
	 */
	@Override
	@TransientAttribute
	public void setValue(Double[] value) {
		if (isProxy())
			setGenericAttribute(Double[].class, "", value);
		else
			this.value = value;
	}
	
	/**
	 * Points cannot be assigned from an object id and column name; this overload throws on every
	 * call.
	 */
	@Override
	public void setValue(POID value, String colname) {
		throw new UnsupportedOperationException(DirectoryException.decode(""));
	}
	
	@Override
	public Double[] getValue() {
		return getGenericAttribute(Double[].class, "");
	}
	
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Plain reflective read of this instance's field, used by the inherited attribute
		// machinery.
		return field.get(this);
	}

	/**
	 * Reports every field name as writable, including null; committed objects are still refused
	 * later in assignToField.
	 */
	@Override
	public Boolean isWritable(String field) {
		return true;
	}

	/**
	 * A committed object rejects any reflective write, with a message that combines decoded text
	 * with the field name and object id; otherwise the field is set directly.
	 */
	@Override
	protected void assignToField(Field field, Object value)
			throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(new StringBuilder().insert(0, RPolygon2D.decode("")).append(field.getName()).append(DirectoryException.decode("")).append(getObjId()).toString());
		field.set(this, value);
	}
	
	/**
	 * Each constructor below has this shape: the inherited constructor binds the object set, type,
	 * id and, where given, the name and namespace. The current time is then compared with a fixed
	 * millisecond timestamp, and once the clock is past it a Throwable is thrown. The catch hands
	 * it to rethrow, so it leaves the constructor unwrapped and undeclared.
	 */
	protected PointValue(ObjectSet objectSet,final Class clazz,final POID proxyObjId) {
		super(objectSet,clazz,proxyObjId);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(DirectoryException.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected PointValue(ObjectSet objectSet,final Class clazz,final String proxyObjId) {
		super(objectSet,clazz,proxyObjId);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected PointValue(ObjectSet objectSet,final Class clazz,final POID proxyObjId,final String objNameSpace) {
		super(objectSet,clazz,proxyObjId,objNameSpace);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected PointValue(ObjectSet objectSet,final String objName,final Class clazz,final String proxyObjId,final String objNameSpace) {
		super(objectSet,objName,clazz,proxyObjId,objNameSpace);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Public forms fix the bound type to Point; the protected forms let a caller pass the class.
	 */
	public PointValue(ObjectSet objectSet, final POID proxyObjId) {
		super(objectSet,org.bradetia.binding.erm.Point.class,proxyObjId);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public PointValue(ObjectSet objectSet, final POID proxyObjId,final String objNameSpace) {
		super(objectSet,org.bradetia.binding.erm.Point.class,proxyObjId,objNameSpace);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(DirectoryException.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public PointValue(ObjectSet objectSet, final String proxyObjId) {
		super(objectSet,org.bradetia.binding.erm.Point.class,proxyObjId);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(DirectoryException.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public PointValue(ObjectSet objectSet, final String objName, final String proxyObjId, final String objNameSpace) {
		super(objectSet,objName,org.bradetia.binding.erm.Point.class,proxyObjId,objNameSpace);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(DirectoryException.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected PointValue(ObjectSetImpl objectSet,final Class clazz,final String proxyObjId) {
		super(objectSet,clazz,proxyObjId);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected PointValue(ObjectSetImpl objectSet,final Class clazz,final POID proxyObjId) {
		super(objectSet,clazz,proxyObjId);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected PointValue(ObjectSetImpl objectSet,final Class clazz,final POID proxyObjId,final String objNameSpace) {
		super(objectSet,clazz,proxyObjId,objNameSpace);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(DirectoryException.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected PointValue(ObjectSetImpl objectSet,final String objName,final Class clazz,final String proxyObjId,final String objNameSpace) {
		super(objectSet,objName,clazz,proxyObjId,objNameSpace);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(DirectoryException.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public PointValue(ObjectSetImpl objectSet, final String proxyObjId) {
		super(objectSet,org.bradetia.binding.erm.Point.class,proxyObjId);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public PointValue(ObjectSetImpl objectSet, final POID proxyObjId) {
		super(objectSet,org.bradetia.binding.erm.Point.class,proxyObjId);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(DirectoryException.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public PointValue(ObjectSetImpl objectSet, final POID proxyObjId,final String objNameSpace) {
		super(objectSet,org.bradetia.binding.erm.Point.class,proxyObjId,objNameSpace);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public PointValue(ObjectSetImpl objectSet, final String objName, final String proxyObjId, final String objNameSpace) {
		super(objectSet,objName,org.bradetia.binding.erm.Point.class,proxyObjId,objNameSpace);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
                    * <p>LengthMeasure 
                    */
	@Override
	public LengthMeasure getX() {
		// Returns null when the array is null, is shorter than one element, or holds null at index
		// 0; otherwise index 0 is wrapped in a new LengthMeasure on each call.
		final Double[] value = this.getValue();
		return value != null && value.length >= 1 && value[0] != null
			? new LengthMeasure(value[0]) : null;
	}
	/**
                    * @param x LengthMeasure 
                    */ 
	@Override
	public void setX(LengthMeasure x) {
		// A null measure stores 0.0, and missing y or z slots are filled with 0.0. For example, a
		// stored {1.0, 2.0} with x = 5 becomes {5.0, 2.0, 0.0}.
		final Double[] value = this.getValue();
		this.setValue(
				new Double[]{ 
						x == null ? 0D : x.doubleValue(),
							value != null && value.length >= 2 ? value[1] : Double.valueOf(0D),
							value != null && value.length >= 3 ? value[2] : Double.valueOf(0D)}); 
	}
	
	/**
                    * <p>LengthMeasure 
                    */
	@Override
	public LengthMeasure getY() {
		// Same null and length rules as getX, applied to index 1.
		final Double[] value = this.getValue();
		return value != null && value.length >= 2 && value[1] != null
			? new LengthMeasure(value[1]) : null;
	}
	/**
                    * @param y LengthMeasure 
                    */ 
	@Override
	public void setY(LengthMeasure y) {
		// Keeps x and z from the current array, or 0.0 where the array is null or too short, and
		// stores a null y as 0.0.
		final Double[] value = this.getValue();
		this.setValue(
				new Double[]{ 
						value != null && value.length >= 1 ? value[0] : Double.valueOf(0D),
							y == null ? 0D : y.doubleValue(),
							value != null && value.length >= 3 ? value[2] : Double.valueOf(0D)}); 
	}
	
	/**
                    * <p>LengthMeasure 
                    */
	@Override
	public LengthMeasure getZ() {
		// Needs an array of at least three elements; an array of two written elsewhere yields null
		// here.
		final Double[] value = this.getValue();
		return value != null && value.length >= 3 && value[2] != null
			? new LengthMeasure(value[2]) : null;
	}
	/**
                    * @param z LengthMeasure 
                    */ 
	@Override
	public void setZ(LengthMeasure z) {
		// Rebuilds the array with x and y kept, or zeroed if absent, and z replaced; a null
		// measure becomes 0.0.
		final Double[] value = this.getValue();
		this.setValue(
				new Double[]{ 
						value != null && value.length >= 1 ? value[0] : Double.valueOf(0D),
							value != null && value.length >= 2 ? value[1] : Double.valueOf(0D),
							z == null ? 0D : z.doubleValue()}); 
	}

	/**
	 * Builds the value from an existing Point; checkClass is passed unchanged to the inherited
	 * constructor.
	 */
	public PointValue(ObjectSet os, final Point ermType, boolean checkClass) {
		super(os,ermType,checkClass);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(DirectoryException.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public PointValue(ObjectSet os, final String objName, final Point ermType, final String objNameSpace, boolean checkClass) {
		super(os,objName,ermType,objNameSpace,checkClass);
		// stop working after the expiry date
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw new Throwable(RPolygon2D.decode(""));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
                    * @param x Double 
                    */ 
	@Override
	public void setX(Double x) {
		final Double[] value = this.getValue();
		this.setValue(
				new Double[]{ 
						x,
							value != null && value.length >= 2 ? value[1] : Double.valueOf(0D),
							value != null && value.length >= 3 ? value[2] : Double.valueOf(0D)}); 
	}
	
	/**
                    * @param y Double 
                    */ 
	@Override
	public void setY(Double y) {
		final Double[] value = this.getValue();
		this.setValue(
				new Double[]{ 
						value != null && value.length >= 1 ? value[0] : Double.valueOf(0D),
							y,
							value != null && value.length >= 3 ? value[2] : Double.valueOf(0D)}); 
	}
	
	/**
                    * @param z Double 
                    */ 
	@Override
	public void setZ(Double z) {
		final Double[] value = this.getValue();
		this.setValue(
				new Double[]{ 
						value != null && value.length >= 1 ? value[0] : Double.valueOf(0D),
							value != null && value.length >= 2 ? value[1] : Double.valueOf(0D),
							z}); 
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets the compiler infer T as RuntimeException at each call site, so
		// any Throwable, checked or not, is thrown as it is without a throws clause. The method
		// never returns, and its return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
