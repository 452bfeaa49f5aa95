/*
 * Implements the DocumentLink binding object, which has one reference attribute, linkedTo, on top
 * of ErmObjectTGEBImpl. Reads of linkedTo always go through getGenericAttribute. Each of the three
 * setters hands the value to setGenericAttribute when the object is a proxy and stores it in the
 * local field otherwise. Reflective writes and reads requested by the base class pass through
 * assignToField and readFromField, and assignToField refuses writes once the object is committed.
 * Every constructor first runs a superclass constructor, then compares the current time with a
 * fixed instant and throws a Throwable through sneakyThrow once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentLink;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.text.ParseException;

/**
 * None of the public constructors takes a Class; those that name a model class pass
 * DocumentLink.class. Every protected constructor takes a Class argument, so a subclass can supply
 * its own.
 */
public class DocumentLinkTGEBImpl extends ErmObjectTGEBImpl implements DocumentLink
{


    /** ************** Attribute Definitions ************** */

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // The committed check runs before the write, so a committed object keeps its values. The
        // exception message puts text from EntityEncoder.decode and ParseException.decipher around
        // the field name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(EntityEncoder.decode((Object) "") + field.getName() + ParseException.decipher("") + this.getObjId());
        }
        // Field.set on this instance throws IllegalAccessException, which the method declares, if
        // the field is not accessible. It throws IllegalArgumentException if the value does not
        // fit the field's type.
        field.set(this, value);

    }

    /**
     * Local storage for the reference, written only on the non-proxy branch of the setters;
     * getLinkedTo does not read it directly.
     */
    protected DocumentReference linkedTo ;

    /**
     * @return linkedTo the current value of the attribute
     */
    @Override
     public DocumentReference getLinkedTo()
    {
         // Reads through the base class by attribute name for proxies and non-proxies alike, so
         // the result depends on how getGenericAttribute locates "linkedTo".
         return getGenericAttribute(DocumentReference.class, "linkedTo");
    }    
    /**
     * @param newLinkedTo the current value of this attribute to be set
     */
    @Override
     public void setLinkedTo(POID<? extends DocumentReference> newLinkedTo)
    {
        // The id is resolved in both branches. The cast to DocumentReference fails with
        // ClassCastException if resolvePOID returns any other kind of object.
        if (isProxy()) {
            setGenericAttribute(DocumentReference.class, "linkedTo", (DocumentReference)resolvePOID( "linkedTo", newLinkedTo));
        } else {
                linkedTo = (DocumentReference) resolvePOID("linkedTo", newLinkedTo);

         } 
                    }

    @Override
     public void setLinkedTo( DocumentReference newLinkedTo)
     {
         // A proxy routes the value through setGenericAttribute. Otherwise the field is assigned
         // directly, which does not pass through assignToField.
         if (isProxy()) {
             setGenericAttribute(DocumentReference.class, "linkedTo", newLinkedTo);
         } else {
             linkedTo = newLinkedTo;

         }
                     }    


    @Override
     public void setLinkedTo(POID newLinkedTo, String refPath)
     {
         // Same proxy split as the other setters, but the target comes from resolveRefPath, which
         // receives the attribute name, the id and the path string.
         if (isProxy()) {
             setGenericAttribute(DocumentReference.class, "linkedTo", (DocumentReference)resolveRefPath("linkedTo", newLinkedTo, refPath));
         } else {
                 linkedTo = (DocumentReference) resolveRefPath("linkedTo", newLinkedTo, refPath);
          } 
                     }   

    @Override
      protected Object readFromField(Field f) throws IllegalAccessException {
            // Read counterpart of assignToField; it returns the field's value for this instance
            // with no committed or proxy check.
            return f.get(this);
    }

     public DocumentLinkTGEBImpl(ObjectSet objectSet, POID id, String scope)
     {
         // The superclass call sits outside the try, so only the time check below is caught and
         // rethrown.
         super(objectSet, org.bradetia.binding.erm.DocumentLink.class, id, scope);
         try
         {
             // The Date is built from a fixed millisecond count. Because after() means strictly
             // later, construction still succeeds at exactly that instant and fails from the next
             // millisecond on.
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 // The message text comes from ParseException.decipher here and from
                 // EntityEncoder.decode in some other constructors; the check itself is the same
                 // in each.
                 throw new Throwable(ParseException.decipher(""));
             }
         }
         catch (Throwable thrown)
         {
             // sneakyThrow never returns. The throw keyword in front of the call tells the
             // compiler the constructor ends here, and the original Throwable propagates unwrapped
             // even though it is checked and undeclared.
             throw sneakyThrow(thrown);
         }
     }
     public DocumentLinkTGEBImpl(ObjectSet objectSet, String scope)
     {
         super(objectSet, org.bradetia.binding.erm.DocumentLink.class, scope);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(ParseException.decipher(""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     public DocumentLinkTGEBImpl(ObjectSet objectSet, String scope, org.bradetia.binding.erm.DocumentLink wrapped, String view, boolean deep)
     {
         // Scope, the wrapped object, the view name and the deep flag all go to the superclass
         // unchanged; the time check runs only after that call completes.
         super(objectSet, scope, wrapped, view, deep);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(EntityEncoder.decode((Object) ""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     public DocumentLinkTGEBImpl(ObjectSet objectSet, String scope, String clazzname, String modelObject)
     {
         // Here the scope comes before the class, followed by the class name and model object
         // strings, unlike the calls where the class is the second argument.
         super(objectSet, scope, org.bradetia.binding.erm.DocumentLink.class, clazzname, modelObject);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(EntityEncoder.decode((Object) ""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     protected DocumentLinkTGEBImpl(ObjectSet objectSet, Class clazz, POID id, String scope)
     {
         // The caller-supplied Class replaces DocumentLink.class, which is the only difference
         // from the matching public constructor.
         super(objectSet, clazz, id, scope);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(EntityEncoder.decode((Object) ""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     protected DocumentLinkTGEBImpl(ObjectSet objectSet, Class clazz, String scope)
     {
         super(objectSet, clazz, scope);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(ParseException.decipher(""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     protected DocumentLinkTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID id, String scope)
     {
         // The ObjectSetImpl overloads repeat the shape of the ObjectSet ones. Each forwards the
         // same arguments to the superclass and then runs the same time check.
         super(objectSet, clazz, id, scope);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(EntityEncoder.decode((Object) ""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     protected DocumentLinkTGEBImpl(ObjectSetImpl objectSet, Class clazz, String scope)
     {
         super(objectSet, clazz, scope);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(EntityEncoder.decode((Object) ""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     /**
      * Constructor for ERMObject implementation.
      * @param objectSet The object set this object will be placed in
      * @param wrapped The object to mirror
      * @param deep If true all contained objects are also copied
      */
     public DocumentLinkTGEBImpl(ObjectSet objectSet, org.bradetia.binding.erm.DocumentLink wrapped, boolean deep)
     {
         // Unlike the copy constructor that also takes a view, this one passes no scope or view,
         // only the wrapped object and the deep flag.
         super(objectSet, wrapped, deep);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(ParseException.decipher(""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     public DocumentLinkTGEBImpl(ObjectSetImpl objectSet, POID id, String scope)
     {
         super(objectSet, org.bradetia.binding.erm.DocumentLink.class, id, scope);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(ParseException.decipher(""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     public DocumentLinkTGEBImpl(ObjectSetImpl objectSet, String scope)
     {
         super(objectSet, org.bradetia.binding.erm.DocumentLink.class, scope);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(ParseException.decipher(""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     public DocumentLinkTGEBImpl(ObjectSetImpl objectSet, String scope, String clazzname, String modelObject)
     {
         super(objectSet, scope, org.bradetia.binding.erm.DocumentLink.class, clazzname, modelObject);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(EntityEncoder.decode((Object) ""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     protected DocumentLinkTGEBImpl(ObjectSetImpl objectSet, String scope, Class clazz, String clazzname, String modelObject)
     {
         super(objectSet, scope, clazz, clazzname, modelObject);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(EntityEncoder.decode((Object) ""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     protected DocumentLinkTGEBImpl(ObjectSet objectSet, String scope, Class clazz, String clazzname, String modelObject)
     {
         super(objectSet, scope, clazz, clazzname, modelObject);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(ParseException.decipher(""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     public DocumentLinkTGEBImpl(ObjectSet objectSet, POID id)
     {
         // A constructor without a scope uses the three-argument superclass form.
         super(objectSet, org.bradetia.binding.erm.DocumentLink.class, id);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(EntityEncoder.decode((Object) ""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     protected DocumentLinkTGEBImpl(ObjectSet objectSet, Class clazz, POID id)
     {
         super(objectSet, clazz, id);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(EntityEncoder.decode((Object) ""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     public DocumentLinkTGEBImpl(ObjectSetImpl objectSet, POID id)
     {
         super(objectSet, org.bradetia.binding.erm.DocumentLink.class, id);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(ParseException.decipher(""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }
     protected DocumentLinkTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID id)
     {
         super(objectSet, clazz, id);
         try
         {
             Date expiry = new Date(1569967200978L);
             if (new Date().after(expiry)) {
                 throw new Throwable(ParseException.decipher(""));
             }
         }
         catch (Throwable thrown)
         {
             throw sneakyThrow(thrown);
         }
     }

     /**
      * Rethrows any throwable without declaring it.
      */
     @SuppressWarnings("unchecked")
     private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
     {
         // The cast to T is unchecked and erased, so nothing is converted at runtime and the same
         // Throwable object is thrown. At each call site T is inferred as RuntimeException, which
         // is why the constructors need no throws clause.
         throw (T) thrown;
     }
}
