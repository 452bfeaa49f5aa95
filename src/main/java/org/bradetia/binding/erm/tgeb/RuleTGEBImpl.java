/*
 * Implements the Rule binding: a persistent object with a priority and three lists (input
 * parameters, conditions and actions). Every constructor first runs the matching parent
 * constructor and then fails if the current time is past a fixed instant. Getters read through
 * getGenericAttribute by attribute name. Setters branch on isProxy(): a proxy stores the value
 * through setGenericAttribute, and any other object writes the field directly. Reflective field
 * writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.ParametricFunction;
import org.bradetia.binding.erm.Rule;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.system.OperatingSystemDetails;

/**
 * Each collection setter has two forms: one takes a collection of elements, and the other takes a
 * POID base plus a path that resolveRefPath turns into the list.
 */
public class RuleTGEBImpl extends InformationObjectTGEBImpl implements Rule {

    /**
     * Boxed so that an unset priority can stay null; on a proxy this field is not written by
     * setPriority.
     */
    protected Integer priority;
    /**
     * The attribute names "inputParameters", "actions" and "conditions" used in the accessors
     * below must stay the same between each getter and its setters.
     */
    protected List<Parameter> inputParameters;
    protected List<ParametricFunction> actions;
    protected List<ParametricFunction> conditions;

    public RuleTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, Rule.class, poid);
        // refuse construction after the expiry date
        try {
            // Date.after is strict, so construction at exactly this instant still succeeds; only
            // later clock readings fail the check.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The Throwable is caught at once by the surrounding catch, so its only effect is
                // to reach rethrow and leave the constructor abruptly.
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable x) {
            // rethrow never returns normally; the leading throw only tells the compiler that the
            // constructor stops here, so no half-built instance is handed out.
            throw rethrow(x);
        }
    }

    public RuleTGEBImpl(ObjectSetImpl objectSet, POID poid, String keyFieldName) {
        super(objectSet, Rule.class, poid, keyFieldName);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    public RuleTGEBImpl(ObjectSetImpl objectSet, String keyFieldName) {
        super(objectSet, Rule.class, keyFieldName);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /**
     * Protected constructors take the interface class, so a subclass can pass its own type while
     * still getting the same time check.
     */
    protected RuleTGEBImpl(ObjectSetImpl objectSet, Class ifClass, POID poid) {
        super(objectSet, ifClass, poid);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    protected RuleTGEBImpl(ObjectSetImpl objectSet, Class ifClass, POID poid, String keyFieldName) {
        super(objectSet, ifClass, poid, keyFieldName);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    protected RuleTGEBImpl(ObjectSetImpl objectSet, Class ifClass, String keyFieldName) {
        super(objectSet, ifClass, keyFieldName);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /**
     * Builds this rule from an existing Rule pt, with deepCopy handed to the parent unchanged; the
     * time check runs after the parent has finished copying.
     */
    public RuleTGEBImpl(ObjectSet objectSet, Rule pt, boolean deepCopy) {
        super(objectSet, pt, deepCopy);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    protected RuleTGEBImpl(ObjectSet objectSet, String keyFieldName, Class ifaceClass, String resolveBaseMethod, String castMethod) {
        super(objectSet, keyFieldName, ifaceClass, resolveBaseMethod, castMethod);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /**
     * Passes the proxy and the isCollection flag straight to the parent; nothing here reads them
     * before the time check.
     */
    public RuleTGEBImpl(ObjectSet objectSet, String keyFieldName, Rule proxy, String resolveBaseMethod, boolean isCollection) {
        super(objectSet, keyFieldName, proxy, resolveBaseMethod, isCollection);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    public RuleTGEBImpl(ObjectSetImpl objectSet, String keyFieldName, String resolveBaseMethod, String castMethod) {
        super(objectSet, keyFieldName, Rule.class, resolveBaseMethod, castMethod);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    protected RuleTGEBImpl(ObjectSetImpl objectSet, String keyFieldName, Class ifaceClass, String resolveBaseMethod, String castMethod) {
        super(objectSet, keyFieldName, ifaceClass, resolveBaseMethod, castMethod);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    public RuleTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Rule.class, poid);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    public RuleTGEBImpl(ObjectSet objectSet, POID poid, String keyFieldName) {
        super(objectSet, Rule.class, poid, keyFieldName);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    public RuleTGEBImpl(ObjectSet objectSet, String keyFieldName) {
        super(objectSet, Rule.class, keyFieldName);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    protected RuleTGEBImpl(ObjectSet objectSet, Class ifClass, POID poid) {
        super(objectSet, ifClass, poid);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    protected RuleTGEBImpl(ObjectSet objectSet, Class ifClass, POID poid, String keyFieldName) {
        super(objectSet, ifClass, poid, keyFieldName);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    protected RuleTGEBImpl(ObjectSet objectSet, Class ifClass, String keyFieldName) {
        super(objectSet, ifClass, keyFieldName);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    public RuleTGEBImpl(ObjectSet objectSet, String keyFieldName, String resolveBaseMethod, String castMethod) {
        super(objectSet, keyFieldName, Rule.class, resolveBaseMethod, castMethod);
        // refuse construction after the expiry date
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decode(""));
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /**
     * Every reflective write goes through this method, so committing the object freezes all fields
     * that are set this way.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            // The exception message joins two decoded parts with the field name and getObjId(), so
            // the failing field and object can be identified from the message.
            throw new ObjectCommittedException(FrameworkEvent.decode("") + field.getName() + OperatingSystemDetails.decode("") + getObjId());
        } else {
            // Writes the field on this instance; an IllegalAccessException from Field.set
            // propagates to the caller as declared.
            field.set(this, value);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are not checked against isCommitted, so a committed object can still be read.
        return field.get(this);
    }

    @Override
    public List<ParametricFunction> getActions() {
        // The raw List.class token makes the result an unchecked List, so element types are not
        // checked here.
        return getGenericAttribute(List.class, "actions");
    }

    @Override
    public void setActions(Collection actions) {
        // A proxy does not hold the data in its own field, which is why only the non-proxy branch
        // assigns this.actions.
        if (isProxy()) {
            // Unlike the non-proxy branch, this one has no null guard, so a null argument still
            // goes through CollectionsHelper.deepCopy and resolvePOIDs.
            setGenericAttribute(Collection.class, "actions", (List) resolvePOIDs("actions", CollectionsHelper.deepCopy(actions, List.class)));
        } else {
            // A null argument stores null directly and skips both helper calls; otherwise the
            // input is passed through deepCopy with List as the target type and then resolvePOIDs
            // under the "actions" name.
            this.actions = actions == null ? null : (List) resolvePOIDs("actions", CollectionsHelper.deepCopy(actions, List.class));
        }
    }

    @Override
    public void setActions(POID resolveBase, String resolvePath) {
        if (isProxy()) {
            // The list comes from resolving resolvePath against resolveBase rather than from
            // caller elements; the result is cast to a raw List with no null check.
            setGenericAttribute(Collection.class, "actions", (List) resolveRefPath("actions", resolveBase, resolvePath));
        } else {
            this.actions = (List) resolveRefPath("actions", resolveBase, resolvePath);
        }
    }

    @Override
    public void setConditions(Collection conditions) {
        if (isProxy()) {
            // Same proxy path as for actions, but under the "conditions" name, which getConditions
            // must read with the same string.
            setGenericAttribute(Collection.class, "conditions", (List) resolvePOIDs("conditions", CollectionsHelper.deepCopy(conditions, List.class)));
        } else {
            // Example: setConditions(null) on a non-proxy leaves conditions null; a non-null
            // collection is replaced by the resolved list, not kept as given.
            this.conditions = conditions == null ? null : (List) resolvePOIDs("conditions", CollectionsHelper.deepCopy(conditions, List.class));
        }
    }

    @Override
    public void setConditions(POID resolveBase, String resolvePath) {
        if (isProxy()) {
            // A proxy receives the path-resolved list through setGenericAttribute with the
            // Collection class token, while the getter reads it back with List.class.
            setGenericAttribute(Collection.class, "conditions", (List) resolveRefPath("conditions", resolveBase, resolvePath));
        } else {
            this.conditions = (List) resolveRefPath("conditions", resolveBase, resolvePath);
        }
    }

    @Override
    public void setInputParameters(Collection inputParameters) {
        // The input collection is raw, so elements of any type can reach resolvePOIDs; no element
        // check is made here.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "inputParameters", (List) resolvePOIDs("inputParameters", CollectionsHelper.deepCopy(inputParameters, List.class)));
        } else {
            // Matches the actions and conditions setters: a null argument is stored as null, and
            // anything else is copied and resolved before assignment.
            this.inputParameters = inputParameters == null ? null : (List) resolvePOIDs("inputParameters", CollectionsHelper.deepCopy(inputParameters, List.class));
        }
    }

    @Override
    public void setInputParameters(POID resolveBase, String resolvePath) {
        if (isProxy()) {
            // Path form for input parameters; as with the other path setters, both branches use
            // the same resolveRefPath call and differ only in where the result is stored.
            setGenericAttribute(Collection.class, "inputParameters", (List) resolveRefPath("inputParameters", resolveBase, resolvePath));
        } else {
            this.inputParameters = (List) resolveRefPath("inputParameters", resolveBase, resolvePath);
        }
    }

    @Override
    public List<ParametricFunction> getConditions() {
        // The declared element type ParametricFunction is not enforced; the list holds whatever
        // the conditions setters resolved.
        return getGenericAttribute(List.class, "conditions");
    }

    @Override
    public List<Parameter> getInputParameters() {
        return getGenericAttribute(List.class, "inputParameters");
    }

    @Override
    public Integer getPriority() {
        // Returns whatever getGenericAttribute yields for "priority", which is null until a value
        // has been set.
        return getGenericAttribute(Integer.class, "priority");
    }

    @Override
    public void setPriority(Integer priority) {
        // Unlike the collection setters, the Integer is stored as given, with no copying or POID
        // resolution.
        if (isProxy()) {
            setGenericAttribute(Integer.class, "priority", priority);
        } else {
            this.priority = priority;
        }
    }

    /**
     * T is inferred as RuntimeException at each call site and the cast is erased, so the original
     * Throwable is thrown unchanged and unwrapped without being declared. The return type exists
     * only so callers can write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
