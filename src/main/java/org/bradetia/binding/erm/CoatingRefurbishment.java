package org.bradetia.binding.erm;

/**
 * A class to record specific coating refurbishment work. This needs to be separately itemized from the other coating
 *  repair as this is treated separately in the coating condition visualization.
 */
public interface CoatingRefurbishment extends ErmObject {
    /**
     * This is the only property of this interface. The string equals the name of its accessor
     * pair.
     */
    String SOMEATTRIBUTE = "someAttribute";

    void setSomeAttribute(String someAttribute);
    String getSomeAttribute();
}
