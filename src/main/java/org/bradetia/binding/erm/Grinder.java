/*
 * Cutting equipment with a grinding speed, settable as a bare Double or a SpeedMeasure.
 */
package org.bradetia.binding.erm;

public interface Grinder extends CuttingEquipment {

	public static final String GRINDINGSPEED = "grindingSpeed";

	public void setGrindingSpeed(Double grindingSpeed);

	public void setGrindingSpeed(SpeedMeasure grindingSpeed);

	public SpeedMeasure getGrindingSpeed();

}
