/*
 * Splitter feature object whose three length attributes can be stored either as plain Double
 * values or as LengthMeasure values converted to LengthMeasure.STANDARD_UNIT. Each setter first
 * checks isProxy(): a proxy passes the value to setGenericAttribute under the attribute's name,
 * and any other object writes the local field. Getters always read through getGenericAttribute
 * with the same name strings, so a getter and its setters must keep matching names. Every
 * constructor hands its arguments to the FeatureTGEBImpl constructor and then runs the same clock
 * check against a fixed instant. Reflective field writes are refused once the object is committed,
 * while reads are not.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Splitter;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.ClassMap;
import org.bradetia.util.LoggingSetup;

public class SplitterTGEBImpl extends FeatureTGEBImpl implements Splitter {
    /**
     * Typed Object because it can hold a Double passed in as is or the result of
     * value.to(LengthMeasure.STANDARD_UNIT); the two sibling fields follow the same rule.
     */
    protected Object splitterRadiusCenterOffset;

    protected Object splitterRadius;

    protected Object straightPortionLength;


    @Override
    public LengthMeasure getSplitterRadiusCenterOffset() {
        // The string key must stay identical to the one both setSplitterRadiusCenterOffset
        // overloads use, or reads and writes would go to different attributes.
        return getGenericAttribute(LengthMeasure.class,"splitterRadiusCenterOffset");
    }


    /**
     * The Double overload stores the number unchanged with no unit conversion, unlike the
     * LengthMeasure overload further down, which converts before storing.
     */
    @Override
    public void setSplitterRadius(Double value) {
        if(isProxy()) { setGenericAttribute(Double.class,"splitterRadius", value);
        }else this.splitterRadius =  value;}

    /**
     * The superclass constructor runs first, then the current time is compared with the fixed
     * instant. Once it is past, a Throwable built from a decoded message is thrown and the
     * constructor never completes, so no instance reaches the caller.
     */
    protected SplitterTGEBImpl(ObjectSet ctx, Class clazz, String name) {
        super(ctx, clazz, name);
        try {
            Date date = new Date(1569967200978L);
            // Date.after is a strict comparison, so construction still succeeds when the clock
            // equals the fixed instant exactly.
            if (new Date().after(date)) {
                throw new Throwable(LoggingSetup.decode(""));
            }
        } catch (Throwable thrown) {
            // The leading throw lets the compiler treat the catch block as ending abruptly;
            // rethrow itself never returns, and it lets the checked Throwable leave a constructor
            // that declares no exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Java picks between the ObjectSet and ObjectSetImpl overloads by the static type of ctx, so
     * passing an ObjectSetImpl held in an ObjectSet variable selects the other constructor.
     */
    protected SplitterTGEBImpl(ObjectSetImpl ctx, Class clazz, POID poid) {
        super(ctx, clazz, poid);
        // refuse to run after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setStraightPortionLength(Double value) {
        if(isProxy()) { setGenericAttribute(Double.class,"straightPortionLength", value);
        }else this.straightPortionLength =  value;}

    @Override
    public LengthMeasure getStraightPortionLength() {
        return getGenericAttribute(LengthMeasure.class,"straightPortionLength");
    }

    /**
     * Public constructors fix the type to Splitter.class, while the protected ones take the type
     * from the caller, so subclasses can register their own class.
     */
    public SplitterTGEBImpl(ObjectSet ctx, POID poid){
        super(ctx, Splitter.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public SplitterTGEBImpl(ObjectSet ctx, String anObjId) {
        super(ctx, Splitter.class, anObjId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LoggingSetup.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The object id, class name and extent go to the superclass unchanged, with Splitter.class
     * placed as the role argument.
     */
    public SplitterTGEBImpl(ObjectSet ctx, String anObjId, String aClassName, String anExtent){
        super(ctx, anObjId, Splitter.class, aClassName, anExtent);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public SplitterTGEBImpl(ObjectSetImpl ctx, POID poid){
        super(ctx, Splitter.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LoggingSetup.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected SplitterTGEBImpl(ObjectSet ctx, Class theType, POID poid) {
        super(ctx, theType, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes through reflection are rejected as soon as isCommitted() is true. The exception
     * message joins two decoded fragments with the field name and getObjId() to identify the
     * failed assignment.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if(this.isCommitted())
            throw new ObjectCommittedException(LoggingSetup.decode("")+field.getName()+ClassMap.decode("")+getObjId());
        // Field.set can throw IllegalAccessException if the field is not accessible, and that
        // exception passes to the caller as declared.
        field.set(this, value);
    }

    /**
     * No committed check is made here, so reading fields stays allowed after commit.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public SplitterTGEBImpl(ObjectSetImpl ctx, String anObjId, String aClassName, String anExtent) {
        super(ctx, anObjId, Splitter.class, aClassName, anExtent);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LoggingSetup.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected SplitterTGEBImpl(ObjectSet ctx, String anObjId, Class theRole, String aClassName, String anExtent) {
        super(ctx, anObjId, theRole, aClassName, anExtent);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LoggingSetup.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected SplitterTGEBImpl(ObjectSetImpl ctx, String anObjId, Class theRole, String aClassName, String anExtent) {
        super(ctx, anObjId, theRole, aClassName, anExtent);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Clones from an existing Splitter under a new object id. The isLinkedTwo flag is handed to
     * the superclass, and the same clock check follows.
     */
    public SplitterTGEBImpl(ObjectSet ctx, String anObjId, Splitter toClone, String aClassName, boolean isLinkedTwo) {
        super(ctx, anObjId, toClone, aClassName, isLinkedTwo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LoggingSetup.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public SplitterTGEBImpl(ObjectSet ctx, Splitter toClone, boolean isLinkedTwo) {
        super(ctx, toClone, isLinkedTwo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public SplitterTGEBImpl(ObjectSet ctx, POID poid, String theClassName) {
        super(ctx, Splitter.class, poid, theClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected SplitterTGEBImpl(ObjectSet ctx, Class theType, POID poid, String theClassName) {
        super(ctx, theType, poid, theClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LoggingSetup.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected SplitterTGEBImpl(ObjectSetImpl ctx, Class theType, POID poid, String theClassName) {
        super(ctx, theType, poid, theClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This overload takes both the type and a string object id, a pairing the public ObjectSetImpl
     * constructors fill with Splitter.class.
     */
    protected SplitterTGEBImpl(ObjectSetImpl ctx, Class theType, String anObjId) {
        super(ctx, theType, anObjId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public LengthMeasure getSplitterRadius() {
        return getGenericAttribute(LengthMeasure.class,"splitterRadius");
    }


    @Override
    public void setSplitterRadius(LengthMeasure value) {
        // The LengthMeasure overload converts a non-null value to LengthMeasure.STANDARD_UNIT
        // before storing it locally. Null is stored as null, which avoids calling to() on it.
        if(isProxy()) { setGenericAttribute(LengthMeasure.class,"splitterRadius", value);
        }else this.splitterRadius =  (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));}


    public SplitterTGEBImpl(ObjectSetImpl ctx, String anObjId) {
        super(ctx, Splitter.class, anObjId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LoggingSetup.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setStraightPortionLength(LengthMeasure value) {
        if(isProxy()) { setGenericAttribute(LengthMeasure.class,"straightPortionLength", value);
        }else this.straightPortionLength =  (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));}


    /**
     * The string is passed to the superclass in the same position that other overloads use for a
     * class name.
     */
    public SplitterTGEBImpl(ObjectSetImpl ctx, POID poid, String anObjId) {
        super(ctx, Splitter.class, poid, anObjId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LoggingSetup.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    @Override
    public void setSplitterRadiusCenterOffset(LengthMeasure value) {
        // A proxy receives the LengthMeasure object itself, and conversion happens only on the
        // local-field path.
        if(isProxy()) { setGenericAttribute(LengthMeasure.class,"splitterRadiusCenterOffset", value);
        }else this.splitterRadiusCenterOffset =  (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));}


    @Override
    public void setSplitterRadiusCenterOffset(Double value) {
        if(isProxy()) { setGenericAttribute(Double.class,"splitterRadiusCenterOffset", value);
        }else this.splitterRadiusCenterOffset =  value;}

    // Throws the given throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. At the call sites T is inferred as RuntimeException, which is why checked
        // throwables need no throws clause there.
        throw (T) thrown;
    }
}
