/*
 * Builds the welding-gas-outlet binding on top of OutletTGEBImpl, adding three attributes: gas
 * type, pressure rating and flow rating. Every constructor first hands its arguments to a matching
 * superclass constructor and then checks the clock. If the current time is past a fixed instant,
 * it throws, so no instance can be made after that moment. Getters read through the superclass's
 * generic attribute lookup by name. Setters either forward to the generic attribute store when the
 * object is a proxy or write the local field, which the reflective readFromField and assignToField
 * hooks then expose to the superclass.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.WeldingGasOutlet;
import org.bradetia.jeb.StringDecoder;
import org.bradetia.util.geom.Segments;

/**
 * In proxy mode values live behind setGenericAttribute, and the protected fields below are left
 * untouched; otherwise the fields hold the values.
 */
public class WeldingGasOutletTGEBImpl extends org.bradetia.binding.erm.tgeb.OutletTGEBImpl implements org.bradetia.binding.erm.WeldingGasOutlet {

    protected String typeOfGas ;
    /**
     * Declared as Object because it receives either a Double from the numeric setter or whatever
     * PressureMeasure.to returns from the measure setter.
     */
    protected Object pressureRating ;
    /**
     * Same dual role as pressureRating: a raw Double or the result of converting a FlowMeasure to
     * its standard unit.
     */
    protected Object flowRating ;

    /**
     * The type is fixed to WeldingGasOutlet.class, so callers supply only the object set and an id
     * string.
     */
    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, String objId) {
        super(dbo, WeldingGasOutlet.class, objId);
        try {
            // Date.after is strict, so a clock reading exactly equal to this instant still passes,
            // and only a later time fails.
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                // The Throwable is created inside the try only so the catch below can rethrow it
                // without a checked-exception declaration on the constructor.
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the leading throw keeps the compiler's flow analysis
            // satisfied, and the original Throwable propagates unchanged rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * This overload adds a group id and a second object id, passed to the superclass in the order
     * objId, type, groupId, objId1.
     */
    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, String objId, String groupId, String objId1) {
        super(dbo, objId, WeldingGasOutlet.class, groupId, objId1);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Wraps an existing WeldingGasOutlet; the replication flag is forwarded as is. The local
     * fields stay unset because this class copies nothing from the proxied object.
     */
    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, WeldingGasOutlet proxied, boolean replication) {
        super(dbo, proxied, replication);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Protected overloads that take a Class let subclasses pass their own type instead of
     * WeldingGasOutlet.class.
     */
    protected WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, Class type, POID id) {
        super(dbo, type, id);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, Class type, POID id, String label) {
        super(dbo, type, id, label);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The ObjectSetImpl overloads mirror the ObjectSet ones; Java picks them when the argument's
     * static type is ObjectSetImpl.
     */
    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbo, POID id) {
        super(dbo, WeldingGasOutlet.class, id);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbo, POID id, String label) {
        super(dbo, WeldingGasOutlet.class, id, label);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbo, String objId, Class type, String groupId, String objId1) {
        super(dbo, objId, type, groupId, objId1);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbo, String objId, String groupId, String objId1) {
        super(dbo, objId, WeldingGasOutlet.class, groupId, objId1);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbo, Class type, POID id) {
        super(dbo, type, id);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same argument order as the ObjectSetImpl variant, so both forward objId before type.
     */
    protected WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, String objId, Class type, String groupId, String objId1) {
        super(dbo, objId, type, groupId, objId1);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, POID id, String label) {
        super(dbo, WeldingGasOutlet.class, id, label);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, Class type, String objId) {
        super(dbo, type, objId);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbo, String objId) {
        super(dbo, WeldingGasOutlet.class, objId);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * intendedLabel and replication are only forwarded; the expiry check that follows is identical
     * to the one in every other constructor.
     */
    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, String objId, WeldingGasOutlet proxied, String intendedLabel, boolean replication) {
        super(dbo, objId, proxied, intendedLabel, replication);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSet dbo, POID id) {
        super(dbo, WeldingGasOutlet.class, id);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbo, Class type, String objId) {
        super(dbo, type, objId);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected WeldingGasOutletTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbo, Class type, POID id, String label) {
        super(dbo, type, id, label);
        try {
            Date EXPIR_DATE = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(EXPIR_DATE)) {
                throw new Throwable(Segments.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads by attribute name through the superclass rather than from the field, so the result
     * depends on how getGenericAttribute resolves proxy and local storage.
     */
    public org.bradetia.binding.erm.PressureMeasure getPressureRating() {
        return getGenericAttribute(org.bradetia.binding.erm.PressureMeasure.class, "pressureRating");
    }
    

    public org.bradetia.binding.erm.FlowMeasure getFlowRating() {
        return getGenericAttribute(org.bradetia.binding.erm.FlowMeasure.class, "flowRating");
    }
        

    /**
     * For a non-proxy object, a null measure stores null; any other value is converted to
     * STANDARD_UNIT before being kept, so the field never holds a measure in a caller's unit.
     */
    public void setPressureRating(org.bradetia.binding.erm.PressureMeasure val) {
        if (isProxy()) {
        						setGenericAttribute(org.bradetia.binding.erm.PressureMeasure.class, "pressureRating", val);
            return;
        }
        
        // The conversion runs only on the local path; in proxy mode the measure is passed on
        // unconverted.
        pressureRating = (val==null)?null:val.to(org.bradetia.binding.erm.PressureMeasure.STANDARD_UNIT);
    }
    

    public void setFlowRating(org.bradetia.binding.erm.FlowMeasure val) {
        if (isProxy()) {
        						setGenericAttribute(org.bradetia.binding.erm.FlowMeasure.class, "flowRating", val);
            return;
        }
        
        flowRating = (val==null)?null:val.to(org.bradetia.binding.erm.FlowMeasure.STANDARD_UNIT);
    }
    
    /**
     * Stores the number exactly as given, with no unit conversion. Calling setPressureRating(null)
     * with a bare null literal does not compile, because both overloads take reference types and
     * neither is more specific.
     */
    public void setPressureRating(Double val) {
        if (isProxy()) {
        						setGenericAttribute(Double.class, "pressureRating", val);
            return;
        }
        
        pressureRating = val;
    }
    

    /**
     * Like the Double pressure setter, this stores the value raw, while the FlowMeasure overload
     * converts first.
     */
    public void setFlowRating(Double val) {
        if (isProxy()) {
        						setGenericAttribute(Double.class, "flowRating", val);
            return;
        }
        
        flowRating = val;
    }
    
        
    /**
     * Reflective read used by the superclass; calling f.get from inside this class gives it access
     * to these protected fields.
     */
    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }
    /**
     * Once the object is committed, every reflective write is rejected with an exception naming
     * the field and the object id; before commit, the value is set directly with no type check
     * beyond what Field.set enforces.
     */
    @Override
    protected void assignToField(Field f, Object val) throws IllegalAccessException {
        if (isCommitted()) throw new org.bradetia.jeb.ObjectCommittedException(Segments.decode("") + f.getName() + StringDecoder.decode("") + getObjId());
        f.set(this, val);
    }
    /**
     * The "typeOfGas" name matches the field declared above, which is the field the reflective
     * hooks reach.
     */
    public String getTypeOfGas() {
        return getGenericAttribute(String.class, "typeOfGas");
    }
    
    /**
     * In proxy mode the write goes to the generic store and the local field keeps its old value.
     */
    public void setTypeOfGas(String val) {
        if (isProxy()) {
        						setGenericAttribute(String.class, "typeOfGas", val);
            return;
        }
        
        typeOfGas = val;
    }

    // rethrows any throwable unchanged, without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the cast is erased at run time,
        // so any Throwable, checked or not, leaves the method as is.
        throw (T) thrown;
    }

}
