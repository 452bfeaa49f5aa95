/*
 * A persistable data item that holds a list of RecordedKeyValue entries, with most of its storage
 * handled by AbstractRecordedDataItemTGEBImpl. Reflective writes go through assignToField, which
 * refuses any change once the object is committed; reflective reads go through readFromField with
 * no such check. The values accessors pick a path by proxy state: a proxy stores the list through
 * the generic attribute mechanism, while a non-proxy object writes its own values field. Every
 * constructor first delegates to the superclass and then compares the current time with a fixed
 * instant, throwing once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.RecordedKeyValue;
import org.bradetia.binding.erm.RecordedTupleDataItem;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;

public class RecordedTupleDataItemTGEBImpl
    extends AbstractRecordedDataItemTGEBImpl
    implements RecordedTupleDataItem {

    /**
     * Rethrows any throwable without declaring it.
     */
    private static final <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T { throw (T) throwable; }

    /**
     * Backing store for the entries when the object is not a proxy; the name must stay "values"
     * because the accessors below address the attribute by that string.
     */
    protected List<RecordedKeyValue> values;

    @Override
    protected void assignToField(Field field, final Object value) throws IllegalAccessException {
        // A committed object rejects every reflective write; the exception message joins the field
        // name and this object's id, so the caller learns which attribute and which object were
        // involved.
        if(this.isCommitted())
            throw new ObjectCommittedException(EvaluationTracker.B("")+field.getName()+CGUtil.B("")+this.getObjId());
        else field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads skip the commit check, so a committed object stays readable through this hook.
        return field.get(this);
    }

    protected RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final Class targetClass, final POID poid, final String name) {
        // The protected constructors take the target class from the caller, so subclasses can
        // register under their own type; the public ones below fix it to
        // RecordedTupleDataItem.class.
        super(objectSet, targetClass, poid, name);
        try {
            // The fixed instant is built fresh on each call and compared with the clock at
            // construction time, so an object created after that instant never finishes
            // construction.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The Throwable is caught by the enclosing catch and passed on unchanged; it is
                // not wrapped.
                throw new Throwable(CGUtil.B(""));
            }
        } catch (Throwable undeclared) {
            // rethrow's type parameter is inferred as RuntimeException here, so the checked
            // Throwable leaves the constructor without a throws clause; the leading throw tells
            // the compiler this path always ends.
            throw rethrow(undeclared);
        }
    }

    protected RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final Class targetClass, final POID poid) {
        super(objectSet, targetClass, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RecordedTupleDataItemTGEBImpl(final ObjectSetImpl objectSet, final String name) {
        // The name-only public form passes RecordedTupleDataItem.class and leaves identification
        // to the superclass.
        super(objectSet, RecordedTupleDataItem.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RecordedTupleDataItemTGEBImpl(final ObjectSetImpl objectSet, final POID poid) {
        super(objectSet, RecordedTupleDataItem.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RecordedTupleDataItemTGEBImpl(final ObjectSetImpl objectSet, final String name, final String xLabel, final String yLabel) {
        // This form forwards axis labels to the superclass along with the name, in the
        // superclass's parameter order (name before class).
        super(objectSet, name, RecordedTupleDataItem.class, xLabel, yLabel);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * copy c-tor
     *
     * @param objectSet target ObjectSet
     * @param object    origin object
     */
    public RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final String name, final RecordedTupleDataItem object, final String xLabel, final boolean recursive) {
        // This copy constructor also renames the copy and sets its x label; recursive is forwarded
        // so the superclass decides how deep the copy goes.
        super(objectSet, name, object, xLabel, recursive);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final Class targetClass, final String clazzDesribName) {
        super(objectSet, targetClass, clazzDesribName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final POID poid) {
        super(objectSet, RecordedTupleDataItem.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final String targetClazzName, final Class targetClazz, final String uniqueAttr, final String uniqueValue) {
        // The lookup form identifies the object by a class name plus a unique attribute and value
        // pair rather than by POID.
        super(objectSet, targetClazzName, targetClazz, uniqueAttr, uniqueValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RecordedTupleDataItemTGEBImpl(final ObjectSetImpl objectSet, final String targetClazzName, final Class targetClazz, final String uniqueAttr, final String uniqueValue) {
        // This overload matches the one above but takes an ObjectSetImpl, so calls with that
        // concrete type bind here.
        super(objectSet, targetClazzName, targetClazz, uniqueAttr, uniqueValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RecordedTupleDataItemTGEBImpl(final ObjectSetImpl objectSet, final Class targetClass, final POID poid, final String clazzDesribName) {
        super(objectSet, targetClass, poid, clazzDesribName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RecordedTupleDataItemTGEBImpl(final ObjectSetImpl objectSet, final POID poid, final String name) {
        // An ObjectSetImpl argument binds here, while a plain ObjectSet argument binds to the next
        // constructor; both pass the same values on.
        super(objectSet, RecordedTupleDataItem.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final POID poid, final String name) {
        super(objectSet, RecordedTupleDataItem.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RecordedTupleDataItemTGEBImpl(final ObjectSetImpl objectSet, final Class targetClass, final String clazzDesribName) {
        super(objectSet, targetClass, clazzDesribName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected RecordedTupleDataItemTGEBImpl(final ObjectSetImpl objectSet, final Class targetClass, final POID poid) {
        super(objectSet, targetClass, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final String name) {
        // Same as the ObjectSetImpl name-only form, but it accepts any ObjectSet.
        super(objectSet, RecordedTupleDataItem.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final String name, final String xLabel, final String yLabel) {
        super(objectSet, name, RecordedTupleDataItem.class, xLabel, yLabel);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * copy c-tor
     *
     * @param objectSet target ObjectSet
     * @param object    origin object
     */
    public RecordedTupleDataItemTGEBImpl(final ObjectSet objectSet, final RecordedTupleDataItem object, final boolean recursive) {
        // Plain copy constructor: it keeps the source's name and labels, leaving the copy itself
        // to the superclass.
        super(objectSet, object, recursive);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.B(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public List<RecordedKeyValue> getValues() {
        // Reads through the generic attribute lookup instead of the field, so the proxy and
        // non-proxy cases share one getter.
        return getGenericAttribute(List.class, "values");
    }

    @Override
    public void setValues(final Collection _newVal) {
        // Both branches deep-copy the input into a List before resolving POIDs, so the caller's
        // collection is not the one stored.
        if(this.isProxy()) {
            // A proxy keeps no local state in the field, so the resolved list goes through the
            // generic attribute setter.
            this.setGenericAttribute(Collection.class, "values", (List) this.resolvePOIDs("values", CollectionsHelper.deepCopy(_newVal, List.class)));
        }
        else {
            // A null argument clears the field without copying or resolving; otherwise the field
            // is written directly, not through assignToField.
            this.values = _newVal == null ? null : (List) this.resolvePOIDs("values", CollectionsHelper.deepCopy(_newVal, List.class));
        }
    }

    /**
     * Sets the values resolved from a reference path.
     *
     * @param poid             referenced object identifier
     * @param clazzDescribName class description name
     */
    @Override
    public void setValues(final POID poid, final String clazzDescribName) {
        // Unlike the collection setter, this path has no null check; whatever resolveRefPath
        // returns for the POID and class description name is stored.
        if(this.isProxy()) {
            this.setGenericAttribute(Collection.class, "values", (List) this.resolveRefPath("values", poid, clazzDescribName));
        } else {
            // The non-proxy branch writes the field directly, mirroring the collection setter.
            this.values = (List) this.resolveRefPath("values", poid, clazzDescribName);
        }
    }
}
