package org.bradetia.jeb.store;

import org.bradetia.binding.POID;
import org.bradetia.jeb.EarlyBoundObjectNoOpAdapter;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.objectset.ObjectSetEntry;
import org.bradetia.jeb.objectset.ObjectSetList;

/**
 * A member of a list-based object set ({@link UrlObjectSet}, {@link ObjectSetList}): it carries its name, version and
 * object set, and the set implementation that holds it ({@link #owner}, null once removed).
 */
public abstract class SetElement extends EarlyBoundObjectNoOpAdapter {

    /** the set implementation holding this element, null when it is in none */
    public ObjectSetImpl owner;

    private String name;
    private String version;
    private ObjectSet objectSet;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public ObjectSet getObjectSet() {
        return objectSet;
    }

    /**
     * Puts this element into the given object set.
     *
     * @param set the object set to join
     * @param keyObject whether this element also becomes a key object of the set
     */
    public void setObjectSet(ObjectSet set, boolean keyObject) {
        this.objectSet = set;
        this.owner = set.getImplementation();
        if (owner instanceof UrlObjectSet) {
            ((UrlObjectSet) owner).addWithKeySet(this, keyObject);
        } else if (owner instanceof ObjectSetList && this instanceof ObjectSetEntry) {
            ((ObjectSetList) owner).addTracked((ObjectSetEntry) this, keyObject);
        } else if (keyObject) {
            set.addToKeySet(this);
        }
    }

    @Override
    public Class getAPIClass() {
        // the API interface is the one the instance class implements directly
        Class[] interfaces = getClass().getInterfaces();
        return interfaces.length > 0 ? interfaces[0] : getClass();
    }

    @Override
    public POID getPOID() {
        return new POID(getObjectSet() == null ? "" : getObjectSet().getRCID(), getAPIClass(), name, version);
    }
}
