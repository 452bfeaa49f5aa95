/*
 * Represents a collection of activity types built on ErmObjectTGEBImpl, whose own attribute
 * typeMap is a list of ActivityType. Every constructor first delegates to a matching superclass
 * constructor and then throws a Throwable when the clock is past a fixed instant, the same gate as
 * the single-type class uses. The setters resolve their input with resolvePOIDs or resolveRefPath
 * and then store it through setGenericAttribute when isProxy() is true, or straight into the
 * typeMap field otherwise. The getter reads only through getGenericAttribute by name, and
 * reflected writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityType;
import org.bradetia.binding.erm.ActivityTypes;
import org.bradetia.component.report.util.ReportStrings;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

public class ActivityTypesTGEBImpl extends ErmObjectTGEBImpl implements ActivityTypes
{
    /**
     * Backing field used only when the object is not a proxy; the setters write it directly in
     * that case, while getTypeMap reads by the name typeMap through getGenericAttribute.
     */
    protected List<ActivityType> typeMap;

    /**
     * Protected constructors accept a hint or sub type so subclasses can pass their own class; the
     * public ones pass ActivityTypes.class.
     */
    protected ActivityTypesTGEBImpl(ObjectSet os, Class hintType, POID objId)
    {
        super(os, hintType, objId);
        // The superclass constructor has already run by the time this check can throw, so its work
        // is not undone by the refusal.
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            // The comparison is strict: after returns false when the current time equals the
            // stored instant, so that exact moment still succeeds.
            if (new Date().after(date))
            {
                throw new Throwable(InstanceLoadingException.decode(""));
            }
        }
        catch (Throwable error)
        {
            // sneakyThrow rethrows the caught Throwable as the same object without requiring a
            // throws clause on the constructor.
            throw sneakyThrow(error);
        }
    }

    protected ActivityTypesTGEBImpl(ObjectSet os, Class subType, POID objId, String parentName)
    {
        super(os, subType, objId, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(InstanceLoadingException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    protected ActivityTypesTGEBImpl(ObjectSet os, Class hintType, String parentName)
    {
        super(os, hintType, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(InstanceLoadingException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypesTGEBImpl(ObjectSet objectSet, String nameSpace, String key, String parentName)
    {
        // Public namespace form fixes the type to ActivityTypes.class and forwards key and
        // parentName in the order the superclass takes them.
        super(objectSet, nameSpace, ActivityTypes.class,key,parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ReportStrings.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    protected ActivityTypesTGEBImpl(ObjectSet objectSet, String nameSpace, Class hintType, String key, String parentName)
    {
        super(objectSet, nameSpace, hintType, key, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(InstanceLoadingException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds from another ActivityTypes entity; skipDeps goes to the superclass unchanged.
     */
    public ActivityTypesTGEBImpl(ObjectSet objectSet, ActivityTypes entity, boolean skipDeps)
    {
        super(objectSet, entity, skipDeps);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(InstanceLoadingException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * parentType, key and parentDeclaredInChild are passed through unchanged; how the flag is used
     * is decided by the superclass.
     */
    public ActivityTypesTGEBImpl(ObjectSet objectSet, String nameSpace, ActivityTypes parentType, String key, boolean parentDeclaredInChild)
    {
        super(objectSet, nameSpace, parentType, key, parentDeclaredInChild);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ReportStrings.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypesTGEBImpl(ObjectSet objectSet, POID objId, String parentName)
    {
        super(objectSet, ActivityTypes.class, objId, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ReportStrings.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypesTGEBImpl(ObjectSet objectSet, String parentName)
    {
        super(objectSet, ActivityTypes.class, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(InstanceLoadingException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypesTGEBImpl(ObjectSet objectSet, POID objId)
    {
        super(objectSet, ActivityTypes.class, objId);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(InstanceLoadingException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    /**
     * The ObjectSetImpl overloads mirror the ObjectSet ones above, and the static argument type
     * picks the superclass overload at compile time.
     */
    protected ActivityTypesTGEBImpl(ObjectSetImpl objectSet, String nameSpace, Class hintType, String key, String parentName)
    {
        super(objectSet, nameSpace, hintType, key, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ReportStrings.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    protected ActivityTypesTGEBImpl(ObjectSetImpl objectSet, Class hintType, String parentName)
    {
        super(objectSet, hintType, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ReportStrings.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    protected ActivityTypesTGEBImpl(ObjectSetImpl objectSet, Class hintType, POID objId)
    {
        super(objectSet, hintType, objId);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(InstanceLoadingException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    protected ActivityTypesTGEBImpl(ObjectSetImpl objectSet, Class subType, POID objId, String parentName)
    {
        super(objectSet, subType, objId, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ReportStrings.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypesTGEBImpl(ObjectSetImpl objectSet, String nameSpace, String key, String parentName)
    {
        super(objectSet, nameSpace, ActivityTypes.class, key, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ReportStrings.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypesTGEBImpl(ObjectSetImpl objectSet, POID objId, String parentName)
    {
        super(objectSet, ActivityTypes.class, objId, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(InstanceLoadingException.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypesTGEBImpl(ObjectSetImpl objectSet, String parentName)
    {
        super(objectSet, ActivityTypes.class, parentName);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ReportStrings.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    public ActivityTypesTGEBImpl(ObjectSetImpl objectSet, POID objId)
    {
        super(objectSet, ActivityTypes.class, objId);
        try
        {
            // Refuse to work after the expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(ReportStrings.decode(""));
            }
        }
        catch (Throwable error)
        {
            throw sneakyThrow(error);
        }
    }

    @Override
    public List<ActivityType> getTypeMap() {
        // Reads through the generic attribute store under the name typeMap with List.class as the
        // requested type; the typeMap field itself is not read here.
        return getGenericAttribute(List.class, "typeMap");
    }

    @Override
    public void setTypeMap(Collection typeMap) {
        // Proxies keep their state behind setGenericAttribute, so in that branch the field is left
        // untouched.
        if (isProxy())
        {
            // The input goes through CollectionsHelper.deepCopy with List.class, then resolvePOIDs
            // under the attribute name, and is stored with Collection.class as the attribute type;
            // unlike the other branch there is no null test here, so a null argument reaches
            // deepCopy.
            setGenericAttribute(Collection.class, "typeMap", (List) resolvePOIDs("typeMap", CollectionsHelper.deepCopy(typeMap, List.class)));
        } else {
            // A null argument stores null without calling either helper; any other collection, for
            // example one of three elements, goes through deepCopy and then resolvePOIDs, and the
            // result, cast to List, becomes the field value.
            this.typeMap = (typeMap == null) ? null : (List) resolvePOIDs("typeMap", CollectionsHelper.deepCopy(typeMap, List.class));
        }
    }

    @Override
    public void setTypeMap(POID typeMap, String path) {
        // Same proxy split as the collection setter, but the value is built from a reference
        // instead of a collection.
        if (isProxy())
        {
            // The POID and path are resolved together by resolveRefPath for the typeMap attribute,
            // and the result is cast to List before it is stored.
            setGenericAttribute(Collection.class, "typeMap", (List) resolveRefPath("typeMap", typeMap, path));
        } else {
            // There is no null test on this path, so whatever resolveRefPath returns, null
            // included, becomes the field value.
            this.typeMap = (List) resolveRefPath("typeMap", typeMap, path);
        }
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException
    {
        // Reflective read from this instance; IllegalAccessException propagates to the caller.
        return f.get(this);
    }

    @Override
    protected void assignToField(Field f, Object value) throws IllegalAccessException
    {
        // After commit any reflective write is refused with ObjectCommittedException, whose
        // message places the field name and getObjId() after two decoded pieces.
        if (isCommitted())
        {
            throw new ObjectCommittedException(
                    (InstanceLoadingException.decode("") + f.getName() + ReportStrings.decode("") + getObjId())
            );
        }

        // Reached only for uncommitted objects; Field.set throws IllegalArgumentException for a
        // value of the wrong type.
        f.set(this, value);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T only silences the checked-exception rule; the caught object is rethrown as
        // is and the declared return value is never produced.
        throw (T) thrown;
    }

}
