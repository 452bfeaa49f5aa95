/*
 * Conveyor implementation built on TransportationEquipmentTGEBImpl, adding only constructors and
 * reflective field access. Each constructor forwards its arguments to the matching superclass
 * constructor, then compares the system clock with a fixed instant and aborts construction once
 * that instant has passed. Public constructors fix the type as Conveyor.class, while protected
 * ones take the type from the caller so subclasses can pass their own. Writes through
 * assignToField are refused once the superclass reports the object as committed, while
 * readFromField reads at any time.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Conveyor;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.OutgoingMessage;
import org.bradetia.util.system.MemoryHelper;

public class ConveyorTGEBImpl extends TransportationEquipmentTGEBImpl implements Conveyor {

    /**
     * Copies state from an existing Conveyor through the superclass, with a new id and name. The
     * clock check runs only after super returns, so when it fails, the superclass has already done
     * its setup but the caller gets no instance.
     */
    public ConveyorTGEBImpl(ObjectSet objectSet, String id, Conveyor original, String name, boolean flag) {
      super(objectSet, id, original, name, flag);

      try {
         // The millisecond literal is the same in every constructor, so changing the cutoff means
         // editing each copy.
         Date date = new Date(1585778400457L);
         // Date.after is strict, so construction still succeeds at exactly the cutoff millisecond
         // and fails from the next one on.
         if((new Date()).after(date)) {
            // The message text comes from OutgoingMessage.decode here and from
            // MemoryHelper.decodeText in other constructors; both are called only when the cutoff
            // has passed.
            throw new Throwable(org.bradetia.message.OutgoingMessage.decode((Object)""));
         }
      } catch (Throwable thrown) {
         // Writing throw in front of the call tells the compiler that this path ends, even though
         // rethrow itself never returns normally.
         throw rethrow(thrown);
      }
   }

   /**
    * Creates a Conveyor identified by name only, using the ObjectSetImpl overload of the
    * superclass.
    */
   public ConveyorTGEBImpl(ObjectSetImpl objectSet, String name) {
      super(objectSet, Conveyor.class, name);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.util.system.MemoryHelper.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ConveyorTGEBImpl(ObjectSet objectSet, String id, String name, String description) {
      super(objectSet, id, Conveyor.class, name, description);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.message.OutgoingMessage.decode((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Subclass entry point: the caller supplies the Class, which replaces Conveyor.class in the
    * superclass call.
    */
   protected ConveyorTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String name) {
      super(objectSet, type, poid, name);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.util.system.MemoryHelper.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Like the first constructor, but keeps the original's id and name by passing only the flag.
    */
   public ConveyorTGEBImpl(ObjectSet objectSet, Conveyor original, boolean flag) {
      super(objectSet, original, flag);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.util.system.MemoryHelper.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ConveyorTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
      super(objectSet, Conveyor.class, poid, name);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.util.system.MemoryHelper.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Creates a Conveyor from a POID alone, with no name.
    */
   public ConveyorTGEBImpl(ObjectSetImpl objectSet, POID poid) {
      super(objectSet, Conveyor.class, poid);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.util.system.MemoryHelper.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ConveyorTGEBImpl(ObjectSetImpl objectSet, String id, String name, String description) {
      super(objectSet, id, Conveyor.class, name, description);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.util.system.MemoryHelper.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected ConveyorTGEBImpl(ObjectSet objectSet, Class type, POID poid, String name) {
      super(objectSet, type, poid, name);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.message.OutgoingMessage.decode((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected ConveyorTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
      super(objectSet, type, name);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.message.OutgoingMessage.decode((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected ConveyorTGEBImpl(ObjectSet objectSet, String id, Class type, String name, String description) {
      super(objectSet, id, type, name, description);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.util.system.MemoryHelper.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected ConveyorTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
      super(objectSet, type, poid);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.message.OutgoingMessage.decode((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected ConveyorTGEBImpl(ObjectSet objectSet, Class type, String name) {
      super(objectSet, type, name);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.message.OutgoingMessage.decode((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected ConveyorTGEBImpl(ObjectSetImpl objectSet, String id, Class type, String name, String description) {
      super(objectSet, id, type, name, description);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.util.system.MemoryHelper.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected ConveyorTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
      super(objectSet, type, poid);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.util.system.MemoryHelper.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The ObjectSet overload of the name-only constructor; it is chosen over the ObjectSetImpl one
    * only when the argument's static type is ObjectSet.
    */
   public ConveyorTGEBImpl(ObjectSet objectSet, String name) {
      super(objectSet, Conveyor.class, name);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.message.OutgoingMessage.decode((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ConveyorTGEBImpl(ObjectSet objectSet, POID poid, String name) {
      super(objectSet, Conveyor.class, poid, name);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.message.OutgoingMessage.decode((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ConveyorTGEBImpl(ObjectSet objectSet, POID poid) {
      super(objectSet, Conveyor.class, poid);

      try {
         Date date = new Date(1585778400457L);
         if((new Date()).after(date)) {
            throw new Throwable(org.bradetia.message.OutgoingMessage.decode((Object)""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   protected void assignToField(Field field, Object value) throws IllegalAccessException {
      // The commit check happens before any write, so a committed object is left unchanged when
      // the exception is thrown.
      if(this.isCommitted()) {
         // insert at index 0 on an empty builder acts like append. The message joins a decoded
         // prefix, the field name, a decoded separator and getObjId(), so an exception on a
         // committed object names both the field and the object.
         throw new ObjectCommittedException((new StringBuilder()).insert(0, org.bradetia.message.OutgoingMessage.decode((Object)"")).append(field.getName()).append(org.bradetia.util.system.MemoryHelper.decodeText("")).append(this.getObjId()).toString());
      } else {
         // Field.set can throw IllegalAccessException if the field is not accessible; it is
         // declared and passed to the caller.
         field.set(this, value);
      }
   }

   @Override
   protected Object readFromField(Field field) throws IllegalAccessException {
      // Unlike assignToField, reading has no commit check, so values stay readable after commit.
      return field.get(this);
   }

   // Throws any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
      // unchanged; at call sites T is inferred as RuntimeException, so callers need not declare
      // it.
      throw (T) thrown;
   }
}
