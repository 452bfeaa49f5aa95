/*
 * Implements a homogeneous transformation object directly on the early-bound object base. Its one
 * attribute, matrix, is an array of Double values. Every constructor forwards its arguments to the
 * matching superclass constructor and then throws once the clock is past a fixed instant. The
 * matrix is always read from the inherited generic attribute store and is written either there or
 * to the local field, depending on isProxy(). Setting it by object id and reference path is
 * rejected, and reflective writes are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HomogeneousTransformation;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.system.MemoryHelper;

public class HomogeneousTransformationTGEBImpl extends EarlyBoundObjectTGEBImpl
                          implements HomogeneousTransformation
    {

    /**
     * Holds the matrix for a non-proxy instance. setMatrix(Double[]) stores the caller's array
     * reference itself here, so later changes to that array show through this field.
     */
    protected Double[] matrix;

 /**
  * Public constructors pass HomogeneousTransformation.class as the class type. Protected ones take
  * it from the caller so a subclass can supply its own.
  */
 public  HomogeneousTransformationTGEBImpl(ObjectSetImpl aObjectSet, String aType, String aLabel, String aClassName) {
            super(aObjectSet, aType, HomogeneousTransformation.class, aLabel, aClassName);
 try {
 // This runs after the superclass constructor has finished. After the fixed instant every
 // construction ends here, and rethrow lets the Throwable escape without a throws clause.
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 /**
  * Only the object id is taken from the caller; the superclass receives it with the fixed class
  * type and no class name.
  */
 public  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, POID aObjId) {
            super(aObjectSet, HomogeneousTransformation.class, aObjId);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(AttributeRecord.xorDecode(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, String aType, String aLabel, String aClassName) {
            super(aObjectSet, aType, HomogeneousTransformation.class, aLabel, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, Class aClassType, String aClassName) {
            super(aObjectSet, aClassType, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(AttributeRecord.xorDecode(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, POID aObjId, String aClassName) {
            super(aObjectSet, HomogeneousTransformation.class, aObjId, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, Class aClassType, POID aObjId) {
            super(aObjectSet, aClassType, aObjId);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(AttributeRecord.xorDecode(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, String aClassName) {
            super(aObjectSet, HomogeneousTransformation.class, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HomogeneousTransformationTGEBImpl(ObjectSetImpl aObjectSet, Class aClassType, POID aObjId) {
            super(aObjectSet, aClassType, aObjId);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(AttributeRecord.xorDecode(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, Class aClassType, POID aObjId, String aClassName) {
            super(aObjectSet, aClassType, aObjId, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HomogeneousTransformationTGEBImpl(ObjectSetImpl aObjectSet, String aType, Class aClassType, String aLabel, String aClassName) {
            super(aObjectSet, aType, aClassType, aLabel, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HomogeneousTransformationTGEBImpl(ObjectSetImpl aObjectSet, Class aClassType, String aClassName) {
            super(aObjectSet, aClassType, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(AttributeRecord.xorDecode(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HomogeneousTransformationTGEBImpl(ObjectSetImpl aObjectSet, POID aObjId, String aClassName) {
            super(aObjectSet, HomogeneousTransformation.class, aObjId, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 /**
  * Template form: aTemplate, the type, the label and aDummy are all forwarded unchanged to the
  * superclass constructor.
  */
 public  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, String aType, HomogeneousTransformation aTemplate, String aLabel, boolean aDummy) {
            super(aObjectSet, aType, aTemplate, aLabel, aDummy);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(AttributeRecord.xorDecode(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HomogeneousTransformationTGEBImpl(ObjectSetImpl aObjectSet, String aClassName) {
            super(aObjectSet, HomogeneousTransformation.class, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, String aType, Class aClassType, String aLabel, String aClassName) {
            super(aObjectSet, aType, aClassType, aLabel, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(AttributeRecord.xorDecode(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 protected  HomogeneousTransformationTGEBImpl(ObjectSetImpl aObjectSet, Class aClassType, POID aObjId, String aClassName) {
            super(aObjectSet, aClassType, aObjId, aClassName);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 public  HomogeneousTransformationTGEBImpl(ObjectSetImpl aObjectSet, POID aObjId) {
            super(aObjectSet, HomogeneousTransformation.class, aObjId);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(AttributeRecord.xorDecode(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }
 /**
  * Shorter template form with no type or label; aTemplate and aDummy go straight to the
  * superclass.
  */
 public  HomogeneousTransformationTGEBImpl(ObjectSet aObjectSet, HomogeneousTransformation aTemplate, boolean aDummy) {
            super(aObjectSet, aTemplate, aDummy);
 try {
 if( new Date().after(new Date(1569967200978L)) )
  throw new Throwable(MemoryHelper.decodeString(""));

 }catch(Throwable aResume) { throw rethrow(aResume); }
 
    }

@Override
public Double[] getMatrix() {
       // Reads through the generic attribute store under the key "matrix" for both proxy and
       // non-proxy instances; it never reads the field directly.
       return getGenericAttribute(Double[].class, "matrix");
 }
@Override
public void setMatrix(POID aAttrValue, String aRefPath) {
         // Setting the matrix by object id and reference path is not supported: every call throws
         // UnsupportedOperationException and changes nothing.
         throw new UnsupportedOperationException(AttributeRecord.xorDecode(""));
 }
@Override
public void setMatrix(Double[] aAttrValue) {
         // Unlike the points list, nothing is resolved or passed through a helper here. A proxy
         // hands the array to the generic store as is, and a plain instance keeps the same
         // reference, null included.
         if( isProxy() )
            setGenericAttribute(Double[].class, "matrix", aAttrValue);
		else this.matrix =  aAttrValue;
}
	
@Override
protected Object readFromField(Field aField) throws IllegalAccessException {
      // Reads the given reflected field on this instance; Field.get raises IllegalAccessException
      // when access to it is not allowed.
      return aField.get(this);
   }
@Override
protected void assignToField(Field aField, Object aValue) throws IllegalAccessException {
     // After commit every reflective write throws ObjectCommittedException and leaves the field
     // unchanged. The message joins two fixed strings with the field name and the object id.
     if( isCommitted() )
        throw new ObjectCommittedException(AttributeRecord.xorDecode("")+aField.getName()+MemoryHelper.decodeString("")+getObjId());
   aField.set(this, aValue);
   }

// Rethrows any throwable, checked or not, without declaring it.
private static  <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T { throw (T)cause; }
}
