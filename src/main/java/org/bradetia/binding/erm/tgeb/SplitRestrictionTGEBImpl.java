/*
 * Implements a split restriction model object: a transition restriction that holds a list of
 * transitions. Each constructor runs the corresponding superclass constructor, then throws once
 * the current time is past a fixed instant, rethrowing through sneakyThrow. The transitions list
 * is read through getGenericAttribute and written by two setters. For proxies those setters
 * forward to setGenericAttribute; otherwise they store into the protected field. Reflective field
 * access for the base class goes through assignToField, which rejects writes once committed, and
 * through readFromField.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SplitRestriction;
import org.bradetia.binding.erm.Transition;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.Cookie;

public class SplitRestrictionTGEBImpl extends TransitionRestrictionTGEBImpl implements SplitRestriction {

    /**
     * Holds the resolved transitions for non-proxy objects; it is set to null when setTransitions
     * receives a null collection.
     */
    protected List<Transition> transitions;

    /**
     * constructors; each one fails once the built-in expiry date has passed
     */
    public SplitRestrictionTGEBImpl(ObjectSetImpl objectSet, String objId) {
        // Fixes the model interface to SplitRestriction; the expiry check runs only after the
        // superclass constructor has completed.
        super(objectSet, SplitRestriction.class, objId);
        // Any Throwable raised inside this block, whether while building the message or the
        // deliberate one, is caught and rethrown as is, so the constructors need no throws clause.
        try {
            Date d = new Date(1569967200978L);
            // Uses the system clock at construction time; because after is strict, construction
            // still succeeds at exactly the fixed instant.
            if (new Date().after(d)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected overload for subclasses that supply their own model interface, with the same
     * order: superclass call first, then the expiry check.
     */
    protected SplitRestrictionTGEBImpl(ObjectSetImpl objectSet, Class modelInterface, String objId) {
        super(objectSet, modelInterface, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Identity is given by a POID instead of an object id; otherwise this matches the string-id
     * constructor, including the expiry check.
     */
    public SplitRestrictionTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, SplitRestriction.class, poid);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SplitRestrictionTGEBImpl(ObjectSetImpl objectSet, Class modelInterface, POID poid) {
        super(objectSet, modelInterface, poid);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SplitRestrictionTGEBImpl(ObjectSetImpl objectSet, POID poid, String encoding) {
        super(objectSet, SplitRestriction.class, poid, encoding);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SplitRestrictionTGEBImpl(ObjectSetImpl objectSet, Class modelInterface, POID poid, String encoding) {
        super(objectSet, modelInterface, poid, encoding);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SplitRestrictionTGEBImpl(ObjectSet objectSet, Class modelInterface, String objId) {
        super(objectSet, modelInterface, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SplitRestrictionTGEBImpl(ObjectSet objectSet, Class modelInterface, POID poid) {
        super(objectSet, modelInterface, poid);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SplitRestrictionTGEBImpl(ObjectSet objectSet, Class modelInterface, POID poid, String encoding) {
        super(objectSet, modelInterface, poid, encoding);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds from an existing key object, with recurse passed straight to the superclass; the
     * expiry check follows.
     */
    public SplitRestrictionTGEBImpl(ObjectSet objectSet, SplitRestriction key, boolean recurse) {
        super(objectSet, key, recurse);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * SplitRestriction.class is inserted between encoding and objId in the superclass call, so
     * callers supply only the encoding, object id and property path.
     */
    public SplitRestrictionTGEBImpl(ObjectSet objectSet, String encoding, String objId, String propertyPath) {
        super(objectSet, encoding, SplitRestriction.class, objId, propertyPath);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SplitRestrictionTGEBImpl(ObjectSetImpl objectSet, String encoding, String objId, String propertyPath) {
        super(objectSet, encoding, SplitRestriction.class, objId, propertyPath);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SplitRestrictionTGEBImpl(ObjectSet objectSet, String encoding, Class modelInterface, String objId, String propertyPath) {
        super(objectSet, encoding, modelInterface, objId, propertyPath);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Cookie.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The parent and the create flag go straight to the superclass; nothing is validated here
     * before the expiry check.
     */
    public SplitRestrictionTGEBImpl(ObjectSet objectSet, String encoding, SplitRestriction parent, String objId, boolean create) {
        super(objectSet, encoding, parent, objId, create);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SplitRestrictionTGEBImpl(ObjectSetImpl objectSet, String encoding, Class modelInterface, String objId, String propertyPath) {
        super(objectSet, encoding, modelInterface, objId, propertyPath);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SplitRestrictionTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, SplitRestriction.class, poid);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SplitRestrictionTGEBImpl(ObjectSet objectSet, String objId) {
        super(objectSet, SplitRestriction.class, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SplitRestrictionTGEBImpl(ObjectSet objectSet, POID poid, String encoding) {
        super(objectSet, SplitRestriction.class, poid, encoding);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(NoSuchImplementationException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<Transition> getTransitions() {
        // Passes the raw List.class, so the element type is unchecked. Reads always go through the
        // generic attribute mechanism, never the field directly.
        return getGenericAttribute(List.class, "transitions");
    }

    @Override
    public void setTransitions(Collection transitionPOIDs) {
        // The collection is passed through CollectionsHelper.deepCopy as a List before
        // resolvePOIDs resolves its POIDs. For local objects, a null collection goes straight to a
        // null field without calling either helper. The proxy branch has no such null check and
        // registers the attribute under Collection.class, while getTransitions reads it as
        // List.class.
        if (isProxy()) 
            setGenericAttribute(Collection.class, "transitions", (List)resolvePOIDs("transitions", CollectionsHelper.deepCopy(transitionPOIDs, List.class)));
        else 
            this.transitions = transitionPOIDs==null?(List<Transition>)null:(List<Transition>)resolvePOIDs("transitions", CollectionsHelper.deepCopy(transitionPOIDs, List.class));
    }

    @Override
    public void setTransitions(POID relatedIdTransitionsPOindex, String relatedIdTransitionsReferenceableId) {
        // Resolves the whole list from an index POID and a referenceable id in one step. The
        // result is cast to List, so a non-list result throws ClassCastException, and neither
        // branch has a null short-circuit.
        if (isProxy()) 
            setGenericAttribute(Collection.class, "transitions", (List)resolveRefPath("transitions", relatedIdTransitionsPOindex, relatedIdTransitionsReferenceableId));
        else 
            this.transitions = (List<Transition>)resolveRefPath("transitions", relatedIdTransitionsPOindex, relatedIdTransitionsReferenceableId);
    }

    /**
     * <code>assignToField</code> sets fields on delegate resolution, 
     * throwing ObjectCommittedException if the object is already committed
     */
    @Override
    protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
        // The commit check precedes field.set, so a committed object keeps its old field value.
        // The message includes the field name and the object id from getObjId.
        if (isCommitted()) throw new ObjectCommittedException(Cookie.decode("") + field.getName() + NoSuchImplementationException.decode("")+getObjId());
        field.set(this, value);
    }

    /**
     * <code>readFromField</code> reads the field reflectively from this object
     */
    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
        // Reads stay allowed after commit; only assignToField checks isCommitted.
        return field.get(this);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable leaves unchanged and unwrapped. Call
        // sites write throw sneakyThrow(...) so the compiler treats the path as ending, although
        // this method itself always throws.
        throw (T) thrown;
    }
}
