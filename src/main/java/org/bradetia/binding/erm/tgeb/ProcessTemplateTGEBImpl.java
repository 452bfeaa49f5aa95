/*
 * A process template entity that adds four reference attributes to an activity template: a default
 * active state, a default inactive state, a list of transitions and a list of activities. Each
 * setter branches on isProxy(): a proxy sends the value through setGenericAttribute under the
 * attribute's name, while a plain object writes the protected field directly. Getters always read
 * through getGenericAttribute. References can arrive as objects, as a POID resolved by
 * resolvePOID, as a POID plus label resolved by resolveRefPath, or as a collection passed through
 * CollectionsHelper.deepCopy and resolvePOIDs. Every constructor delegates to the superclass and
 * then runs the same expiry check, rethrowing any failure unchecked through sneakyThrow.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.ProcessTemplate;
import org.bradetia.binding.erm.Transition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.CollectionsHelper;

/**
 * Reflective field writes go through assignToField, and reads go through readFromField. Only
 * writes are refused once the object is committed, so committed instances stay readable.
 */
public class ProcessTemplateTGEBImpl extends ActivityTemplateTGEBImpl implements ProcessTemplate {
    /**
     * Only the non-proxy branch of the setDefaultInactiveState overloads writes this field. In
     * proxy mode the value is held behind setGenericAttribute under "defaultInactiveState".
     */
    protected ActivityTemplate defaultInactiveState;

    /**
     * Written by both setTransitions overloads when the object is not a proxy. It becomes null
     * when setTransitions(Collection) is given null.
     */
    protected List<Transition> transitions;

    /**
     * Written by both setActivities overloads outside proxy mode. A null collection argument
     * leaves it null.
     */
    protected List<ActivityTemplate> activities;

    /**
     * Non-proxy storage for the default active state. The three setDefaultActiveState overloads
     * differ only in how the value is resolved before it lands here.
     */
    protected ActivityTemplate defaultActiveState;

    /**
     * Passes ProcessTemplate.class as the entity class, so the superclass sets this up as a
     * process template rather than a plain activity template.
     */
    public ProcessTemplateTGEBImpl(ObjectSetImpl objectSet, String name, String type, String label) {
        super(objectSet, name, ProcessTemplate.class, type, label);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            // Date.after is strict, so construction at exactly the expiry instant still succeeds;
            // only later instants throw.
            if (new Date().after(expiry)) throw new Throwable(LoginEvent.decode(""));
        } catch (Throwable thrown) {
            // The catch takes any Throwable, including one raised while building the message, and
            // rethrows it unchanged. sneakyThrow never returns, so the outer throw only makes the
            // block end in a throw for flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setDefaultInactiveState(ActivityTemplate defaultInactiveState) {
        // This overload stores the object as given, with no POID resolution, unlike the POID-based
        // overloads.
        if (isProxy()) setGenericAttribute(ActivityTemplate.class, "defaultInactiveState", defaultInactiveState);
        else this.defaultInactiveState = defaultInactiveState;
    }

    /**
     * This protected form lets a subclass supply its own entity class, POID and initial detail,
     * which go unchanged to the superclass.
     */
    protected ProcessTemplateTGEBImpl(ObjectSet objectSet, Class actualEntity, POID poid, String initialDetail) {
        super(objectSet, actualEntity, poid, initialDetail);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ConsoleLogStream.decode((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<Transition> getTransitions() {
        // getGenericAttribute is asked for a List, and the result is cast unchecked, so element
        // types are not verified here.
        return (List<Transition>) getGenericAttribute(List.class, "transitions");
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // The message joins the field name and getObjId() between two decoded fragments. The check
        // runs before field.set, so a committed object's field is never changed through this path.
        if (isCommitted()) throw new ObjectCommittedException(LoginEvent.decode("") + field.getName() + ConsoleLogStream.decode((Object) "") + getObjId());
        // field.set throws IllegalAccessException if the field is not accessible, and that
        // exception propagates to the caller unchanged.
        field.set(this, value);
    }

    @Override
    public void setTransitions(Collection transitions) {
        // Only the non-proxy branch maps a null argument straight to a null field. The proxy
        // branch hands the argument to CollectionsHelper.deepCopy whatever it is, then resolves
        // POIDs under "transitions".
        if (isProxy()) setGenericAttribute(Collection.class, "transitions", (List<Transition>) resolvePOIDs("transitions", CollectionsHelper.deepCopy(transitions, List.class)));
        else this.transitions = transitions == null ? null : (List<Transition>) resolvePOIDs("transitions", CollectionsHelper.deepCopy(transitions, List.class));
    }

    /**
     * Builds a process template from a name alone, with ProcessTemplate.class as the entity class.
     */
    public ProcessTemplateTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, ProcessTemplate.class, name);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(LoginEvent.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setDefaultActiveState(POID defaultActiveStatePOID, String defaultActiveStateLabel) {
        // resolveRefPath takes the attribute name, the POID and the label, and its result is cast
        // to ActivityTemplate before storage in either mode.
        if (isProxy()) setGenericAttribute(ActivityTemplate.class, "defaultActiveState", (ActivityTemplate) resolveRefPath("defaultActiveState", defaultActiveStatePOID, defaultActiveStateLabel));
        else this.defaultActiveState = (ActivityTemplate) resolveRefPath("defaultActiveState", defaultActiveStatePOID, defaultActiveStateLabel);
    }

    /**
     * Same as the name-only constructor, but takes the ObjectSetImpl subtype.
     */
    public ProcessTemplateTGEBImpl(ObjectSetImpl objectSetExtension, String name) {
        super(objectSetExtension, ProcessTemplate.class, name);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ConsoleLogStream.decode((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected form with an explicit entity class and POID, and no detail string.
     */
    protected ProcessTemplateTGEBImpl(ObjectSetImpl objectSet, Class actualEntity, POID poid) {
        super(objectSet, actualEntity, poid);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(LoginEvent.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets subclasses pass their own actual class along with the name, type and label.
     */
    protected ProcessTemplateTGEBImpl(ObjectSet objectSet, String name, Class actualClass, String type, String label) {
        super(objectSet, name, actualClass, type, label);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ConsoleLogStream.decode((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setDefaultInactiveState(POID defaultInactiveStatePOID, String defaultInactiveStateLabel) {
        // Mirrors the POID plus label overload of setDefaultActiveState, under the
        // "defaultInactiveState" attribute name.
        if (isProxy()) setGenericAttribute(ActivityTemplate.class, "defaultInactiveState", (ActivityTemplate) resolveRefPath("defaultInactiveState", defaultInactiveStatePOID, defaultInactiveStateLabel));
        else this.defaultInactiveState = (ActivityTemplate) resolveRefPath("defaultInactiveState", defaultInactiveStatePOID, defaultInactiveStateLabel);
    }

    /**
     * Refers to an existing entity by POID, with ProcessTemplate.class fixed as the entity class.
     */
    public ProcessTemplateTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, ProcessTemplate.class, poid);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(LoginEvent.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setDefaultActiveState(POID<? extends ActivityTemplate> defaultActiveStatePOID) {
        // This overload resolves a single POID through resolvePOID instead of a POID plus label.
        if (isProxy()) setGenericAttribute(ActivityTemplate.class, "defaultActiveState", (ActivityTemplate) resolvePOID("defaultActiveState", defaultActiveStatePOID));
        else this.defaultActiveState = (ActivityTemplate) resolvePOID("defaultActiveState", defaultActiveStatePOID);
    }

    /**
     * Takes a POID and a label on the ObjectSetImpl subtype.
     */
    public ProcessTemplateTGEBImpl(ObjectSetImpl objectSetExtension, POID poid, String label) {
        super(objectSetExtension, ProcessTemplate.class, poid, label);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ConsoleLogStream.decode((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setActivities(Collection activities) {
        // Follows the same deep copy and resolvePOIDs path as setTransitions(Collection), with the
        // same null handling in each branch.
        if (isProxy()) setGenericAttribute(Collection.class, "activities", (List<ActivityTemplate>) resolvePOIDs("activities", CollectionsHelper.deepCopy(activities, List.class)));
        else this.activities = activities == null ? null : (List<ActivityTemplate>) resolvePOIDs("activities", CollectionsHelper.deepCopy(activities, List.class));
    }

    @Override
    public ActivityTemplate getDefaultActiveState() {
        // This getter reads through getGenericAttribute even when the object is not a proxy,
        // rather than reading the field directly.
        return getGenericAttribute(ActivityTemplate.class, "defaultActiveState");
    }

    /**
     * ObjectSetImpl counterpart of the protected constructor that takes an initial detail.
     */
    protected ProcessTemplateTGEBImpl(ObjectSetImpl objectSet, Class actualEntity, POID poid, String initialDetail) {
        super(objectSet, actualEntity, poid, initialDetail);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(LoginEvent.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setDefaultInactiveState(POID<? extends ActivityTemplate> defaultInactiveStatePOID) {
        // resolvePOID gets the attribute name with the POID, so the same call serves both storage
        // modes.
        if (isProxy()) setGenericAttribute(ActivityTemplate.class, "defaultInactiveState", (ActivityTemplate) resolvePOID("defaultInactiveState", defaultInactiveStatePOID));
        else this.defaultInactiveState = (ActivityTemplate) resolvePOID("defaultInactiveState", defaultInactiveStatePOID);
    }

    @Override
    public void setTransitions(POID transitionsPOID, String transitionsLabel) {
        // The whole transition list is resolved from one POID plus label, and the result is cast
        // unchecked to List<Transition>.
        if (isProxy()) setGenericAttribute(Collection.class, "transitions", (List<Transition>) resolveRefPath("transitions", transitionsPOID, transitionsLabel));
        else this.transitions = (List<Transition>) resolveRefPath("transitions", transitionsPOID, transitionsLabel);
    }

    @Override
    public ActivityTemplate getDefaultInactiveState() {
        // Like getDefaultActiveState, this goes through getGenericAttribute in both modes.
        return getGenericAttribute(ActivityTemplate.class, "defaultInactiveState");
    }

    /**
     * ObjectSet counterpart of the protected entity-class-and-POID constructor.
     */
    protected ProcessTemplateTGEBImpl(ObjectSet objectSet, Class actualEntity, POID poid) {
        super(objectSet, actualEntity, poid);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ConsoleLogStream.decode((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSetImpl counterpart of the protected constructor with an explicit actual class.
     */
    protected ProcessTemplateTGEBImpl(ObjectSetImpl objectSet, String name, Class actualClass, String type, String label) {
        super(objectSet, name, actualClass, type, label);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(LoginEvent.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setActivities(POID activitiesPOID, String activitiesLabel) {
        // The list is resolved from a POID plus label rather than from an element collection.
        if (isProxy()) setGenericAttribute(Collection.class, "activities", (List<ActivityTemplate>) resolveRefPath("activities", activitiesPOID, activitiesLabel));
        else this.activities = (List<ActivityTemplate>) resolveRefPath("activities", activitiesPOID, activitiesLabel);
    }

    @Override
    public void setDefaultActiveState(ActivityTemplate defaultActiveState) {
        // Stores the given object directly, or passes it to setGenericAttribute when proxied.
        if (isProxy()) setGenericAttribute(ActivityTemplate.class, "defaultActiveState", defaultActiveState);
        else this.defaultActiveState = defaultActiveState;
    }

    /**
     * Protected form taking only an entity class and a label.
     */
    protected ProcessTemplateTGEBImpl(ObjectSet objectSetExtension, Class actualEntity, String label) {
        super(objectSetExtension, actualEntity, label);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(LoginEvent.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSetImpl counterpart of the label-only protected constructor.
     */
    protected ProcessTemplateTGEBImpl(ObjectSetImpl objectSetExtension, Class actualEntity, String label) {
        super(objectSetExtension, actualEntity, label);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ConsoleLogStream.decode((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds from an existing ProcessTemplate. The name, type and deepCopy flag go unchanged to
     * the superclass, which decides what copying means.
     */
    public ProcessTemplateTGEBImpl(ObjectSet objectSet, String name, ProcessTemplate source, String type, boolean deepCopy) {
        super(objectSet, name, source, type, deepCopy);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ConsoleLogStream.decode((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSetImpl counterpart of the public POID constructor.
     */
    public ProcessTemplateTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, ProcessTemplate.class, poid);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(LoginEvent.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copy constructor without a new name or type; the source and deepCopy flag are passed
     * straight to the superclass.
     */
    public ProcessTemplateTGEBImpl(ObjectSet objectSet, ProcessTemplate source, boolean deepCopy) {
        super(objectSet, source, deepCopy);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ConsoleLogStream.decode((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSet counterpart of the public name, type and label constructor.
     */
    public ProcessTemplateTGEBImpl(ObjectSet objectSet, String name, String type, String label) {
        super(objectSet, name, ProcessTemplate.class, type, label);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(LoginEvent.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<? extends ActivityTemplate> getActivities() {
        // The cast to a wildcard list is unchecked, so callers may read elements as
        // ActivityTemplate but should not add to the list.
        return (List<? extends ActivityTemplate>) getGenericAttribute(List.class, "activities");
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Unlike assignToField, there is no isCommitted check here.
        return field.get(this);
    }

    /**
     * ObjectSet counterpart of the public POID and label constructor.
     */
    public ProcessTemplateTGEBImpl(ObjectSet objectSetExtension, POID poid, String label) {
        super(objectSetExtension, ProcessTemplate.class, poid, label);
        try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ConsoleLogStream.decode((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time. At the call sites
        // T is inferred as an unchecked type, which lets checked throwables leave the constructors
        // without being declared.
        throw (T) thrown;
    }
}
