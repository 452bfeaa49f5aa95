/*
 * Adds bulk-specific properties to Cargo: a BulkCargoType, a natural angle of repose as
 * AngleMeasure, a permeability as RatioMeasure and a stowage factor as VolumeMeasure. Each measure
 * can be set from its measure type or from a bare Double, and it is always read back as the
 * measure type.
 */
package org.bradetia.binding.erm;

public interface BulkCargo extends Cargo {

	public static final String STOWAGEFACTOR = "stowageFactor";
	public static final String NATURALANGLEOFREPOSE = "naturalAngleOfRepose";
	public static final String PERMEABILITY = "permeability";
	public static final String CARGOTYPE = "cargoType";

	public BulkCargoType getCargoType();

	public AngleMeasure getNaturalAngleOfRepose();

	public void setStowageFactor(Double value);

	public RatioMeasure getPermeability();

	public void setNaturalAngleOfRepose(Double value);

	public void setNaturalAngleOfRepose(AngleMeasure measure);

	public VolumeMeasure getStowageFactor();

	public void setPermeability(RatioMeasure measure);

	public void setStowageFactor(VolumeMeasure measure);

	public void setCargoType(BulkCargoType cargoType);

	public void setPermeability(Double value);

}
