package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaRateMeasure;
import org.bradetia.binding.erm.PaintApplicationType;
import org.bradetia.binding.erm.PaintingEquipment;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.thread.Mutex;

/**
* TGEB implementation of {@link PaintingEquipment}.
*/
public class PaintingEquipmentTGEBImpl extends ProductionEquipmentTGEBImpl implements PaintingEquipment {
   protected Object paintingCapacity;
   protected Set<PaintApplicationType> applicationMethods;

   /**
    * @see PaintingEquipment#setPaintingCapacity(AreaRateMeasure)
    */
   @Override
   public void setPaintingCapacity( AreaRateMeasure newVal ) {
      if ( this.isProxy() ) {
         setGenericAttribute( AreaRateMeasure.class, "paintingCapacity", newVal);
      } else {
         paintingCapacity = (newVal == null ? null : newVal.to(AreaRateMeasure.STANDARD_UNIT));
      }
   }

   /**
    * @see PaintingEquipment#getPaintingCapacity()
    */
   @Override
   public AreaRateMeasure getPaintingCapacity() {
      return getGenericAttribute(AreaRateMeasure.class, "paintingCapacity");
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theName the name of the object
    */
   public PaintingEquipmentTGEBImpl(ObjectSetImpl theObjSet, String theName) {
      super(theObjSet, PaintingEquipment.class, theName);
      // every constructor fails once a fixed date has passed
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LongOpt.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theInnerClass an inner class implemented by the object
    * @param theName the name of the object
    */
   protected PaintingEquipmentTGEBImpl(ObjectSetImpl theObjSet, Class theInnerClass, String theName) {
      super(theObjSet, theInnerClass, theName);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LongOpt.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theInnerClass an inner class implemented by the object
    * @param theName the name of the object
    */
   protected PaintingEquipmentTGEBImpl(ObjectSet theObjSet, Class theInnerClass, String theName) {
      super(theObjSet, theInnerClass, theName);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LongOpt.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * @see PaintingEquipment#setPaintingCapacity(Double)
    */
   @Override
   public void setPaintingCapacity( Double newVal ) {
      if ( this.isProxy() ) {
         setGenericAttribute( Double.class, "paintingCapacity", newVal);
      } else {
         paintingCapacity = newVal;
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theInnerClass an inner class implemented by the object
    * @param thePOID the POID of the object
    * @param theName the name of the object
    */
   protected PaintingEquipmentTGEBImpl(ObjectSetImpl theObjSet, Class theInnerClass, POID thePOID, String theName) {
      super(theObjSet, theInnerClass, thePOID, theName);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LongOpt.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theInnerClass an inner class implemented by the object
    * @param thePOID the POID of the object
    * @param theName the name of the object
    */
   protected PaintingEquipmentTGEBImpl(ObjectSet theObjSet, Class theInnerClass, POID thePOID, String theName) {
      super(theObjSet, theInnerClass, thePOID, theName);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(Mutex.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theInnerClass an inner class implemented by the object
    * @param thePOID the POID of the object to lookup
    */
   protected PaintingEquipmentTGEBImpl(ObjectSetImpl theObjSet, Class theInnerClass, POID thePOID) {
      super(theObjSet, theInnerClass, thePOID);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(Mutex.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theName the name of the object
    * @param theInnerClass an inner class implemented by the object
    * @param theID the id of the object
    * @param theProxyState the proxy state
    */
   protected PaintingEquipmentTGEBImpl(ObjectSet theObjSet, String theName, Class theInnerClass, String theID, String theProxyState) {
      super(theObjSet, theName, theInnerClass, theID, theProxyState);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LongOpt.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theName the name of the object
    * @param theID the id of the object
    * @param theProxyState the proxy state
    */
   public PaintingEquipmentTGEBImpl(ObjectSetImpl theObjSet, String theName, String theID, String theProxyState) {
      super(theObjSet, theName, PaintingEquipment.class, theID, theProxyState);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(Mutex.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theName the name of the object
    * @param theID the id of the object
    * @param theProxyState the proxy state
    */
   public PaintingEquipmentTGEBImpl(ObjectSet theObjSet, String theName, String theID, String theProxyState) {
      super(theObjSet, theName, PaintingEquipment.class, theID, theProxyState);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(Mutex.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * @see PaintingEquipment#getApplicationMethods()
    */
   @Override
   public Set<PaintApplicationType> getApplicationMethods() {
      return getGenericAttribute(Set.class, "applicationMethods");
   }

   /**
    * @see PaintingEquipment#setApplicationMethods(Collection)
    */
   @Override
   public void setApplicationMethods( Collection newVal ) {
      if ( this.isProxy()) {
         setGenericAttribute( Collection.class, "applicationMethods", CollectionsHelper.deepCopy(newVal, Set.class));
      } else {
         applicationMethods = (newVal == null ? null : CollectionsHelper.deepCopy(newVal, Set.class));
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param thePOID the POID of the object
    * @param theName the name of the object
    */
   public PaintingEquipmentTGEBImpl(ObjectSet theObjSet, POID thePOID, String theName) {
      super(theObjSet, PaintingEquipment.class, thePOID, theName);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LongOpt.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param thePOID the POID of the object
    * @param theName the name of the object
    */
   public PaintingEquipmentTGEBImpl(ObjectSetImpl theObjSet, POID thePOID, String theName) {
      super(theObjSet, PaintingEquipment.class, thePOID, theName);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LongOpt.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theName the name of the object
    */
   public PaintingEquipmentTGEBImpl(ObjectSet theObjSet, String theName) {
      super(theObjSet, PaintingEquipment.class, theName);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LongOpt.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param thePOID the POID of the object
    */
   public PaintingEquipmentTGEBImpl(ObjectSetImpl theObjSet, POID thePOID) {
      super(theObjSet, PaintingEquipment.class, thePOID);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(Mutex.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param thePOID the POID of the object
    */
   public PaintingEquipmentTGEBImpl(ObjectSet theObjSet, POID thePOID) {
      super(theObjSet, PaintingEquipment.class, thePOID);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LongOpt.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theObjectToCopy the object to copy
    * @param theSoftCopyFlg the soft copy flag
    */
   public PaintingEquipmentTGEBImpl(ObjectSet theObjSet, PaintingEquipment theObjectToCopy, boolean theSoftCopyFlg) {
      super(theObjSet, theObjectToCopy, theSoftCopyFlg);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(Mutex.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Constructor of PaintingEquipmentTGEBImpl.
    * @param theObjSet the object set
    * @param theInnerClass an inner class implemented by the object
    * @param thePOID the POID of the object to lookup
    */
   protected PaintingEquipmentTGEBImpl(ObjectSet theObjSet, Class theInnerClass, POID thePOID) {
      super(theObjSet, theInnerClass, thePOID);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(Mutex.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public PaintingEquipmentTGEBImpl(ObjectSet theObjSet, String theName, PaintingEquipment theObjectToCopy, String theSoftCopy, boolean theIsInnerCopy) {
      super(theObjSet, theName, theObjectToCopy, theSoftCopy, theIsInnerCopy);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(Mutex.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected PaintingEquipmentTGEBImpl(ObjectSetImpl theObjSet, String theName, Class theInnerClass, String theID, String theProxyState) {
      super(theObjSet, theName, theInnerClass, theID, theProxyState);
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(Mutex.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   protected void assignToField(Field field, Object value) throws IllegalAccessException {
      if ( isCommitted() ) {
         throw new ObjectCommittedException(Mutex.decode("") + field.getName() + LongOpt.decode("") + getObjId());
      }
      field.set(this, value);
   }

   @Override
   public void setApplicationMethods(POID theID, String theReferencePath ) {
      if ( this.isProxy()) {
         setGenericAttribute( Collection.class, "applicationMethods", (Set)resolveRefPath("applicationMethods", theID, theReferencePath));
      } else {
         applicationMethods = (Set)resolveRefPath("applicationMethods", theID, theReferencePath);
      }
   }

   @Override
   protected Object readFromField( Field field ) throws IllegalAccessException {
      return field.get(this);
   }

   /**
    * Rethrows any throwable without declaring it.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
