/*
 * Binds the production-control-path entity to an object set and holds its list of facilities,
 * either in a local field or in the generic attribute store when the instance is a proxy. Every
 * constructor first hands its arguments to the superclass and then compares the system clock
 * against one fixed timestamp, throwing when the clock is past it. That Throwable is rethrown
 * unchecked through sneakyThrow, so no constructor has to declare it. The facility setters copy
 * and resolve incoming values before storing them. The field hooks read and write a given Field on
 * this instance, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.erm.ProductionControlPath;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.io.IndentingPrintWriter;

public class ProductionControlPathTGEBImpl extends ErmObjectTGEBImpl implements org.bradetia.binding.erm.ProductionControlPath
{

    /**
     * Written by the setters only when the instance is not a proxy; getFacilities does not read
     * this field but always goes through getGenericAttribute.
     */
    protected java.util.List<org.bradetia.binding.erm.Facility> facilities;

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, org.bradetia.binding.POID poid) {
        // Java requires the super call to come first, so the time check below runs only after the
        // superclass has finished its own construction.
        super(objectSetImpl, ProductionControlPath.class, poid);
        // refuses to create instances once the expiry date has passed
        try {
            // A fixed instant in milliseconds since the epoch; the comparison uses the local
            // system clock, so the outcome depends on that machine's time setting.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // Thrown as a plain checked Throwable and caught at once by the catch below, which
                // passes it to sneakyThrow so it leaves the constructor unchecked; the message
                // text comes from XmlSchemaNames.decode.
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            // sneakyThrow never returns normally; writing throw in front of its call only tells
            // the compiler that this path ends here.
            throw sneakyThrow(t);
        }
    }

    /**
     * The protected constructors take an explicit type so a subclass can pass its own interface
     * class in place of ProductionControlPath.
     */
    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, Class type, org.bradetia.binding.POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid) {
        super(objectSet, ProductionControlPath.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // Same clock check as the other constructors, but the message is produced by
                // IndentingPrintWriter.decode.
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.erm.ProductionControlPath base, boolean doCopy) {
        // Builds this instance from an existing ProductionControlPath; doCopy is forwarded
        // unchanged and its handling is left to the superclass.
        super(objectSet, base, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, org.bradetia.binding.POID poid, String refPath) {
        super(objectSetImpl, ProductionControlPath.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, Class type, org.bradetia.binding.POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String rcid, String name, String version) {
        // rcid is forwarded before the type argument because that is the order this superclass
        // constructor takes.
        super(objectSet, rcid, ProductionControlPath.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String rcid, org.bradetia.binding.erm.ProductionControlPath base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, org.bradetia.binding.POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid, String refPath) {
        super(objectSet, ProductionControlPath.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("hiding")
    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String name) {
        super(objectSet, ProductionControlPath.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, ProductionControlPath.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, ProductionControlPath.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected ProductionControlPathTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class type, org.bradetia.binding.POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public java.util.List<org.bradetia.binding.erm.Facility> getFacilities() {
        // Looked up under the key "facilities" whether or not the instance is a proxy; the raw
        // List class token makes the element type an unchecked assumption.
        return getGenericAttribute(java.util.List.class, "facilities");
    }

    @Override
    public void setFacilities(java.util.Collection value) {
        // A proxy keeps its state in the generic attribute store rather than in fields, so the two
        // branches write to different places.
        if (isProxy()) {
            // The value is deep-copied into a List and then passed through resolvePOIDs; unlike
            // the other branch, a null value is handed to deepCopy as it is.
            setGenericAttribute(
                    java.util.Collection.class,
                    "facilities",
                    (java.util.List<org.bradetia.binding.erm.Facility>) resolvePOIDs(
                            "facilities", CollectionsHelper.deepCopy(value, List.class)));
        } else {
            // A null argument clears the field without calling the copy or resolve helpers;
            // otherwise the stored list is a copy, not the caller's collection.
            this.facilities = (java.util.List<org.bradetia.binding.erm.Facility>) (value == null ?
                    null :
                    resolvePOIDs("facilities", CollectionsHelper.deepCopy(value, List.class)));

        }
    }

    @Override
    public void setFacilities(org.bradetia.binding.POID poid, String path) {
        if (isProxy()) {
            // This overload stores whatever resolveRefPath returns for the POID and path, cast to
            // a facility list, instead of taking a collection from the caller.
            setGenericAttribute(java.util.Collection.class, "facilities", (java.util.List<org.bradetia.binding.erm.Facility>) resolveRefPath("facilities", poid, path));
        } else {
            this.facilities = (java.util.List<org.bradetia.binding.erm.Facility>) resolveRefPath("facilities", poid, path);
        }
    }

    @Override
    protected void assignToField(Field field, Object val) throws IllegalAccessException {
        // Committed objects reject every reflective write; the exception message joins two decoded
        // fragments with the field name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(IndentingPrintWriter.decode("") + field.getName() + XmlSchemaNames.decode((Object) "") + getObjId());
        }
        // Field.set throws IllegalAccessException if the field is not accessible; it propagates to
        // the caller as declared.
        field.set(this, val);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Returns the raw field value with no commit check, so reads stay allowed after commit.
        return field.get(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged
        // while the compiler treats it as unchecked; the RuntimeException return type exists only
        // so callers can write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
