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
	protected PumpTGEBImpl(ObjectSetImpl os, Class cl, String tgId) {
		super(os, cl, tgId);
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
			setGenericAttribute(FlowVolumeMeasure.class, "", value);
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
			setGenericAttribute(Double.class, "", value);
		} else {
			this.pumpCapacity = value;
		}
	}

	@SneakyThrows
	protected PumpTGEBImpl(ObjectSetImpl os, String tgId, Class cl, String vid, String cn) {
		super(os, tgId, cl, vid, cn);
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
	protected PumpTGEBImpl(ObjectSetImpl os, Class cl, POID poid) {
		super(os, cl, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}
	
	@Override
	public FlowVolumeMeasure getPumpCapacity() {
		return getGenericAttribute(FlowVolumeMeasure.class, "");
	}

	
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) throw new ObjectCommittedException(DictionaryLauncher.decode("") + field.getName() + ProjectHelperComparator.decode("") + getObjId());	  
		field.set(this, value);
	}	
	
	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSet os, String tgId) {
		super(os, Pump.class, tgId);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSetImpl os, String tgId) {
		super(os, Pump.class, tgId);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSetImpl os, POID poid) {
		super(os, Pump.class, poid);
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
	public PumpTGEBImpl( ObjectSet os, POID poid) {
		super(os, Pump.class, poid);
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
	protected PumpTGEBImpl( ObjectSetImpl os, Class cl, POID poid, String className) {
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
	 */
	@SneakyThrows
	protected PumpTGEBImpl( ObjectSet os, Class cl, POID poid) {
		super(os, cl, poid);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}	

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param className className of the object
	 */
	@SneakyThrows
	protected PumpTGEBImpl( ObjectSet os, Class cl, POID poid, String className) {
		super(os, cl, poid, className);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	
	/**
	 * @param os ObjectSet in which the object is bound
	 * @param poid POID of the object
	 * @param className className of the object
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSet os, POID poid, String className) {
		super(os, Pump.class, poid, className);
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
	public PumpTGEBImpl( ObjectSetImpl os, POID poid, String className) {
		super(os, Pump.class, poid, className);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}


	
	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 * @param cl target propertyValueClass
	 */ 
	@SneakyThrows
	protected PumpTGEBImpl( ObjectSet os, Class cl, String tgId) {
		super(os, cl, tgId);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tp temporalProperty
	 */
	@SneakyThrows
	public PumpTGEBImpl( ObjectSet os, Pump tp, boolean inclusive) {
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
	public PumpTGEBImpl( ObjectSet os, String tgId, Pump tp, String propertyName, boolean inclusive) {
		super(os, tgId, tp, propertyName, inclusive);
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
	public PumpTGEBImpl( ObjectSet os, String tgId, String propertyName, String value) {
		super(os, tgId, Pump.class, propertyName, value);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	/**
	 * @param os ObjectSet in which the object is bound
	 * @param tgId identifier of the object
	 */
	@SneakyThrows
	protected PumpTGEBImpl( ObjectSet os, String tgId, Class cl, String vid, String cn) {
		super(os, tgId, cl, vid, cn);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(DictionaryLauncher.decode(""));
		}
	}


	
	@SneakyThrows
	public PumpTGEBImpl( ObjectSetImpl os, String tgId, String vid, String cn) {
		super(os, tgId, Pump.class, vid, cn);
		// refuse to work past the built-in expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(ProjectHelperComparator.decode(""));
		}
	}

	
}
