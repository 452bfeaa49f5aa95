/*
 * A cargo variant for gases that records whether it is carried as a liquid, the required carriage
 * pressure and its gaseous cargo type.
 */
package org.bradetia.binding.erm;

public interface GaseousCargo extends Cargo {

	public static final String CARRIEDINLIQUIDSTATE="carriedInLiquidState";

	public void setCarriedInLiquidState(Boolean carriedInLiquidState);

	public Boolean getCarriedInLiquidState();

	/**
	 * The pressure accepts either a bare Double or a PressureMeasure, while the getter always
	 * returns the measure type.
	 */
	public static final String REQUIREDCARRIAGEPRESSURE="requiredCarriagePressure";

	public void setRequiredCarriagePressure(Double requiredCarriagePressure);

	public void setRequiredCarriagePressure(PressureMeasure requiredCarriagePressure);

	public PressureMeasure getRequiredCarriagePressure();

	public static final String CARGOTYPE="cargoType";

	public void setCargoType(GaseousCargoType cargoType);

	public GaseousCargoType getCargoType();

}
