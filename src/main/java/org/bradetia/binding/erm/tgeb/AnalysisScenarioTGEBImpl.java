/*
 * Represents an analysis scenario with three pieces of state: a type string, an alternative
 * scenario and a set of contexts. Each value is either held in this object's fields or, when the
 * instance is a proxy, stored through the inherited generic-attribute calls. Every constructor
 * hands its arguments to the StructureNodeTGEBImpl constructor of the same shape, then compares
 * the clock with a fixed instant and throws through rethrow once that instant has passed. Each
 * setter checks isProxy() to choose between the generic store and a direct field write. The
 * overridden reflective hooks read and write this class's fields, and writes are refused once the
 * object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AnalysisCase;
import org.bradetia.binding.erm.AnalysisScenario;
import org.bradetia.binding.erm.Context;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.thread.EventVariable;

/**
 * The two constructor groups mirror each other, one taking an ObjectSet and one an ObjectSetImpl,
 * and both apply the same clock check after the superclass call.
 */
public class AnalysisScenarioTGEBImpl extends StructureNodeTGEBImpl implements AnalysisScenario {

    /**
     * Scenario type label, written here only when the instance is not a proxy; a proxy stores it
     * as the generic attribute named analysisScenarioType instead.
     */
    protected String analysisScenarioType;
    /**
     * Alternative scenario, filled directly or from a resolved POID or reference path when the
     * instance is not a proxy.
     */
    protected AnalysisScenario alternative;
    /**
     * Contexts as a Set, built from a deep copy of the caller's collection, so the caller's
     * collection is not the one stored here.
     */
    protected Set<Context> contexts;

    /* ---------------------------------------------------------------- */
    /* Constructors taking an ObjectSet.                                 */
    /* Every constructor refuses to run once the fixed expiry date has   */
    /* passed.                                                           */
    /* ---------------------------------------------------------------- */

    protected AnalysisScenarioTGEBImpl (ObjectSet objectSet, Class type, POID poid, String objClassName) {
        // Java requires the superclass constructor to run first, so the base object is already
        // built when the clock check below rejects it.
        super(objectSet, type, poid, objClassName);
        try {
            // The instant is in epoch milliseconds; Date.after is strict, so a clock exactly equal
            // to it still passes the check.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // Throwing inside the try sends the error straight to the catch below, which
                // passes it on unchanged through rethrow.
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable exception) {
            // rethrow never returns normally; the leading throw lets the compiler see that the
            // constructor ends here without the Throwable being declared.
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSet objectSet, POID poid, String objClassName) {
        // Fixes the type to AnalysisScenario.class, whereas the protected overloads let a subclass
        // pass its own type.
        super(objectSet, AnalysisScenario.class, poid, objClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSet objectSet, String objClassName, String objId, String versionId) {
        super(objectSet, objClassName, AnalysisScenario.class, objId, versionId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSet objectSet, POID poid) {
        super(objectSet, AnalysisScenario.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected AnalysisScenarioTGEBImpl (ObjectSet objectSet, String objClassName, Class type, String objId, String versionId) {
        super(objectSet, objClassName, type, objId, versionId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSet objectSet, String objClassName) {
        super(objectSet, AnalysisScenario.class, objClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSet objectSet, AnalysisScenario obj, boolean systemOp) {
        // Builds this object from an existing scenario, with systemOp passed through unchanged for
        // the superclass to interpret.
        super(objectSet, obj, systemOp);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected AnalysisScenarioTGEBImpl (ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSet objectSet, String objId, AnalysisScenario obj, String versionId, boolean systemOp) {
        // Same as the copy constructor above, but also supplies an object id and version id for
        // the new instance.
        super(objectSet, objId, obj, versionId, systemOp);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected AnalysisScenarioTGEBImpl (ObjectSet objectSet, Class type, String objClassName) {
        super(objectSet, type, objClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /* ---------------------------------------------------------------- */
    /* Constructors taking an ObjectSetImpl.                             */
    /* ---------------------------------------------------------------- */

    protected AnalysisScenarioTGEBImpl (ObjectSetImpl objectSet, Class type, String objClassName) {
        // Same checks as the ObjectSet constructors, but the superclass overloads used here take
        // the ObjectSetImpl type.
        super(objectSet, type, objClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSetImpl objectSet, POID poid) {
        super(objectSet, AnalysisScenario.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSetImpl objectSet, String objClassName) {
        super(objectSet, AnalysisScenario.class, objClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected AnalysisScenarioTGEBImpl (ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSetImpl objectSet, POID poid, String objClassName) {
        super(objectSet, AnalysisScenario.class, poid, objClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected AnalysisScenarioTGEBImpl (ObjectSetImpl objectSet, String objClassName, Class type, String objId, String versionId) {
        super(objectSet, objClassName, type, objId, versionId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    protected AnalysisScenarioTGEBImpl (ObjectSetImpl objectSet, Class type, POID poid, String objClassName) {
        super(objectSet, type, poid, objClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public AnalysisScenarioTGEBImpl (ObjectSetImpl objectSet, String objClassName, String objId, String versionId) {
        super(objectSet, objClassName, AnalysisScenario.class, objId, versionId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }


    /**Getter/setter methods & implementations *****************/

    @Override
    public String getAnalysisScenarioType() { 
        // Reads through getGenericAttribute in both the proxy and non-proxy case, unlike the
        // setter, which branches on isProxy().
        return getGenericAttribute(String.class, "analysisScenarioType");
    }

    @Override
    public Set<Context> getContexts() { 
        // The raw Set returned for the contexts key is handed back as Set<Context> without an
        // element check.
        return getGenericAttribute(Set.class, "contexts");
    }

    @Override
    public void setContexts(Collection contexts) {
        // Proxy branch: the collection is deep-copied into a Set, its POIDs are resolved, and the
        // result is stored under the generic key contexts.
        if(isProxy())
            setGenericAttribute(Collection.class, "contexts", (Set)resolvePOIDs("contexts",
                CollectionsHelper.deepCopy(contexts, Set.class))); 
        else
            this.contexts = (contexts == null)? 
                    null : (Set)resolvePOIDs("contexts", 
                            CollectionsHelper.deepCopy(contexts, Set.class));
    }

    @Override
    public void setContexts(POID contexts, String refPath) {
        // Resolves a single POID plus reference path into the Set to store, instead of copying a
        // caller-supplied collection.
        if(isProxy())
            setGenericAttribute(Collection.class, "contexts", (Set)resolveRefPath("contexts", contexts, refPath)); 
        else
            this.contexts = (Set)resolveRefPath("contexts", contexts, refPath);
    }

    @Override
    public Set<AnalysisCase> getCases() { 
        // No cases field exists in this class; the getter named by cases is called reflectively on
        // the resolved target object when this is a proxy, or on this object otherwise.
        return (Set<AnalysisCase>) ToolBox.callGetterMethodFor((isProxy()) ? resolveObjRef(getPOID()) : this, "cases");
    }

    @Override
    public void setAnalysisScenarioType(String analysisScenarioType) {
        if(isProxy())
            setGenericAttribute(String.class, "analysisScenarioType", analysisScenarioType); 
        else
            this.analysisScenarioType = analysisScenarioType;
    }

    @Override
    public AnalysisScenario getAlternative() { 
        // Returns whatever the generic lookup holds under alternative, which may have come from
        // any of the three setAlternative overloads.
        return getGenericAttribute(AnalysisScenario.class, "alternative");
    }

    @Override
    public void setAlternative(AnalysisScenario alternative) {
        // Stores the given scenario object as is, with no POID resolution.
        if(isProxy())
            setGenericAttribute(AnalysisScenario.class, "alternative", alternative); 
        else
            this.alternative = alternative;
    }

    @Override
    public void setAlternative(POID<? extends AnalysisScenario> alternative) {
        // The POID is first turned into a scenario object through resolvePOID and then stored by
        // the same proxy or field route as the object overload.
        if(isProxy())
            setGenericAttribute(AnalysisScenario.class, "alternative", (AnalysisScenario)resolvePOID("alternative", alternative)); 
        else
            this.alternative = (AnalysisScenario)resolvePOID("alternative", alternative);
    }

    @Override
    public void setAlternative(POID alternative, String refPath) {
        // Resolves the target by following refPath from the given POID, then stores the result by
        // the same two routes.
        if(isProxy())
            setGenericAttribute(AnalysisScenario.class, "alternative", (AnalysisScenario)resolveRefPath("alternative", alternative, refPath)); 
        else
            this.alternative = (AnalysisScenario)resolveRefPath("alternative", alternative, refPath);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the field on this instance, so a field declared in this class or a superclass
        // resolves against this object.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // The commit check comes before the write, so a committed object keeps its old value and
        // the caller gets ObjectCommittedException instead.
        if (isCommitted()) {
            // The message joins two decoded text pieces with the field name and the object id, to
            // show which attribute of which object was refused.
            throw new ObjectCommittedException(LDAPPrincipal.decodeString("")+field.getName()+EventVariable.decodeString("")+getObjId());
        }
        // The reflective write happens only after the commit check has passed, so it is never
        // reached for a committed object.
        field.set(this, value);
    }

    /**
     * The generic T is inferred as an unchecked exception at each call site, so checked throwables
     * pass through without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and does nothing at run time, so the original throwable
        // propagates with its own type and stack trace.
        throw (T)t;
    }
}
