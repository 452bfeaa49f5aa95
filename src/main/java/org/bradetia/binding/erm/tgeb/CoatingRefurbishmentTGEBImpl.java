/*
 * Implements the CoatingRefurbishment binding on top of ErmObjectTGEBImpl, with one String
 * attribute and the reflective field hooks. Every constructor first passes its arguments to a
 * matching superclass constructor. It then compares the current clock with a fixed millisecond
 * cutoff and aborts construction once that cutoff has passed. The setter writes the local field
 * unless the object is a proxy, while the getter always reads through the inherited generic
 * accessor. Writes through assignToField are refused once the object is committed, and reads
 * through readFromField have no such check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CoatingRefurbishment;
import org.bradetia.directory.archive.Archive;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.getopt.LongOpt;

public class CoatingRefurbishmentTGEBImpl extends ErmObjectTGEBImpl implements CoatingRefurbishment {
   /**
    * Holds the value that setSomeAttribute stores directly for non-proxy objects; that assignment
    * does not pass through assignToField or its commit check.
    */
   protected String someAttribute;

   protected CoatingRefurbishmentTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid) {
      // The superclass is initialised before the cutoff test, so its setup for this object set,
      // class and POID has already run when construction is aborted.
      super(objectSet, objectClass, poid);

      try {
         // The long is milliseconds since the epoch, as java.util.Date expects; new Date() reads
         // the current clock, and after() is strict, so a clock exactly at the cutoff still
         // constructs.
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            // The raw Throwable thrown here is caught just below and handed to rethrow, so it
            // leaves the constructor unwrapped without a throws clause.
            throw new Throwable(Archive.decodeString(""));
         }
      } catch (Throwable thrown) {
         // The leading throw only marks the path as ending for the compiler; rethrow never returns
         // normally.
         throw rethrow(thrown);
      }
   }

   protected CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid, String name) {
      // Named variant: the name goes to the superclass together with the caller-chosen class and
      // POID.
      super(objectSet, objectClass, poid, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(LongOpt.B(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, String id, CoatingRefurbishment source, String name, boolean deepCopy) {
      // Copy constructor with a new id and name; deepCopy is passed through untouched, so the
      // superclass alone decides how deep the copy goes.
      super(objectSet, id, source, name, deepCopy);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(Archive.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, POID poid, String name) {
      // Public constructors such as this one fix the object class to CoatingRefurbishment, whereas
      // the protected ones forward a caller-supplied objectClass.
      super(objectSet, CoatingRefurbishment.class, poid, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(Archive.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public String getSomeAttribute() {
      // Always reads through the generic accessor keyed by the name someAttribute, even on a
      // non-proxy where setSomeAttribute stored the value in the local field.
      return this.getGenericAttribute(String.class, "someAttribute");
   }

   public CoatingRefurbishmentTGEBImpl(ObjectSetImpl objectSet, String id, String name, String description) {
      super(objectSet, id, CoatingRefurbishment.class, name, description);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(Archive.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, String id, String name, String description) {
      super(objectSet, id, CoatingRefurbishment.class, name, description);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(LongOpt.B(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected CoatingRefurbishmentTGEBImpl(ObjectSetImpl objectSet, String id, Class objectClass, String name, String description) {
      super(objectSet, id, objectClass, name, description);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(Archive.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRefurbishmentTGEBImpl(ObjectSetImpl objectSet, POID poid) {
      super(objectSet, CoatingRefurbishment.class, poid);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(LongOpt.B(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, String name) {
      super(objectSet, CoatingRefurbishment.class, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(Archive.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void setSomeAttribute(String value) {
      // The proxy test decides where the value goes: a proxy routes it through the generic setter
      // by name, and any other object keeps it in the local field.
      if(this.isProxy()) {
         this.setGenericAttribute(String.class, "someAttribute", value);
      } else {
         // This direct assignment skips assignToField, so it is not blocked when isCommitted() is
         // true.
         this.someAttribute = value;
      }

   }

   public CoatingRefurbishmentTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
      super(objectSet, CoatingRefurbishment.class, poid, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(LongOpt.B(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   protected void assignToField(Field field, Object value) throws IllegalAccessException {
      if(this.isCommitted()) {
         // Committed objects reject reflective writes; the message joins the LongOpt.B string, the
         // field name, the Archive.decodeString string and getObjId(), in that order.
         throw new ObjectCommittedException((new StringBuilder()).insert(0, LongOpt.B("")).append(field.getName()).append(Archive.decodeString("")).append(this.getObjId()).toString());
      } else {
         // IllegalAccessException from Field.set is declared and passed on to the caller.
         field.set(this, value);
      }
   }

   protected CoatingRefurbishmentTGEBImpl(ObjectSetImpl objectSet, Class objectClass, String name) {
      super(objectSet, objectClass, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(LongOpt.B(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   protected Object readFromField(Field field) throws IllegalAccessException {
      // Unlike assignToField there is no commit check here, so values stay readable after commit.
      return field.get(this);
   }

   protected CoatingRefurbishmentTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid, String name) {
      super(objectSet, objectClass, poid, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(LongOpt.B(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, CoatingRefurbishment source, boolean deepCopy) {
      super(objectSet, source, deepCopy);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(Archive.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, Class objectClass, String name) {
      super(objectSet, objectClass, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(Archive.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, String id, Class objectClass, String name, String description) {
      super(objectSet, id, objectClass, name, description);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(LongOpt.B(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, POID poid) {
      super(objectSet, CoatingRefurbishment.class, poid);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(Archive.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected CoatingRefurbishmentTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid) {
      super(objectSet, objectClass, poid);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(LongOpt.B(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CoatingRefurbishmentTGEBImpl(ObjectSetImpl objectSet, String name) {
      super(objectSet, CoatingRefurbishment.class, name);

      try {
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) {
            throw new Throwable(LongOpt.B(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred at the call site, and in an unchecked context it becomes RuntimeException.
      // The erased cast lets the original throwable propagate unchanged, whether it is checked or
      // not. The RuntimeException return type lets callers write throw rethrow(x).
      throw (T) thrown;
   }
}
