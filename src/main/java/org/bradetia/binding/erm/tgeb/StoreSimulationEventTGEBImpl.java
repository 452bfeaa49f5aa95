/*
 * Implements a simulation event that records a stored-product count, a product set, a stored mass
 * and a stored area. Each attribute lives either in this object's own field or, when the object is
 * a proxy, is handed to the inherited setGenericAttribute. Every setter branches on isProxy() to
 * choose between those two paths, while the four attribute getters always read through
 * getGenericAttribute and leave that choice to the superclass. Each constructor first lets the
 * superclass build the object, then throws once the clock passes a fixed instant, rethrowing that
 * Throwable unchecked through sneakyThrow. Once the object is committed, reflective field writes
 * are refused.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.StoreSimulationEvent;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.jdict.XmlTransformer;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

public class StoreSimulationEventTGEBImpl extends SimulationEventTGEBImpl implements StoreSimulationEvent {
    /**
     * Written directly only when the object is not a proxy; for proxies the count goes to
     * setGenericAttribute under the same name instead.
     */
    protected Integer storedProductsCount;
    /**
     * Holds the Set returned by resolvePOIDs or resolveRefPath; the cast from those results is
     * unchecked, so element types are not verified here.
     */
    protected Set<InformationObject> products;
    /**
     * Typed Object because it holds either a raw Double from setStoredMass(Double) or a
     * MassMeasure converted to MassMeasure.STANDARD_UNIT, depending on which overload wrote it.
     */
    protected Object storedMass;
    /**
     * Typed Object for the same reason as storedMass: a raw Double from setStoredArea(Double) or
     * an AreaMeasure converted to AreaMeasure.STANDARD_UNIT.
     */
    protected Object storedArea;

    protected StoreSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        // Runs only after super(...) has returned, so the superclass is already initialized when
        // this check fails, and the caller receives no instance.
        try {
            Date date = new Date(1569967200978L);
            // Compares wall-clock time with a fixed epoch-millisecond instant; once now is after
            // it, every construction attempt fails.
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            // The catch also receives the Throwable thrown just above; sneakyThrow rethrows it
            // unchanged and never returns, and the throw keyword only tells the compiler that this
            // path ends.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setStoredMass(Double value) {
        // Proxies pass the value tagged Double.class; the local path keeps the raw Double with no
        // unit conversion, unlike the MassMeasure overload.
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "storedMass", value);
        } else {
            this.storedMass = value;
        }
    }

    /**
     * Public constructors fix the type to StoreSimulationEvent.class, while the protected ones
     * take an explicit type that subclasses can supply.
     */
    public StoreSimulationEventTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, StoreSimulationEvent.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreSimulationEventTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreSimulationEventTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, StoreSimulationEvent.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setStoredArea(AreaMeasure area) {
        if (this.isProxy()) {
            this.setGenericAttribute(AreaMeasure.class, "storedArea", area);
        } else {
            // The local path normalizes to the standard unit and maps null to null; the proxy
            // branch above passes the measure unconverted.
            this.storedArea = area == null ? null : area.to(AreaMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setProducts(POID poid, String path) {
        if (this.isProxy()) {
            // Both branches resolve poid and path through resolveRefPath under the attribute name
            // and cast the result to Set; the proxy branch declares Collection.class, the same
            // type the setProducts(Collection) overload uses.
            this.setGenericAttribute(Collection.class, "products", (Set) this.resolveRefPath("products", poid, path));
        } else {
            this.products = (Set) this.resolveRefPath("products", poid, path);
        }
    }

    protected StoreSimulationEventTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setStoredProductsCount(Integer count) {
        if (this.isProxy()) {
            // Same name and Integer type that getStoredProductsCount asks for, so the two stay
            // paired for proxies.
            this.setGenericAttribute(Integer.class, "storedProductsCount", count);
        } else {
            this.storedProductsCount = count;
        }
    }

    protected StoreSimulationEventTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreSimulationEventTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, StoreSimulationEvent.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setProducts(Collection productList) {
        if (this.isProxy()) {
            // Converts the input into a Set with CollectionsHelper.deepCopy before resolvePOIDs;
            // unlike the local branch, this branch has no null guard.
            this.setGenericAttribute(Collection.class, "products", (Set) this.resolvePOIDs("products", CollectionsHelper.deepCopy(productList, Set.class)));
        } else {
            // A null list sets the field to null without calling either helper; otherwise the same
            // copy-then-resolve steps as the proxy branch run.
            this.products = productList == null ? null : (Set) this.resolvePOIDs("products", CollectionsHelper.deepCopy(productList, Set.class));
        }
    }

    protected StoreSimulationEventTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreSimulationEventTGEBImpl(ObjectSet objectSet, String rcid, StoreSimulationEvent base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reflective read on this instance; an IllegalAccessException goes to the caller.
        return field.get(this);
    }

    public StoreSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, StoreSimulationEvent.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Integer getStoredProductsCount() {
        // Reads through getGenericAttribute whether or not this is a proxy; only the setters
        // branch on isProxy() themselves.
        return this.getGenericAttribute(Integer.class, "storedProductsCount");
    }

    protected StoreSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Set<InformationObject> getProducts() {
        // Set.class cannot carry the element type, so the returned set is not checked against
        // InformationObject.
        return this.getGenericAttribute(Set.class, "products");
    }

    public StoreSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, StoreSimulationEvent.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setStoredArea(Double value) {
        if (this.isProxy()) {
            // Uses the same "storedArea" name as the AreaMeasure overload, so either overload
            // replaces what the other stored.
            this.setGenericAttribute(Double.class, "storedArea", value);
        } else {
            this.storedArea = value;
        }
    }

    @Override
    public void setStoredMass(MassMeasure mass) {
        if (this.isProxy()) {
            this.setGenericAttribute(MassMeasure.class, "storedMass", mass);
        } else {
            // MassMeasure.to(STANDARD_UNIT) gives every locally stored measure one common unit;
            // null is kept as null rather than converted.
            this.storedMass = mass == null ? null : mass.to(MassMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public AreaMeasure getStoredArea() {
        return this.getGenericAttribute(AreaMeasure.class, "storedArea");
    }

    @Override
    public MassMeasure getStoredMass() {
        return this.getGenericAttribute(MassMeasure.class, "storedMass");
    }

    @Override
    public WeightMeasure getStoredWeight() {
        // No storedWeight field exists here, so the value comes from a reflective call to the
        // getter named storedWeight. For proxies that call goes to the object resolved from this
        // POID, and otherwise to this instance.
        return (WeightMeasure) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "storedWeight");
    }

    protected StoreSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreSimulationEventTGEBImpl(ObjectSet objectSet, StoreSimulationEvent base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Once isCommitted() is true, nothing is written; the message joins decoded text, the
        // field name, more decoded text and the object id.
        if (this.isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, XmlTransformer.decodeString("")).append(field.getName()).append(ConnectionHelper.xorString("")).append(this.getObjId()).toString());
        } else {
            field.set(this, value);
        }
    }

    public StoreSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, StoreSimulationEvent.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreSimulationEventTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, StoreSimulationEvent.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreSimulationEventTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, StoreSimulationEvent.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Because T is erased, the cast is unchecked and any Throwable, checked or not, propagates
     * without a throws clause; the RuntimeException return type lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
