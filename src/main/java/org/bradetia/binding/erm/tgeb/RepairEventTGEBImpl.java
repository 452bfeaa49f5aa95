/*
 * Implements the repair-event binding object on top of LifeCycleEventTGEBImpl. Each of its five
 * getters passes a property name to ToolBox.callGetterMethodFor. For a proxy the target is the
 * object resolved from its own POID; otherwise the target is this instance. Each constructor
 * forwards to the parent and then fails once the clock passes a fixed instant, rethrowing through
 * sneakyThrow. Public constructors fix the type to RepairEvent, while protected ones take it from
 * the caller. Reflective writes through assignToField are refused after commit; reads are not
 * checked.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CoatingRepair;
import org.bradetia.binding.erm.MeasurementGroup;
import org.bradetia.binding.erm.Plate;
import org.bradetia.binding.erm.Profile;
import org.bradetia.binding.erm.RepairEvent;
import org.bradetia.binding.erm.StructureRepair;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.NumberRange;
import org.bradetia.util.system.MemoryHelper;

public class RepairEventTGEBImpl 
    extends LifeCycleEventTGEBImpl
    implements RepairEvent {
   /**
    * Returns the new plates. The value is fetched by property name rather than from a field in
    * this class.
    */
   @Override
          public java.util.Set<org.bradetia.binding.erm.Plate> getNewPlates(){
            if (isProxy()) {
                // For a proxy, resolveObjRef(getPOID()) yields the object that actually holds the
                // data, and the getter runs on that object. The name string is not checked by the
                // compiler.
                return (java.util.Set<org.bradetia.binding.erm.Plate>) ToolBox.callGetterMethodFor(resolveObjRef(getPOID()), "newPlates");
            }
            // A non-proxy answers the call itself.
            return (java.util.Set<org.bradetia.binding.erm.Plate>) ToolBox.callGetterMethodFor(this, "newPlates");
        }

  /**
   * Returns the structure repairs, using the same proxy-or-self routing as getNewPlates.
   */
  @Override
          public java.util.Set<org.bradetia.binding.erm.StructureRepair> getStructureRepairs(){
            if (isProxy()) {
                // The property name "structureRepairs" must match what ToolBox looks up, because a
                // spelling change is caught only at run time.
                return (java.util.Set<org.bradetia.binding.erm.StructureRepair>) ToolBox.callGetterMethodFor(resolveObjRef(getPOID()), "structureRepairs");
            }
            return (java.util.Set<org.bradetia.binding.erm.StructureRepair>) ToolBox.callGetterMethodFor(this, "structureRepairs");
        }

  /**
   * Returns the obsolete measurement groups.
   */
  @Override
          public java.util.Set<org.bradetia.binding.erm.MeasurementGroup> getObsoleteMeasurements(){
            if (isProxy()) {
                // The proxy is resolved again on every call, and the result is cast unchecked to a
                // Set of MeasurementGroup.
                return (java.util.Set<org.bradetia.binding.erm.MeasurementGroup>) ToolBox.callGetterMethodFor(resolveObjRef(getPOID()), "obsoleteMeasurements");
            }
            return (java.util.Set<org.bradetia.binding.erm.MeasurementGroup>) ToolBox.callGetterMethodFor(this, "obsoleteMeasurements");
        }

   /**
    * Returns the new profiles by the same name-based lookup.
    */
   @Override
          public java.util.Set<org.bradetia.binding.erm.Profile> getNewProfiles(){
            if (isProxy()) {
                return (java.util.Set<org.bradetia.binding.erm.Profile>) ToolBox.callGetterMethodFor(resolveObjRef(getPOID()), "newProfiles");
            }
            return (java.util.Set<org.bradetia.binding.erm.Profile>) ToolBox.callGetterMethodFor(this, "newProfiles");
        }

   /**
    * Returns the coating repairs. A proxy reads from the object resolved from its POID.
    */
   @Override
          public java.util.Set<org.bradetia.binding.erm.CoatingRepair> getCoatingRepairs(){
            if (isProxy()) {
                return (java.util.Set<org.bradetia.binding.erm.CoatingRepair>) ToolBox.callGetterMethodFor(resolveObjRef(getPOID()), "coatingRepairs");
            }
            return (java.util.Set<org.bradetia.binding.erm.CoatingRepair>) ToolBox.callGetterMethodFor(this, "coatingRepairs");
        }

     public RepairEventTGEBImpl(
         ObjectSet oSet,
         String namespace,
         String clientId,
         String synKey) {
         // The parent receives the namespace, the fixed RepairEvent type, the client id and the
         // key.
         super(oSet, namespace, RepairEvent.class,clientId,synKey);
         try {
             // The long is an epoch-millisecond instant compared with the current time at every
             // construction. Past it, construction always throws.
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 // The thrown Throwable's message comes from NumberRange.decode. A plain Throwable
                 // is used, which is why the catch below takes Throwable.
                 throw new Throwable(NumberRange.decode(""));
             }
         } catch (Throwable t) {
             // sneakyThrow rethrows the same object, so callers see the original Throwable even
             // though the constructor declares no checked exception.
             throw sneakyThrow(t);
         }
     }

     protected RepairEventTGEBImpl(
         ObjectSetImpl oSet,
         Class type,
         String synKey) {
         // This protected overload takes the type from the caller, so a subtype can pass its own
         // interface.
         super(oSet, type, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(NumberRange.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

    /**
    * Assigns a new value to the attribute specified by field.
    * @param field the Field which is used to store the value 
    * @param fieldValue the new value to store into the field
    * @throws IllegalAccessException if an error occurs with field access
    */
    @Override
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
         // A committed object rejects every reflective write with ObjectCommittedException. The
         // message is built from decoded text, the field name and getObjId().
         if (isCommitted()) {
             throw new ObjectCommittedException(NumberRange.decode("") + field.getName() + MemoryHelper.decodeString("") + this.getObjId());
         }
         // Field.set may throw IllegalArgumentException if the value does not match the field's
         // type.
         field.set(this, fieldValue);
    }

    public RepairEventTGEBImpl(
         ObjectSetImpl oSet,
         String namespace,
         String clientId,
         String synKey) {
         // The ObjectSetImpl counterpart of the namespace constructor above.
         super(oSet, namespace, RepairEvent.class,clientId,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(NumberRange.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RepairEventTGEBImpl(
         ObjectSetImpl oSet,
         Class type,
         POID poid) {
         // This protected form takes a caller-given type and an existing POID.
         super(oSet, type, poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 // Here the expiry message comes from MemoryHelper.decodeString. Only the message
                 // source differs between constructors.
                 throw new Throwable(MemoryHelper.decodeString(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RepairEventTGEBImpl(
         ObjectSetImpl oSet,
         POID poid) {
         // This public form takes an existing POID with the type fixed to RepairEvent.class.
         super(oSet, RepairEvent.class,poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(MemoryHelper.decodeString(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RepairEventTGEBImpl(
         ObjectSet oSet,
         POID poid) {
         // The plain ObjectSet version of the POID constructor.
         super(oSet, RepairEvent.class,poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(NumberRange.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RepairEventTGEBImpl(
         ObjectSet oSet,
         POID poid,
         String synKey) {
         // Adds a synchronisation key to the POID form.
         super(oSet, RepairEvent.class,poid, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(MemoryHelper.decodeString(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RepairEventTGEBImpl(
         ObjectSetImpl oSet,
         Class type,
         POID poid,
         String synKey) {
         // This protected form forwards the type, POID and key unchanged.
         super(oSet, type, poid, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(NumberRange.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RepairEventTGEBImpl(
         ObjectSetImpl oSet,
         String synKey) {
         // The key-only public form on an ObjectSetImpl.
         super(oSet, RepairEvent.class,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(MemoryHelper.decodeString(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RepairEventTGEBImpl(
         ObjectSet oSet,
         Class type,
         String synKey) {
         // This protected form takes a caller-given type and key on a plain ObjectSet.
         super(oSet, type, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(MemoryHelper.decodeString(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RepairEventTGEBImpl(
         ObjectSet oSet,
         Class type,
         POID poid) {
         // This protected form takes a caller-given type and POID on a plain ObjectSet.
         super(oSet, type, poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(MemoryHelper.decodeString(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RepairEventTGEBImpl(
         ObjectSet oSet,
         Class type,
         POID poid,
         String synKey) {
         // This protected form takes the type, POID and key on a plain ObjectSet.
         super(oSet, type, poid, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(MemoryHelper.decodeString(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RepairEventTGEBImpl(
         ObjectSetImpl oSet,
         POID poid,
         String synKey) {
         // The ObjectSetImpl counterpart of the public POID-and-key constructor.
         super(oSet, RepairEvent.class,poid, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(MemoryHelper.decodeString(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

    /**
    * This method extracts the value of an attribute which is specified by field.
    * @param field the Field which determines the attribute (which value must be returned)
    * @throws IllegalAccessException if an error occurs with field access
    */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
         // Reads reflectively without any committed check, so reads keep working after commit.
         return field.get(this);
     }    
    public RepairEventTGEBImpl(
         ObjectSet oSet,
         RepairEvent clientObject,
         boolean copyName) {
         // This constructor builds from an existing client RepairEvent and forwards copyName as
         // given.
         super(oSet, clientObject,copyName);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(NumberRange.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RepairEventTGEBImpl(
         ObjectSetImpl oSet,
         String namespace,
         Class type,
         String clientId,
         String synKey) {
         // This protected namespace form passes the caller's type to the parent.
         super(oSet, namespace, type,clientId,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(NumberRange.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RepairEventTGEBImpl(
         ObjectSet oSet,
         String synKey) {
         // The simplest public form on an ObjectSet has only a key.
         super(oSet, RepairEvent.class,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(NumberRange.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RepairEventTGEBImpl(
         ObjectSet oSet,
         String namespace,
         RepairEvent clientObject,
         String clientKey,
         boolean copyName) {
         // This constructor builds from a client object under a namespace and client key.
         super(oSet, namespace, clientObject, clientKey,copyName);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(NumberRange.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RepairEventTGEBImpl(
         ObjectSet oSet,
         String namespace,
         Class type,
         String clientId,
         String synKey) {
         // This protected namespace form on a plain ObjectSet uses a caller-given type.
         super(oSet, namespace, type,clientId,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(MemoryHelper.decodeString(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, which lets a checked Throwable
        // escape without a throws clause. The declared return type exists only so callers can
        // write throw, because this line never returns.
        throw (T) thrown;
    }
}
