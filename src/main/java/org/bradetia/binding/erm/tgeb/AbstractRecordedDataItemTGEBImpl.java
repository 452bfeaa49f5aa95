/*
 * Holds the attributes of a recorded data item (key, recording time, acquisition start and a set
 * of processing parameters) on an early-bound object. Each setter picks its store by isProxy: a
 * proxy writes through setGenericAttribute under the attribute's name, and any other instance
 * writes the matching protected field. Every getter reads through getGenericAttribute, whichever
 * mode the instance is in. The reflective hooks readFromField and assignToField read and write
 * this instance's fields, and assignToField refuses writes once the object is committed. Each
 * constructor runs its base constructor and then checks the clock against a fixed instant, failing
 * with an unchecked throw after that instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AbstractRecordedDataItem;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.ClassMap;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

/**
 * The public constructors pass AbstractRecordedDataItem.class to the base as the abstract class,
 * while the protected ones take it from the caller, so subclasses can supply their own.
 */
public class AbstractRecordedDataItemTGEBImpl extends EarlyBoundObjectTGEBImpl implements AbstractRecordedDataItem {

    /**
     * Holds the recording time for non-proxy instances; proxies keep the value under the attribute
     * name "recordingTime" instead.
     */
    protected String recordingTime;

    protected String key;

    protected String acquisitionStart;

    /**
     * Holds the resolved set from setProcessingData for non-proxy instances; it may be null,
     * because a null collection passed to the collection setter is stored as null.
     */
    protected Set<Parameter> processingData;

    @Override
    public void setProcessingData(final POID poid, String fieldPath) {
        if (isProxy()) {
            setGenericAttribute(java.util.Collection.class, "processingData", (Set) resolveRefPath("processingData", poid, fieldPath));
        } else {
            this.processingData = (Set) resolveRefPath("processingData", poid, fieldPath);
        }
    }

    @Override
    public void setProcessingData(final Collection processingData) {
        if (isProxy()) {
            setGenericAttribute(java.util.Collection.class, "processingData", (Set) resolvePOIDs("processingData", CollectionsHelper.deepCopy(processingData, java.util.Set.class)));
        } else {
            // Null is kept as null here without calling deepCopy or resolvePOIDs; the proxy branch
            // above has no such check and hands null on to deepCopy.
            this.processingData = processingData == null ? null : (Set) resolvePOIDs("processingData", CollectionsHelper.deepCopy(processingData, java.util.Set.class));
        }
    }

    @Override
    public void setKey(final String key) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "key", key);
        } else {
            this.key = key;
        }
    }

    @Override
    public Set<Parameter> getProcessingData() {
        return getGenericAttribute(java.util.Set.class, "processingData");
    }

    @Override
    public String getAcquisitionStart() {
        return getGenericAttribute(java.lang.String.class, "acquisitionStart");
    }

    @Override
    public String getRecordingTime() {
        return getGenericAttribute(java.lang.String.class, "recordingTime");
    }

    @Override
    protected java.lang.Object readFromField(final java.lang.reflect.Field field) throws java.lang.IllegalAccessException {
        return field.get(this);
    }

    @Override
    protected void assignToField(final java.lang.reflect.Field field, java.lang.Object object) throws java.lang.IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(RPolygon2D.decode("") + field.getName() + ClassMap.decode("") + getObjId());
        } else {
            field.set(this, object);
        }
    }

    @Override
    public String getKey() {
        return getGenericAttribute(java.lang.String.class, "key");
    }

    @Override
    public void setAcquisitionStart(final String acquisitionStart) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "acquisitionStart", acquisitionStart);
        } else {
            this.acquisitionStart = acquisitionStart;
        }
    }

    @Override
    public void setRecordingTime(final String recordingTime) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "recordingTime", recordingTime);
        } else {
            this.recordingTime = recordingTime;
        }
    }

    /**
     * After the base constructor has run, compares the current time with a fixed instant given in
     * milliseconds. Once the current time is later, construction fails with a Throwable whose
     * message comes from a decode call, rethrown unchecked so that no throws clause is needed.
     * Every constructor below repeats the same check.
     */
    protected AbstractRecordedDataItemTGEBImpl(ObjectSet objectSet, Class abstractClass, POID relativePOID) {
        super(objectSet, abstractClass, relativePOID);
        try {
            // A fresh Date is built on each construction, and after is a strict comparison, so a
            // construction at exactly the fixed instant still passes.
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Same as the constructor above but takes an ObjectSetImpl; only the message source of the
     * failure differs.
     */
    protected AbstractRecordedDataItemTGEBImpl(ObjectSetImpl objectSet, Class abstractClass, POID relativePOID) {
        super(objectSet, abstractClass, relativePOID);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Builds from an existing instance and hands the interface and implementation class names and
     * byValue to the base before the time check runs.
     */
    public AbstractRecordedDataItemTGEBImpl(ObjectSet partitionObjectSet, String interfaceName, AbstractRecordedDataItem instance, String implClassName, boolean byValue) {
        super(partitionObjectSet, interfaceName, instance, implClassName, byValue);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Public form that fixes the abstract class to AbstractRecordedDataItem.class and passes a
     * disambiguating postfix through to the base.
     */
    public AbstractRecordedDataItemTGEBImpl(ObjectSetImpl objectSet, POID relativePOID, String disambiguousPostfix) {
        super(objectSet, AbstractRecordedDataItem.class, relativePOID, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Protected form for subclasses that name both interface and implementation classes; the time
     * check follows the base constructor as in the others.
     */
    protected AbstractRecordedDataItemTGEBImpl(ObjectSetImpl objectSet, String interfaceName, Class abstractClass, String implClassName, String disambiguousPostfix) {
        super(objectSet, interfaceName, abstractClass, implClassName, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Public form for an ObjectSet with a relative POID and no postfix.
     */
    public AbstractRecordedDataItemTGEBImpl(ObjectSet objectSet, POID relativePOID) {
        super(objectSet, AbstractRecordedDataItem.class, relativePOID);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    protected AbstractRecordedDataItemTGEBImpl(ObjectSetImpl objectSet, Class abstractClass, String disambiguousPostfix) {
        super(objectSet, abstractClass, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public AbstractRecordedDataItemTGEBImpl(ObjectSet objectSet, POID relativePOID, String disambiguousPostfix) {
        super(objectSet, AbstractRecordedDataItem.class, relativePOID, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Copies from an existing instance into a partition object set; byValue is passed to the base
     * unchanged.
     */
    public AbstractRecordedDataItemTGEBImpl(ObjectSet partitionObjectSet, AbstractRecordedDataItem instance, boolean byValue) {
        super(partitionObjectSet, instance, byValue);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Public form with only a postfix and no POID, so the base is given the fixed abstract class
     * and the postfix alone.
     */
    public AbstractRecordedDataItemTGEBImpl(ObjectSet objectSet, String disambiguousPostfix) {
        super(objectSet, AbstractRecordedDataItem.class, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    protected AbstractRecordedDataItemTGEBImpl(ObjectSetImpl objectSet, Class abstractClass, POID relativePOID, String disambiguousPostfix) {
        super(objectSet, abstractClass, relativePOID, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * ObjectSet counterpart of the protected ObjectSetImpl form taking interface name, abstract
     * class, implementation name and postfix.
     */
    protected AbstractRecordedDataItemTGEBImpl(ObjectSet objectSet, String interfaceName, Class abstractClass, String implClassName, String disambiguousPostfix) {
        super(objectSet, interfaceName, abstractClass, implClassName, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    protected AbstractRecordedDataItemTGEBImpl(ObjectSet objectSet, Class abstractClass, String disambiguousPostfix) {
        super(objectSet, abstractClass, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public AbstractRecordedDataItemTGEBImpl(ObjectSetImpl objectSet, String disambiguousPostfix) {
        super(objectSet, AbstractRecordedDataItem.class, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    protected AbstractRecordedDataItemTGEBImpl(ObjectSet objectSet, Class abstractClass, POID relativePOID, String disambiguousPostfix) {
        super(objectSet, abstractClass, relativePOID, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Public form that supplies AbstractRecordedDataItem.class between the interface and
     * implementation class names.
     */
    public AbstractRecordedDataItemTGEBImpl(ObjectSetImpl objectSet, String interfaceName, String implClassName, String disambiguousPostfix) {
        super(objectSet, interfaceName, AbstractRecordedDataItem.class, implClassName, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public AbstractRecordedDataItemTGEBImpl(ObjectSetImpl objectSet, POID relativePOID) {
        super(objectSet, AbstractRecordedDataItem.class, relativePOID);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * ObjectSet counterpart of the form above; the time check and its unchecked failure are
     * identical.
     */
    public AbstractRecordedDataItemTGEBImpl(ObjectSet objectSet, String interfaceName, String implClassName, String disambiguousPostfix) {
        super(objectSet, interfaceName, AbstractRecordedDataItem.class, implClassName, disambiguousPostfix);
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Throws the given throwable as is, even if it is a checked one.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the throwable propagates
        // as is; callers write throw rethrowUnchecked(e) so the compiler sees the constructor end
        // there, although this method never returns normally.
        throw (T) thrown;
    }
}
