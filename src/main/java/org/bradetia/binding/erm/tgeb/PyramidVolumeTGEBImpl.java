package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import lombok.SneakyThrows;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PyramidVolume;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.rmi.LicenseException;

public class PyramidVolumeTGEBImpl extends VolumeDefinitionTGEBImpl implements PyramidVolume {


	// from interface PyramidVolume 
	protected Object height;
	protected Object ylength;
	protected Object xlength;
	protected Transformation position;
	

	@SneakyThrows
	protected PyramidVolumeTGEBImpl(ObjectSetImpl os, Class cl, String tgId) {
		super(os, cl, tgId);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}


	/**
	 * position
	 */
	@Override
	public void setPosition(POID poid, String className) {
		if (isProxy()) {
			setGenericAttribute(Transformation.class, "position", (Transformation)resolveRefPath("position", poid, className));
		} else{
			this.position = (Transformation)resolveRefPath("position", poid, className);
		}
	}

	/**
	 * position
	 */
	@Override
	public void setPosition(Transformation value) {
		if (isProxy()) {
			setGenericAttribute(Transformation.class, "position", value);
		} else {
			this.position = value;
		}
	}

	/**
	 * position
	 */
	@Override
	public void setPosition(POID<? extends Transformation> poid) {
		if (isProxy()) {
			setGenericAttribute(Transformation.class, "position", (Transformation)resolvePOID("position", poid));
		} else {
			this.position = (Transformation)resolvePOID("position", poid);
		}
	}

	@Override
	public Transformation getPosition() {
		return getGenericAttribute(Transformation.class, "position");
	}

	/**
	 * height
	 */
	@Override
	public void setHeight(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "height", value);
		} else{
				this.height = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
		}
	}

	/**
	 * height
	 */
	@Override
	public void setHeight(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "height", value);
		} else {
			this.height = value;
		}
	}

	@Override
	public LengthMeasure getHeight() {
		return getGenericAttribute(LengthMeasure.class, "height");
	}

	@Override
	public LengthMeasure getYlength() {
		return getGenericAttribute(LengthMeasure.class, "ylength");
	}

	/**
	 * ylength
	 */
	@Override
	public void setYlength(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "ylength", value);
		} else {
			this.ylength = value;

		}
	}

	/**
	 * ylength
	 */
	@Override
	public void setYlength(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "ylength", value);
		} else {
			this.ylength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
		}
	}

	@Override
	public LengthMeasure getXlength() {
		return getGenericAttribute(LengthMeasure.class, "xlength");
	}

	/**
	 * xlength
	 */  
	@Override
	public void setXlength(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "xlength", value);
		} else {
			this.xlength = value;

		}
	}

	/**
	 * xlength
	 */
	@Override
	public void setXlength(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "xlength", value);
		} else {
			this.xlength = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) throw new ObjectCommittedException(LicenseException.decode("") + field.getName() + DictionaryLauncher.decode("") + getObjId());	  
		field.set(this, value);
	}	
	

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet os, String tgId) {
		super(os, PyramidVolume.class, tgId);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSetImpl os, String tgId) {
		super(os, PyramidVolume.class, tgId);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSetImpl os, POID poid) {
		super(os, PyramidVolume.class, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}
	
	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet os, POID poid) {
		super(os, PyramidVolume.class, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param className className of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSetImpl os, Class cl, POID poid, String className) {
		super(os, cl, poid, className);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSetImpl os, Class cl, POID poid) {
		super(os, cl, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSet os, Class cl, POID poid) {
		super(os, cl, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}	

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param className className of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSet os, Class cl, POID poid, String className) {
		super(os, cl, poid, className);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	
	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param className className of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet os, POID poid, String className) {
		super(os, PyramidVolume.class, poid, className);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param className className of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSetImpl os, POID poid, String className) {
		super(os, PyramidVolume.class, poid, className);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}


	
	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 * @param cl target propertyValueClass
	 */ 
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSet os, Class cl, String tgId) {
		super(os, cl, tgId);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tp temporalProperty
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet os, PyramidVolume tp, boolean inclusive) {
		super(os, tp, inclusive);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 * @param tp temporalProperty
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet os, String tgId, PyramidVolume tp, String propertyName, boolean inclusive) {
		super(os, tgId, tp, propertyName, inclusive);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet os, String tgId, String propertyName, String value) {
		super(os, tgId, PyramidVolume.class, propertyName, value);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSet os, String tgId, Class cl, String vid, String cn) {
		super(os, tgId, cl, vid, cn);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSetImpl os, String tgId, Class cl, String vid, String cn) {
		super(os, tgId, cl, vid, cn);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}


	
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSetImpl os, String tgId, String vid, String cn) {
		super(os, tgId, PyramidVolume.class, vid, cn);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	
}
