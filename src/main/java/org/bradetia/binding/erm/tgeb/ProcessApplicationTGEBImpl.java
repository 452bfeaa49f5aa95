package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessApplication;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.system.OperatingSystemDetails;

public class ProcessApplicationTGEBImpl extends EarlyBoundObjectTGEBImpl implements ProcessApplication {

  	protected ProcessApplicationTGEBImpl(ObjectSet objectSet, Class clazz, POID objId, String name) {
  		super(objectSet, clazz, objId, name);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(Field.decodeString((Object) "")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	protected ProcessApplicationTGEBImpl(ObjectSet objectSet, Class clazz, POID objId) {
  		super(objectSet, clazz, objId);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(OperatingSystemDetails.decodeString("")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	protected ProcessApplicationTGEBImpl(ObjectSet objectSet, Class clazz, String name) {
  		super(objectSet, clazz, name);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(Field.decodeString((Object) "")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSet objectSet, POID objId) {
  		super(objectSet, ProcessApplication.class, objId);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(OperatingSystemDetails.decodeString("")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSet objectSet, POID objId, String name) {
  		super(objectSet, ProcessApplication.class, objId, name);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(OperatingSystemDetails.decodeString("")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSet objectSet, String className) {
  		super(objectSet, ProcessApplication.class, className);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(Field.decodeString((Object) "")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	protected ProcessApplicationTGEBImpl(ObjectSet objectSet, String className, Class clazz, String schemaName, String sysName) {
  		super(objectSet, className, clazz, schemaName, sysName);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(OperatingSystemDetails.decodeString("")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSet objectSet, String className, String schemaName, String sysName) {
  		super(objectSet, className, ProcessApplication.class, schemaName, sysName);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(Field.decodeString((Object) "")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSet objectSet, String className, ProcessApplication factoryId, String name, boolean transientObj) {
  		super(objectSet, className, factoryId, name, transientObj);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(Field.decodeString((Object) "")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSet objectSet, ProcessApplication other, boolean deep) {
  		super(objectSet, other, deep);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(OperatingSystemDetails.decodeString("")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSetImpl objectSet, POID objId) {
  		super(objectSet, ProcessApplication.class, objId);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(Field.decodeString((Object) "")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSetImpl objectSet, POID objId, String name) {
  		super(objectSet, ProcessApplication.class, objId, name);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(Field.decodeString((Object) "")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	protected ProcessApplicationTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId) {
  		super(objectSet, clazz, objId);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(OperatingSystemDetails.decodeString("")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	protected ProcessApplicationTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId, String name) {
  		super(objectSet, clazz, objId, name);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(OperatingSystemDetails.decodeString("")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	protected ProcessApplicationTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name) {
  		super(objectSet, clazz, name);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(Field.decodeString((Object) "")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSetImpl objectSet, String className) {
  		super(objectSet, ProcessApplication.class, className);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(OperatingSystemDetails.decodeString("")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	protected ProcessApplicationTGEBImpl(ObjectSetImpl objectSet, String className, Class clazz, String schemaName, String sysName) {
  		super(objectSet, className, clazz, schemaName, sysName);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(Field.decodeString((Object) "")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	public ProcessApplicationTGEBImpl(ObjectSetImpl objectSet, String className, String schemaName, String sysName) {
  		super(objectSet, className, ProcessApplication.class, schemaName, sysName);
  		try {
  			if(new Date().after( new Date(1569967200978L))) {  	  			throw new Throwable(OperatingSystemDetails.decodeString("")); }
  		} catch (Throwable thrown) {
  			throw sneakyThrow(thrown);
  		}
  	}

  	protected String description;
  	protected String definition;
  	protected String commonName;

  	/* (non-Javadoc)
  	 * @see org.bradetia.binding.erm.ProcessApplication#getCommonName()
  	 */
  	@Override
  	public String getCommonName() { return getGenericAttribute(String.class, "commonName"); }

  	/* (non-Javadoc)
  	 * @see org.bradetia.binding.erm.ProcessApplication#setCommonName(java.lang.String)
  	 */
  	@Override
  	public void setCommonName(String value) {

  		if(isProxy()) {
  			setGenericAttribute(String.class, "commonName", value);
  		} else {
  			commonName = value;
  		}

  	}

  	/* (non-Javadoc)
  	 * @see org.bradetia.binding.erm.ProcessApplication#getDefinition()
  	 */
  	@Override
  	public String getDefinition() { return getGenericAttribute(String.class, "definition"); }

  	/* (non-Javadoc)
  	 * @see org.bradetia.binding.erm.ProcessApplication#setDefinition(java.lang.String)
  	 */
  	@Override
  	public void setDefinition(String value) {

  		if(isProxy()) {
  			setGenericAttribute(String.class, "definition", value);
  		} else {
  			definition = value;
  		}

  	}

  	/* (non-Javadoc)
  	 * @see org.bradetia.binding.erm.ProcessApplication#getDescription()
  	 */
  	@Override
  	public String getDescription() { return getGenericAttribute(String.class, "description"); }

  	/* (non-Javadoc)
  	 * @see org.bradetia.binding.erm.ProcessApplication#setDescription(java.lang.String)
  	 */
  	@Override
  	public void setDescription(String value) {

  		if(isProxy()) {
  			setGenericAttribute(String.class, "description", value);
  		} else {
  			description = value;
  		}

  	}

  	@Override
  	protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
  		return field.get(this);
  	}

  	@Override
  	protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
  		if(isCommitted()) {
  			throw new 	ObjectCommittedException(Field.decodeString((Object) "") + field.getName()
  			            + OperatingSystemDetails.decodeString("") + getObjId());
  		}
  		 field.set(this, value);
  	}

  	// rethrows any throwable without declaring it
  	@SuppressWarnings("unchecked")
  	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  		throw (T) thrown;
  	}

}
