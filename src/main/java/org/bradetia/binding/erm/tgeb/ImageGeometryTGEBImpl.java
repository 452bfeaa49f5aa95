package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ImageGeometry;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.ByteConverter;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

public class ImageGeometryTGEBImpl extends ExplicitGeometryTGEBImpl implements ImageGeometry {
	
	/**
	 * Reifies an instance of class ImageGeometry.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param firstResult
	 *            the first resulting instance from a search command (searchin
	 *            for the next ones is warranted).
	 */
	public ImageGeometryTGEBImpl(ObjectSet objectSet, String firstResult) {
		super(objectSet, ImageGeometry.class, firstResult);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageGeometry.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param attrType
	 *            Type for this instance of GenericAttribute
	 * 
	 * @param attrName
	 *            Name for this instance of GenericAttribute
	 * 
	 * @param attrValString
	 *            String with the raw representation for the value storaged in
	 *            this scalar attribute, as explained in the ObjectSet doc.
	 */
	public ImageGeometryTGEBImpl(ObjectSet objectSet, String attrType,
			String attrName, String attrValString) {
		super(objectSet, attrType, ImageGeometry.class, attrName,
				attrValString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ByteConverter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageGeometryTGEBImpl(ObjectSetImpl objectSet,
			Class _defClass, String reifingSymbolicRep) {
		super(objectSet, _defClass, reifingSymbolicRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ByteConverter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageGeometry.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param poid
	 *            POID of an object that is already present in the database
	 */
	public ImageGeometryTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, ImageGeometry.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageGeometry.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param prototype
	 *            a prototype for the object that is to be reified
	 */
	public ImageGeometryTGEBImpl(ObjectSet objectSet,
			ImageGeometry prototype, boolean copyRelations) {
		super(objectSet, prototype, copyRelations);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ImageGeometryTGEBImpl(ObjectSet objectSet, String attrName,
			ImageGeometry prototype, String symbRep, boolean copyRelations) {
		super(objectSet, attrName, prototype, symbRep, copyRelations);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ByteConverter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageGeometryTGEBImpl(ObjectSet objectSet,
			Class derivingObjClass, String reifingSymbolicRep) {
		super(objectSet, derivingObjClass, reifingSymbolicRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ByteConverter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageGeometry.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param reifingSymbolicRep
	 *            a symbolic representation as an end-result parameter for the
	 *            reifier
	 */
	public ImageGeometryTGEBImpl(ObjectSetImpl objectSet,
			String reifingSymbolicRep) {
		super(objectSet, ImageGeometry.class, reifingSymbolicRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ByteConverter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageGeometryTGEBImpl(ObjectSetImpl objectSet,
			Class _defClass, POID poid) {
		super(objectSet, _defClass, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ByteConverter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageGeometryTGEBImpl(ObjectSetImpl objectSet,
			Class _defClass, POID poid, String symbRep) {
		super(objectSet, _defClass, poid, symbRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageGeometryTGEBImpl(ObjectSetImpl objectSet, String attrType,
			Class _defClass, String attrName, String attrValString) {
		super(objectSet, attrType, _defClass, attrName, attrValString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageGeometryTGEBImpl(ObjectSet objectSet,
			String attrType, Class derivingObjClass, String attrName,
			String attrValString) {
		super(objectSet, attrType, derivingObjClass, attrName, attrValString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageGeometryTGEBImpl(ObjectSet objectSet,
			Class derivingObjClass, POID poid) {
		super(objectSet, derivingObjClass, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ByteConverter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageGeometry.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param attrType
	 *            Type for this instance of GenericAttribute
	 * 
	 * @param attrName
	 *            Name for this instance of GenericAttribute
	 * 
	 * @param attrValString
	 *            String with the raw representation for the value storaged in
	 *            this scalar attribute, as explained in the ObjectSet doc.
	 */
	public ImageGeometryTGEBImpl(ObjectSetImpl objectSet, String attrType,
			String attrName, String attrValString) {
		super(objectSet, attrType, ImageGeometry.class, attrName,
				attrValString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageGeometry.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param poid
	 *            POID of an object that is already present in the database
	 */
	public ImageGeometryTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, ImageGeometry.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageGeometryTGEBImpl(ObjectSet objectSet,
			Class derivingObjClass, POID poid, String reifingSymbolicRep) {
		super(objectSet, derivingObjClass, poid, reifingSymbolicRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ByteConverter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageGeometry.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param poid
	 *            POID of an object that is already present in the database
	 * 
	 * @param reifingSymbolicRep
	 *            a symbolic representation as an end-result parameter for the
	 *            reifier
	 */
	public ImageGeometryTGEBImpl(ObjectSetImpl objectSet, POID poid,
			String reifingSymbolicRep) {
		super(objectSet, ImageGeometry.class, poid, reifingSymbolicRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ByteConverter.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageGeometry.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param poid
	 *            POID of an object that is already present in the database
	 * 
	 * @param reifingSymbolicRep
	 *            a symbolic representation as an end-result parameter for the
	 *            reifier
	 */
	public ImageGeometryTGEBImpl(ObjectSet objectSet, POID poid,
			String reifingSymbolicRep) {
		super(objectSet, ImageGeometry.class, poid, reifingSymbolicRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Object readFromField(Field fld) throws IllegalAccessException {
		return fld.get(this);
	}

	@Override
	protected void assignToField(Field fld, Object value)
			throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(
					RLineSegment2D.decode("")
							+ fld.getName() + ByteConverter.decode("")
							+ getObjId());
		else
			fld.set(this, value);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
