package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Period;
import org.bradetia.binding.erm.TimeReport;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.LoginEvent;

/** Implementation for TGEB INTERFACE: TimeReport
 */
public class TimeReportTGEBImpl extends ErmObjectTGEBImpl implements org.bradetia.binding.erm.TimeReport {
/**
 * attributes 
*/
protected String startTime;
protected Period period;
/*
	Basic Constructor signature
	*/
public TimeReportTGEBImpl(ObjectSet objectSet, POID poid) {
		 super(objectSet, TimeReport.class, poid); 
		 // every constructor refuses to work after the expiry date
		 try {
		     Date date = new Date(1569967200978L);
		     if (new Date().after(date)) {
		         throw new Throwable(InstanceLoadingException.unscramble(""));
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
   public String getEndTime() { return (String) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "endTime"); }
/* role:period traverseTo() method */
	@Override
	public Period getPeriod() {
        return getGenericAttribute(org.bradetia.binding.erm.Period.class, "period");
		
	}
	@Override
	public void setPeriod(org.bradetia.binding.erm.Period aPeriod) {
	if (isProxy()) {setGenericAttribute(org.bradetia.binding.erm.Period.class, "period", aPeriod); }
	else { period = aPeriod; } }
	@Override
	public void setPeriod(POID<? extends org.bradetia.binding.erm.Period > aPeriodId) {
	if (isProxy()) {setGenericAttribute(org.bradetia.binding.erm.Period.class, "period", (Period) resolvePOID("period", aPeriodId)); }
	else { period = (Period) resolvePOID("period", aPeriodId); }
	}
	@Override
	public void setPeriod(POID aPeriodId, String newName) {
	if (isProxy()) {setGenericAttribute(org.bradetia.binding.erm.Period.class, "period", (Period) resolveRefPath("period", aPeriodId, newName)); }
	else { period = (Period) resolveRefPath("period", aPeriodId, newName); }
	}
@Override
protected Object readFromField(Field aField) throws IllegalAccessException {
		return aField.get(this);
} 

@Override
protected void assignToField(Field aField, Object value) throws IllegalAccessException {
	   if (isCommitted()) {
	               throw new ObjectCommittedException( LoginEvent.decodeString("") + aField.getName() +InstanceLoadingException.unscramble("") + getObjId());
	   }
  	   aField.set(this, value);
}
   
protected TimeReportTGEBImpl(ObjectSet objectSet, Class implementationClazz, POID poid) {
         super( objectSet, implementationClazz, poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(LoginEvent.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeReportTGEBImpl(ObjectSetImpl objectSet, Class implementationClazz, POID poid) {
         super( objectSet, implementationClazz, poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(InstanceLoadingException.unscramble(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeReportTGEBImpl(ObjectSetImpl objectSet, String oid, Class implementationClazz, String lowerOIDlimit, String upperOIDLimit) {
         super( objectSet, oid, implementationClazz, lowerOIDlimit, upperOIDLimit);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(LoginEvent.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeReportTGEBImpl(ObjectSetImpl objectSet, Class implementationClazz, String oid) {
         super( objectSet, implementationClazz, oid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(InstanceLoadingException.unscramble(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeReportTGEBImpl(ObjectSet objectSet, String oid, Class implementationClazz, String lowerOIDlimit, String upperOIDLimit) {
         super( objectSet, oid, implementationClazz, lowerOIDlimit, upperOIDLimit);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(LoginEvent.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeReportTGEBImpl(ObjectSetImpl objectSet, Class implementationClazz, POID poid, String oid) {
         super( objectSet, implementationClazz, poid, oid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(InstanceLoadingException.unscramble(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeReportTGEBImpl(ObjectSet objectSet, Class implementationClazz, String implName) {
         super( objectSet, implementationClazz, implName);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(LoginEvent.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
protected TimeReportTGEBImpl(ObjectSet objectSet, Class implementationClazz, POID poid, String oid) {
         super( objectSet, implementationClazz, poid, oid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(LoginEvent.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
public TimeReportTGEBImpl(ObjectSetImpl objectSet, String oid, String initialPOID, String poid) {
         super( objectSet, oid, TimeReport.class, initialPOID, poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(InstanceLoadingException.unscramble(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
public TimeReportTGEBImpl(ObjectSetImpl objectSet, POID poid, String oid) { 
    super( objectSet, TimeReport.class, poid, oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(LoginEvent.decodeString(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}
public TimeReportTGEBImpl(ObjectSetImpl objectSet, POID poid) { 
    super( objectSet, TimeReport.class, poid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(InstanceLoadingException.unscramble(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}
public TimeReportTGEBImpl(ObjectSetImpl objectSet, String oid) { 
    super( objectSet, TimeReport.class, oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(InstanceLoadingException.unscramble(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}
public TimeReportTGEBImpl(ObjectSet objectSet, org.bradetia.binding.erm.TimeReport srcImpl, boolean copyCurrentPOID ) {
         super( objectSet, srcImpl, copyCurrentPOID);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(InstanceLoadingException.unscramble(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
public TimeReportTGEBImpl(ObjectSet objectSet, String oid, org.bradetia.binding.erm.TimeReport srcImpl, String newOid, boolean copyCurrentPOID ) {
         super( objectSet, oid, srcImpl, newOid, copyCurrentPOID);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(LoginEvent.decodeString(""));
             }
         } catch (Throwable e) {
             throw sneakyThrow(e);
         }
} 
public TimeReportTGEBImpl(ObjectSet objectSet, POID poid, String oid) { 
    super( objectSet, TimeReport.class, poid, oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(InstanceLoadingException.unscramble(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}
public TimeReportTGEBImpl(ObjectSet objectSet, String oid, String initialPOID, String poid) { 
    super( objectSet, oid, TimeReport.class, initialPOID, poid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(LoginEvent.decodeString(""));
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}
public TimeReportTGEBImpl(ObjectSet objectSet, String oid) { 
    super( objectSet, TimeReport.class, oid);
    try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(LoginEvent.decodeString(""));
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
