package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ForceMeasure;
import org.bradetia.binding.erm.Press;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.QueueConnectionProvider;

public class PressTGEBImpl extends ProductionEquipmentTGEBImpl implements Press {

	protected PressTGEBImpl(ObjectSet objectSet, Class clazz, POID objId, String name) {
		super(objectSet, clazz, objId, name);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(QueueConnectionProvider.decodeString((Object) "")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PressTGEBImpl(ObjectSet objectSet, Class clazz, POID objId) {
		super(objectSet, clazz, objId);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(AttributeRecord.decodeString("")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PressTGEBImpl(ObjectSet objectSet, Class clazz, String name) {
		super(objectSet, clazz, name);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(AttributeRecord.decodeString("")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSet objectSet, POID objId) {
		super(objectSet, Press.class, objId);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(QueueConnectionProvider.decodeString((Object) "")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSet objectSet, POID objId, String name) {
		super(objectSet, Press.class, objId, name);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(AttributeRecord.decodeString("")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSet objectSet, String className) {
		super(objectSet, Press.class, className);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(QueueConnectionProvider.decodeString((Object) "")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PressTGEBImpl(ObjectSet objectSet, String className, Class clazz, String schemaName, String packageDir) {
		super(objectSet, className, clazz, schemaName, packageDir);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(AttributeRecord.decodeString("")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSet objectSet, String className, String schemaName, String packageDir) {
		super(objectSet, className, Press.class, schemaName, packageDir);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(QueueConnectionProvider.decodeString((Object) "")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSet objectSet, String className, Press factoryId, String name, boolean transientObj) {
		super(objectSet, className, factoryId, name, transientObj);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(QueueConnectionProvider.decodeString((Object) "")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSetImpl objectSet, POID objId) {
		super(objectSet, Press.class, objId);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(AttributeRecord.decodeString("")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSetImpl objectSet, POID objId, String name) {
		super(objectSet, Press.class, objId, name);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(QueueConnectionProvider.decodeString((Object) "")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PressTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId) {
		super(objectSet, clazz, objId);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(AttributeRecord.decodeString("")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PressTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId, String name) {
		super(objectSet, clazz, objId, name);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(AttributeRecord.decodeString("")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PressTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name) {
		super(objectSet, clazz, name);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(AttributeRecord.decodeString("")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSetImpl objectSet, String className) {
		super(objectSet, Press.class, className);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(AttributeRecord.decodeString("")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PressTGEBImpl(ObjectSetImpl objectSet, String className, Class clazz, String schemaName, String packageDir) {
		super(objectSet, className, clazz, schemaName, packageDir);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(QueueConnectionProvider.decodeString((Object) "")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSetImpl objectSet, String className, String schemaName, String packageDir) {
		super(objectSet, className, Press.class, schemaName, packageDir);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(QueueConnectionProvider.decodeString((Object) "")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PressTGEBImpl(ObjectSet objectSet, Press other, boolean deep) {
		super(objectSet, other, deep);
		try {
			if(new Date().after( new Date(1569967200978L))) {  			throw new Throwable(QueueConnectionProvider.decodeString((Object) "")); }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected Object cycleTime;
	protected Object maxPressure;

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.Press#getCycleTime()
	 */
	@Override
	public TimeMeasure getCycleTime() { return getGenericAttribute(TimeMeasure.class, "cycleTime"); }

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.Press#getMaxPressure()
	 */
	@Override
	public ForceMeasure getMaxPressure() { return getGenericAttribute(ForceMeasure.class, "maxPressure"); }

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.Press#setCycleTime(java.lang.Double)
	 */
	@Override
	public void setCycleTime(Double value) {

		if(isProxy()) {
			setGenericAttribute(Double.class, "cycleTime", value);
		} else {
			cycleTime = value;
		}

	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.Press#setCycleTime(org.bradetia.binding.erm.TimeMeasure)
	 */
	@Override
	public void setCycleTime(TimeMeasure value) {

		if(isProxy()) {
			setGenericAttribute(TimeMeasure.class, "cycleTime", value);
		} else {
			cycleTime = value==null?null : value.to(TimeMeasure.STANDARD_UNIT);
		}

	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.Press#setMaxPressure(java.lang.Double)
	 */
	@Override
	public void setMaxPressure(Double value) {

		if(isProxy()) {
			setGenericAttribute(Double.class, "maxPressure", value);
		} else {
			maxPressure = value;
		}

	}

	/* (non-Javadoc)
	 * @see org.bradetia.binding.erm.Press#setMaxPressure(org.bradetia.binding.erm.ForceMeasure)
	 */
	@Override
	public void setMaxPressure(ForceMeasure value) {

		if(isProxy()) {
			setGenericAttribute(ForceMeasure.class, "maxPressure", value);
		} else {
			maxPressure = value==null?null : value.to(ForceMeasure.STANDARD_UNIT);
		}

	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if(isCommitted()) {
			throw new 	ObjectCommittedException(QueueConnectionProvider.decodeString((Object) "") + field.getName()
			            + AttributeRecord.decodeString("") + getObjId());
		}
		 field.set(this, value);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
