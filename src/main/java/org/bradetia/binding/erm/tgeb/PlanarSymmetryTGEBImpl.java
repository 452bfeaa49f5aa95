/*
 * Implements the PlanarSymmetry binding on top of SymmetryTGEBImpl, adding one symmetryPlan
 * attribute. For a proxy, the setter writes through setGenericAttribute; otherwise it writes the
 * field directly. Reads always go through getGenericAttribute. The reflective hooks assignToField
 * and readFromField act on fields of this instance, and writes through the hook are refused once
 * the object is committed. Every constructor first runs the matching superclass constructor and
 * then checks the clock against a fixed limit, escaping any failure through rethrow.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PlanarSymmetry;
import org.bradetia.binding.erm.PositionPlane;
import org.bradetia.dataset.Decoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * symmetryPlan holds the plane only for objects that are not proxies, since only the non-proxy
 * branch of setSymmetryPlan writes it.
 */
public class PlanarSymmetryTGEBImpl extends SymmetryTGEBImpl implements PlanarSymmetry { protected PositionPlane symmetryPlan;

    /**
     * Reflective write hook: the committed check comes before Field.set, so a committed object
     * keeps its old value and the caller gets ObjectCommittedException, whose message carries the
     * field name and the object id.
     */
    @Override
    protected void assignToField(Field attribute, Object value)
            throws IllegalAccessException
    {
        if (isCommitted()) {
            throw new ObjectCommittedException(Decoder.decode("") + attribute.getName() + org.bradetia.util.StringDecoder.decode("") + getObjId());
        }
        // Field.set can still fail with IllegalAccessException for an inaccessible field, or with
        // IllegalArgumentException when value does not fit the field's type.
        attribute.set(this, value);
    }

    /**
     * A proxy stores the value under the type PositionPlane and the key symmetryPlan, which must
     * match the key getSymmetryPlan reads. Otherwise only the field is written, without the
     * committed check that assignToField makes.
     */
    @Override
    public void setSymmetryPlan(PositionPlane value)
    {
        if (isProxy()) {
            setGenericAttribute(PositionPlane.class, "symmetryPlan", value);
        }
        else
            this.symmetryPlan = value;
    }

    /**
     * Reflective read hook with no committed check, so values stay readable after commit;
     * primitive fields come back boxed, as Field.get returns them.
     */
    @Override
    protected Object readFromField(Field attribute)
            throws IllegalAccessException
    {
        return attribute.get(this);
    }

    /**
     * This uses the same type and key as the proxy branch of the setter for every object,
     * including those whose setter wrote the field directly.
     */
    @Override
    public PositionPlane getSymmetryPlan()
    {
        return getGenericAttribute(PositionPlane.class, "symmetryPlan");
    }

    /**
     * Both POID-based setters reject every call with UnsupportedOperationException, so a plane can
     * only be assigned as a PositionPlane object.
     */
    @Override
    public void setSymmetryPlan(POID<? extends PositionPlane> value)
    {
        throw new UnsupportedOperationException(Decoder.decode(""));
    }

    /**
     * The key-based form ignores poid and attrKey and fails the same way.
     */
    @Override
    public void setSymmetryPlan(POID poid, String attrKey)
    {
        throw new UnsupportedOperationException(Decoder.decode(""));
    }

    // Every constructor refuses to create an instance once the limit date has passed.
    public PlanarSymmetryTGEBImpl(ObjectSetImpl os, String signature, String keyStem, String keyGen)
    {
        // The superclass constructor has completed before the time check starts, so whatever it
        // set up is not rolled back when construction then fails.
        super(os, signature, PlanarSymmetry.class, keyStem, keyGen);
        try {
            // The limit is a fixed epoch-millisecond instant compared with new Date(), which reads
            // the host clock, so the outcome changes with the clock alone and needs no code
            // change.
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                // A plain Throwable is a checked type, so it is caught by the catch below and
                // handed to rethrow, which lets it leave the constructor although no throws clause
                // names it. Callers catching only Exception will not intercept it.
                throw new Throwable(Decoder.decode(""));
            }
        } catch (Throwable ex) {
            // The throw keyword only satisfies the compiler, since rethrow never returns normally;
            // its declared RuntimeException return type is what makes this statement legal.
            throw rethrow(ex);
        }
    }

    /**
     * Protected constructors take the object class as oc so subclasses can pass their own type,
     * while the public ones fix it to PlanarSymmetry.class.
     */
    protected PlanarSymmetryTGEBImpl(ObjectSet os, Class oc, POID objectId, String keyGen)
    {
        super(os, oc, objectId, keyGen);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public PlanarSymmetryTGEBImpl(ObjectSet os, String signature, String keyStem, String keyGen)
    {
        super(os, signature, PlanarSymmetry.class, keyStem, keyGen);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(Decoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected PlanarSymmetryTGEBImpl(ObjectSet os, String signature, Class oc, String keyStem, String keyGen)
    {
        super(os, signature, oc, keyStem, keyGen);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected PlanarSymmetryTGEBImpl(ObjectSet os, Class oc, POID objectId)
    {
        super(os, oc, objectId);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(Decoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected PlanarSymmetryTGEBImpl(ObjectSetImpl os, Class oc, POID objectId, String keyGen)
    {
        super(os, oc, objectId, keyGen);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Most argument shapes exist twice, once taking ObjectSet and once ObjectSetImpl, and each
     * copy repeats the same time check after its super call.
     */
    public PlanarSymmetryTGEBImpl(ObjectSetImpl os, String signature)
    {
        super(os, PlanarSymmetry.class, signature);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected PlanarSymmetryTGEBImpl(ObjectSetImpl os, String signature, Class oc, String keyStem, String keyGen)
    {
        super(os, signature, oc, keyStem, keyGen);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected PlanarSymmetryTGEBImpl(ObjectSetImpl os, Class oc, String signature)
    {
        super(os, oc, signature);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(Decoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public PlanarSymmetryTGEBImpl(ObjectSet os, String signature)
    {
        super(os, PlanarSymmetry.class, signature);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected PlanarSymmetryTGEBImpl(ObjectSetImpl os, Class oc, POID objectId)
    {
        super(os, oc, objectId);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(Decoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public PlanarSymmetryTGEBImpl(ObjectSet os, POID objectId, String keyGen)
    {
        super(os, PlanarSymmetry.class, objectId, keyGen);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Builds from an existing PlanarSymmetry; simmetric and isQuery go unchanged to the
     * superclass, and the time check still applies.
     */
    public PlanarSymmetryTGEBImpl(ObjectSet os, PlanarSymmetry simmetric, boolean isQuery)
    {
        super(os, simmetric, isQuery);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(Decoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The signature and keyGen variant of the previous constructor, again forwarding every
     * argument to the superclass unchanged.
     */
    public PlanarSymmetryTGEBImpl(ObjectSet os, String signature, PlanarSymmetry simmetric, String keyGen, boolean isQuery)
    {
        super(os, signature, simmetric, keyGen, isQuery);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public PlanarSymmetryTGEBImpl(ObjectSetImpl os, POID objectId)
    {
        super(os, PlanarSymmetry.class, objectId);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(Decoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    protected PlanarSymmetryTGEBImpl(ObjectSet os, Class oc, String signature)
    {
        super(os, oc, signature);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public PlanarSymmetryTGEBImpl(ObjectSetImpl os, POID objectId, String keyGen)
    {
        super(os, PlanarSymmetry.class, objectId, keyGen);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(Decoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public PlanarSymmetryTGEBImpl(ObjectSet os, POID objectId)
    {
        super(os, PlanarSymmetry.class, objectId);
        try {
            Date limitDate = new Date(1569967200978L);
            if (new Date().after(limitDate)) {
                throw new Throwable(org.bradetia.util.StringDecoder.decode(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    // Throws any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable is
        // thrown unwrapped with its own stack trace. At call sites T is inferred as
        // RuntimeException, which is why callers need no throws clause.
        throw ((T)x);
    } }
