/*
 * Declares the state shared by model objects built on InformationObject: extended attributes held
 * as an ordered List of KeyValue, native data held as a Set of ParameterSet, and global upper and
 * lower Points.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

public interface ErmObject extends InformationObject {

    void setExtendedAttributes(POID requestS, String collectionName);

    void setExtendedAttributes(Collection keyValues);

    void setNativeData(Collection parameterSets);

    /**
     * The global bounds have getters only; no setter for either Point is declared in this
     * interface.
     */
    Point getGlobalUpper();

    Set<ParameterSet> getNativeData();

    List<KeyValue> getExtendedAttributes();

    Point getGlobalLower();

    void setNativeData(POID requestS, String collectionName);

    String EXTENDEDATTRIBUTES = "extendedAttributes";
    String GLOBALUPPER = "globalUpper";
    String NATIVEDATA = "nativeData";
    String GLOBALLOWER = "globalLower";
}
