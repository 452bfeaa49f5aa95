/*
 * Piping part definition contract extended with a string characteristics property and its
 * accessors.
 */
package org.bradetia.binding.erm;

public interface PipeEquipmentDefinition extends PipingPartDefinition {

    public static final String CHARACTERISTICS = "characteristics";

    public void setCharacteristics(String value);

    public String getCharacteristics();

}
