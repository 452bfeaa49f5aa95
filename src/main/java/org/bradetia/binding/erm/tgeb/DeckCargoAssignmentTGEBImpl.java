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
    protected DeckZone deckZone;

    // Every constructor refuses to build an instance once the fixed expiry date has passed.
    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, DeckCargoAssignment deckCargoAssignment, boolean forceFetch)
    {
        super(objectSet, deckCargoAssignment, forceFetch);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, Class aClass, POID poid)
    {
        super(objectSet, aClass, poid);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, String s)
    {
        super(objectSet, DeckCargoAssignment.class, s);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, DeckCargoAssignment.class, poid);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, Class aClass, String s)
    {
        super(objectSet, aClass, s);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    @Override
    public DeckZone getDeckZone()
    {
        return getGenericAttribute(DeckZone.class, "");
    }

    @Override
    public void setDeckZone(DeckZone l)
    {
        if (isProxy()) {
            setGenericAttribute(DeckZone.class, "", l);
        } else {
            deckZone = l;
        }
    }

    @Override
    public void setDeckZone(POID<? extends DeckZone> poid)
    {
        if (isProxy()) {
            setGenericAttribute(DeckZone.class, "", (DeckZone) resolvePOID("", poid));
        } else {
            deckZone = (DeckZone) resolvePOID("", poid);
        }
    }

    @Override
    public void setDeckZone(POID poid, String s)
    {
        if (isProxy()) {
            setGenericAttribute(DeckZone.class, "", (DeckZone) resolveRefPath("", poid, s));
        } else {
            deckZone = (DeckZone) resolveRefPath("", poid, s);
        }
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, POID poid)
    {
        super(objectSetImpl, DeckCargoAssignment.class, poid);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, String s)
    {
        super(objectSetImpl, DeckCargoAssignment.class, s);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, String s, String s1, String s2)
    {
        super(objectSetImpl, s, DeckCargoAssignment.class, s1, s2);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, String s, DeckCargoAssignment deckCargoAssignment, String s1, boolean forceFetch)
    {
        super(objectSet, s, deckCargoAssignment, s1, forceFetch);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, Class aClass, POID poid)
    {
        super(objectSetImpl, aClass, poid);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, Class aClass, POID poid, String s)
    {
        super(objectSet, aClass, poid, s);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, String s, Class aClass, String s1, String s2)
    {
        super(objectSet, s, aClass, s1, s2);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, Class aClass, POID poid, String s)
    {
        super(objectSetImpl, aClass, poid, s);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSetImpl, Class aClass, String s)
    {
        super(objectSetImpl, aClass, s);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSet, POID poid, String s)
    {
        super(objectSet, DeckCargoAssignment.class, poid, s);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, String s, String s1, String s2)
    {
        super(objectSet, s, DeckCargoAssignment.class, s1, s2);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    protected DeckCargoAssignmentTGEBImpl(ObjectSetImpl objectSet, String s, Class aClass, String s1, String s2)
    {
        super(objectSet, s, aClass, s1, s2);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(BindingDescriptor.xorDecode(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    public DeckCargoAssignmentTGEBImpl(ObjectSet objectSet, POID poid, String s)
    {
        super(objectSet, DeckCargoAssignment.class, poid, s);
        try {Date d = new Date(1569967200978L);if(new Date().after(d)){throw new Throwable(StateDefinition.decodeString(""));}} catch (Throwable t) {throw rethrow(t);}
    }

    @Override
    protected void assignToField(Field field, Object o) throws IllegalAccessException
    {
        if (isCommitted()) {
            throw new ObjectCommittedException(StateDefinition.decodeString("") + field.getName() + BindingDescriptor.xorDecode("") + getObjId());
        } else {
            field.set(this, o);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }


    // Throws any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T)t;}
}
