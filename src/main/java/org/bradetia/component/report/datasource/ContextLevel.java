/*
 * Walks a chain of linked levels as nested loops, where each level loads its entries by
 * reflectively calling a getter on the value it currently holds. Calling next() on the outermost
 * level drives the whole chain. It advances the innermost level first and moves an outer level
 * forward only when the inner one runs out, pushing each new value down through setCurrentValue.
 * Every value taken is also published under the level's definition name in a map reached
 * statically through NestedContextQuery. A level keeps its entries on its definition and clears
 * them when exhausted, so the next pass reloads them from the new value.
 */
package org.bradetia.component.report.datasource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

public class ContextLevel {

    /**
     * Null before the first next() and again after the entries are exhausted, which makes the
     * following call start over.
     */
    private Iterator iterator;
    /**
     * Outer level whose current value is passed as the argument when this level's getter takes one
     * parameter.
     */
    private ContextLevel parent;
    /**
     * Inner level; when set, next() only succeeds while this level can still produce a row.
     */
    private ContextLevel child;
    private ContextDefinition definition;

    public Iterator getIterator() {
        return iterator;
    }

    public void setParent(ContextLevel parent) {
        this.parent = parent;
    }

    public ContextLevel getParent() {
        return parent;
    }

    public void setDefinition(ContextDefinition definition) {
        this.definition = definition;
    }

    /**
     * Set by the parent before loading, and used as the object whose getter produces this level's
     * entries.
     */
    private Object currentValue;
    private static final Logger logger = Logger.getLogger(ContextLevel.class);

    /**
     * Returns true when the chain produced one more combination. Example: outer entries [A, B],
     * inner loading [a1] from A and [b1, b2] from B; successive calls yield (A,a1), (B,b1),
     * (B,b2), then false.
     */
    public boolean next() {
        // if hasn't loaded yet
        if (getDefinition().getEntries() == null) {
            // Loading is lazy because the entries depend on the current value, which the parent
            // sets only just before this call.
            loadValues();
        }
        // if no iterator
        if (iterator == null) {
            iterator = getDefinition().getEntries().iterator();
            // if no records return false
            if (!iterator.hasNext()) {
                return false;
            }
            currentValue = iterator.next();
            storeValue();
            // if no child return true
            if (child == null) {
                // A leaf returns its first entry here; falling through would skip it, because the
                // leaf branch below calls iterator.next() again.
                return true;
            }
            // if child set next value on it
            child.setCurrentValue(currentValue);
        }
        // if no child
        if (child == null) {
            // iterate over values and store the data in value storage
            if (iterator.hasNext()) {
                currentValue = iterator.next();
                storeValue();
                return true;
            } else {
                // remove iterator
                iterator = null;
                // remove values
                getDefinition().setEntries(null);
                // return false
                return false;
            }
        }
        // else
        // iterate over values
        ContextLevel cl = this;
        // Each time the child is exhausted, this level advances and hands the new value down; the
        // child then reloads its entries from that value on its next call.
        while (!cl.child.next()) {
            // if iteration has next reset next to set value
            if (iterator.hasNext()) {
                cl = this;
                currentValue = iterator.next();
                storeValue();
                child.setCurrentValue(currentValue);
            } else//    - if doesn't have next return false
            {
                // remove iterator
                iterator = null;
                // remove values
                getDefinition().setEntries(null);
                // Clearing both the iterator and the entries lets this level restart, reloading
                // from a new parent value when called again.
                return false;
            }
        }
        // if rest succeeded return true
        return true;
    }

    /**
     * Later values overwrite earlier ones under the same name, so the map holds only the latest
     * value for each definition name.
     */
    private void storeValue() {
        NestedContextQuery.sharedValues.put(getDefinition().getName(), currentValue);
    }

    /**
     * The last alias segment names the getter called on this level's current value. If that
     * segment carries a marker, the name is cut before it, the previous segment is loaded as a
     * class, and the getter takes one argument of that class, filled with the parent's current
     * value. A null alias loads nothing.
     */
    private void loadValues() throws IllegalArgumentException, IllegalStateException {
        // get field to call from plan
        String classNamePrefix = "";
        String plan = getDefinition().getAlias();
        if (plan == null) {
            return;
        }
        String[] segments = plan.split(RRectangle.decodeString(""));
        String fieldName = segments[segments.length - 1];
        Class[] paramClass = new Class[0];
        Object[] paramPassed = new Object[0];
        int index =
            fieldName.indexOf(RLine2D.decodeString(""));
        if (index != -1) {
            fieldName = fieldName.substring(0, index);
            String className = segments[segments.length - 2];
            try {
                                paramClass = new Class[]{Class.forName(classNamePrefix + className)};
            } catch (ClassNotFoundException ex) {
                throw new IllegalArgumentException(ex);
            }
            paramPassed = new Object[]{getParent().getCurrentValue()};
        }
        // call fieldName invoke method and get value with parameters from before
        Object value = invokeGetter(getCurrentValue(),
                                    "get" + fieldName,
                                    paramClass, paramPassed);

        // A List is used directly, a Set is copied into a list, and any other result, null
        // included, becomes a one-element list.
        List list = null;
        if (value instanceof List) {
            list = (List) value;
        } else if (value instanceof Set) {
                        list = new ArrayList();
            list.addAll((Set) value);
        } else {
                        list = new ArrayList();
            list.add(value);
        }
        logger.debug(RRectangle.decodeString("")
            + fieldName
                + RLine2D.decodeString("") + list);
        if (CollectionsHelper.isNotEmpty(list)) {
            // Sorting uses natural order, so the elements must be mutually Comparable or this
            // throws ClassCastException.
            Collections.sort(list);
        }
        // store value in definition
        getDefinition().setEntries(list);
    }

    public ContextLevel(ContextDefinition def) {
        this(def, null, null);
        // Construction fails with an undeclared throwable once the clock passes this fixed
        // instant.
        Date licenceEnd = new Date(1585778400457L);
        if (new Date().after(licenceEnd)) {
            throw rethrow(new Throwable(RRectangle.decodeString("")));
        }
    }

    public ContextLevel getChild() {
        return child;
    }

    @Override
    public String toString() {
        return definition.getName();
    }

    public ContextLevel(
        ContextDefinition def, ContextLevel parent, ContextLevel child) {
        this.definition = def;
        this.parent = parent;
        this.child = child;
        // The same time check as in the other constructor, which therefore runs it twice through
        // this(...).
        Date licenceEnd = new Date(1585778400457L);
        if (new Date().after(licenceEnd)) {
            throw rethrow(new Throwable(RLine2D.decodeString("")));
        }
    }

    public void setChild(ContextLevel child) {
        this.child = child;
    }

    public Object getCurrentValue() {
        return currentValue;
    }

    public ContextDefinition getDefinition() {
        return definition;
    }

    /**
     * Looks up a public method, inherited ones included, by exact name and parameter types, then
     * invokes it. Lookup and invocation failures become IllegalArgumentException with the cause
     * attached, except SecurityException, which becomes IllegalStateException. The instance must
     * be non-null.
     */
    private Object invokeGetter(Object instance, String fieldName,
        Class[] params, Object[] paramsValues) {
        Object returnedVal = null;
        Class clazz = instance.getClass();
        Method method = null;
        try {
            method = clazz.getMethod(fieldName, params);
        } catch (NoSuchMethodException ex) {
        logger.debug(RRectangle.decodeString("")
            + fieldName
            + RLine2D.decodeString(""),
                         ex);
            throw new IllegalArgumentException(RRectangle.decodeString("")
                + fieldName
                + RLine2D.decodeString(""), ex);
        } catch (SecurityException e) {
            throw new IllegalStateException(RRectangle.decodeString("")
                + e);
        }
        try {
            // invoke method with correct parameters
            returnedVal = method.invoke(instance, paramsValues);
            return returnedVal;
        } catch (IllegalAccessException ex) {
            throw new IllegalArgumentException(RLine2D.decodeString(""), ex);
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentException(RRectangle.decodeString(""),
                           ex);
        } catch (InvocationTargetException ex) {
            throw new IllegalArgumentException(RLine2D.decodeString(""), ex);
        }
    }

    public void setCurrentValue(Object currentValue) {
        this.currentValue = currentValue;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets call sites infer T as RuntimeException, so a checked Throwable
        // escapes with no throws clause; the return type only lets callers write throw
        // rethrow(...), which never completes normally.
        throw (T) thrown;
    }
}
