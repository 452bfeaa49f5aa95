/*
 * Implements a piping part whose three attributes, a definition, a list of connectors and a
 * nominal diameter, are kept either in this object's own fields or, when isProxy() is true, in the
 * inherited generic attribute store. Each setter makes that choice on every call. Each getter
 * reads through getGenericAttribute, using attribute names that match the field names declared
 * below. Reflective writes go through assignToField, which refuses changes once the object is
 * committed. Each constructor passes its arguments to a PartTGEBImpl constructor and then runs the
 * same clock check, rethrowing its failure unchecked.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Connector;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PipingPart;
import org.bradetia.binding.erm.PipingPartDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.base.NestedRuntimeException;
import org.bradetia.util.text.ParseException;

public class PipingPartTGEBImpl extends PartTGEBImpl implements PipingPart {

    /**
     * Set either directly or from a POID or reference path that the setDefinition overloads
     * resolve to a PipingPartDefinition.
     */
    protected PipingPartDefinition definition;

    /**
     * Filled by the setConnections overloads: one resolves each POID in a
     * CollectionsHelper.deepCopy of the argument, the other resolves a reference path.
     */
    protected List<Connector> connections;

    /**
     * Declared as Object because the two setNominalDiameter overloads store different things: a
     * raw Double, or the result of converting a LengthMeasure to LengthMeasure.STANDARD_UNIT.
     */
    protected Object nominalDiameter;

    public PipingPartTGEBImpl(ObjectSet objectSet, PipingPart container, boolean needed) {
        // Java requires the super call first, so the clock check below only runs after base
        // initialisation has finished.
        super(objectSet, container, needed);
        // every constructor refuses to run once the fixed expiry date has passed
        try {
            // Fixed instant in epoch milliseconds; Date.after is strict, so the check trips only
            // once the current time is later than that instant, not equal to it.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // This Throwable is caught just below and rethrown as is, so the caller gets a
                // plain java.lang.Throwable that catch (Exception) blocks do not intercept.
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            // Putting throw in front of the call lets the compiler see this path end abruptly;
            // sneakyThrow itself never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes PipingPart.class as the field access class; the protected variants let subclasses
     * supply their own class instead.
     */
    public PipingPartTGEBImpl(ObjectSetImpl objectSet, String poidClassName, String objId, String collectionName) {
        super(objectSet, poidClassName, PipingPart.class, objId, collectionName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setConnections(Collection value) {
        // The proxy branch hands the converted list to the generic store under the name
        // connections; the null test exists only in the other branch.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "connections", (List) resolvePOIDs("connections", CollectionsHelper.deepCopy(value, List.class)));
        } else {
            // With value null the field becomes null and neither deepCopy nor resolvePOIDs is
            // called.
            this.connections = value == null ? null : (List) resolvePOIDs("connections", CollectionsHelper.deepCopy(value, List.class));
        }
    }

    /**
     * Lets subclasses name their own fieldAccessClass while keeping the same clock check.
     */
    protected PipingPartTGEBImpl(ObjectSet objectSet, String poidClassName, Class fieldAccessClass, String objId, String collectionName) {
        super(objectSet, poidClassName, fieldAccessClass, objId, collectionName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setConnections(POID refId, String poidClssName) {
        if (isProxy()) {
            // The result of resolveRefPath is cast to a raw List, so its elements are not checked
            // to be Connector instances.
            setGenericAttribute(Collection.class, "connections", (List) resolveRefPath("connections", refId, poidClssName));
        } else {
            this.connections = (List) resolveRefPath("connections", refId, poidClssName);
        }
    }

    public PipingPartTGEBImpl(ObjectSet objectSet, String poidClassName, String objId, String collectionName) {
        super(objectSet, poidClassName, PipingPart.class, objId, collectionName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PipingPartTGEBImpl(ObjectSet objectSet, POID id, String versionId) {
        super(objectSet, PipingPart.class, id, versionId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setDefinition(POID refId, String poidClassName) {
        if (isProxy()) {
            // The cast fails with ClassCastException if the reference path resolves to something
            // other than a PipingPartDefinition.
            setGenericAttribute(PipingPartDefinition.class, "definition", (PipingPartDefinition) resolveRefPath("definition", refId, poidClassName));
        } else {
            this.definition = (PipingPartDefinition) resolveRefPath("definition", refId, poidClassName);
        }
    }

    public PipingPartTGEBImpl(ObjectSet objectSet, String objId) {
        super(objectSet, PipingPart.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public PipingPartDefinition getDefinition() {
        // Reads through the generic store even on non-proxy objects; the attribute name must stay
        // equal to the definition field name.
        return getGenericAttribute(PipingPartDefinition.class, "definition");
    }

    @Override
    public void setDefinition(PipingPartDefinition value) {
        if (isProxy()) {
            // Stores the value as given, with no POID resolution, unlike the other setDefinition
            // overloads.
            setGenericAttribute(PipingPartDefinition.class, "definition", value);
        } else {
            this.definition = value;
        }
    }

    public PipingPartTGEBImpl(ObjectSetImpl objectSet, POID id) {
        super(objectSet, PipingPart.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<Connector> getConnections() {
        // Asks for a raw List and returns it as List<Connector>, so element types are not checked
        // here.
        return getGenericAttribute(List.class, "connections");
    }

    protected PipingPartTGEBImpl(ObjectSet objectSet, Class fieldAccessClass, String objId) {
        super(objectSet, fieldAccessClass, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PipingPartTGEBImpl(ObjectSet objectSet, POID id) {
        // Differs from the ObjectSetImpl variant only in the declared type of objectSet; both pass
        // PipingPart.class.
        super(objectSet, PipingPart.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected PipingPartTGEBImpl(ObjectSet objectSet, Class fieldAccessClass, POID id, String versionId) {
        super(objectSet, fieldAccessClass, id, versionId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setNominalDiameter(Double value) {
        if (isProxy()) {
            // Stores the Double unchanged, with no unit conversion, unlike the LengthMeasure
            // overload below.
            setGenericAttribute(Double.class, "nominalDiameter", value);
        } else {
            this.nominalDiameter = value;
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Runs before the write, so a committed object keeps its old field value; the exception
        // message is decoded text, then the field name, more decoded text, then getObjId().
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0,
                    NestedRuntimeException.decode(""))
                    .append(field.getName()).append(ParseException.decode("")).append(getObjId()).toString());
        }
        // Field.set can throw IllegalAccessException, which this method declares rather than
        // wraps.
        field.set(this, value);
    }

    protected PipingPartTGEBImpl(ObjectSet objectSet, Class fieldAccessClass, POID id) {
        super(objectSet, fieldAccessClass, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected PipingPartTGEBImpl(ObjectSetImpl objectSet, Class fieldAccessClass, String objId) {
        super(objectSet, fieldAccessClass, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public LengthMeasure getNominalDiameter() {
        // Requests a LengthMeasure even though the non-proxy Double setter stores a Double in the
        // same field.
        return getGenericAttribute(LengthMeasure.class, "nominalDiameter");
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Unlike assignToField, reads have no committed check, so committed objects can still be
        // read.
        return field.get(this);
    }

    public PipingPartTGEBImpl(ObjectSet objectSet, String poidClassName, PipingPart container, String collectionName, boolean needed) {
        super(objectSet, poidClassName, container, collectionName, needed);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setNominalDiameter(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "nominalDiameter", value);
        } else {
            // Only the non-proxy path converts to LengthMeasure.STANDARD_UNIT; the proxy path
            // stores the measure in whatever unit it came in.
            this.nominalDiameter = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setDefinition(POID<? extends PipingPartDefinition> refId) {
        if (isProxy()) {
            // Resolves a typed POID with resolvePOID, not a reference path, then casts the result
            // to PipingPartDefinition.
            setGenericAttribute(PipingPartDefinition.class, "definition", (PipingPartDefinition) resolvePOID("definition", refId));
        } else {
            this.definition = (PipingPartDefinition) resolvePOID("definition", refId);
        }
    }

    public PipingPartTGEBImpl(ObjectSetImpl objectSet, POID id, String versionId) {
        super(objectSet, PipingPart.class, id, versionId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected PipingPartTGEBImpl(ObjectSetImpl objectSet, Class fieldAccessClass, POID id) {
        super(objectSet, fieldAccessClass, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected PipingPartTGEBImpl(ObjectSetImpl objectSet, Class fieldAccessClass, POID id, String versionId) {
        super(objectSet, fieldAccessClass, id, versionId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PipingPartTGEBImpl(ObjectSetImpl objectSet, String objId) {
        super(objectSet, PipingPart.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NestedRuntimeException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected PipingPartTGEBImpl(ObjectSetImpl objectSet, String poidClassName, Class fieldAccessClass, String objId, String collectionName) {
        super(objectSet, poidClassName, fieldAccessClass, objId, collectionName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged; at each
        // call site T is inferred as RuntimeException, so checked throwables need no throws
        // clause.
        throw (T) thrown;
    }

}
