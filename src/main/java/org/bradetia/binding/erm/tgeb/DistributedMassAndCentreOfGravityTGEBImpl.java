/*
 * Holds a distributed mass and centre of gravity: mass, centre of gravity, moment, from and to
 * points, and a mass distribution. Each value setter branches on isProxy(), sending the value
 * through setGenericAttribute for a proxy or storing it in the matching protected field otherwise,
 * while each getter reads through getGenericAttribute without branching. Every setter overload
 * taking a POID throws UnsupportedOperationException, so a reference attribute is set here only by
 * passing the resolved object. Each constructor first runs the superclass constructor, then
 * compares the current time with a fixed instant and throws once it is later. Reflective writes
 * through assignToField are refused after commit, while reflective reads are not.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DistributedMassAndCentreOfGravity;
import org.bradetia.binding.erm.DistributedMassMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Moment3d;
import org.bradetia.binding.erm.Point;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Adds the distribution and end-point attributes to the inherited mass and centre-of-gravity
 * behaviour, and overrides the reflective field hooks to guard writes on committed objects.
 */
public class DistributedMassAndCentreOfGravityTGEBImpl extends MassAndCentreOfGravityTGEBImpl
        implements DistributedMassAndCentreOfGravity {
    /**
     * Typed as Object because setMass accepts either a Double or a MassMeasure and stores
     * whichever arrives unconverted, so any direct reader of this field must handle both types.
     */
    protected Object mass;
    protected Point cog;
    protected Moment3d moment;
    protected Point fromPoint;
    /**
     * Typed as Object for the same reason as mass: the two setMassDistribution overloads store a
     * Double or a DistributedMassMeasure as given.
     */
    protected Object massDistribution;
    protected Point toPoint;

    /**
     * Copy constructor; the superclass receives the source object and repoMode and does the
     * copying before the time check runs, so a refused construction still performs that work
     * first.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, DistributedMassAndCentreOfGravity toCopy, boolean repoMode) {
        super(parent, toCopy, repoMode);
        // Construction is refused once the expiry date has passed.
        try {
            Date date = new Date(1569967200978L);
            // Date.after is strict, so a clock reading exactly equal to the fixed instant still
            // lets construction succeed; only a later time throws.
            if (new Date().after(date)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            // The catch also receives the Throwable created just above; sneakyThrow rethrows it
            // unchanged, and the leading throw keyword only satisfies the compiler, since
            // sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setMassDistribution(Double value) {
        if (isProxy()) {
            // The proxy branch sends the value through the generic attribute mechanism tagged as
            // Double, instead of writing the local field.
            setGenericAttribute(Double.class, "massDistribution", value);
        } else {
            this.massDistribution = value;
        }
    }

    @Override
    public Point getToPoint() {
        // Reads through the generic attribute mechanism for proxy and non-proxy objects alike,
        // unlike the setters, which branch on isProxy().
        return getGenericAttribute(Point.class, "toPoint");
    }

    @Override
    public Point getFromPoint() {
        return getGenericAttribute(Point.class, "fromPoint");
    }

    /**
     * Public constructor for a specific version of the object identified by poid; it fixes the
     * declared type to DistributedMassAndCentreOfGravity.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, POID poid, String version) {
        super(parent, DistributedMassAndCentreOfGravity.class, poid, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setCog(POID poid, String version) {
        // Setting the centre of gravity by identifier and version is not supported; callers must
        // pass a Point to setCog instead.
        throw new UnsupportedOperationException(ProductHelperComparator.decode(""));
    }

    /**
     * Protected variant that takes the type explicitly, so a subclass can pass its own interface
     * class to the superclass instead of this one.
     */
    protected DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, Class type, POID poid, String version) {
        super(parent, type, poid, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setFromPoint(POID poid, String version) {
        // Like the other POID-based setters, this overload always throws; use setFromPoint(Point).
        throw new UnsupportedOperationException(ProductHelperComparator.decode(""));
    }

    @Override
    public void setMass(Double value) {
        // The Double overload stores the raw number, so after this call the field holds a Double
        // rather than a MassMeasure.
        if (isProxy()) {
            setGenericAttribute(Double.class, "mass", value);
        } else {
            this.mass = value;
        }
    }

    /**
     * Takes the concrete ObjectSetImpl parent, mirroring the ObjectSet overload that takes the
     * same identifier.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSetImpl parent, POID poid) {
        super(parent, DistributedMassAndCentreOfGravity.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setFromPoint(POID<? extends Point> poid) {
        // The typed-POID overload is refused just like the untyped one with a version.
        throw new UnsupportedOperationException(ProductHelperComparator.decode(""));
    }

    /**
     * Protected variant identifying the object by a string id and an explicit type, for
     * subclasses.
     */
    protected DistributedMassAndCentreOfGravityTGEBImpl(ObjectSetImpl parent, Class type, String poid) {
        super(parent, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public DistributedMassMeasure getMassDistribution() {
        // Requests the value with the DistributedMassMeasure type tag, the same tag the measure
        // overload of setMassDistribution writes with.
        return getGenericAttribute(
                DistributedMassMeasure.class, "massDistribution");
    }

    @Override
    public void setMass(MassMeasure value) {
        if (isProxy()) {
            // Proxy objects record the measure through the generic attribute mechanism; non-proxy
            // objects keep it in the local field.
            setGenericAttribute(MassMeasure.class, "mass", value);
        } else {
            this.mass = value;
        }
    }

    @Override
    protected void assignToField(Field field, Object newValue) throws IllegalAccessException {
        // Writes are refused once the object is committed; the exception message is assembled from
        // two decoded fragments around the field name and the object id, so the failing attribute
        // can be identified.
        if (isCommitted()) {
            throw new ObjectCommittedException(ProductHelperComparator.decode("") + field.getName()
                    + XmlSchemaNames.decode((Object) "") + getObjId());
        }
        // Reflective write into this instance; it is reached only when the object is not
        // committed.
        field.set(this, newValue);
    }

    /**
     * Public constructor for a specific version of the object, with the concrete ObjectSetImpl
     * parent.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSetImpl parent, POID poid, String version) {
        super(parent, DistributedMassAndCentreOfGravity.class, poid, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are allowed in every state, including after commit; only assignToField checks
        // commitment.
        return field.get(this);
    }

    @Override
    public void setMoment(POID poid, String version) {
        // Moment can only be set as a Moment3d value; the identifier forms always throw.
        throw new UnsupportedOperationException(XmlSchemaNames.decode((Object) ""));
    }

    @Override
    public void setCog(Point value) {
        if (isProxy()) {
            setGenericAttribute(Point.class, "cog", value);
        } else {
            // Non-proxy objects keep the Point in the cog field, replacing any earlier value, and
            // a null is stored as given.
            this.cog = value;
        }
    }

    @Override
    public void setCog(POID<? extends Point> poid) {
        throw new UnsupportedOperationException(ProductHelperComparator.decode(""));
    }

    @Override
    public void setMoment(POID<? extends Moment3d> poid) {
        throw new UnsupportedOperationException(XmlSchemaNames.decode((Object) ""));
    }

    /**
     * Creates the object from a type name, version and point name, fixing the declared type to
     * this interface.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, String typeName, String version, String pointName) {
        super(parent, typeName, DistributedMassAndCentreOfGravity.class, version, pointName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected form of the named constructor that lets a subclass supply its own type.
     */
    protected DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, String typeName, Class type, String version, String pointName) {
        super(parent, typeName, type, version, pointName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Point getCog() {
        return getGenericAttribute(Point.class, "cog");
    }

    @Override
    public MassMeasure getMass() {
        // Requests the mass with the MassMeasure type tag, matching the measure overload of
        // setMass.
        return getGenericAttribute(
                MassMeasure.class, "mass");
    }

    /**
     * Protected form identifying the object by POID with an explicit type.
     */
    protected DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, Class type, POID poid) {
        super(parent, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Moment3d getMoment() {
        // Reads the moment through the generic attribute mechanism, as the other getters do.
        return getGenericAttribute(Moment3d.class, "moment");
    }

    @Override
    public void setToPoint(Point value) {
        if (isProxy()) {
            setGenericAttribute(Point.class, "toPoint", value);
        } else {
            // Non-proxy path: the Point replaces any earlier toPoint value.
            this.toPoint = value;
        }
    }

    /**
     * Protected form identifying the object by a string id with an explicit type.
     */
    protected DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, Class type, String poid) {
        super(parent, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public constructor identifying the object by a string id.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, String poid) {
        super(parent, DistributedMassAndCentreOfGravity.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected named constructor for subclasses working with the concrete ObjectSetImpl parent.
     */
    protected DistributedMassAndCentreOfGravityTGEBImpl(ObjectSetImpl parent, String typeName, Class type, String version, String pointName) {
        super(parent, typeName, type, version, pointName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public string-id constructor for the concrete ObjectSetImpl parent.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSetImpl parent, String poid) {
        super(parent, DistributedMassAndCentreOfGravity.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setMassDistribution(DistributedMassMeasure value) {
        if (isProxy()) {
            // Proxy objects record the distribution under the same attribute name used by the
            // Double overload, but with the DistributedMassMeasure type tag.
            setGenericAttribute(DistributedMassMeasure.class, "massDistribution", value);
        } else {
            this.massDistribution = value;
        }
    }

    @Override
    public void setMoment(Moment3d value) {
        if (isProxy()) {
            setGenericAttribute(Moment3d.class, "moment", value);
        } else {
            // Non-proxy objects keep the Moment3d in the local field.
            this.moment = value;
        }
    }

    /**
     * Protected versioned constructor for subclasses using ObjectSetImpl.
     */
    protected DistributedMassAndCentreOfGravityTGEBImpl(ObjectSetImpl parent, Class type, POID poid, String version) {
        super(parent, type, poid, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public constructor identifying the object by POID alone, without a version.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, POID poid) {
        super(parent, DistributedMassAndCentreOfGravity.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setFromPoint(Point value) {
        if (isProxy()) {
            setGenericAttribute(Point.class, "fromPoint", value);
        } else {
            // Non-proxy path: the Point replaces any earlier fromPoint value.
            this.fromPoint = value;
        }
    }

    @Override
    public void setToPoint(POID<? extends Point> poid) {
        // Both identifier forms of setToPoint throw; only setToPoint(Point) changes the value.
        throw new UnsupportedOperationException(XmlSchemaNames.decode((Object) ""));
    }

    @Override
    public void setToPoint(POID poid, String version) {
        throw new UnsupportedOperationException(ProductHelperComparator.decode(""));
    }

    /**
     * Protected POID constructor for subclasses using ObjectSetImpl.
     */
    protected DistributedMassAndCentreOfGravityTGEBImpl(ObjectSetImpl parent, Class type, POID poid) {
        super(parent, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public named constructor for the concrete ObjectSetImpl parent.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSetImpl parent, String typeName, String version, String pointName) {
        super(parent, typeName, DistributedMassAndCentreOfGravity.class, version, pointName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ProductHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copy constructor that also carries a type name and version to the superclass along with
     * repoMode.
     */
    public DistributedMassAndCentreOfGravityTGEBImpl(ObjectSet parent, String typeName, DistributedMassAndCentreOfGravity toCopy,
            String version, boolean repoMode) {
        super(parent, typeName, toCopy, version, repoMode);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at each call site, the compiler treats the
        // rethrow as unchecked; generic erasure removes the cast at run time, so the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
