package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.TimeInterval;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

/** Implementation for TGEB INTERFACE: TimeInterval
 */
public class TimeIntervalTGEBImpl extends EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.TimeInterval {
/**
 * attributes 
*/
protected String startTime;
protected String endTime;
/*
	Basic Constructor signature
	*/
public TimeIntervalTGEBImpl(ObjectSet objectSet, POID poid) {
		 super(objectSet, TimeInterval.class, poid); 
		 // every constructor refuses to work after the expiry date
		 try {
		     Date date = new Date(1569967200978L);
		     if (new Date().after(date)) {
		         throw new Throwable(ObjectNotLoadedException.decodeString(""));
		     }
		 } catch (Throwable e) {
		     throw sneakyThrow(e);
		 }
}


/* attribute startTime getter */
   @Override
   public String getStartTime() { return getGenericAttribute(java.lang.String.class, "startTime"); }
/* attribute startTime setter */
   @Override
   public void setStartTime(String newValue) { if (isProxy()) {setGenericAttribute(java.lang.String.class, "startTime", newValue); } else { startTime = newValue; } }
/* attribute endTime getter */
   @Override
   public String getEndTime() { return getGenericAttribute(java.lang.String.class, "endTime"); }
/* attribute endTime setter */
   @Override
   public void setEndTime(String newValue) { if (isProxy()) {setGenericAttribute(java.lang.String.class, "endTime", newValue); } else { endTime = newValue; } }
/* relationship:duration traveseTo() method */
	@Override
	public TimeMeasure getDuration() {
		return (TimeMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "duration");
	}
	   
@Override
protected Object readFromField(Field aField) throws IllegalAccessException {
		return aField.get(this);
} 

@Override
protected void assignToField(Field aField, Object value) throws IllegalAccessException {
	   if (isCommitted()) {
	               throw new ObjectCommittedException( ObjectNotLoadedException.decodeString("") + aField.getName() +DictionaryLauncher.decodeString("") + getObjId());
	   }
  	   aField.set(this, value);
}
   
protected TimeIntervalTGEBImpl(ObjectSet objectSet, Class implementationClazz, POID poid) {
         super( objectSet, implementationClazz, poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ObjectNotLoadedException.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeIntervalTGEBImpl(ObjectSet objectSet, Class implementationClazz, String implName) {
         super( objectSet, implementationClazz, implName);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(DictionaryLauncher.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeIntervalTGEBImpl(ObjectSet objectSet, String oid, Class implementationClazz, String lowerOIDlimit, String upperOIDLimit) {
         super( objectSet, oid, implementationClazz, lowerOIDlimit, upperOIDLimit);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ObjectNotLoadedException.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeIntervalTGEBImpl(ObjectSet objectSet, Class implementationClazz, POID poid, String oid) {
         super( objectSet, implementationClazz, poid, oid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(DictionaryLauncher.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeIntervalTGEBImpl(ObjectSetImpl objectSet, Class implementationClazz, POID poid, String oid) {
         super( objectSet, implementationClazz, poid, oid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ObjectNotLoadedException.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeIntervalTGEBImpl(ObjectSetImpl objectSet, Class implementationClazz, POID poid) {
         super( objectSet, implementationClazz, poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ObjectNotLoadedException.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeIntervalTGEBImpl(ObjectSetImpl objectSet, String oid, Class implementationClazz, String lowerOIDlimit, String upperOIDLimit) {
         super( objectSet, oid, implementationClazz, lowerOIDlimit, upperOIDLimit);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ObjectNotLoadedException.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeIntervalTGEBImpl(ObjectSetImpl objectSet, Class implementationClazz, String implName) {
         super( objectSet, implementationClazz, implName);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(DictionaryLauncher.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
public TimeIntervalTGEBImpl(ObjectSet objectSet, org.bradetia.binding.erm.TimeInterval srcImpl, boolean copyCurrentPOID ) {
         super( objectSet, srcImpl, copyCurrentPOID);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(DictionaryLauncher.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
public TimeIntervalTGEBImpl(ObjectSet objectSet, String oid, org.bradetia.binding.erm.TimeInterval srcImpl, String newOid, boolean copyCurrentPOID ) {
         super( objectSet, oid, srcImpl, newOid, copyCurrentPOID);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(DictionaryLauncher.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
public TimeIntervalTGEBImpl(ObjectSet objectSet, String oid) { 
    super( objectSet, TimeInterval.class, oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(ObjectNotLoadedException.decodeString(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
} 
public TimeIntervalTGEBImpl(ObjectSet objectSet, String oid, String initialPOID, String poid) { 
    super( objectSet, oid, TimeInterval.class, initialPOID, poid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(ObjectNotLoadedException.decodeString(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}
public TimeIntervalTGEBImpl(ObjectSet objectSet, POID poid, String oid){ 
    super( objectSet, TimeInterval.class, poid, oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(DictionaryLauncher.decodeString(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
} 
public TimeIntervalTGEBImpl(ObjectSetImpl objectSet, String oid, String initialPOID, String poid) { 
    super( objectSet, oid, TimeInterval.class, initialPOID, poid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(DictionaryLauncher.decodeString(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}
public TimeIntervalTGEBImpl(ObjectSetImpl objectSet, POID poid) { 
    super( objectSet, TimeInterval.class, poid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(DictionaryLauncher.decodeString(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}
public TimeIntervalTGEBImpl(ObjectSetImpl objectSet, String oid) { 
    super( objectSet, TimeInterval.class, oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(ObjectNotLoadedException.decodeString(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}
public TimeIntervalTGEBImpl(ObjectSetImpl objectSet, POID poid, String oid) { 
    super( objectSet, TimeInterval.class, poid, oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(DictionaryLauncher.decodeString(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}

/* lets a checked Throwable leave a constructor that declares none */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
