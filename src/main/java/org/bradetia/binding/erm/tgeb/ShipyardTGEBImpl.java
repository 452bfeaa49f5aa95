/*
 * Implements the shipyard as a persistent production domain bound to an object set, adding no
 * fields of its own to ProductionDomainTGEBImpl. Each constructor delegates to the superclass with
 * either the caller's class or Shipyard.class, then compares the clock with a fixed millisecond
 * timestamp and throws once it has passed, so no shipyard can be built after that instant.
 * Reflective writes through assignToField are refused after commit, while readFromField reads at
 * any time; both act on fields of this instance.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Shipyard;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class ShipyardTGEBImpl extends ProductionDomainTGEBImpl implements Shipyard {

    /**
     * Copy constructor: builds a new shipyard in aObjSet from the given production domain under a
     * new label and tooltip, passing aRecursiveCopy to the superclass unchanged.
     */
    public ShipyardTGEBImpl(ObjectSet aObjSet, String aLabel, Shipyard aProductionDomain, String aToolTip, boolean aRecursiveCopy) {
        super(aObjSet, aLabel, aProductionDomain, aToolTip, aRecursiveCopy);
        // The check follows super because Java requires super first, so the superclass constructor
        // has already run before any throw.
        try {
            // after() is strictly greater-than, so a clock equal to the fixed millisecond value
            // still lets construction finish.
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(PackageExporter.decodeString(""));

        } catch (Throwable Error$) {
            // Whatever is caught, including a failure inside the decode call, leaves through
            // rethrow unwrapped.
            throw rethrow(Error$);
        }
    }


    /**
     * Copy constructor without a new label or tooltip.
     */
    public ShipyardTGEBImpl(ObjectSet aObjSet, Shipyard aProductionDomain, boolean aRecursiveCopy) {
        super(aObjSet, aProductionDomain, aRecursiveCopy);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(PackageExporter.decodeString(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Public entry for a new labelled shipyard, bound to Shipyard.class; the ObjectSetImpl
     * parameter type selects this overload at compile time.
     */
    public ShipyardTGEBImpl(ObjectSetImpl aObjSet, String aLabel, String aShortLabel, String aDescription) {
        super(aObjSet, aLabel, Shipyard.class, aShortLabel, aDescription);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(PackageExporter.decodeString(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipyardTGEBImpl(ObjectSet aObjSet, String aLabel, String aShortLabel, String aDescription) {
        super(aObjSet, aLabel, Shipyard.class, aShortLabel, aDescription);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(FormulaException.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Builds the object around an existing persistent id instead of a new label.
     */
    public ShipyardTGEBImpl(ObjectSet aObjSet, POID aPOID) {
        super(aObjSet, Shipyard.class, aPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(FormulaException.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipyardTGEBImpl(ObjectSetImpl aObjSet, POID aPOID) {
        super(aObjSet, Shipyard.class, aPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(FormulaException.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipyardTGEBImpl(ObjectSet aObjSet, POID aPOID, String aLabel) {
        super(aObjSet, Shipyard.class, aPOID, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(PackageExporter.decodeString(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipyardTGEBImpl(ObjectSetImpl aObjSet, POID aPOID, String aLabel) {
        super(aObjSet, Shipyard.class, aPOID, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(PackageExporter.decodeString(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipyardTGEBImpl(ObjectSetImpl aObjSet, String aLabel) {
        super(aObjSet, Shipyard.class, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(PackageExporter.decodeString(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipyardTGEBImpl(ObjectSet aObjSet, String aLabel) {
        super(aObjSet, Shipyard.class, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(PackageExporter.decodeString(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Protected forms from here on take the interface class from the caller, for subclasses bound
     * to their own interface.
     */
    protected ShipyardTGEBImpl(ObjectSet aObjSet, Class aClass, String aLabel) {
        super(aObjSet, aClass, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(FormulaException.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipyardTGEBImpl(ObjectSetImpl aObjSet, Class aClass, String aLabel) {
        super(aObjSet, aClass, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(FormulaException.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Protected id-based form with a caller-supplied class.
     */
    protected ShipyardTGEBImpl(ObjectSet aObjSet, Class aClass, POID aPOID) {
        super(aObjSet, aClass, aPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(PackageExporter.decodeString(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipyardTGEBImpl(ObjectSetImpl aObjSet, Class aClass, POID aPOID) {
        super(aObjSet, aClass, aPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(PackageExporter.decodeString(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipyardTGEBImpl(ObjectSet aObjSet, Class aClass, POID aPOID, String aLabel) {
        super(aObjSet, aClass, aPOID, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(FormulaException.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipyardTGEBImpl(ObjectSetImpl aObjSet, Class aClass, POID aPOID, String aLabel) {
        super(aObjSet, aClass, aPOID, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(FormulaException.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Protected full-description form for subclasses, taking label, class, short label and
     * description.
     */
    protected ShipyardTGEBImpl(ObjectSetImpl aObjSet, String aLabel, Class aClass, String aShortLabel, String aDescription) {
        super(aObjSet, aLabel, aClass, aShortLabel, aDescription);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(FormulaException.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipyardTGEBImpl(ObjectSet aObjSet, String aLabel, Class aClass, String aShortLabel, String aDescription) {
        super(aObjSet, aLabel, aClass, aShortLabel, aDescription);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(FormulaException.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    @Override
    protected void assignToField(Field aField, Object aValue) throws IllegalAccessException {
        // A committed shipyard rejects reflective writes; the message joins decoded fragments with
        // the field name and object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(PackageExporter.decodeString("") + aField.getName()
                    + FormulaException.decode("") + getObjId());
        }
        // Field.set writes on this instance, and IllegalAccessException propagates as declared.
        aField.set(this, aValue);
    }

    @Override
    protected Object readFromField(Field aField) throws IllegalAccessException {
        // No committed check on reads, so values remain readable after commit.
        return aField.get(this);
    }


    /**
     * Rethrows any Throwable as itself: T is inferred as RuntimeException and the cast is erased,
     * and the return type exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable Bug$$) throws T {
        throw (T) Bug$$;
    }
}
