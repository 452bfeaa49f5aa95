/*
 * Implements the ship-template rule set as a persistent object bound to an object set, adding one
 * ship-type attribute to what RuleSetTGEBImpl supplies. Every constructor passes its arguments to
 * the superclass and then compares the current clock with a fixed millisecond timestamp, throwing
 * once that instant has passed, so no instance can be built after it. The ship type goes through
 * the generic attribute calls when the object is a proxy and into the shipType field otherwise.
 * The reflective assignToField and readFromField hooks move field values in and out, and writes
 * are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ShipTemplateRuleSet;
import org.bradetia.binding.erm.ShipType;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.KeyValue;

public class ShipTemplateRuleSetTGEBImpl extends RuleSetTGEBImpl implements ShipTemplateRuleSet {

    /**
     * Local store for the ship type, written by setShipType only when the object is not a proxy.
     */
    protected ShipType shipType;

    /**
     * Protected form for subclasses: the caller supplies the bound interface class, while the
     * public overloads fix it to ShipTemplateRuleSet.class.
     */
    protected ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, String aLabel, Class aClass, String aShortLabel, String aDescription) {
        super(aObjSet, aLabel, aClass, aShortLabel, aDescription);
        // The clock check comes after super because Java requires super first, so the superclass
        // constructor has already run when the throw happens.
        try {
            // Date(long) takes milliseconds since the epoch, and after() is true only strictly
            // past that instant, so construction at exactly that moment still succeeds.
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(KeyValue.decode(""));

        } catch (Throwable Error$) {
            // The catch takes any Throwable, whether the deliberate one or one raised while
            // building its message, and rethrow passes it on unwrapped even though the constructor
            // declares no checked exceptions.
            throw rethrow(Error$);
        }
    }


    /**
     * Same as the ObjectSet overload; the ObjectSetImpl parameter type selects this one at compile
     * time when the caller holds the concrete set.
     */
    protected ShipTemplateRuleSetTGEBImpl(ObjectSetImpl aObjSet, String aLabel, Class aClass, String aShortLabel, String aDescription) {
        super(aObjSet, aLabel, aClass, aShortLabel, aDescription);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(KeyValue.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Public entry for a new labelled rule set, with the bound interface class fixed to
     * ShipTemplateRuleSet.
     */
    public ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, String aLabel, String aShortLabel, String aDescription) {
        super(aObjSet, aLabel, ShipTemplateRuleSet.class, aShortLabel, aDescription);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(KeyValue.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipTemplateRuleSetTGEBImpl(ObjectSetImpl aObjSet, String aLabel, String aShortLabel, String aDescription) {
        super(aObjSet, aLabel, ShipTemplateRuleSet.class, aShortLabel, aDescription);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CertificateKeyReader.xorString((Object) ""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Builds the object around an existing persistent id instead of a new label.
     */
    public ShipTemplateRuleSetTGEBImpl(ObjectSetImpl aObjSet, POID aPOID) {
        super(aObjSet, ShipTemplateRuleSet.class, aPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CertificateKeyReader.xorString((Object) ""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, POID aPOID) {
        super(aObjSet, ShipTemplateRuleSet.class, aPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CertificateKeyReader.xorString((Object) ""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, POID aPOID, String aLabel) {
        super(aObjSet, ShipTemplateRuleSet.class, aPOID, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(KeyValue.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipTemplateRuleSetTGEBImpl(ObjectSetImpl aObjSet, POID aPOID, String aLabel) {
        super(aObjSet, ShipTemplateRuleSet.class, aPOID, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CertificateKeyReader.xorString((Object) ""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipTemplateRuleSetTGEBImpl(ObjectSetImpl aObjSet, String aLabel) {
        super(aObjSet, ShipTemplateRuleSet.class, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CertificateKeyReader.xorString((Object) ""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    public ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, String aLabel) {
        super(aObjSet, ShipTemplateRuleSet.class, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(KeyValue.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Protected label-only form for subclasses that supply their own interface class.
     */
    protected ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, Class aClass, String aLabel) {
        super(aObjSet, aClass, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(KeyValue.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipTemplateRuleSetTGEBImpl(ObjectSetImpl aObjSet, Class aClass, String aLabel) {
        super(aObjSet, aClass, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(KeyValue.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, Class aClass, POID aPOID) {
        super(aObjSet, aClass, aPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CertificateKeyReader.xorString((Object) ""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipTemplateRuleSetTGEBImpl(ObjectSetImpl aObjSet, Class aClass, POID aPOID) {
        super(aObjSet, aClass, aPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CertificateKeyReader.xorString((Object) ""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, Class aClass, POID aPOID, String aLabel) {
        super(aObjSet, aClass, aPOID, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(KeyValue.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    protected ShipTemplateRuleSetTGEBImpl(ObjectSetImpl aObjSet, Class aClass, POID aPOID, String aLabel) {
        super(aObjSet, aClass, aPOID, aLabel);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(KeyValue.decode(""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Copy constructor: builds a new rule set in aObjSet from aRuleSet under the given label and
     * tooltip, passing aRecursiveCopy to the superclass unchanged.
     */
    public ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, String aLabel, ShipTemplateRuleSet aRuleSet, String aToolTip, boolean aRecursiveCopy) {
        super(aObjSet, aLabel, aRuleSet, aToolTip, aRecursiveCopy);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CertificateKeyReader.xorString((Object) ""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    /**
     * Copy constructor that takes no new label or tooltip; aRecursiveCopy again goes to the
     * superclass unchanged.
     */
    public ShipTemplateRuleSetTGEBImpl(ObjectSet aObjSet, ShipTemplateRuleSet aRuleSet, boolean aRecursiveCopy) {
        super(aObjSet, aRuleSet, aRecursiveCopy);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(CertificateKeyReader.xorString((Object) ""));

        } catch (Throwable Error$) {
            throw rethrow(Error$);
        }
    }


    @Override
    public ShipType getShipType() {
        // Reads through the generic attribute store under the key shipType for every object, proxy
        // or not.
        return getGenericAttribute(ShipType.class, "shipType");
    }

    @Override
    public void setShipType(ShipType aShipType) {
        // A proxy keeps its value in the generic attribute store under the same key getShipType
        // reads, so the field is left untouched for proxies.
        if (isProxy()) {
            setGenericAttribute(ShipType.class, "shipType", aShipType);
            return;
        }
        // Non-proxy objects write the field directly, so this path does not pass through
        // assignToField and its committed check.
        shipType = aShipType;
    }

    @Override
    protected void assignToField(Field aField, Object aValue) throws IllegalAccessException {
        // Once committed, the object refuses reflective writes; the message joins two decoded
        // fragments with the field name and the object id so the failure identifies both.
        if (isCommitted()) {
            throw new ObjectCommittedException(CertificateKeyReader.xorString((Object) "") + aField.getName()
                    + KeyValue.decode("") + getObjId());
        }
        // Field.set writes on this instance, and an IllegalAccessException from an inaccessible
        // field reaches the caller as declared.
        aField.set(this, aValue);
    }

    @Override
    protected Object readFromField(Field aField) throws IllegalAccessException {
        // Reads carry no committed check, so values stay readable after commit.
        return aField.get(this);
    }


    /**
     * T is inferred as RuntimeException at each call and the unchecked cast is erased, so any
     * Throwable, checked or not, leaves as itself. The method never returns; its RuntimeException
     * return type only lets callers write throw rethrow(...) so the compiler sees the constructor
     * ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable Bug$$) throws T {
        throw (T) Bug$$;
    }
}
