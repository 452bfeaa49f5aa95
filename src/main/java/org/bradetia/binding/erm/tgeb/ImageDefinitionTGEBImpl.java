package org.bradetia.binding.erm.tgeb;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HomogeneousTransformation;
import org.bradetia.binding.erm.ImageDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.PatternBasedComparator;

public class ImageDefinitionTGEBImpl extends GeometryDefinitionTGEBImpl implements ImageDefinition {
	
	protected byte[] image;
	protected String format;
	protected HomogeneousTransformation transformation;
	
	/**
	 * Reifies an instance of class ImageDefinition.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param firstResult
	 *            the first resulting instance from a search command (searchin
	 *            for the next ones is warranted).
	 */
	public ImageDefinitionTGEBImpl(ObjectSet objectSet, String firstResult) {
		super(objectSet, ImageDefinition.class, firstResult);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageDefinition.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param poid
	 *            POID of an object that is already present in the database
	 */
	public ImageDefinitionTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, ImageDefinition.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageDefinition.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param prototype
	 *            a prototype for the object that is to be reified
	 */
	public ImageDefinitionTGEBImpl(ObjectSet objectSet,
			ImageDefinition prototype, boolean copyRelations) {
		super(objectSet, prototype, copyRelations);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ObjectNotFoundException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ImageDefinitionTGEBImpl(ObjectSet objectSet, String attrName,
			ImageDefinition prototype, String symbRep, boolean copyRelations) {
		super(objectSet, attrName, prototype, symbRep, copyRelations);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageDefinition.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param poid
	 *            POID of an object that is already present in the database
	 * 
	 * @param symbRep
	 *            symbolic representation string as explained in the ObjectSet
	 *            doc.
	 */
	public ImageDefinitionTGEBImpl(ObjectSet objectSet, POID poid,
			String symbRep) {
		super(objectSet, ImageDefinition.class, poid, symbRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageDefinition.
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
	public ImageDefinitionTGEBImpl(ObjectSet objectSet, String attrType,
			String attrName, String attrValString) {
		super(objectSet, attrType, ImageDefinition.class, attrName,
				attrValString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageDefinition.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param poid
	 *            POID of an object that is already present in the database
	 * 
	 * @param symbRep
	 *            symbolic representation string as explained in the ObjectSet
	 *            doc.
	 */
	public ImageDefinitionTGEBImpl(ObjectSetImpl objectSet, POID poid,
			String symbRep) {
		super(objectSet, ImageDefinition.class, poid, symbRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageDefinition.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param reifingSymbolicRep
	 *            a symbolic representation as an end-result parameter for the
	 *            reifier
	 */
	public ImageDefinitionTGEBImpl(ObjectSetImpl objectSet,
			String reifingSymbolicRep) {
		super(objectSet, ImageDefinition.class, reifingSymbolicRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ObjectNotFoundException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageDefinitionTGEBImpl(ObjectSet objectSet,
			Class derivingObjClass, POID poid) {
		super(objectSet, derivingObjClass, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageDefinition.
	 * 
	 * @param objectSet
	 *            this if the instance of the actual implementation of
	 *            ObjectSet, where this instance will be stored in
	 * 
	 * @param poid
	 *            POID of an object that is already present in the database
	 */
	public ImageDefinitionTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, ImageDefinition.class, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ObjectNotFoundException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageDefinitionTGEBImpl(ObjectSetImpl objectSet, Class _defClass,
			String firstResult) {
		super(objectSet, _defClass, firstResult);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageDefinitionTGEBImpl(ObjectSet objectSet,
			Class derivingObjClass, String firstResult) {
		super(objectSet, derivingObjClass, firstResult);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ObjectNotFoundException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reifies an instance of class ImageDefinition.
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
	public ImageDefinitionTGEBImpl(ObjectSetImpl objectSet, String attrType,
			String attrName, String attrValString) {
		super(objectSet, attrType, ImageDefinition.class, attrName,
				attrValString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ObjectNotFoundException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageDefinitionTGEBImpl(ObjectSetImpl objectSet, Class _defClass,
			POID poid) {
		super(objectSet, _defClass, poid);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ObjectNotFoundException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageDefinitionTGEBImpl(ObjectSetImpl objectSet,
			String attrType, Class _defClass, String attrName,
			String attrValString) {
		super(objectSet, attrType, _defClass, attrName, attrValString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ObjectNotFoundException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageDefinitionTGEBImpl(ObjectSet objectSet,
			String attrType, Class derivingObjClass, String attrName,
			String attrValString) {
		super(objectSet, attrType, derivingObjClass, attrName, attrValString);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ObjectNotFoundException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageDefinitionTGEBImpl(ObjectSet objectSet,
			Class derivingObjClass, POID poid, String symbRep) {
		super(objectSet, derivingObjClass, poid, symbRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected ImageDefinitionTGEBImpl(ObjectSetImpl objectSet, Class _defClass,
			POID poid, String symbRep) {
		super(objectSet, _defClass, poid, symbRep);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(ObjectNotFoundException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void setImageFromStream(InputStream imgStream) {
		throw new UnsupportedOperationException();
	}

	@Override
	public InputStream getImageAsStream() {
		throw new UnsupportedOperationException();
	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.ImageDefinition#getImage()
	 */
	@Override
	public byte[] getImage() {
		return getGenericAttribute(byte[].class, "image");
	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.ImageDefinition#getFormat()
	 */
	@Override
	public String getFormat() {
		return getGenericAttribute(String.class, "format");
	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.ImageDefinition#getTransformation()
	 */
	@Override
	public HomogeneousTransformation getTransformation() {
		return getGenericAttribute(HomogeneousTransformation.class, "transformation");
	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.ImageDefinition#setImage(byte[])
	 */
	@Override
	public void setImage(byte[] anImage) {
		if (isProxy()) {
			setGenericAttribute(byte[].class, "image", anImage);
			return;
		}
		this.image = anImage;
	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.ImageDefinition#setFormat(java.lang.String)
	 */
	@Override
	public void setFormat(String format) {
		if (isProxy()) {
			setGenericAttribute(String.class, "format", format);
			return;
		}
		this.format = format;
	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.ImageDefinition#setTransformation(org.bradetia.binding.erm.HomogeneousTransformation)
	 */
	@Override
	public void setTransformation(HomogeneousTransformation transfMatrix) {
		if (isProxy()) {
			setGenericAttribute(HomogeneousTransformation.class, "transformation", transfMatrix);
			return;
		}
		this.transformation = transfMatrix;
	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.ImageDefinition#setTransformation(org.bradetia.binding.POID, java.lang.String)
	 */
	@Override
	public void setTransformation(POID tranfMatrixPOID, String symRep) {
		if (isProxy()) {
			setGenericAttribute(HomogeneousTransformation.class, "transformation", (HomogeneousTransformation) resolveRefPath("transformation", tranfMatrixPOID, symRep));
			return;
		}
		this.transformation = (HomogeneousTransformation) resolveRefPath("transformation", tranfMatrixPOID, symRep);
	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.ImageDefinition#setTransformation(org.bradetia.binding.POID)
	 */
	@Override
	public void setTransformation(POID<? extends HomogeneousTransformation> tranfMatrixPOID) {
		if (isProxy()) {
			setGenericAttribute(HomogeneousTransformation.class, "transformation", (HomogeneousTransformation) resolvePOID("transformation", tranfMatrixPOID));
			return;
		}
		this.transformation = (HomogeneousTransformation) resolvePOID("transformation", tranfMatrixPOID);
	}

	@Override
	protected void assignToField(Field fld, Object value)
			throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(
					PatternBasedComparator.decode("")
							+ fld.getName() + ObjectNotFoundException.decode("")
							+ getObjId());
		else
			fld.set(this, value);
	}

	@Override
	protected Object readFromField(Field fld) throws IllegalAccessException {
		return fld.get(this);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
