package org.bradetia.binding.erm;

/**
 * This class records the information about repair work carried out on individual plate elements or over an area. It
 *  summarizes the repair work delivered and includes the start date of the repair.
 */
public interface CoatingRepair extends ErmObject {
    /**
     * This is the only property here. The string equals the name of its accessor pair.
     */
    String SOMEATTRIBUTE = "someAttribute";

    void setSomeAttribute(String someAttribute);
    String getSomeAttribute();
}
