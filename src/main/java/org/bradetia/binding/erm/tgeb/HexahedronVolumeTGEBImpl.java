/*
 * Implements a hexahedron volume object on top of the volume-definition base it extends; its only
 * own attribute is a list of points. Every constructor hands its arguments to the matching
 * superclass constructor and then refuses to finish once the clock is past a fixed instant. Reads
 * of the points go through the inherited generic attribute store. Writes take one of two routes,
 * chosen by isProxy(): the generic store for a proxy, the local field otherwise. Reflective field
 * reads and writes act on this instance, and writes are rejected once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HexahedronVolume;
import org.bradetia.binding.erm.Point;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.base.NestedRuntimeException;

public class HexahedronVolumeTGEBImpl extends VolumeDefinitionTGEBImpl
                          implements HexahedronVolume
    {

    /**
     * Holds the points for a non-proxy instance. Both setPoints overloads fill it only in that
     * case; for a proxy they write to the generic attribute store and leave this field alone.
     */
    protected List<Point> points;

 /**
  * Each public constructor fixes the class type to HexahedronVolume.class. Each protected one,
  * like this one, takes the class type from the caller, so a subclass can pass its own.
  */
 protected  HexahedronVolumeTGEBImpl(ObjectSetImpl aObjectSet, Class aClassType, String aClassName) {
            super(aObjectSet, aClassType, aClassName);
 try {
 // This check runs only after super(...) has returned, so the base object is already set up when
 // it throws. Once the current time is after the fixed instant, every construction ends in this
 // Throwable, and rethrow passes it on unchecked.
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MessageException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 /**
  * Only the object id and class name come from the caller; the superclass receives them together
  * with the fixed class type.
  */
 public  HexahedronVolumeTGEBImpl(ObjectSetImpl aObjectSet, POID aObjId, String aClassName) {
            super(aObjectSet, HexahedronVolume.class, aObjId, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(NestedRuntimeException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HexahedronVolumeTGEBImpl(ObjectSetImpl aObjectSet, String aClassName) {
            super(aObjectSet, HexahedronVolume.class, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MessageException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, Class aClassType, String aClassName) {
            super(aObjectSet, aClassType, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(NestedRuntimeException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HexahedronVolumeTGEBImpl(ObjectSetImpl aObjectSet, Class aClassType, POID aObjId, String aClassName) {
            super(aObjectSet, aClassType, aObjId, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MessageException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HexahedronVolumeTGEBImpl(ObjectSetImpl aObjectSet, String aType, String aLabel, String aClassName) {
            super(aObjectSet, aType, HexahedronVolume.class, aLabel, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(NestedRuntimeException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HexahedronVolumeTGEBImpl(ObjectSetImpl aObjectSet, POID aObjId) {
            super(aObjectSet, HexahedronVolume.class, aObjId);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MessageException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HexahedronVolumeTGEBImpl(ObjectSetImpl aObjectSet, Class aClassType, POID aObjId) {
            super(aObjectSet, aClassType, aObjId);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(NestedRuntimeException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HexahedronVolumeTGEBImpl(ObjectSetImpl aObjectSet, String aType, Class aClassType, String aLabel, String aClassName) {
            super(aObjectSet, aType, aClassType, aLabel, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MessageException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, String aClassName) {
            super(aObjectSet, HexahedronVolume.class, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(NestedRuntimeException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, String aType, String aLabel, String aClassName) {
            super(aObjectSet, aType, HexahedronVolume.class, aLabel, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MessageException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 /**
  * Builds the object from an existing HexahedronVolume template; aDummy is only forwarded to the
  * superclass constructor.
  */
 public  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, HexahedronVolume aTemplate, boolean aDummy) {
            super(aObjectSet, aTemplate, aDummy);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(NestedRuntimeException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, String aType, Class aClassType, String aLabel, String aClassName) {
            super(aObjectSet, aType, aClassType, aLabel, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MessageException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 /**
  * Same template form as above, also forwarding a type and a label unchanged.
  */
 public  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, String aType, HexahedronVolume aTemplate, String aLabel, boolean aDummy) {
            super(aObjectSet, aType, aTemplate, aLabel, aDummy);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(NestedRuntimeException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, Class aClassType, POID aObjId, String aClassName) {
            super(aObjectSet, aClassType, aObjId, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MessageException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, POID aObjId, String aClassName) {
            super(aObjectSet, HexahedronVolume.class, aObjId, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(NestedRuntimeException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, POID aObjId) {
            super(aObjectSet, HexahedronVolume.class, aObjId);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MessageException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HexahedronVolumeTGEBImpl(ObjectSet aObjectSet, Class aClassType, POID aObjId) {
            super(aObjectSet, aClassType, aObjId);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(NestedRuntimeException.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }

@Override
public List<Point> getPoints() {
       // Fetches the value stored under "points" in the generic attribute store, for proxy and
       // non-proxy alike. It comes back as a raw List, so the element type is not checked here.
       return getGenericAttribute(List.class, "points");
 }
@Override
public void setPoints(POID aAttrValue, String aRefPath) {
         // In both branches resolveRefPath turns the id and reference path into the value, which
         // is cast to List<Point> unchecked. A proxy stores it in the generic store under
         // Collection.class and "points"; a plain instance assigns it to the field.
         if( isProxy() )
            setGenericAttribute(Collection.class, "points", (List<Point>) resolveRefPath("points",aAttrValue, aRefPath));
        else  this.points = (List<Point>) resolveRefPath("points",aAttrValue, aRefPath);
 }
@Override
public void setPoints(Collection aAttrValue) {
         // The collection first goes through CollectionsHelper.deepCopy with List.class and then
         // through resolvePOIDs for "points". In the non-proxy branch a null argument sets the
         // field to null without calling either helper; the proxy branch hands null to them.
         if( isProxy() )
            setGenericAttribute(Collection.class, "points", (List<Point>) resolvePOIDs("points", CollectionsHelper.deepCopy(aAttrValue, List.class)));
		else this.points =  aAttrValue==null? null : (List<Point>) resolvePOIDs("points", CollectionsHelper.deepCopy(aAttrValue, List.class));
}
	
@Override
protected Object readFromField(Field aField) throws IllegalAccessException {
      // Reads the given reflected field on this instance; Field.get raises IllegalAccessException
      // when access to it is not allowed.
      return aField.get(this);
   }
@Override
protected void assignToField(Field aField, Object aValue) throws IllegalAccessException {
     // Once isCommitted() is true, every reflective write fails with ObjectCommittedException and
     // the field keeps its old value. The message joins two fixed strings with the field name and
     // the object id.
     if( isCommitted() )
        throw new ObjectCommittedException(NestedRuntimeException.decodeString("")+aField.getName()+MessageException.decodeString("")+getObjId());
   aField.set(this, aValue);
   }

// Rethrows any throwable, checked or not, without declaring it.
private static  <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T { throw (T)cause; }
}
