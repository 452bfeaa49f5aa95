package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import lombok.SneakyThrows;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FlowVolumeMeasure;
import org.bradetia.binding.erm.Pump;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class PumpTGEBImpl extends TransportationEquipmentTGEBImpl implements Pump {


	// from interface Pump 
	protected Object pumpCapacity;
	

	@SneakyThrows
	protected PumpTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
		super(objectSetImpl, type, name);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}


	/**
	 * pumpCapacity
	 */
	@Override
	public void setPumpCapacity(FlowVolumeMeasure value) {
		if (isProxy()) {
			setGenericAttribute(FlowVolumeMeasure.class, "pumpCapacity", value);
		} else{
				this.pumpCapacity = value == null ? null : value.to(FlowVolumeMeasure.STANDARD_UNIT);
		}
	}

	/**
	 * pumpCapacity
	 */
	@Override
	public void setPumpCapacity(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "pumpCapacity", value);
		} else {
			this.pumpCapacity = value;
		}
	}

	@SneakyThrows
	protected PumpTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
		super(objectSetImpl, rcid, type, name, version);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	@Override
	protected Object readFromField(Field field)	throws IllegalAccessException {
		return field.get(this);
	}
	
	@SneakyThrows
	protected PumpTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
		super(objectSetImpl, type, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}
	
	@Override
	public FlowVolumeMeasure getPumpCapacity() {
		return getGenericAttribute(FlowVolumeMeasure.class, "pumpCapacity");
	}

	
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) throw new ObjectCommittedException(DictionaryLauncher.decode("") + field.getName() + ProjectHelperComparator.decode("") + getObjId());	  
		field.set(this, value);
	}	
	
	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param name identifier of the object
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSet objectSet, String name) {
		super(objectSet, Pump.class, name);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	/**
	 * @param objectSetImpl ObjectSet in which the object is bound
	 * @param name identifier of the object
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSetImpl objectSetImpl, String name) {
		super(objectSetImpl, Pump.class, name);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	/**
	 * @param objectSetImpl ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSetImpl objectSetImpl, POID poid) {
		super(objectSetImpl, Pump.class, poid);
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
	public PumpTGEBImpl( ObjectSet objectSet, POID poid) {
		super(objectSet, Pump.class, poid);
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
	protected PumpTGEBImpl( ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
		super(objectSetImpl, type, poid, refPath);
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
	protected PumpTGEBImpl( ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}	

	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param refPath reference path of the object
	 */
	@SneakyThrows
	protected PumpTGEBImpl( ObjectSet objectSet, Class type, POID poid, String refPath) {
		super(objectSet, type, poid, refPath);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	
	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param refPath reference path of the object
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSet objectSet, POID poid, String refPath) {
		super(objectSet, Pump.class, poid, refPath);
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
	public PumpTGEBImpl( ObjectSetImpl objectSetImpl, POID poid, String refPath) {
		super(objectSetImpl, Pump.class, poid, refPath);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}


	
	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param name identifier of the object
	 * @param type class of the object
	 */ 
	@SneakyThrows
	protected PumpTGEBImpl( ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param base temporalProperty
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSet objectSet, Pump base, boolean doCopy) {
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
	public PumpTGEBImpl( ObjectSet objectSet, String rcid, Pump base, String version, boolean doCopy) {
		super(objectSet, rcid, base, version, doCopy);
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
	public PumpTGEBImpl( ObjectSet objectSet, String rcid, String name, String version) {
		super(objectSet, rcid, Pump.class, name, version);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	/**
	 * @param objectSet ObjectSet in which the object is bound
	 * @param rcid identifier of the object
	 */
	@SneakyThrows
	protected PumpTGEBImpl( ObjectSet objectSet, String rcid, Class type, String name, String version) {
		super(objectSet, rcid, type, name, version);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}


	
	@SneakyThrows
	public PumpTGEBImpl( ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
		super(objectSetImpl, rcid, Pump.class, name, version);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	
}
