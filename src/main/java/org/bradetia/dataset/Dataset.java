package org.bradetia.dataset;

import java.util.Collection;
import java.util.Set;

/**
 * Container of dataset objects.
 */
public interface Dataset
{

    String getId();

    Collection<Object> getObjects();

    Collection<Object> getObjects(boolean onlyLocallyDefined);

    Object addObject(org.bradetia.jdict.Class parentType, String objId);

    Object addObject(org.bradetia.jdict.Class parentType);

    /**
     * Replaces the contents with the supplied objects.
     *
     * @param objMap objects.
     */
    void setObjects(Collection<Object> objMap)
            throws UnsupportedOperationException;

    Inforef newInforef()
            throws DatasetException;

    Inforef getInforef();

    Object lookUp(String objId);

    /**
     * Compares the contents of this dataset with another one, ignoring the given objects.
     *
     * @param otherDataset Other Dataset.
     * @param objectsToIgnore objects not to consider.
     * @return true if the contents are equal.
     */
    boolean equalContents(Dataset otherDataset,
                          Set<Object> objectsToIgnore);

    void removeInforef();

    void removeObject(String objId);

    void removeObject(Object obj);

    org.bradetia.jdict.Package getPackage();

}
