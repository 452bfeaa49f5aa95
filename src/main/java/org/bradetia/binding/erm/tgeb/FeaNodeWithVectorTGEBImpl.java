/*
 * Implements a persistent node that carries a direction vector, built on FeaNodeTGEBImpl. Each
 * setter stores the value through setGenericAttribute when isProxy() is true, and otherwise in the
 * local direction field, while getDirection always reads through getGenericAttribute. Every
 * constructor first delegates to a superclass constructor, then compares the current clock with a
 * fixed instant. Once that instant has passed, the constructor throws, and rethrow$ lets that
 * checked Throwable escape undeclared, so no instance can be created after it. The reflective
 * field hooks read and write fields on this instance, and writes are refused once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FeaNodeWithVector;
import org.bradetia.binding.erm.Vector;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.reflect.DescribedConstructor;

public class FeaNodeWithVectorTGEBImpl extends FeaNodeTGEBImpl implements FeaNodeWithVector {

   /**
    * direction
    *
    */
   protected Vector direction;


   /**
    * Resolves the referenced Vector by calling resolveRefPath with the attribute name "direction",
    * the target object id and idsAttribute, then stores the result the same way
    * setDirection(Vector) does; the cast fails with ClassCastException if the resolved object is
    * not a Vector.
    */
   @Override
   public void setDirection(POID objId, String idsAttribute) {
      // Proxies keep their state in the generic attribute store rather than in the field, so the
      // field is only written for non-proxy instances.
      if (isProxy()) {
         setGenericAttribute(Vector.class, "direction", (Vector) resolveRefPath("direction", objId, idsAttribute));
      } else {
         this.direction = (Vector) resolveRefPath("direction", objId, idsAttribute);
      }
   }



   /**
    * Same as the reference-path variant, but resolves the Vector from a typed POID alone through
    * resolvePOID.
    */
   @Override
   public void setDirection(POID<? extends Vector> objId) {
      if (isProxy()) {
         setGenericAttribute(Vector.class, "direction", (Vector) resolvePOID("direction", objId));
      } else {
         this.direction = (Vector) resolvePOID("direction", objId);
      }
   }
   
   /**
    * Public constructor for an existing object identified by a POID; it fixes the field type to
    * FeaNodeWithVector so the superclass binds this node to that interface.
    */
   public FeaNodeWithVectorTGEBImpl(ObjectSetImpl db, POID id) {
      super(db, FeaNodeWithVector.class, id);
      // Throwable is a checked type, so the throw below must sit inside a try; the catch hands it
      // to rethrow$, which lets the constructor keep an empty throws clause.
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         // Date.after is strict: if the clock reads exactly the fixed instant, after returns false
         // and construction succeeds; one millisecond later it returns true and the constructor
         // throws.
         if (new Date().after(date)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
         }
      } catch (Throwable undeclared$) {
         // rethrow$ never returns normally; the outer throw exists only so the compiler sees this
         // branch end.
         throw rethrow$(undeclared$);
      }
   }


   /**
    * Protected variant taking an explicit field type, so subclasses can pass their own interface
    * class instead of FeaNodeWithVector; the time check that follows is the same as in every other
    * constructor.
    */
   protected FeaNodeWithVectorTGEBImpl(ObjectSetImpl db, Class fieldType, POID id) {
      super(db, fieldType, id);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Variant for a node reached through an attribute of another object, identified by attribute
    * name, prefix and method name; it takes the general ObjectSet rather than ObjectSetImpl.
    */
   protected FeaNodeWithVectorTGEBImpl(ObjectSet db, String attribute, Class fieldType, String prefix, String methodName){
      super(db, attribute, fieldType, prefix, methodName);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DescribedConstructor.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Creates a node referenced from another FeaNodeWithVector through referrerAttribute;
    * parentProxy is passed on to the superclass unchanged.
    */
   public FeaNodeWithVectorTGEBImpl(ObjectSet db, String attribute, FeaNodeWithVector referrer, String referrerAttribute, boolean parentProxy) {
      super(db, attribute, referrer, referrerAttribute, parentProxy);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Like the POID constructor, but also names the attribute that holds the id.
    */
   protected FeaNodeWithVectorTGEBImpl(ObjectSetImpl db, Class fieldType, POID id, String idAttributeName) {
      super(db, fieldType, id, idAttributeName);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DescribedConstructor.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Variant that identifies the object by a String id instead of a POID.
    */
   protected FeaNodeWithVectorTGEBImpl(ObjectSetImpl db, Class fieldType, String id) {
      super(db, fieldType, id);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Public attribute-path constructor that fixes the field type to FeaNodeWithVector.
    */
   public FeaNodeWithVectorTGEBImpl(ObjectSetImpl db, String attribute, String prefix, String methodName) {
      super(db, attribute, FeaNodeWithVector.class, prefix, methodName);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DescribedConstructor.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Public String-id constructor for a plain ObjectSet.
    */
   public FeaNodeWithVectorTGEBImpl(ObjectSet db, String id) {
      super(db, FeaNodeWithVector.class, id);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Public POID constructor that also names the id attribute, for ObjectSetImpl.
    */
   public FeaNodeWithVectorTGEBImpl(ObjectSetImpl db, POID id, String idAttributeName) {
      super(db, FeaNodeWithVector.class, id, idAttributeName);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DescribedConstructor.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * ObjectSetImpl overload of the protected attribute-path constructor.
    */
   protected FeaNodeWithVectorTGEBImpl(ObjectSetImpl db, String attribute, Class fieldType, String prefix, String methodName) {
      super(db, attribute, fieldType, prefix, methodName);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DescribedConstructor.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public FeaNodeWithVectorTGEBImpl(ObjectSet db, String attribute, String prefix, String methodName) {
      super(db, attribute, FeaNodeWithVector.class, prefix, methodName);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * ObjectSet overload of the protected POID constructor with an explicit field type.
    */
   protected FeaNodeWithVectorTGEBImpl(ObjectSet db, Class fieldType, POID id) {
      super(db, fieldType, id);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DescribedConstructor.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Public ObjectSet overload of the POID-plus-id-attribute constructor.
    */
   public FeaNodeWithVectorTGEBImpl(ObjectSet db, POID id, String idAttributeName) {
      super(db, FeaNodeWithVector.class, id, idAttributeName);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DescribedConstructor.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Public ObjectSet overload of the plain POID constructor.
    */
   public FeaNodeWithVectorTGEBImpl(ObjectSet db, POID id) {
      super(db, FeaNodeWithVector.class, id);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Protected ObjectSet overload taking a field type, a POID and an id attribute name.
    */
   protected FeaNodeWithVectorTGEBImpl(ObjectSet db, Class fieldType, POID id, String idAttributeName) {
      super(db, fieldType, id, idAttributeName);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DescribedConstructor.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Protected ObjectSet overload taking a field type and a String id.
    */
   protected FeaNodeWithVectorTGEBImpl(ObjectSet db, Class fieldType, String id) {
      super(db, fieldType, id);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Builds a node tied to a referrer without naming an attribute; parentProxy is forwarded to the
    * superclass.
    */
   public FeaNodeWithVectorTGEBImpl(ObjectSet db, FeaNodeWithVector referrer, boolean parentProxy) {
      super(db, referrer, parentProxy);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Public ObjectSetImpl overload of the String-id constructor.
    */
   public FeaNodeWithVectorTGEBImpl(ObjectSetImpl db, String id) {
      super(db, FeaNodeWithVector.class, id);
      try {
         // refuse to work after the expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DescribedConstructor.decode(""));
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }


   /**
    * Always reads through getGenericAttribute, even for non-proxy instances whose setters wrote
    * the local field, so resolving the value is left to that superclass method.
    */
   @Override
   public Vector getDirection() {
      return getGenericAttribute(Vector.class, "direction");
   }


   /**
    * Stores into the generic attribute store for proxies and into the direction field otherwise,
    * matching the two setters that resolve ids.
    */
   @Override
   public void setDirection(Vector direction) {
      if (isProxy()) {
         setGenericAttribute(Vector.class, "direction", direction);
      } else {
         this.direction = direction;
      }
   }

 

  /**
   * Reads the given reflected field from this instance; IllegalAccessException propagates to the
   * caller.
   */
  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  /**
   * Refuses every reflective write once isCommitted() is true, throwing ObjectCommittedException
   * whose message includes the field name and this object's id; otherwise sets the field directly.
   */
  @Override
   protected void assignToField(Field field, Object source) throws IllegalAccessException {
     if (isCommitted()){
         throw new ObjectCommittedException(DescribedConstructor.decode("") + field.getName() + OrganizationHelperComparator.decode("") + getObjId());
      }
      field.set(this, source);
   }

   // Throws any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Because of erasure, the cast to T is not checked at run time, so any Throwable, checked or
      // not, is thrown as-is; the RuntimeException return type lets callers write "throw
      // rethrow$(...)".
      throw (T) thrown;
   }

}
