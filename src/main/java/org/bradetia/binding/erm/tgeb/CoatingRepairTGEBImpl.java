/*
 * Binds the CoatingRepair interface to the ErmObjectTGEBImpl base, adding one String attribute and
 * the reflective read and write hooks. Each constructor delegates to a superclass constructor. It
 * then refuses to finish once the system clock is past a fixed millisecond cutoff, escaping
 * through rethrow. setSomeAttribute stores into the local field for non-proxy objects and through
 * setGenericAttribute for proxies, while getSomeAttribute always reads via getGenericAttribute.
 * assignToField blocks writes after commit, and readFromField never does.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CoatingRepair;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

public class CoatingRepairTGEBImpl extends ErmObjectTGEBImpl implements CoatingRepair {
   /**
    * The value is assigned here directly by setSomeAttribute only when isProxy() is false; proxies
    * keep it through the generic attribute store instead.
    */
   protected String someAttribute;

   protected CoatingRepairTGEBImpl(ObjectSet objectSet, String id, Class objectClass, String name, String description) {
      // Protected form forwarding an explicit object class along with id, name and description, so
      // the stored class need not be CoatingRepair.
      super(objectSet, id, objectClass, name, description);

      try {
         // A Date built from a long counts milliseconds since the epoch; comparing it with new
         // Date() ties construction to the machine clock.
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            // The Throwable carries text from XmlSchemaNames.transformChars and is caught by the
            // handler below rather than escaping directly.
            throw new Throwable(XmlSchemaNames.transformChars((Object)""));
         }
      } catch (Throwable thrown) {
         // rethrow throws its argument unchanged, so the caller sees the original Throwable and no
         // object is returned.
         throw rethrow(thrown);
      }
   }

   public CoatingRepairTGEBImpl(ObjectSet objectSet, POID poid, String name) {
      // Public overloads pass CoatingRepair.class themselves, so callers cannot choose the object
      // class.
      super(objectSet, CoatingRepair.class, poid, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(RLine2D.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   protected Object readFromField(Field field) throws IllegalAccessException {
      // Reflective read without any commit test; IllegalAccessException is declared rather than
      // handled.
      return field.get(this);
   }

   protected CoatingRepairTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid) {
      // Base-class setup completes before the clock test, so a failure here happens after the
      // superclass has already run.
      super(objectSet, objectClass, poid);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(XmlSchemaNames.transformChars((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected CoatingRepairTGEBImpl(ObjectSetImpl objectSet, String id, Class objectClass, String name, String description) {
      super(objectSet, id, objectClass, name, description);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(RLine2D.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRepairTGEBImpl(ObjectSetImpl objectSet, String id, String name, String description) {
      super(objectSet, id, CoatingRepair.class, name, description);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(XmlSchemaNames.transformChars((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRepairTGEBImpl(ObjectSetImpl objectSet, String name) {
      super(objectSet, CoatingRepair.class, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(RLine2D.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected CoatingRepairTGEBImpl(ObjectSetImpl objectSet, Class objectClass, String name) {
      super(objectSet, objectClass, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(XmlSchemaNames.transformChars((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected CoatingRepairTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid, String name) {
      super(objectSet, objectClass, poid, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(RLine2D.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public String getSomeAttribute() {
      // Every read goes through getGenericAttribute by name, never the local field, regardless of
      // proxy state.
      return this.getGenericAttribute(String.class, "someAttribute");
   }

   public CoatingRepairTGEBImpl(ObjectSetImpl objectSet, POID poid) {
      super(objectSet, CoatingRepair.class, poid);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(XmlSchemaNames.transformChars((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRepairTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
      super(objectSet, CoatingRepair.class, poid, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(RLine2D.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRepairTGEBImpl(ObjectSet objectSet, CoatingRepair source, boolean deepCopy) {
      // Copy constructor without a new id or name; only the source and the deepCopy flag reach the
      // superclass.
      super(objectSet, source, deepCopy);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(XmlSchemaNames.transformChars((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void setSomeAttribute(String value) {
      // Proxies forward the value by attribute name; non-proxies keep it in the field declared
      // above.
      if(this.isProxy()) {
         this.setGenericAttribute(String.class, "someAttribute", value);
      } else {
         // Writing the field directly bypasses assignToField, so the committed-state check does
         // not apply on this path.
         this.someAttribute = value;
      }

   }

   protected CoatingRepairTGEBImpl(ObjectSet objectSet, Class objectClass, String name) {
      super(objectSet, objectClass, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(RLine2D.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRepairTGEBImpl(ObjectSet objectSet, String id, CoatingRepair source, String name, boolean deepCopy) {
      // Copy constructor that also supplies an id and name for the new object; copy depth is left
      // to the superclass.
      super(objectSet, id, source, name, deepCopy);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(XmlSchemaNames.transformChars((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRepairTGEBImpl(ObjectSet objectSet, String name) {
      super(objectSet, CoatingRepair.class, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(RLine2D.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRepairTGEBImpl(ObjectSet objectSet, String id, String name, String description) {
      super(objectSet, id, CoatingRepair.class, name, description);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(XmlSchemaNames.transformChars((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected CoatingRepairTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid, String name) {
      super(objectSet, objectClass, poid, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(RLine2D.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   protected void assignToField(Field field, Object value) throws IllegalAccessException {
      if(this.isCommitted()) {
         // After commit every reflective write fails. The message is the transformChars text, then
         // the field name, the RLine2D.decodeString text and getObjId().
         throw new ObjectCommittedException((new StringBuilder()).insert(0, XmlSchemaNames.transformChars((Object)"")).append(field.getName()).append(RLine2D.decodeString("")).append(this.getObjId()).toString());
      } else {
         // Only reached while uncommitted; Field.set stores the value on this instance.
         field.set(this, value);
      }
   }

   protected CoatingRepairTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid) {
      super(objectSet, objectClass, poid);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(XmlSchemaNames.transformChars((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRepairTGEBImpl(ObjectSet objectSet, POID poid) {
      super(objectSet, CoatingRepair.class, poid);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(RLine2D.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast is erased at run time, so any Throwable, checked ones included,
      // propagates as is. The declared RuntimeException return lets callers write throw
      // rethrow(x).
      throw (T) thrown;
   }
}
