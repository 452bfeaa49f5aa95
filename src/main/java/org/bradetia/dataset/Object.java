/*
 * Describes a typed dataset element that also exposes a type name and an id, narrowing several
 * TypedElement methods to dataset types. Because it is named Object, an unqualified Object in this
 * package means this interface, so java.lang.Object must be written in full.
 */
package org.bradetia.dataset;

import java.util.List;

public interface Object extends TypedElement {

    @Override
    List<Par> getParameters();

    @Override
    TypedElement getParentElement() throws DatasetException;

    @Override
    void setVersion(String value);

    @Override
    org.bradetia.jdict.Class getType();

    @Override
    List<TypedElement> getObjectsAndParameters(boolean recursive);

    @Override
    String getCreator();

    @Override
    boolean isInherited();

    @Override
    void setCreator(String value);

    @Override
    Dataset getDataset();

    @Override
    String getLabel();

    @Override
    List<Object> getObjects();

    @Override
    List<TypedElement> getObjectsAndParameters();

    
    String getTypename() throws DatasetException;

    @Override
    String getVersion();

    
    String getId();

}
