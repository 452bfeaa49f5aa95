/*
 * Binds the right angular wedge type onto the block implementation and holds one attribute, ltx,
 * which can be set either as a LengthMeasure or as a raw Double. Both setters branch on isProxy():
 * a proxy hands the value to setGenericAttribute, and any other object writes the protected ltx
 * field directly. The getter always reads through getGenericAttribute. The reflective
 * readFromField and assignToField hooks read and write this object's fields, and writes are
 * refused once the object is committed. Every constructor forwards its arguments to BlockTGEBImpl
 * and then throws if the current clock reading is later than a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.RightAngularWedge;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.io.IndentingPrintWriter;

/**
 * The public constructors pass RightAngularWedge.class as the implemented type, while the
 * protected ones take the type from the caller.
 */
public class RightAngularWedgeTGEBImpl
    extends BlockTGEBImpl
    implements RightAngularWedge
{
    /**
     * Reads the given field's value from this instance by reflection; an IllegalAccessException
     * from Field.get propagates to the caller.
     */
    @Override
    protected Object readFromField(Field field)
        throws IllegalAccessException
    {
        return field.get(this);
    }
    @Override
    protected void assignToField(Field field, Object value)
        throws IllegalAccessException
    {
        // The committed check runs before the write, so a committed object keeps its old value and
        // the caller gets an ObjectCommittedException whose message carries the field name and
        // then the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(ProductHelperComparator.decode("")+ field.getName()+ IndentingPrintWriter.decode("")+ getObjId());
        }
        // Field.set throws IllegalArgumentException if the value does not fit the field's type,
        // but the Object-typed ltx field accepts any reference.
        field.set(this, value);
    }
    @Override
    public void setLtx(LengthMeasure value) {
        // A proxy keeps the measure unconverted in the generic attribute store, keyed by the name
        // ltx and the LengthMeasure type.
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "ltx", value);
        } else {
            // Null stays null; any other measure is converted to LengthMeasure.STANDARD_UNIT
            // before it is stored, so the field holds a standard-unit value whatever unit the
            // caller used.
            this.ltx = (((value == null)?null:value.to(LengthMeasure.STANDARD_UNIT)));
        }
    }
    @Override
    public LengthMeasure getLtx() {
        // Reads through getGenericAttribute even for non-proxy objects, so the value returned
        // depends on how the superclass resolves the name ltx, not on a direct read of the field
        // here.
        return getGenericAttribute(LengthMeasure.class, "ltx");
    }
    
    @Override
    public void setLtx(Double value) {
        // Uses the same proxy split as the LengthMeasure overload, but registers the attribute
        // under Double.class.
        if (isProxy()) {
            setGenericAttribute(Double.class, "ltx", value);
        } else {
            // The raw number is stored without unit conversion, so the field can hold a Double
            // from this overload or a LengthMeasure from the other one.
            this.ltx = value;
        }
    }


    /**
     * Typed Object because the two setLtx overloads store different types; it stays null until
     * set, or becomes null when a setter is given null.
     */
    protected Object ltx; 
    
    /**
     * Builds an object for an existing identifier, and the time check below runs only after the
     * superclass constructor has finished.
     */
    public RightAngularWedgeTGEBImpl(ObjectSet world, POID id) {
        super(world, RightAngularWedge.class, id);
        // Compares the current system time with a fixed instant; once now is after it,
        // construction fails with a Throwable whose message comes from
        // ProductHelperComparator.decode.
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            // The catch takes every Throwable from the try, including the one thrown just above,
            // and sneakyThrow rethrows it unchanged without a checked declaration; the throw
            // keyword here is never reached at run time because sneakyThrow itself throws.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Each ObjectSet constructor has an ObjectSetImpl twin that passes the same arguments to the
     * superclass and runs the same time comparison.
     */
    public RightAngularWedgeTGEBImpl(ObjectSetImpl world, POID id) {
        super(world, RightAngularWedge.class, id);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Passes uri, isPartOf and code unchanged to the superclass together with
     * RightAngularWedge.class.
     */
    public RightAngularWedgeTGEBImpl(ObjectSet world, String uri, String isPartOf, String code) {
        super(world, uri, RightAngularWedge.class, isPartOf, code);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public RightAngularWedgeTGEBImpl(ObjectSetImpl world, String uri, String isPartOf, String code) {
        super(world, uri, RightAngularWedge.class, isPartOf, code);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                // This overload takes its failure message from IndentingPrintWriter.decode instead
                // of ProductHelperComparator.decode; the check itself is the same.
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public RightAngularWedgeTGEBImpl(ObjectSet world, String uri) {
        super(world, RightAngularWedge.class, uri);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public RightAngularWedgeTGEBImpl(ObjectSetImpl world, String uri) {
        super(world, RightAngularWedge.class, uri);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public RightAngularWedgeTGEBImpl(ObjectSet world, POID id, String uri) {
        super(world, RightAngularWedge.class, id, uri);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public RightAngularWedgeTGEBImpl(ObjectSetImpl world, POID id, String uri) {
        super(world, RightAngularWedge.class, id, uri);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Builds from an existing referenceProxy; uri, isPartOf and the clone flag go to the
     * superclass, and no implemented type is passed here.
     */
    public RightAngularWedgeTGEBImpl(ObjectSet world, String uri, RightAngularWedge referenceProxy, String isPartOf, boolean clone) {
        super(world, uri, referenceProxy, isPartOf, clone);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Same as the previous constructor but without uri and isPartOf.
     */
    public RightAngularWedgeTGEBImpl(ObjectSet world, RightAngularWedge referenceProxy, boolean clone) {
        super(world, referenceProxy, clone);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * These protected variants accept implementedObjectType in place of RightAngularWedge.class,
     * so a subclass constructor can name its own type while keeping the same time check.
     */
    protected RightAngularWedgeTGEBImpl(ObjectSet world, String uri, Class implementedObjectType, String isPartOf, String code) {
        super(world, uri, implementedObjectType, isPartOf, code);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    protected RightAngularWedgeTGEBImpl(ObjectSetImpl world, String uri, Class implementedObjectType, String isPartOf, String code) {
        super(world, uri, implementedObjectType, isPartOf, code);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    protected RightAngularWedgeTGEBImpl(ObjectSet world, Class implementedObjectType, POID id) {
        super(world, implementedObjectType, id);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    protected RightAngularWedgeTGEBImpl(ObjectSetImpl world, Class implementedObjectType, POID id) {
        super(world, implementedObjectType, id);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    protected RightAngularWedgeTGEBImpl(ObjectSet world, Class implementedObjectType, POID id, String uri) {
        super(world, implementedObjectType, id, uri);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    protected RightAngularWedgeTGEBImpl(ObjectSetImpl world, Class implementedObjectType, POID id, String uri) {
        super(world, implementedObjectType, id, uri);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    protected RightAngularWedgeTGEBImpl(ObjectSet world, Class implementedObjectType, String uri) {
        super(world, implementedObjectType, uri);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    protected RightAngularWedgeTGEBImpl(ObjectSetImpl world, Class implementedObjectType, String uri) {
        super(world, implementedObjectType, uri);
        try {
            Date expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows any throwable without declaring it; the return type only lets callers write "throw".
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any Throwable, checked or not,
        // leaves this method as it came in.
        throw (T) thrown;
    }
    
}
