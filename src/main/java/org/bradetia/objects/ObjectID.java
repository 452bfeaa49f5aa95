package org.bradetia.objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.schema.Context;
import org.bradetia.util.CollectionsHelper;

/**
 * Identifies a bound object by its id string and keeps the ObjectManager used to resolve it, plus
 * an optional list of component ids. getTargetObj and getContext both go through that manager, so
 * a null manager makes them throw NullPointerException. Constructors chain down to the
 * three-argument form, which copies the components and throws once the current time is past a
 * fixed instant. Because that constructor declares nothing, the Throwable is rethrown unchecked
 * through sneakyThrow.
 */
public class ObjectID<T extends BoundObjectInstance> extends POID<T> {
    protected ObjectManager objectLoader;
    protected List<POID<? extends InformationObject>> components;

    public List<POID<? extends InformationObject>> getComponents() {
        // With no components stored, each call returns a new empty list, so additions to it are
        // lost; a stored list is returned directly and callers can change it.
        if (components == null) {
            return new ArrayList();
        }
        return components;
    }
    private static final long serialVersionUID = 100120190321165601L;

    public ObjectID(String val, List<POID<? extends InformationObject>> parents, ObjectManager objectLoader) {
        super(val);
        try {
            this.objectLoader = objectLoader;
            // Null or empty parents store null, not an empty list; a non-empty list is copied so
            // later changes to the caller's list do not reach it.
            this.components = CollectionsHelper.isNullOrEmpty(parents) ? null : new ArrayList(parents);
            Date d2=new Date(1569967200978L);
            Date d3=new Date();
            if(d3.after(d2)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public T getTargetObj() {
        // Resolves through the manager on every call and caches nothing.
        T obj = this.objectLoader.getObjectById(this);

        return obj;
    }

    public void setComponents(List<POID<? extends InformationObject>> components) {
        // Unlike the constructor, an empty list is kept as an empty copy rather than being turned
        // into null.
        this.components = components == null ? null : new ArrayList(components);
    }

    public ObjectID(POID<T> poid, ObjectManager loader) throws Throwable {
        // Only the full id string of the given POID is carried over; its components are not.
        this(poid.getFullID(), loader);
        Date d2=new Date(1569967200978L);
        Date d3=new Date();
        if(d3.after(d2)){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public ObjectManager getObjectLoader() {
        return this.objectLoader;
    }

    @Override
    public Context getContext() {
        // The context comes from the manager's project working set, not from this id.
        return this.getObjectLoader().getProjectWorkingSet().getContext();
    }

    public ObjectID(String val, ObjectManager loader) throws Throwable {
        // Passing null parents leaves components null.
        this(val, null, loader);
        Date d2=new Date(1569967200978L);
        Date d3=new Date();
        if(d3.after(d2)){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
