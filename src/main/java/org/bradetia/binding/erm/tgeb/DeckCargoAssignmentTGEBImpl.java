/*
 * Binds a deck cargo assignment to an object set, adding a deckZone reference to what
 * CargoAssignmentTGEBImpl already handles. Public constructors fix the bound type to
 * DeckCargoAssignment, while protected ones accept a class argument so subclasses can bind their
 * own. Each constructor forwards to the superclass and then runs a clock check that throws when
 * the current time is past a fixed instant. The deckZone setters first resolve a POID or reference
 * path when given one, then store the result in the generic attribute store for proxies or in the
 * local field otherwise. The getter only reads the generic store, and reflective field writes are
 * refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.BindingDescriptor;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DeckCargoAssignment;
import org.bradetia.binding.erm.DeckZone;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class DeckCargoAssignmentTGEBImpl extends CargoAssignmentTGEBImpl implements DeckCargoAssignment
{
    /**
     * Holds the value only when the instance is not a proxy; proxies keep deckZone in the generic
     * attribute store instead.
     */
    protected DeckZone deckZone;

    // Every constructor refuses to build an instance once the fixed expiry date has passed.
    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, DeckCargoAssignment deckCargoAssignment, boolean forceFetch)
    {
        super(objectSet, deckCargoAssignment, forceFetch);
        // The superclass constructor has already run when this check executes. The Throwable is
        // caught at once and passed to rethrow, which throws it unchecked, so the constructor
        // needs no throws clause and callers get the Throwable itself rather than a wrapper.
        // Date.after is strict, so a clock reading equal to the fixed instant still passes.
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    /**
     * Protected overloads take the concrete class so a subclass can bind its own type; the public
     * overloads pass DeckCargoAssignment.class instead.
     */
    protected DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, Class aClass, POID poid)
    {
        super(objectSet, aClass, poid);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, String name)
    {
        super(objectSet, DeckCargoAssignment.class, name);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, DeckCargoAssignment.class, poid);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, Class aClass, String name)
    {
        super(objectSet, aClass, name);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    @Override
    public DeckZone getDeckZone()
    {
        // Reads through the generic attribute store with no isProxy branch, unlike the setters
        // below.
        return getGenericAttribute(DeckZone.class, "deckZone");
    }

    @Override
    public void setDeckZone(DeckZone value)
    {
        // A proxy holds its state in the generic attribute store, so the value goes there; a
        // non-proxy keeps it in the local field.
        if (isProxy()) {
            setGenericAttribute(DeckZone.class, "deckZone", value);
        } else {
            deckZone = value;
        }
    }

    @Override
    public void setDeckZone(POID<? extends DeckZone> poid)
    {
        if (isProxy()) {
            // The POID is resolved under the deckZone attribute name before either branch stores
            // it. The cast throws ClassCastException if resolution yields an object that is not a
            // DeckZone.
            setGenericAttribute(DeckZone.class, "deckZone", (DeckZone) resolvePOID("deckZone", poid));
        } else {
            deckZone = (DeckZone) resolvePOID("deckZone", poid);
        }
    }

    @Override
    public void setDeckZone(POID poid, String refPath)
    {
        if (isProxy()) {
            // Works like the POID overload, except that the target is found by following refPath
            // starting from poid.
            setGenericAttribute(DeckZone.class, "deckZone", (DeckZone) resolveRefPath("deckZone", poid, refPath));
        } else {
            deckZone = (DeckZone) resolveRefPath("deckZone", poid, refPath);
        }
    }

    /**
     * The ObjectSetImpl overloads mirror the ObjectSet ones; Java selects them when the argument's
     * static type is ObjectSetImpl.
     */
    public DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, POID poid)
    {
        super(objectSetImpl, DeckCargoAssignment.class, poid);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, String name)
    {
        super(objectSetImpl, DeckCargoAssignment.class, name);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    /**
     * Passes rcid and version to the superclass with the fixed class between them, matching the
     * superclass argument order.
     */
    public DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version)
    {
        super(objectSetImpl, rcid, DeckCargoAssignment.class, name, version);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    /**
     * Copy-style overload that takes an existing assignment plus rcid and version; forceFetch is
     * passed through unchanged to the superclass.
     */
    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, String rcid, DeckCargoAssignment deckCargoAssignment, String version, boolean forceFetch)
    {
        super(objectSet, rcid, deckCargoAssignment, version, forceFetch);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, Class aClass, POID poid)
    {
        super(objectSetImpl, aClass, poid);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    /**
     * The refPath overloads hand the path to the superclass, which locates the object relative to
     * poid.
     */
    protected DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, Class aClass, POID poid, String refPath)
    {
        super(objectSet, aClass, poid, refPath);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, String rcid, Class aClass, String name, String version)
    {
        super(objectSet, rcid, aClass, name, version);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, Class aClass, POID poid, String refPath)
    {
        super(objectSetImpl, aClass, poid, refPath);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, Class aClass, String name)
    {
        super(objectSetImpl, aClass, name);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSet, POID poid, String refPath)
    {
        super(objectSet, DeckCargoAssignment.class, poid, refPath);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, String rcid, String name, String version)
    {
        super(objectSet, rcid, DeckCargoAssignment.class, name, version);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSet, String rcid, Class aClass, String name, String version)
    {
        super(objectSet, rcid, aClass, name, version);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, POID poid, String refPath)
    {
        super(objectSet, DeckCargoAssignment.class, poid, refPath);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    @Override
    protected void assignToField(Field field, Object o) throws IllegalAccessException
    {
        // A committed object rejects reflective writes. The exception message carries the field
        // name and getObjId so the failing object can be identified.
        if (isCommitted()) {
            throw new ObjectCommittedException(StateDefinition.decodeString("") + field.getName() + BindingDescriptor.xorDecode("") + getObjId());
        } else {
            // Field.set throws IllegalAccessException for an inaccessible field, and this
            // propagates to the caller as declared.
            field.set(this, o);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        // Reads have no commit check, so field values stay readable after the object is committed.
        return field.get(this);
    }


    // Throws any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T)t;}
}
