package org.bradetia.jeb;

import java.beans.PropertyChangeListener;

public interface ObservableObject {


    public void setProperty(String p, Object o);


    public Object getProperty(String p);



    public void addPropertyChangeListener(PropertyChangeListener pcl);

    public void removePropertyChangeListener(PropertyChangeListener pcl);



    public EarlyBoundObject getObject();

    /**
     * Gets the ObjectSet of this object.
     *
     * @return the object set
     */
    public ObjectSet getObjectSet();

    /** Sets the ObjectSet of this object.
     *
     * @param os the ObjectSet
     */
    public void setObjectSet(ObjectSet os);

    public void checkValid() throws IllegalStateException;

    public boolean isLoaded();

    public void refresh();

    public boolean isDirty();

    public boolean isCommitted();

    public EarlyBoundObject getSelectedObject();

    public EarlyBoundObject getParentObject();
}
