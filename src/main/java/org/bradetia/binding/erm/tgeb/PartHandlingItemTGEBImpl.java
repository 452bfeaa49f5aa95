/*
 * Early-bound persistent implementation of PartHandlingItem holding a description, a work effort,
 * a type of work, a count and a part reference. Each getter reads by attribute name through
 * getGenericAttribute. Each setter forwards to setGenericAttribute when isProxy() is true and
 * otherwise writes the matching protected field. readFromField and assignToField read and write a
 * reflected Field on this instance, and writes are refused once the object is committed. Every
 * constructor first runs the matching superclass constructor, then throws if the system clock is
 * past a fixed instant, passing that throwable on unchecked through rethrow.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PartHandlingItem;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.ResourceCapabilityType;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.ConsoleLogStream;

/**
 * The protected fields hold values only in non-proxy mode; the getters never read them directly,
 * and the two measure fields are typed Object because they may hold either a converted measure or
 * a raw Double.
 */
public class PartHandlingItemTGEBImpl extends EarlyBoundObjectTGEBImpl
    implements PartHandlingItem {


    /**
     * Builds an item from an object id, passing PartHandlingItem.class as its type; because super
     * must run first, the superclass is fully constructed even when the clock check below then
     * fails.
     */
    public PartHandlingItemTGEBImpl(ObjectSet set, String objId) {
        super(set, PartHandlingItem.class, objId);
        try {
            {
                // The instant is rebuilt on each construction and compared with a fresh new
                // Date(), so the outcome follows the system clock; after() is strict, so a clock
                // exactly equal to the instant still passes.
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(ConsoleLogStream.toPlainText((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            // The catch takes any Throwable, including one raised while building the message, and
            // rethrow passes on that same object rather than wrapping it.
            throw rethrow(exception);
        }
    }

    /**
     * Same check as above, for an item located by POID and parent path.
     */
    public PartHandlingItemTGEBImpl(ObjectSet set, POID poid, String parentPath) {
        super(set, PartHandlingItem.class, poid, parentPath);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(CertificateKeyReader.xorString((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Copy constructor: unlike most overloads it passes no class literal, and the deep flag is
     * handed to the superclass unchanged.
     */
    public PartHandlingItemTGEBImpl(ObjectSet set, PartHandlingItem objToCopy,
        boolean deep) {
        super(set, objToCopy, deep);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(CertificateKeyReader.xorString((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public PartHandlingItemTGEBImpl(ObjectSet set, POID poid) {
        super(set, PartHandlingItem.class, poid);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(CertificateKeyReader.xorString((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * The superclass takes the object id before the type, while host and dbName keep their order.
     */
    public PartHandlingItemTGEBImpl(ObjectSet set, String objId, String host,
        String dbName) {
        super(set, objId, PartHandlingItem.class, host, dbName);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(CertificateKeyReader.xorString((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * The ObjectSetImpl overloads mirror the ObjectSet ones; Java picks between them at compile
     * time from the declared type of the set argument.
     */
    public PartHandlingItemTGEBImpl(ObjectSetImpl set, String objId) {
        super(set, PartHandlingItem.class, objId);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(CertificateKeyReader.xorString((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public PartHandlingItemTGEBImpl(ObjectSetImpl set, POID poid,
        String parentPath) {
        super(set, PartHandlingItem.class, poid, parentPath);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(ConsoleLogStream.toPlainText((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Copy constructor that also supplies a new object id and path to the superclass.
     */
    public PartHandlingItemTGEBImpl(ObjectSet set, String objId,
        PartHandlingItem objToCopy, String path, boolean deep) {
        super(set, objId, objToCopy, path, deep);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(ConsoleLogStream.toPlainText((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public PartHandlingItemTGEBImpl(ObjectSetImpl set, POID poid) {
        super(set, PartHandlingItem.class, poid);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(CertificateKeyReader.xorString((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public PartHandlingItemTGEBImpl(ObjectSetImpl set, String objId, String host,
        String dbName) {
        super(set, objId, PartHandlingItem.class, host, dbName);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(CertificateKeyReader.xorString((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * The protected overloads take childType so a subclass can register its own type in place of
     * PartHandlingItem.class.
     */
    protected PartHandlingItemTGEBImpl(ObjectSet set, Class childType,
        POID poid, String parentPath) {
        super(set, childType, poid, parentPath);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(ConsoleLogStream.toPlainText((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected PartHandlingItemTGEBImpl(ObjectSet set, Class childType,
        String objId) {
        super(set, childType, objId);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(ConsoleLogStream.toPlainText((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected PartHandlingItemTGEBImpl(ObjectSet set, Class childType,
        POID poid) {
        super(set, childType, poid);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(ConsoleLogStream.toPlainText((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected PartHandlingItemTGEBImpl(ObjectSet set, String objId,
        Class childType, String host, String dbName) {
        super(set, objId, childType, host, dbName);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(ConsoleLogStream.toPlainText((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected PartHandlingItemTGEBImpl(ObjectSetImpl set, Class childType,
        POID poid, String parentPath) {
        super(set, childType, poid, parentPath);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(CertificateKeyReader.xorString((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected PartHandlingItemTGEBImpl(ObjectSetImpl set, Class childType,
        String objId) {
        super(set, childType, objId);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(ConsoleLogStream.toPlainText((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected PartHandlingItemTGEBImpl(ObjectSetImpl set, Class childType,
        POID poid) {
        super(set, childType, poid);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(ConsoleLogStream.toPlainText((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected PartHandlingItemTGEBImpl(ObjectSetImpl set, String objId,
        Class childType, String host, String dbName) {
        super(set, objId, childType, host, dbName);
        try {
            {
                Date limDate = new Date(1569967200978L);
                if (new Date().after(limDate)) {
                    throw new Throwable(CertificateKeyReader.xorString((Object)
                        ""));
                }
            }

        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Local store for the description when the object is not a proxy.
     */
    protected String description;

    @Override
    public String getDescription() {
        // The key "description" matches the field's name; the same pairing holds for every
        // attribute in this class.
        return getGenericAttribute(String.class, "description");
    }

    @Override
    public void setDescription(String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "description", value);
        } else {
            // Both branches yield value, so null is stored as null and any other string as given.
            description = value == null ? (String) null : value;
        }
    }

    protected Object workEffort;

    @Override
    public TimeMeasure getWorkEffort() {
        return getGenericAttribute(TimeMeasure.class, "workEffort");
    }

    @Override
    public void setWorkEffort(TimeMeasure value) {
        if (isProxy()) {
            setGenericAttribute(TimeMeasure.class, "workEffort", value);
        } else {
            // The measure is converted to TimeMeasure.STANDARD_UNIT before storing, so the field
            // keeps a single unit; the null test skips the to() call, which would otherwise throw
            // a NullPointerException.
            workEffort = value == null ? (Object) null : (Object) value.to(
                    TimeMeasure.STANDARD_UNIT);
        }
    }

    /**
     * Overload that takes a bare number instead of a TimeMeasure.
     */
    @Override
    public void setWorkEffort(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "workEffort", value);
        } else {
            // A Double is stored without any unit conversion, so in non-proxy mode the field keeps
            // whatever number the caller passed.
            workEffort = value == null ? (Object) null : (Object) value;
        }
    }

    protected ResourceCapabilityType typeOfWork;

    @Override
    public ResourceCapabilityType getTypeOfWork() {
        return getGenericAttribute(ResourceCapabilityType.class, "typeOfWork");
    }

    @Override
    public void setTypeOfWork(ResourceCapabilityType value) {
        if (isProxy()) {
            setGenericAttribute(ResourceCapabilityType.class, "typeOfWork", value);
        } else {
            typeOfWork = value == null ? (ResourceCapabilityType) null
                                       : value;
        }
    }

    /**
     * Holds either a RatioMeasure converted to its standard unit or a raw Double, following the
     * same rules as workEffort.
     */
    protected Object count;

    @Override
    public RatioMeasure getCount() {
        return getGenericAttribute(RatioMeasure.class, "count");
    }

    @Override
    public void setCount(RatioMeasure value) {
        if (isProxy()) {
            setGenericAttribute(RatioMeasure.class, "count", value);
        } else {
            // Same conversion rule as setWorkEffort: convert to RatioMeasure.STANDARD_UNIT, with
            // null stored as null and no call to to().
            count = value == null ? (Object) null : (Object) value.to(
                    RatioMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setCount(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "count", value);
        } else {
            // Stored unconverted, like the Double overload of setWorkEffort.
            count = value == null ? (Object) null : (Object) value;
        }
    }

    /**
     * Local store for the referenced part when the object is not a proxy.
     */
    protected Part part;

    @Override
    public Part getPart() {
        return getGenericAttribute(Part.class, "part");
    }

    @Override
    public void setPart(Part value) {
        if (isProxy()) {
            setGenericAttribute(Part.class, "part", value);
        } else {
            part = value == null ? (Part) null : value;
        }
    }

    /**
     * The key is resolved with resolvePOID under the attribute name "part" in both modes, so proxy
     * and non-proxy objects store the same resolved Part.
     */
    @Override
    public void setPart(POID<? extends Part> key) {
        if (isProxy()) {
            setGenericAttribute(Part.class, "part",
                (Part) resolvePOID("part", key));
        } else {
            part = (Part) resolvePOID("part", key);
        }
    }

    /**
     * Resolves the reference from a POID plus parent path through resolveRefPath before storing
     * it, in either mode.
     */
    @Override
    public void setPart(POID idVal, String parentPath) {
        if (isProxy()) {
            setGenericAttribute(Part.class, "part",
                (Part) resolveRefPath("part", idVal, parentPath));
        } else {
            part = (Part) resolveRefPath("part", idVal, parentPath);
        }
    }

    @Override
    protected Object readFromField(Field field)
        throws IllegalAccessException {
        // Reads the field from this instance; an IllegalAccessException from the reflective get
        // goes up to the caller.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object val)
        throws IllegalAccessException {
        // Fields may be written only until the object is committed; later writes fail with an
        // ObjectCommittedException whose message contains the field name and this object's id.
        if (!isCommitted()) {
            field.set(this, val);
        } else {
            throw new ObjectCommittedException(
                ConsoleLogStream.toPlainText((Object) "") + field.getName() +
                CertificateKeyReader.xorString((Object) "") + this.getObjId());
        }
    }

    /**
     * Generic throw helper: the cast to T is erased at run time, so the original Throwable is
     * thrown unchanged while callers that infer T as RuntimeException need no throws clause.
     * Declaring a RuntimeException return lets callers write throw rethrow(e), so the compiler
     * treats the catch block as ending there, though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
        throws T {
        throw (T) t; // rely on vacuous cast
    }
}
