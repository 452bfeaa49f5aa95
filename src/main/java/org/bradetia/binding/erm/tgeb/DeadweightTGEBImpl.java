/*
 * Deadweight binding object whose getters read through the superclass's generic attribute lookup
 * or a reflective getter call, and whose setters branch on isProxy(). A proxy hands new values to
 * setGenericAttribute, while a local object writes its protected fields directly. Reflective field
 * access goes through readFromField and assignToField, and the latter refuses writes once the
 * object is committed. Every constructor first delegates to the matching superclass constructor,
 * then throws if the current time is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CargoAssignment;
import org.bradetia.binding.erm.Deadweight;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.CDL;

public class DeadweightTGEBImpl extends MassItemTGEBImpl implements Deadweight {



    /**
     * Typed Object because the two setDeadweightValue overloads store different things: a
     * MassMeasure converted to the standard unit, or a raw Double as given.
     */
    protected Object deadweightValue;
    /**
     * Set of cargo assignments after POID resolution; stays null when a local object is given a
     * null collection.
     */
    protected Set<CargoAssignment> deadweightItems;

    @Override
    public WeightMeasure getDeadweightWeight() {
        // A proxy has no local state, so the getter is called on the object its POID resolves to;
        // otherwise ToolBox invokes the getter named by the property on this object.
        return (WeightMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "deadweightWeight");
    }

    @Override
    public MassMeasure getDeadweightValue() {
        // Reads through the generic lookup rather than the field, so proxies and local objects
        // share one code path.
        return getGenericAttribute(MassMeasure.class, "deadweightValue");
    }

    @Override
    public Set<CargoAssignment> getDeadweightItems() {
        // The raw Set.class token loses the element type, so the CargoAssignment element type is
        // only assumed by the caller.
        return getGenericAttribute(Set.class, "deadweightItems");
    }



    /**
     * Subclass-facing form taking an explicit runtime class; the public overloads fix that class
     * to Deadweight.
     */
    protected DeadweightTGEBImpl(ObjectSet objectSet, String su, Class rc, String mm, String tk) {
        super(objectSet, su , rc , mm , tk) ;
        try {
            // Date(long) takes epoch milliseconds; once the clock passes that instant,
            // construction fails after super has already run.
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CDL.B(""));
        } catch ( Throwable t ) {
            // rethrow never returns, so writing it as a throw expression keeps the compiler
            // satisfied that the constructor ends abruptly.
            throw rethrow(t) ;
        }
    }

    /**
     * Same as the ObjectSet overload above but typed to ObjectSetImpl, so calls resolve to the
     * matching superclass constructor.
     */
    protected DeadweightTGEBImpl(ObjectSetImpl objectSet, String su, Class rc, String mm, String tk) {
        super(objectSet, su , rc , mm , tk) ;
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ToolBoxNoMethodException.decrypt(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    public DeadweightTGEBImpl(ObjectSet objectSet, String su , String mm , String tk) {
        super(objectSet, su , Deadweight.class , mm , tk) ;
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ToolBoxNoMethodException.decrypt(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    public DeadweightTGEBImpl(ObjectSetImpl objectSet, String su , String mm , String tk) {
        super(objectSet, su , Deadweight.class , mm , tk) ;
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CDL.B(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    /**
     * Builds the object from a POID plus an extra string argument, with the runtime class fixed to
     * Deadweight.
     */
    public DeadweightTGEBImpl(ObjectSet objectSet, POID pi , String fec)
    {
        super(objectSet, Deadweight.class,pi,fec) ;
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CDL.B(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    protected DeadweightTGEBImpl(ObjectSet objectSet, Class rc, POID pi , String fec) {
        super(objectSet, rc, pi, fec);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CDL.B(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }


    protected DeadweightTGEBImpl(ObjectSetImpl objectSet, Class rc, POID pi , String fec) {
        super(objectSet, rc, pi, fec);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CDL.B(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    /**
     * POID-only form; the object's class is fixed to Deadweight.
     */
    public DeadweightTGEBImpl(ObjectSet objectSet, POID pi)
    {
        super(objectSet, Deadweight.class,pi) ;
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CDL.B(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    public DeadweightTGEBImpl(ObjectSetImpl objectSet, POID pi)
    {
        super(objectSet, Deadweight.class,pi) ;
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ToolBoxNoMethodException.decrypt(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }


    protected DeadweightTGEBImpl(ObjectSet objectSet, Class rc, POID pi) {
        super(objectSet, rc, pi);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ToolBoxNoMethodException.decrypt(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    protected DeadweightTGEBImpl(ObjectSetImpl objectSet, Class rc, POID pi) {
        super(objectSet, rc, pi);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ToolBoxNoMethodException.decrypt(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    /**
     * Takes a runtime class and one string and passes both to the matching superclass constructor.
     */
    protected DeadweightTGEBImpl(ObjectSet objectSet, Class rc, String mm) {
        super(objectSet, rc, mm);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CDL.B(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    protected DeadweightTGEBImpl(ObjectSetImpl objectSet, Class rc, String mm) {
        super(objectSet, rc, mm);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ToolBoxNoMethodException.decrypt(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    public DeadweightTGEBImpl(ObjectSetImpl objectSet, POID pi , String fec)
    {
        super(objectSet, Deadweight.class,pi,fec) ;
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ToolBoxNoMethodException.decrypt(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

    @Override
    public void setDeadweightValue(MassMeasure value) {
        // Proxies forward the MassMeasure unchanged; only local objects normalise it.
        if (isProxy())
            setGenericAttribute(MassMeasure.class, "deadweightValue", value);
        else 
    deadweightValue = (value == null) ? null : value.to(MassMeasure.STANDARD_UNIT);
}
@Override
public void setDeadweightValue(Double value) {
            // A Double is taken as already in the stored unit, so no conversion happens on either
            // branch.
            if (isProxy())
            setGenericAttribute(Double.class, "deadweightValue", value);
    else 
deadweightValue = value;
}


/**
 * Built from another Deadweight plus a flag, both passed straight to the superclass.
 */
public DeadweightTGEBImpl(ObjectSet objectSet, Deadweight vfo, boolean b) {
        super(objectSet, vfo, b);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CDL.B(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }
    public DeadweightTGEBImpl(ObjectSet objectSet, String su, Deadweight vfo, String mm, boolean b) {
        super(objectSet, su, vfo, mm, b);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ToolBoxNoMethodException.decrypt(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }
/**
 * Only the string argument varies; the runtime class is fixed to Deadweight.
 */
public DeadweightTGEBImpl(ObjectSet objectSet, String mm) {
        super(objectSet, Deadweight.class, mm);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CDL.B(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }
public DeadweightTGEBImpl(ObjectSetImpl objectSet, String mm) {
        super(objectSet, Deadweight.class, mm);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ToolBoxNoMethodException.decrypt(""));
        } catch ( Throwable t ) {
            throw rethrow(t) ;
        }
    }

 // throws any Throwable, checked or not, without declaring it
 private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // Generic erasure turns the cast into a no-op, so the original Throwable, checked or not,
        // propagates unchanged.
        throw (T)x;
    }



@Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the field value from this instance, so a Field from another class would fail with
        // an exception.
        return field.get(this);
    }


@Override
protected void assignToField(Field field, Object value) throws IllegalAccessException{
    // Committed objects are read-only; the exception message carries the field name and object id.
    if (isCommitted()) {
      throw new ObjectCommittedException(CDL.B("")+field.getName()+ToolBoxNoMethodException.decrypt("")+getObjId()) ;
      }
    // Only reached for uncommitted objects, so no write slips past the guard.
    field.set(this, value);
  }

    @Override
    public void   setDeadweightItems (Collection di) {
        if(isProxy()){
            // Copies the input into a Set and resolves any POIDs in it before storing, so later
            // changes to the caller's collection do not reach this object.
            setGenericAttribute(java.util.Collection.class, "deadweightItems", (Set<CargoAssignment>) resolvePOIDs("deadweightItems", CollectionsHelper.deepCopy(di, Set.class)));
                    } else {
            // Null is checked before the deep copy, so clearing the items on a local object skips
            // copying and resolving.
            deadweightItems = (di == null) ? null : (Set<CargoAssignment>) resolvePOIDs("deadweightItems", CollectionsHelper.deepCopy(di, Set.class)) ;
        }
    }

    @Override
    public void setDeadweightItems (org.bradetia.binding.POID pi, String fec) {
        if(isProxy())
    {
        // Stores the result of resolving a POID and string path under the same attribute name the
        // getter reads.
        setGenericAttribute(java.util.Collection.class, "deadweightItems", (Set<CargoAssignment>) resolveRefPath("deadweightItems",pi,fec));
    } else {
        // A local object keeps the resolved set in its field, where a proxy would hand it to
        // setGenericAttribute.
        deadweightItems =  (Set<CargoAssignment>) resolveRefPath("deadweightItems",pi,fec);
    }
 }

}
