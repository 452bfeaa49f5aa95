/*
 * Coating is a bound object type carrying one string attribute, read and written through a getter
 * and setter.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface Coating extends BoundObjectInstance {


    public static final String SOMEATTRIBUTE = "someAttribute";

    public String getSomeAttribute();

    public void setSomeAttribute(String someAttribute);
}
