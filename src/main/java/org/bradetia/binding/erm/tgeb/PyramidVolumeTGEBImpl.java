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
	protected PyramidVolumeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		super(objectSetImpl, type, name);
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
	 * @param objectSet ObjectSet in which the object is bound
	 * @param name identifier of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet objectSet, String name) {
		super(objectSet, PyramidVolume.class, name);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param objectSetImpl ObjectSet in which the object is bound
	 * @param name identifier of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, PyramidVolume.class, name);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param objectSetImpl ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, PyramidVolume.class, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}
	
	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet objectSet, POID poid) {
		super(objectSet, PyramidVolume.class, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param objectSetImpl ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param refPath reference path of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		super(objectSetImpl, type, poid, refPath);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param objectSetImpl ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}	

	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param refPath reference path of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	
	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param refPath reference path of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, PyramidVolume.class, poid, refPath);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param objectSetImpl ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param refPath reference path of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, PyramidVolume.class, poid, refPath);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}


	
	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param name identifier of the object
	 * @param type class of the object
	 */ 
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param base temporalProperty
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet objectSet, PyramidVolume base, boolean doCopy) {
		super(objectSet, base, doCopy);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param rcid identifier of the object
	 * @param base temporalProperty
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet objectSet, String rcid, PyramidVolume base, String version, boolean doCopy) {
		super(objectSet, rcid, base, version, doCopy);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param rcid identifier of the object
	 */
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, PyramidVolume.class, name, version);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param rcid identifier of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}

	/**
	 * @param objectSetImpl ObjectSet in which the object is bound
	 * @param rcid identifier of the object
	 */
	@SneakyThrows
	protected PyramidVolumeTGEBImpl( ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		super(objectSetImpl, rcid, type, name, version);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}


	
	@SneakyThrows
	public PyramidVolumeTGEBImpl( ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		super(objectSetImpl, rcid, PyramidVolume.class, name, version);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(LicenseException.decode(""));
		}
	}

	
}
