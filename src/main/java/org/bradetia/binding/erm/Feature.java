/*
 * Bound object, built straight on BoundObjectInstance rather than InformationObject, that has a
 * common name, a designation and one ParameterSet.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface Feature extends BoundObjectInstance {

    /**
     * The parameters have three setters: the set itself, a typed POID, or a POID with a collection
     * name.
     */
    void setParameters(ParameterSet parameterSet);

    void setCommonName(String str);

    String getCommonName();

    void setDesignation(String str);

    ParameterSet getParameters();

    String getDesignation();

    void setParameters(POID<? extends ParameterSet> requestS);

    void setParameters(POID requestS, String collectionName);

    /**
     * The constants name each property that has a getter in this interface.
     */
    String COMMONNAME = "commonName";
    String PARAMETERS = "parameters";
    String DESIGNATION = "designation";
}
