/*
 * Walks a chain of nested report contexts like nested loops, where each context lists what a
 * reflective getter returns for the element its parent is at. A context's next() lazily runs
 * executeQuery to fill its ContextDefinition entries, steps its iterator, publishes the current
 * element to the static NestedContextQuery.sharedValues map under the context name, and passes
 * that element to its child as the child's current object. An outer level advances only when its
 * child is exhausted, so each true from the outermost next() marks one combination of elements
 * across all levels.
 */
package org.bradetia.component.report.datasource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.util.CollectionsHelper;

public class RuntimeDefinition {

    private static final Logger log = Logger.getLogger(RuntimeDefinition.class);
    private ContextDefinition contextDefinition;
    private RuntimeDefinition parent;
    /**
     * More deeply nested context; null marks the innermost level, the only one that advances on
     * every call to next().
     */
    private RuntimeDefinition child;
    /**
     * Null between passes; created from the entries on the first next() of a pass and set back to
     * null when the pass ends.
     */
    private Iterator contextIterator;
    /**
     * Before the query runs this holds the element handed down by the parent, which the getter is
     * called on; afterwards it is this level's own element.
     */
    private Object currentObject;

    public RuntimeDefinition(ContextDefinition contextDefinition,
            RuntimeDefinition parent, RuntimeDefinition child) {
        this.contextDefinition = contextDefinition;
        this.parent = parent;
        this.child = child;
    }

    public RuntimeDefinition(ContextDefinition contextDefinition) {
        this(contextDefinition, null, null);
    }

    /**
     * Returns false once this level and every level below are exhausted. Example: parent entries
     * [A, B], child yields [a1] for A and nothing for B: the first call returns true at (A, a1);
     * the second sees the child end, moves to B, gets no child rows and returns false, leaving
     * both levels reset.
     */
    public boolean next() {
        // Null entries mean no pass is in progress, so the getter is evaluated against the current
        // object.
        if (getContextDefinition().getEntries() == null) {
            executeQuery();
        }
        // Start of a pass: an empty result ends it at once and clears the entries so the next call
        // queries again.
        if (contextIterator == null) {
            contextIterator = getContextDefinition().getEntries().iterator();
            if (!contextIterator.hasNext()) {
                contextIterator = null;
                getContextDefinition().setEntries(null);
                return false;
            }
            currentObject = contextIterator.next();
            putCurrentObjectToMap();
            if (child == null) // if it is the most nested context
            {
                return true;
            }
            // The child runs its own query against this element when its next() is called below.
            child.setCurrentObject(currentObject);
        }
        if (child == null) {
             if (contextIterator.hasNext()) {
                    currentObject = contextIterator.next();
                    putCurrentObjectToMap();
                    return true;
                } else {
                    contextIterator = null;
                    getContextDefinition().setEntries(null);
                    return false;
                }
        }
        // Each time the child runs out, this level moves forward and restarts the child on the new
        // element; looping means elements with no child results are skipped.
        while (!child.next()) {
            if (contextIterator.hasNext()) {
                currentObject = contextIterator.next();
                putCurrentObjectToMap();
            } else {
                contextIterator = null;
                getContextDefinition().setEntries(null);
                return false;
            }
            child.setCurrentObject(currentObject);
        }
        return true;
    }

    /**
     * The map is static and keyed by context name, so contexts sharing a name overwrite each
     * other's value.
     */
    private void putCurrentObjectToMap() {
        NestedContextQuery.sharedValues.put(getContextDefinition().getName(), currentObject);
    }

    /**
     * @return the contextDefinition
     */
    public ContextDefinition getContextDefinition() {
        return contextDefinition;
    }

    /**
     * @param contextDefinition the contextDefinition to set
     */
    public void setContextDefinition(ContextDefinition contextDefinition) {
        this.contextDefinition = contextDefinition;
    }

    /**
     * @return the parent
     */
    public RuntimeDefinition getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(RuntimeDefinition parent) {
        this.parent = parent;
    }

    /**
     * @return the child
     */
    public RuntimeDefinition getChild() {
        return child;
    }

    /**
     * @param child the child to set
     */
    public void setChild(RuntimeDefinition child) {
        this.child = child;
    }

    /**
     * @return the contextIterator
     */
    public Iterator getContextIterator() {
        return contextIterator;
    }

    /**
     * @return the currentObject
     */
    public Object getCurrentObject() {
        return currentObject;
    }

    /**
     * @param currentObject the currentObject to set
     */
    public void setCurrentObject(Object currentObject) {
        this.currentObject = currentObject;
    }

    /**
     * Calls get<last segment> on the current object, so "Ship.Blocks" calls getBlocks(). With a
     * parenthesis, "Ship.Blocks(x)" calls getBlocks(org.bradetia.binding.erm.Ship) with the
     * parent's current object, so two segments and a parent are then required.
     */
    private void executeQuery() throws IllegalArgumentException, IllegalStateException {
        String query = getContextDefinition().getAlias();
        if (query == null) {
            return;
        }
        // Only the last segment names the getter, and with a parameter the second-to-last names
        // its class; earlier segments are not used, so 'A.B.C' calls getC().
        String[] objects = query.split("\\."); // objects keep the method chain of the query
        String partQuery = objects[objects.length - 1]; //  actual method
        Class[] paramTypes = new Class[0];
        Object[] args = new Object[0];
        int index = partQuery.indexOf("(");
        if (index != -1) { // if the query contains a parameter

            partQuery = partQuery.substring(0, index);
            String className = objects[objects.length - 2]; // parameter's class name
            try {
                paramTypes = new Class[]{Class.forName("org.bradetia.binding.erm." + className)};
            } catch (ClassNotFoundException cnfe) {
                throw new IllegalArgumentException(cnfe);
            }
            args = new Object[]{getParent().getCurrentObject()};
        }
        // Without a parenthesis the getter is looked up and called with no arguments, as the empty
        // arrays above give.
        Object ob = executeMethod(getCurrentObject(), "get" + partQuery, paramTypes, args);
        List rList = null;
        // A List is used as returned, a Set is copied into a new list, and any other result, null
        // included, becomes a one-element list.
        if (ob instanceof List) {
            rList = (List) ob;
        } else if (ob instanceof Set) {
            rList = new ArrayList();
            rList.addAll((Set) ob);
        } else {
            rList = new ArrayList();
            rList.add(ob);
        }
        log.debug("query "+partQuery+" returns "+rList);
        // Sorting uses natural order, so elements must be Comparable; a List the getter returned
        // is sorted in place.
        if (CollectionsHelper.isNotEmpty(rList)) { // sort the Collection before iterating
            Collections.sort(rList);
        }

        getContextDefinition().setEntries(rList);

    }

    /**
     * getMethod matches public methods, inherited ones included, whose parameter types equal
     * paramTypes exactly; lookup and invocation failures are rethrown as IllegalArgumentException,
     * except a SecurityException, which becomes IllegalStateException.
     */
    private Object executeMethod(Object obj, String methodName, Class[] paramTypes, Object[] args) {
        Method method = null;
        Class c = obj.getClass();
        Object res = null;
        try {
            method = c.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException nsmex) {
            log.debug("method " + methodName + " was not found  ", nsmex);
            throw new IllegalArgumentException("method " + methodName + " was not found ", nsmex);
        } catch (SecurityException se) {
            throw new IllegalStateException("during invoke method: " + se);
        }
        try {
            res = method.invoke(obj, args);
            return res;
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("method "
                    + "could not access the arguments or the class: ", iae);
        } catch (IllegalArgumentException illae) {
            throw new IllegalArgumentException("illegal argument was passed: ", illae);
        } catch (InvocationTargetException ite) {
            throw new IllegalArgumentException("during invoke :", ite);
        }
    }

    /**
     * Represents the definition by its context name only.
     */
    @Override
    public String toString() {
        return contextDefinition.getName();
    }
}
