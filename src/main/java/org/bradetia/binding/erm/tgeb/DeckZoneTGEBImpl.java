/*
 * Implements DeckZone as a zone entity with three extra attributes: a class load requirement, a
 * deck function type and a deck object. Every constructor first delegates to a ZoneTGEBImpl
 * constructor. It then compares the current clock with a fixed instant and, once that instant has
 * passed, throws a Throwable that sneakyThrow lets out undeclared. Getters always read through
 * getGenericAttribute. Setters branch on isProxy(): a proxy writes through setGenericAttribute,
 * while a non-proxy assigns the protected field directly. The reflective field hooks let the
 * superclass read and write those fields, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ClassDeckLoadRequirement;
import org.bradetia.binding.erm.DeckZone;
import org.bradetia.binding.erm.DeckZoneFunctionType;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.json.JSONML;

public class DeckZoneTGEBImpl
extends ZoneTGEBImpl
implements DeckZone
{
    /**
     * Only the non-proxy branches of the setters write these three fields. The getters never read
     * them directly, so a value stored here is seen only through getGenericAttribute or the
     * reflective readFromField hook.
     */
    protected ClassDeckLoadRequirement classRequirement;
    protected DeckZoneFunctionType deckType;
    protected ErmObject deck;


    /**
     * The caller supplies the persistence class and both navigation names, and all of them are
     * passed unchanged to the superclass.
     */
    protected DeckZoneTGEBImpl(ObjectSetImpl objectSet, String refPath, Class persistenceClassType, String navigationTypeFieldName, String navigationTypeQualifiedName)
    {
        super(objectSet, refPath, persistenceClassType, navigationTypeFieldName, navigationTypeQualifiedName);
        // refuses construction after the expiry date
        try
        {
            // The instant is a fixed millisecond count since the epoch, while new Date() reads the
            // system clock, so whether construction succeeds depends on the host's current time.
            Date date = new Date(1569967200978L);
            // Date.after is strict, so construction at exactly the fixed instant still succeeds,
            // and only a later clock reading throws.
            if (new Date().after(date))
            {
                // A plain Throwable is checked, which is why this throw sits inside a try that
                // catches Throwable and hands it on to sneakyThrow.
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            // The catch also traps anything thrown while the message is built. sneakyThrow never
            // returns normally, and the outer throw only satisfies the compiler's flow analysis.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Public overload that fixes the persistence class to DeckZone.class and forwards the POID and
     * reference path.
     */
    public DeckZoneTGEBImpl(ObjectSetImpl objectSet, POID poid, String refPath)
    {
        super(objectSet, DeckZone.class, poid, refPath);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(EventDateComparator.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Subclasses pass their own class here instead of DeckZone.class. The time check below runs
     * only after the superclass constructor has finished.
     */
    protected DeckZoneTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String refPath)
    {
        super(objectSet, clazz, poid, refPath);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Builds from an existing DeckZone. The deepClone flag is forwarded untouched, so how much of
     * the model is copied is decided by the superclass.
     */
    public DeckZoneTGEBImpl(ObjectSet objectSet, DeckZone model, boolean deepClone)
    {
        super(objectSet, model, deepClone);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(EventDateComparator.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Unlike the POID overloads, no identifier is supplied here, only the class and a reference
     * path.
     */
    protected DeckZoneTGEBImpl(ObjectSet objectSet, Class clazz, String refPath)
    {
        super(objectSet, clazz, refPath);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Same as the ObjectSet variant further down, but it takes the concrete ObjectSetImpl, which
     * selects a different superclass overload.
     */
    public DeckZoneTGEBImpl(ObjectSetImpl objectSet, POID poid)
    {
        super(objectSet, DeckZone.class, poid);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(EventDateComparator.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    protected DeckZoneTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid, String refPath)
    {
        super(objectSet, clazz, poid, refPath);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Mirrors the ObjectSetImpl constructor at the top of the class, accepting the ObjectSet
     * interface instead.
     */
    protected DeckZoneTGEBImpl(ObjectSet objectSet, String refPath, Class persistenceClassType, String navigationTypeFieldName, String navigationTypeQualifiedName)
    {
        super(objectSet, refPath, persistenceClassType, navigationTypeFieldName, navigationTypeQualifiedName);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(EventDateComparator.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    protected DeckZoneTGEBImpl(ObjectSetImpl objectSet, Class clazz, String refPath)
    {
        super(objectSet, clazz, refPath);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Fixes the class to DeckZone.class, so callers only name the navigation field and its
     * qualified type.
     */
    public DeckZoneTGEBImpl(ObjectSet objectSet, String refPath, String navigationTypeFieldName, String navigationTypeQualifiedName)
    {
        super(objectSet, refPath, DeckZone.class, navigationTypeFieldName, navigationTypeQualifiedName);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(EventDateComparator.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    public DeckZoneTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, DeckZone.class, poid);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Copy constructor that also takes a reference path and a qualified navigation type name, all
     * forwarded with the deepClone flag.
     */
    public DeckZoneTGEBImpl(ObjectSet objectSet, String refPath, DeckZone model, String navTypeQualifiedName, boolean deepClone)
    {
        super(objectSet, refPath, model, navTypeQualifiedName, deepClone);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(EventDateComparator.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Protected ObjectSetImpl variant that takes a caller-chosen class and a POID without a
     * reference path.
     */
    protected DeckZoneTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    protected DeckZoneTGEBImpl(ObjectSet objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(EventDateComparator.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * ObjectSetImpl twin of the public navigation constructor above, and it likewise hard-codes
     * DeckZone.class.
     */
    public DeckZoneTGEBImpl(ObjectSetImpl objectSet, String refPath, String navigationTypeFieldName, String navigationTypeQualifiedName)
    {
        super(objectSet, refPath, DeckZone.class, navigationTypeFieldName, navigationTypeQualifiedName);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Shortest ObjectSetImpl form, with only a reference path and DeckZone.class as the type.
     */
    public DeckZoneTGEBImpl(ObjectSetImpl objectSet, String refPath)
    {
        super(objectSet, DeckZone.class, refPath);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(EventDateComparator.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    public DeckZoneTGEBImpl(ObjectSet objectSet, String refPath)
    {
        super(objectSet, DeckZone.class, refPath);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(JSONML.B(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Same arguments as the ObjectSetImpl version near the top, but it accepts the ObjectSet
     * interface.
     */
    public DeckZoneTGEBImpl(ObjectSet objectSet, POID poid, String refPath)
    {
        super(objectSet, DeckZone.class, poid, refPath);
        // refuses construction after the expiry date
        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(EventDateComparator.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The string key must match the field name "classRequirement", because the generic attribute
     * machinery looks attributes up by name.
     */
    public ClassDeckLoadRequirement getClassRequirement()
        throws java.lang.RuntimeException
    {
        return getGenericAttribute(ClassDeckLoadRequirement.class, "classRequirement");
    }


    /**
     * Unlike the setter, this getter does not branch on isProxy(), so proxy and non-proxy objects
     * both read through the generic attribute path.
     */
    public DeckZoneFunctionType getDeckType()
        throws java.lang.RuntimeException
    {
        return getGenericAttribute(DeckZoneFunctionType.class, "deckType");
    }


    /**
     * The result is typed only as ErmObject, so callers needing a more specific type must cast it
     * themselves.
     */
    public ErmObject getDeck()
        throws java.lang.RuntimeException
    {
        return getGenericAttribute(ErmObject.class, "deck");
    }


    /**
     * In a proxy the value goes through the typed generic attribute path. Otherwise it is stored
     * directly in the field without the committed check that assignToField applies.
     */
    public void setClassRequirement(ClassDeckLoadRequirement clazz)
        throws java.lang.RuntimeException
    {
        if (isProxy())
        {
            setGenericAttribute(ClassDeckLoadRequirement.class, "classRequirement", clazz);
        }
        else
        {
            classRequirement = clazz;
        }
    }


    /**
     * Same proxy split as the other setters, with the attribute key "deckType" matching the field
     * name.
     */
    public void setDeckType(DeckZoneFunctionType deckZoneFunctionType)
        throws java.lang.RuntimeException
    {
        if (isProxy())
        {
            setGenericAttribute(DeckZoneFunctionType.class, "deckType", deckZoneFunctionType);
        }
        else
        {
            deckType = deckZoneFunctionType;
        }
    }


    /**
     * Passing null stores null in either branch, and no validation happens here.
     */
    public void setDeck(ErmObject obj)
        throws java.lang.RuntimeException
    {
        if (isProxy())
        {
            setGenericAttribute(ErmObject.class, "deck", obj);
        }
        else
        {
            deck = obj;
        }
    }


    /**
     * The POID is resolved into an object before storing. Resolution runs once in whichever branch
     * is taken, and its result is cast to ClassDeckLoadRequirement, so a mismatched resolved type
     * fails with ClassCastException.
     */
    public void setClassRequirement(POID<? extends ClassDeckLoadRequirement> poid)
        throws java.lang.RuntimeException
    {
        if (isProxy())
        {
            setGenericAttribute(ClassDeckLoadRequirement.class, "classRequirement", (ClassDeckLoadRequirement)resolvePOID("classRequirement", poid));
        }
        else
        {
            this.classRequirement = (ClassDeckLoadRequirement)resolvePOID("classRequirement", poid);
        }
    }


    /**
     * The attribute name passed to resolvePOID is the same key used for storage, so resolution and
     * assignment refer to the same attribute.
     */
    public void setDeck(POID<? extends ErmObject> poid)
        throws java.lang.RuntimeException
    {
        if (isProxy())
        {
            setGenericAttribute(ErmObject.class, "deck", (ErmObject)resolvePOID("deck", poid));
        }
        else
        {
            this.deck = (ErmObject)resolvePOID("deck", poid);
        }
    }


    /**
     * Raw POID plus a reference path: resolveRefPath locates the target relative to that path, and
     * the result is cast to ErmObject before storing.
     */
    public void setDeck(POID poid, String refPath)
        throws java.lang.RuntimeException
    {
        if (isProxy())
        {
            setGenericAttribute(ErmObject.class, "deck", (ErmObject)resolveRefPath("deck", poid, refPath));
        }
        else
        {
            this.deck = (ErmObject)resolveRefPath("deck", poid, refPath);
        }
    }


    /**
     * Counterpart of the reference-path deck setter for the class requirement, using the same key
     * in both the resolve call and the store.
     */
    public void setClassRequirement(POID poid, String refPath)
        throws java.lang.RuntimeException
    {
        if (isProxy())
        {
            setGenericAttribute(ClassDeckLoadRequirement.class, "classRequirement", (ClassDeckLoadRequirement)resolveRefPath("classRequirement", poid, refPath));
        }
        else
        {
            this.classRequirement = (ClassDeckLoadRequirement)resolveRefPath("classRequirement", poid, refPath);
        }
    }


    /**
     * Reads the field reflectively on this instance, so the superclass can access protected fields
     * declared here. Field.get throws IllegalAccessException if access is denied.
     */
    protected Object readFromField(java.lang.reflect.Field field)
        throws java.lang.IllegalAccessException
    {
        return field.get(this);
    }


    /**
     * Reflective write hook that guards every value written through it against committed objects.
     */
    protected void assignToField(java.lang.reflect.Field field, Object value)
        throws java.lang.IllegalAccessException
    {
        // The committed check must come before field.set, so a committed object is never partially
        // modified by this path.
        if (isCommitted())
        {
            // The message concatenates two helper-produced strings around the field name and the
            // object id.
            throw new ObjectCommittedException(JSONML.B("") + field.getName() + EventDateComparator.decode("") + getObjId());
        }
        field.set(this, value);
    }


    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at runtime, so the original Throwable propagates
        // unchanged. Callers infer T as RuntimeException and so need no throws clause.
        throw (T) thrown;
    }
}
