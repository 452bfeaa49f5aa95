/*
 * Extends Cargo with a LiquidCargoType and a required carriage pressure. The pressure is read as a
 * PressureMeasure but can be set from either a PressureMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

public interface LiquidCargo extends Cargo  {


	public static final String REQUIREDCARRIAGEPRESSURE = "requiredCarriagePressure";


	public static final String CARGOTYPE = "cargoType";

	public void setRequiredCarriagePressure(org.bradetia.binding.erm.PressureMeasure requiredCarriagePressure);

	public org.bradetia.binding.erm.LiquidCargoType getCargoType();

	public PressureMeasure getRequiredCarriagePressure();

	public void setRequiredCarriagePressure(Double requiredCarriagePressure);

	public void setCargoType(org.bradetia.binding.erm.LiquidCargoType cargoType);

}
