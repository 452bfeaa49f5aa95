/*
 * FeaGroup that gathers a set of FeaElements.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface FeaElementGroup extends FeaGroup {

    Set<FeaElement> getElements();

    /**
     * The elements are set through a POID with an id string or through a raw Collection.
     */
    void setElements(POID params, String id);

    void setElements(Collection elements);

    String ELEMENTS = "elements";
}
