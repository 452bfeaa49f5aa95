/*
 * Implements the removal-activity binding object, whose own attribute is a list of part-handling
 * items to be removed. Each constructor forwards its arguments to ActivityDescriptionTGEBImpl and
 * then fails once the clock has passed a fixed instant. Public constructors fix the type to
 * RemovalActivityDescription, while protected ones take the type from the caller. For a proxy, the
 * list is written through setGenericAttribute; otherwise it is written straight into the
 * partsToRemove field. In both cases it is read back through getGenericAttribute. Reflective
 * writes are refused after commit, but reads are not.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.BindingDescriptor;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PartHandlingItem;
import org.bradetia.binding.erm.RemovalActivityDescription;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;

public class RemovalActivityDescriptionTGEBImpl 
    extends ActivityDescriptionTGEBImpl
    implements RemovalActivityDescription {
    
     /**
      * The setters write this field directly only when isProxy() is false. The reflective
      * assignToField and readFromField hooks reach it through its Field.
      */
     protected java.util.List<org.bradetia.binding.erm.PartHandlingItem> partsToRemove;


     protected RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         Class type,
         String synKey) {
         // The parent constructor runs first, so the time check below fires only after the base
         // state exists. If the check throws, the caller never receives the instance.
         super(oSet, type, synKey);
         try {
             // The long is an epoch-millisecond instant, and new Date() is read at each
             // construction. The same call therefore succeeds before that instant and fails after
             // it.
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 // A plain Throwable is thrown rather than an exception subclass, so the catch
                 // below has to take Throwable. Its message comes from
                 // ParameterNullException.decode.
                 throw new Throwable(ParameterNullException.decode(""));
             }
         } catch (Throwable t) {
             // Catching Throwable here also catches anything the Date calls throw. sneakyThrow
             // passes it on unchanged while keeping the constructor free of a throws clause.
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
         // Once the object is committed, every reflective write is refused with
         // ObjectCommittedException. Its message joins decoded text, the field name and
         // getObjId().
         if (isCommitted()) {
             throw new ObjectCommittedException(BindingDescriptor.xorDecode("") + field.getName() + ParameterNullException.decode("") + this.getObjId());
         }
         // Field.set can still throw IllegalArgumentException when fieldValue does not fit the
         // field's type.
         field.set(this, fieldValue);
    }
     public RemovalActivityDescriptionTGEBImpl(
         ObjectSetImpl oSet,
         POID poid) {
         // The public form fixes the type to RemovalActivityDescription.class and takes an
         // existing POID.
         super(oSet, RemovalActivityDescription.class,poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 // This is the same expiry check, with its message taken from
                 // BindingDescriptor.xorDecode instead.
                 throw new Throwable(BindingDescriptor.xorDecode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

    /**
     * resolveRefPath turns the POID and attribute name into the list. A proxy stores it with
     * setGenericAttribute keyed by Collection.class and leaves its own field untouched; a
     * non-proxy writes the field. The List cast throws ClassCastException for a non-List result,
     * while null passes through.
     */
    @Override
    public void setPartsToRemove(org.bradetia.binding.POID poid, String attributeName) {
        if (isProxy()) {
            Object obj = resolveRefPath("partsToRemove", poid, attributeName);
            setGenericAttribute(Collection.class, "partsToRemove", ((java.util.List< org.bradetia.binding.erm.PartHandlingItem> )obj));
        } else {
            this.partsToRemove = ((java.util.List<org.bradetia.binding.erm.PartHandlingItem>)resolveRefPath("partsToRemove", poid, attributeName));
        }
    }

     protected RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         Class type,
         POID poid) {
         // This protected overload takes the type from the caller instead of fixing it, together
         // with a POID.
         super(oSet, type, poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ParameterNullException.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RemovalActivityDescriptionTGEBImpl(
         ObjectSetImpl oSet,
         Class type,
         POID poid,
         String synKey) {
         // All four arguments, including the synchronisation key, go to the parent unchanged.
         super(oSet, type, poid, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(BindingDescriptor.xorDecode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         POID poid,
         String synKey) {
         // The public form fixes the interface type and forwards the ObjectSet, POID and key.
         super(oSet, RemovalActivityDescription.class,poid, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ParameterNullException.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RemovalActivityDescriptionTGEBImpl(
         ObjectSetImpl oSet,
         String synKey) {
         // This form has no POID, only an ObjectSetImpl and a key.
         super(oSet, RemovalActivityDescription.class,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(BindingDescriptor.xorDecode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }
 
    /**
     * The given collection passes through CollectionsHelper.deepCopy with List.class as the target
     * and then through resolvePOIDs before it is stored. The routing is the same as in the
     * POID-based setter.
     */
    @Override
    public void setPartsToRemove(java.util.Collection parts) {
        if (isProxy()) {
            // Unlike the non-proxy branch, this branch hands parts to deepCopy even when it is
            // null.
            setGenericAttribute(Collection.class, "partsToRemove", ((java.util.List< org.bradetia.binding.erm.PartHandlingItem> )resolvePOIDs("partsToRemove", CollectionsHelper.deepCopy(parts, List.class))));
         } else {
             // A null argument stores null without calling either helper. For example,
             // setPartsToRemove(null) on a non-proxy leaves partsToRemove null.
             this.partsToRemove = parts==null?null:((java.util.List<org.bradetia.binding.erm.PartHandlingItem>)resolvePOIDs("partsToRemove", CollectionsHelper.deepCopy(parts, List.class)));
        }
    }

     public RemovalActivityDescriptionTGEBImpl(
         ObjectSetImpl oSet,
         String namespace,
         String clientId,
         String synKey) {
         // The namespace comes before the fixed type in the parent call, followed by the client id
         // and key.
         super(oSet, namespace, RemovalActivityDescription.class,clientId,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ParameterNullException.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         String namespace,
         RemovalActivityDescription clientObject,
         String clientKey,
         boolean copyName) {
         // This constructor builds from an existing client object under a namespace and client
         // key. copyName is forwarded as given.
         super(oSet, namespace, clientObject, clientKey,copyName);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(BindingDescriptor.xorDecode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         String namespace,
         Class type,
         String clientId,
         String synKey) {
         // This protected namespace form passes the caller's type where the public one fixes it.
         super(oSet, namespace, type,clientId,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ParameterNullException.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         POID poid) {
         // This form takes a plain ObjectSet rather than ObjectSetImpl and otherwise matches the
         // POID-only public form.
         super(oSet, RemovalActivityDescription.class,poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(BindingDescriptor.xorDecode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

    /**
     * The list is read through getGenericAttribute with List.class, with no proxy branch here. The
     * result is cast unchecked, so element types are not verified.
     */
    @Override
    public java.util.List<org.bradetia.binding.erm.PartHandlingItem> getPartsToRemove() {
          return (java.util.List<org.bradetia.binding.erm.PartHandlingItem>)getGenericAttribute(java.util.List.class, "partsToRemove");
     }

     public RemovalActivityDescriptionTGEBImpl(
         ObjectSetImpl oSet,
         POID poid,
         String synKey) {
         // The ObjectSetImpl counterpart of the public POID-and-key form.
         super(oSet, RemovalActivityDescription.class,poid, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ParameterNullException.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         RemovalActivityDescription clientObject,
         boolean copyName) {
         // This constructor builds from a client object without a namespace, forwarding copyName.
         super(oSet, clientObject,copyName);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(BindingDescriptor.xorDecode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         String namespace,
         String clientId,
         String synKey) {
         // The ObjectSet counterpart of the namespace, client id and key form.
         super(oSet, namespace, RemovalActivityDescription.class,clientId,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ParameterNullException.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RemovalActivityDescriptionTGEBImpl(
         ObjectSetImpl oSet,
         String namespace,
         Class type,
         String clientId,
         String synKey) {
         // This protected form takes ObjectSetImpl and the caller's type under a namespace.
         super(oSet, namespace, type,clientId,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(BindingDescriptor.xorDecode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RemovalActivityDescriptionTGEBImpl(
         ObjectSetImpl oSet,
         Class type,
         String synKey) {
         // This protected form takes the caller's type and a key only.
         super(oSet, type, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ParameterNullException.decode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     protected RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         Class type,
         POID poid,
         String synKey) {
         // This protected form uses ObjectSet with a type, POID and key.
         super(oSet, type, poid, synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(BindingDescriptor.xorDecode(""));
             }
         } catch (Throwable t) {
             throw sneakyThrow(t);
         }
     }

     public RemovalActivityDescriptionTGEBImpl(
         ObjectSet oSet,
         String synKey) {
         // The simplest public form on an ObjectSet has only a key, with the type fixed.
         super(oSet, RemovalActivityDescription.class,synKey);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(ParameterNullException.decode(""));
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
         // Reads the field reflectively with no committed check, so values stay readable after
         // commit.
         return field.get(this);
     }    
    protected RemovalActivityDescriptionTGEBImpl(
         ObjectSetImpl oSet,
         Class type,
         POID poid) {
         // This last protected overload uses ObjectSetImpl with a caller-given type and POID.
         super(oSet, type, poid);
         try {
             Date date = new Date(1569967200978L);
             if (new Date().after(date)) {
                 throw new Throwable(BindingDescriptor.xorDecode(""));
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
        // T is inferred as RuntimeException at each call, so the compiler accepts rethrowing a
        // checked Throwable. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t), since this line always throws.
        throw (T) thrown;
    }
}
