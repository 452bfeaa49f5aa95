package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.WorkCenter;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.rmi.LicenseException;

@SuppressWarnings("serial")
public class WorkCenterTGEBImpl extends org.bradetia.binding.erm.tgeb.FacilityGroupTGEBImpl implements org.bradetia.binding.erm.WorkCenter {

   /*
    * Attributes
    */

   protected java.lang.Object cycleTime;
   protected org.bradetia.binding.erm.WorkCenterOperationMode operationMode;
   protected java.util.Set<org.bradetia.binding.erm.Buffer> internalBuffers;
   protected org.bradetia.binding.erm.ProcessTemplate processDescription;
   protected org.bradetia.binding.erm.WorkCenterType workCenterType;
/*
 * Constructors
 */

  public WorkCenterTGEBImpl(final ObjectSet om, final POID objId) {
    super(om, WorkCenter.class, objId);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(LicenseException.decrypt(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	};

  public WorkCenterTGEBImpl(final ObjectSet om, WorkCenter proto, final boolean overrideId) {
    super(om, proto, overrideId);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	};
  
   protected WorkCenterTGEBImpl(final ObjectSet om, Class<?> cls, final POID objId) {
    super(om, cls, objId);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	};

  /**
  * Creates a new instance of TGEB with given object ID
  * @param om parent object set
  * @param id object ID of new object
  */
  public WorkCenterTGEBImpl(ObjectSetImpl om, POID id) {
    super(om, WorkCenter.class, id);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(LicenseException.decrypt(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	};

  /**
  * Creates a new instance of TGEB with given identifier
  * @param om parent object set
  * @param id identifier of new object
  */
  protected WorkCenterTGEBImpl(ObjectSetImpl om, Class<?> cls, String id) {
    super(om, cls, id);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  /**
  * Creates a new instance of TGEB with given identifier
  * @param om parent object set
  * @param id identifier of new object
  */
  public WorkCenterTGEBImpl(ObjectSetImpl om,  String id) {
    super(om, WorkCenter.class, id);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(LicenseException.decrypt(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  /**
  * Creates a new instance of TGEB with given identifier
  * @param om parent object set
  * @param id identifier of new object
  */
  protected WorkCenterTGEBImpl(ObjectSetImpl om, String id, Class<?> cls, String role, String plugin) {
    super(om, id, cls, role, plugin);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(LicenseException.decrypt(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  /**
  * Creates a new instance of TGEB with given identifier
  * @param om parent object set
  * @param id identifier of new object
  */
  public WorkCenterTGEBImpl(ObjectSetImpl om, String id, String role, String plugin) {
    super(om, id, WorkCenter.class, role, plugin);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  /**
  * Creates a new instance of TGEB with given identifier
  * @param om parent object set
  */
  protected WorkCenterTGEBImpl(ObjectSetImpl om, Class<?> cls, POID objId, String role) {
    super(om, cls, objId, role);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  /**
  * Creates a new instance of TGEB with given identifier
  * @param om parent object set
  * @param objId object ID of new object  
  */
  public WorkCenterTGEBImpl(ObjectSet om, POID objId, String role) {
    super(om, WorkCenter.class, objId, role);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(LicenseException.decrypt(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  /**
  * Creates a new instance of TGEB with given identifier
  * @param om parent object set
  */
  protected WorkCenterTGEBImpl(ObjectSet om, Class<?> cls, String role) {
    super(om, cls, role);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(LicenseException.decrypt(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	};

  /**
  * Creates a new instance of TGEB with given identifier
  * @param om parent object set
  */
  protected WorkCenterTGEBImpl(ObjectSet om, Class<?> cls, POID objId, String role) {
    super(om, cls, objId, role);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(LicenseException.decrypt(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	};

  public WorkCenterTGEBImpl(ObjectSet om, String id) {
    super(om, WorkCenter.class, id);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(LicenseException.decrypt(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  protected WorkCenterTGEBImpl(ObjectSet om, String id, Class<?> cls, String role, String plugin) {
    super(om, id, cls, role, plugin);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  public WorkCenterTGEBImpl(ObjectSetImpl om, POID objId, String role) {
    super(om, WorkCenter.class, objId, role);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  public WorkCenterTGEBImpl(ObjectSet om, String id, WorkCenter proto, String role, boolean overrideId) {
    super(om, id, proto, role, overrideId);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  public WorkCenterTGEBImpl(ObjectSet om, String id, String role, String plugin) {
    super(om, id, WorkCenter.class, role, plugin);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(LicenseException.decrypt(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  protected WorkCenterTGEBImpl(ObjectSetImpl om, Class<?> cls, POID objId) {
    super(om, cls, objId);
    try {
      // refuses to run after the built-in expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  	}

  public org.bradetia.binding.erm.TimeMeasure getCycleTime() {
    return this.<org.bradetia.binding.erm.TimeMeasure>getGenericAttribute(org.bradetia.binding.erm.TimeMeasure.class,"cycleTime");
  	};

  public void setCycleTime(java.lang.Double newValue) {
    if (isProxy()) {
    setGenericAttribute(java.lang.Double.class,"cycleTime", newValue);
    return;
   }
    this.cycleTime = newValue; 	};

  public void setCycleTime(org.bradetia.binding.erm.TimeMeasure newValue) {
    if (isProxy()) {
    setGenericAttribute( org.bradetia.binding.erm.TimeMeasure.class, "cycleTime", newValue);
    return;
   }
    this.cycleTime = 
      	 ((newValue == null) ? 
      	  null : newValue.to(org.bradetia.binding.erm.TimeMeasure.STANDARD_UNIT));			    	
  	}
  public org.bradetia.binding.erm.WorkCenterOperationMode getOperationMode() {
    return this.<org.bradetia.binding.erm.WorkCenterOperationMode>getGenericAttribute(org.bradetia.binding.erm.WorkCenterOperationMode.class,"operationMode");
  	};

  public void setOperationMode(org.bradetia.binding.erm.WorkCenterOperationMode newValue) {
    if (isProxy()) {
    setGenericAttribute(org.bradetia.binding.erm.WorkCenterOperationMode.class,"operationMode", newValue);
    return;
   }
    this.operationMode = newValue; 	}

  public java.util.Set<org.bradetia.binding.erm.Buffer> getInternalBuffers() {
    return this.getGenericAttribute(java.util.Set.class,"internalBuffers");
  	};

  public void setInternalBuffers(java.util.Collection newValue) {
    if (isProxy()) {
    setGenericAttribute(java.util.Collection.class,"internalBuffers", (java.util.Set)resolvePOIDs("internalBuffers", (java.util.Set<org.bradetia.binding.erm.Buffer>) CollectionsHelper.deepCopy(newValue, java.util.Set.class)));
    return;
   }
    this.internalBuffers = (java.util.Set<org.bradetia.binding.erm.Buffer>)(
      	(newValue == null) ? null : (java.util.Set)resolvePOIDs("internalBuffers", (java.util.Set<org.bradetia.binding.erm.Buffer>) CollectionsHelper.deepCopy(newValue, java.util.Set.class))); 	}

     public void setInternalBuffers(POID oid, String field) {
    if (isProxy()) {
    setGenericAttribute(java.util.Collection.class,"internalBuffers", (java.util.Set)resolveRefPath("internalBuffers",oid, field));
    return;
   }
    this.internalBuffers = (java.util.Set<org.bradetia.binding.erm.Buffer>)resolveRefPath("internalBuffers",oid, field); 	}
  public org.bradetia.binding.erm.ProcessTemplate getProcessDescription() {
    return this.<org.bradetia.binding.erm.ProcessTemplate>getGenericAttribute(org.bradetia.binding.erm.ProcessTemplate.class,"processDescription");
  	};

  public void setProcessDescription(org.bradetia.binding.erm.ProcessTemplate newValue) {
    if (isProxy()) {
    setGenericAttribute(org.bradetia.binding.erm.ProcessTemplate.class,"processDescription", newValue);
    return;
   }
    this.processDescription = newValue; 	}

     public void setProcessDescription(POID oid, String field) {
    if (isProxy()) {
    setGenericAttribute(org.bradetia.binding.erm.ProcessTemplate.class,"processDescription", (org.bradetia.binding.erm.ProcessTemplate)resolveRefPath("processDescription",oid, field));
    return;
   }
    this.processDescription = (org.bradetia.binding.erm.ProcessTemplate)resolveRefPath("processDescription",oid, field); 	}
  public void setProcessDescription(POID oid) {
    if (isProxy()) {
    setGenericAttribute(org.bradetia.binding.erm.ProcessTemplate.class, "processDescription",(org.bradetia.binding.erm.ProcessTemplate)resolvePOID("processDescription",oid));
    return;
   }
    this.processDescription = (org.bradetia.binding.erm.ProcessTemplate)resolvePOID("processDescription", oid); 	}
  public org.bradetia.binding.erm.WorkCenterType getWorkCenterType() {
    return this.<org.bradetia.binding.erm.WorkCenterType>getGenericAttribute(org.bradetia.binding.erm.WorkCenterType.class,"workCenterType");
  	};

  public void setWorkCenterType(org.bradetia.binding.erm.WorkCenterType newValue) {
    if (isProxy()) {
    setGenericAttribute(org.bradetia.binding.erm.WorkCenterType.class,"workCenterType", newValue);
    return;
   }
    this.workCenterType = newValue; 	}

    /**
     * Reads the value of the given field of this object.
     * @param field field to be read
     * @return current value of the field
    */  
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }
    /**
     * Writes the given value into the given field of this object.
     * Fails if the object has already been committed.
     * @param field field to be written
     * @param fieldValue new value of the field
    */  
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(LicenseException.decrypt("") + field.getName() + AttributeRecord.xorDecode("") + getObjId());
        }
        field.set(this, fieldValue);        
    }

  /**
   * Throws the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
