/*
 * Binds a compartment reference to a task record held in an object set, with many constructor
 * overloads that hand their arguments to the parent class and then run a date check.
 * getCompartment reads the generic "compartment" attribute. The three setCompartment variants
 * write through setGenericAttribute when the instance is a proxy, or straight into the local field
 * otherwise; two of them first resolve a POID or a reference path. assignToField and readFromField
 * give reflective access to fields, and assignToField refuses writes once the object is committed.
 * sneakyThrow lets constructors rethrow a Throwable without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Compartment;
import org.bradetia.binding.erm.CompartmentTask;
import org.bradetia.component.report.text.StringDecoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.EventDateComparator;

/**
 * Java requires the super call to come first in each constructor, so the date check only runs
 * after the parent has already built its state.
 */
public class CompartmentTaskTGEBImpl extends MeasurementTaskTGEBImpl implements CompartmentTask {

    /**
     * Only the non-proxy setter branches assign this field; getCompartment does not read it
     * directly but asks getGenericAttribute for the "compartment" attribute.
     */
    protected Compartment compartment;

    // every constructor refuses to build an instance once the fixed expiry date has passed
    public CompartmentTaskTGEBImpl(ObjectSet objectSet, String name, CompartmentTask parent, String code, boolean referenced) {
        super(objectSet, name, parent, code, referenced);
        try {
            // The Throwable is thrown inside the try so the catch hands it straight to
            // sneakyThrow, which rethrows that same object unwrapped. The caller therefore
            // receives the raw Throwable even though no constructor declares a checked exception.
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable $t) {
            // Writing throw in front of the call lets the compiler treat the block as ending
            // abruptly; sneakyThrow itself never returns a value.
            throw sneakyThrow($t);
        }
    }

    /**
     * The public keyed overloads pass CompartmentTask.class as the type, while the protected
     * overloads take implzz so a subclass can supply its own type.
     */
    public CompartmentTaskTGEBImpl(ObjectSet objectSet, POID key) {
        super(objectSet, CompartmentTask.class, key);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(EventDateComparator.xorDecode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    /**
     * Same as the keyed overload, with a version string also forwarded to the parent.
     */
    public CompartmentTaskTGEBImpl(ObjectSet objectSet, POID key, String version) {
        super(objectSet, CompartmentTask.class, key, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    @Override
    public Compartment getCompartment() {
        // The setters write under the same attribute name, so the "compartment" string must stay
        // identical in all four places.
        return getGenericAttribute(Compartment.class, "compartment");
    }

    protected CompartmentTaskTGEBImpl(ObjectSetImpl objectSet, Class implzz, POID key, String version) {
        super(objectSet, implzz, key, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(EventDateComparator.xorDecode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    protected CompartmentTaskTGEBImpl(ObjectSet objectSet, String name, Class implzz, String code, String version) {
        super(objectSet, name, implzz, code, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    protected CompartmentTaskTGEBImpl(ObjectSetImpl objectSet, Class implzz, String version) {
        super(objectSet, implzz, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(EventDateComparator.xorDecode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    public CompartmentTaskTGEBImpl(ObjectSet objectSet, CompartmentTask parent, boolean referenced) {
        super(objectSet, parent, referenced);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // A committed object rejects every reflective write through this method; the exception
        // message joins decoded text, the field name, more decoded text and getObjId().
        if (isCommitted()) {
            throw new ObjectCommittedException((new StringBuilder(EventDateComparator.xorDecode(""))).append(field.getName()).append(StringDecoder.decode("")).append(getObjId()).toString());
        } else {
            // field.set can raise IllegalAccessException, which this method declares and passes on
            // to its caller.
            field.set(this, value);
            return;
        }
    }

    public CompartmentTaskTGEBImpl(ObjectSetImpl objectSet, POID key) {
        super(objectSet, CompartmentTask.class, key);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(EventDateComparator.xorDecode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    protected CompartmentTaskTGEBImpl(ObjectSetImpl objectSet, Class implzz, POID key) {
        super(objectSet, implzz, key);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads have no committed check, so values stay readable after commit, unlike writes
        // through assignToField.
        return field.get(this);
    }

    protected CompartmentTaskTGEBImpl(ObjectSet objectSet, Class implzz, String version) {
        super(objectSet, implzz, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(EventDateComparator.xorDecode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    public CompartmentTaskTGEBImpl(ObjectSetImpl objectSet, POID key, String version) {
        super(objectSet, CompartmentTask.class, key, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    @Override
    public void setCompartment(Compartment compartment) {
        // Proxy instances store the value as a generic attribute instead of in the local field.
        if (isProxy()) {
            setGenericAttribute(Compartment.class, "compartment", compartment);
        } else {
            // This plain assignment does not go through assignToField, so the committed check
            // there does not apply to it.
            this.compartment = compartment;
        }
    }

    protected CompartmentTaskTGEBImpl(ObjectSet objectSet, Class implzz, POID key, String version) {
        super(objectSet, implzz, key, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(EventDateComparator.xorDecode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    public CompartmentTaskTGEBImpl(ObjectSet objectSet, String guid) {
        super(objectSet, CompartmentTask.class, guid);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    protected CompartmentTaskTGEBImpl(ObjectSetImpl objectSet, String name, Class implzz, String code, String version) {
        super(objectSet, name, implzz, code, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(EventDateComparator.xorDecode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    public CompartmentTaskTGEBImpl(ObjectSetImpl objectSet, String guid) {
        super(objectSet, CompartmentTask.class, guid);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    @Override
    public void setCompartment(POID<? extends Compartment> poid) {
        if (isProxy()) {
            // Both branches resolve the POID under the attribute name "compartment" and cast the
            // result to Compartment; a resolved object of another type throws ClassCastException
            // at the cast.
            setGenericAttribute(Compartment.class, "compartment", (Compartment) resolvePOID("compartment", poid));
        } else {
            compartment = (Compartment) resolvePOID("compartment", poid);
        }
    }

    protected CompartmentTaskTGEBImpl(ObjectSet objectSet, Class implzz, POID key) {
        super(objectSet, implzz, key);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(EventDateComparator.xorDecode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    public CompartmentTaskTGEBImpl(ObjectSet objectSet, String name, String code, String version) {
        super(objectSet, name, CompartmentTask.class, code, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    public CompartmentTaskTGEBImpl(ObjectSetImpl objectSet, String name, String code, String version) {
        super(objectSet, name, CompartmentTask.class, code, version);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(EventDateComparator.xorDecode(""));
            }
        } catch (Throwable $t) {
            throw sneakyThrow($t);
        }
    }

    @Override
    public void setCompartment(POID poid, String originalPath) {
        if (isProxy()) {
            // Works like the POID setter, but resolveRefPath also takes originalPath. The same
            // cast to Compartment applies in both branches.
            setGenericAttribute(Compartment.class, "compartment", (Compartment) resolveRefPath("compartment", poid, originalPath));
        } else {
            compartment = (Compartment) resolveRefPath("compartment", poid, originalPath);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at run time, so t is thrown exactly as it is. Callers never name
        // T, so the compiler infers an unchecked type and demands no throws clause.
        throw (T) t;
    }
}
