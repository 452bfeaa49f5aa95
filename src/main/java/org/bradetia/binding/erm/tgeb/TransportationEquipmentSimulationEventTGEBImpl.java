/*
 * Implements a transportation equipment simulation event as a persistent object with four
 * attributes on top of its facility simulation event base: current location, covered distance,
 * current position and current facility. Each setter writes through setGenericAttribute when
 * isProxy() is true, and otherwise assigns the matching field directly. Facility, location and
 * position references can also be given as a POID or as a base POID plus path, which are resolved
 * before storing. Every getter reads through getGenericAttribute. The overridden field hooks read
 * and write fields by reflection and block writes once the object is committed. Every constructor
 * first runs its superclass constructor and then checks the clock against a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Location;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.TransportationEquipmentSimulationEvent;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.reflect.DescribedConstructor;

public class TransportationEquipmentSimulationEventTGEBImpl extends FacilitySimulationEventTGEBImpl implements TransportationEquipmentSimulationEvent {
    /**
     * Assigned directly only on the non-proxy path; getCurrentLocation does not read it itself but
     * goes through getGenericAttribute.
     */
    protected Location currentLocation;

    /**
     * Declared as Object because it ends up holding either a LengthMeasure converted to
     * STANDARD_UNIT or a plain Double, depending on which setCoveredDistance overload ran last.
     */
    protected Object coveredDistance;

    protected Point currentPosition;

    protected Facility currentFacility;

    /**
     * Passes TransportationEquipmentSimulationEvent.class up as the interface type, so the
     * superclass is built for this event kind and not for its own.
     */
    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, String id) {
        super(objectSet, TransportationEquipmentSimulationEvent.class, id);
        // refuses construction after the fixed expiry date
        try {
            // The clock is read on every construction, so the same arguments can build an object
            // at one time and fail at a later one.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // A Throwable is checked and cannot leave a constructor that declares no throws
                // clause, so it is caught below and rethrown through sneakyThrow. Anything thrown
                // by decrypt is caught the same way.
                throw new Throwable(LDAPPrincipal.decrypt(""));
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself throws and never
            // returns a value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same steps as the ObjectSet overload above, but the ObjectSetImpl argument goes to the
     * matching ObjectSetImpl superclass constructor.
     */
    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSetImpl objectSet, String id) {
        super(objectSet, TransportationEquipmentSimulationEvent.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the object from an existing POID instead of a string id.
     */
    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, TransportationEquipmentSimulationEvent.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, TransportationEquipmentSimulationEvent.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds a scope and a display name to the id and forwards all of them.
     */
    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, String scope, String id, String name) {
        super(objectSet, scope, TransportationEquipmentSimulationEvent.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSetImpl objectSet, String scope, String id, String name) {
        super(objectSet, scope, TransportationEquipmentSimulationEvent.class, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected so subclasses can pass their own, more derived interface instead of
     * TransportationEquipmentSimulationEvent.class.
     */
    protected TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, String scope, Class mostDerivedInterface, String id, String name) {
        super(objectSet, scope, mostDerivedInterface, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TransportationEquipmentSimulationEventTGEBImpl(ObjectSetImpl objectSet, String scope, Class mostDerivedInterface, String id, String name) {
        super(objectSet, scope, mostDerivedInterface, id, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copy constructor; deepCopy is forwarded to the superclass. The clock check runs only after
     * the copy finishes, so the copying work is done even when construction then fails.
     */
    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, String scope, TransportationEquipmentSimulationEvent original, String id, boolean deepCopy) {
        super(objectSet, scope, original, id, deepCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copy constructor without scope or new id; both are left to the superclass overload.
     */
    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, TransportationEquipmentSimulationEvent original, boolean deepCopy) {
        super(objectSet, original, deepCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected variant for subclasses, keyed by a string id.
     */
    protected TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, Class mostDerivedInterface, String id) {
        super(objectSet, mostDerivedInterface, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TransportationEquipmentSimulationEventTGEBImpl(ObjectSetImpl objectSet, Class mostDerivedInterface, String id) {
        super(objectSet, mostDerivedInterface, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected variant for subclasses, keyed by a POID.
     */
    protected TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, Class mostDerivedInterface, POID poid) {
        super(objectSet, mostDerivedInterface, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TransportationEquipmentSimulationEventTGEBImpl(ObjectSetImpl objectSet, Class mostDerivedInterface, POID poid) {
        super(objectSet, mostDerivedInterface, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes a POID prefix that is forwarded together with the id.
     */
    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, POID contextPrefix, String id) {
        super(objectSet, TransportationEquipmentSimulationEvent.class, contextPrefix, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TransportationEquipmentSimulationEventTGEBImpl(ObjectSetImpl objectSet, POID contextPrefix, String id) {
        super(objectSet, TransportationEquipmentSimulationEvent.class, contextPrefix, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TransportationEquipmentSimulationEventTGEBImpl(ObjectSet objectSet, Class mostDerivedInterface, POID contextPrefix, String id) {
        super(objectSet, mostDerivedInterface, contextPrefix, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TransportationEquipmentSimulationEventTGEBImpl(ObjectSetImpl objectSet, Class mostDerivedInterface, POID contextPrefix, String id) {
        super(objectSet, mostDerivedInterface, contextPrefix, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DescribedConstructor.decrypt(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Null is stored as given on both paths; nothing here rejects it.
     */
    @Override
    public void setCurrentFacility(Facility currentFacility) {
        if (isProxy()) {
            setGenericAttribute(Facility.class, "currentFacility", currentFacility);
        } else {
            this.currentFacility = currentFacility;
        }

    }

    @Override
    public Facility getCurrentFacility() {
        // Reads through getGenericAttribute whether or not the object is a proxy.
        return getGenericAttribute(Facility.class, "currentFacility");
    }

    /**
     * The POID is resolved under the attribute name currentFacility. If the resolved object is not
     * a Facility, the cast throws ClassCastException and nothing is stored.
     */
    @Override
    public void setCurrentFacility(POID<? extends Facility> path) {
        if (isProxy()) {
            setGenericAttribute(Facility.class, "currentFacility", (Facility) resolvePOID("currentFacility", path));
        } else {
            this.currentFacility = (Facility) resolvePOID("currentFacility", path);
        }

    }

    /**
     * Resolves a path relative to base instead of a full POID; otherwise behaves like the POID
     * overload.
     */
    @Override
    public void setCurrentFacility(POID base, String path) {
        if (isProxy()) {
            setGenericAttribute(Facility.class, "currentFacility", (Facility) resolveRefPath("currentFacility", base, path));
        } else {
            this.currentFacility = (Facility) resolveRefPath("currentFacility", base, path);
        }

    }

    /**
     * Only the non-proxy path converts the value to STANDARD_UNIT; the proxy path stores the
     * measure in its own unit. A null measure stays null instead of calling to() on it.
     */
    @Override
    public void setCoveredDistance(LengthMeasure coveredDistance) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "coveredDistance", coveredDistance);
        } else {
            this.coveredDistance = coveredDistance == null ? null : coveredDistance.to(LengthMeasure.STANDARD_UNIT);
        }

    }

    /**
     * Declared to return a LengthMeasure even though the field can hold a Double set by the other
     * overload; turning that value into a measure is left to getGenericAttribute.
     */
    @Override
    public LengthMeasure getCoveredDistance() {
        return getGenericAttribute(LengthMeasure.class, "coveredDistance");
    }

    /**
     * The number is stored unchanged, with no unit conversion. On the proxy path it is tagged
     * Double.class, not LengthMeasure.class.
     */
    @Override
    public void setCoveredDistance(Double coveredDistance) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "coveredDistance", coveredDistance);
        } else {
            this.coveredDistance = coveredDistance;
        }

    }

    /**
     * Same proxy-or-field rule as the facility setter, for the location attribute.
     */
    @Override
    public void setCurrentLocation(Location currentLocation) {
        if (isProxy()) {
            setGenericAttribute(Location.class, "currentLocation", currentLocation);
        } else {
            this.currentLocation = currentLocation;
        }

    }

    @Override
    public Location getCurrentLocation() {
        return getGenericAttribute(Location.class, "currentLocation");
    }

    /**
     * Resolved under the attribute name currentLocation; a non-Location result fails at the cast
     * before anything is assigned.
     */
    @Override
    public void setCurrentLocation(POID<? extends Location> path) {
        if (isProxy()) {
            setGenericAttribute(Location.class, "currentLocation", (Location) resolvePOID("currentLocation", path));
        } else {
            this.currentLocation = (Location) resolvePOID("currentLocation", path);
        }

    }

    @Override
    public void setCurrentLocation(POID base, String path) {
        if (isProxy()) {
            setGenericAttribute(Location.class, "currentLocation", (Location) resolveRefPath("currentLocation", base, path));
        } else {
            this.currentLocation = (Location) resolveRefPath("currentLocation", base, path);
        }

    }

    /**
     * Same proxy-or-field rule, for the position attribute.
     */
    @Override
    public void setCurrentPosition(Point currentPosition) {
        if (isProxy()) {
            setGenericAttribute(Point.class, "currentPosition", currentPosition);
        } else {
            this.currentPosition = currentPosition;
        }

    }

    @Override
    public Point getCurrentPosition() {
        return getGenericAttribute(Point.class, "currentPosition");
    }

    /**
     * Resolved under the attribute name currentPosition; the Point cast runs before either branch
     * stores the value.
     */
    @Override
    public void setCurrentPosition(POID<? extends Point> path) {
        if (isProxy()) {
            setGenericAttribute(Point.class, "currentPosition", (Point) resolvePOID("currentPosition", path));
        } else {
            this.currentPosition = (Point) resolvePOID("currentPosition", path);
        }

    }

    @Override
    public void setCurrentPosition(POID base, String path) {
        if (isProxy()) {
            setGenericAttribute(Point.class, "currentPosition", (Point) resolveRefPath("currentPosition", base, path));
        } else {
            this.currentPosition = (Point) resolveRefPath("currentPosition", base, path);
        }

    }

    /**
     * Reads the field's value from this instance by reflection. IllegalAccessException reaches the
     * caller if the field is not accessible.
     */
    @Override
    protected Object readFromField(Field theField) throws IllegalAccessException {
        return theField.get(this);
    }

    /**
     * The committed check runs before the write, so a committed object keeps its field values
     * unchanged. The exception message joins two decrypted strings, the field name and the object
     * id.
     */
    @Override
    protected void assignToField(Field theField, Object theValue) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(LDAPPrincipal.decrypt("") + theField.getName() + DescribedConstructor.decrypt("") + this.getObjId());
        }
        theField.set(this, theValue);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
