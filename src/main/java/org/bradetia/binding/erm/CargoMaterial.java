/*
 * Extends Material with specific heat capacity, viscosity and thermal conductivity; each setter
 * accepts a typed measure or a raw Double, and each getter returns the measure type.
 */
package org.bradetia.binding.erm;

public interface CargoMaterial extends Material {

	/**
	 * Property-name strings matching the getter and setter names.
	 */
	String SPECIFICHEATCAPACITY = "specificHeatCapacity";
	String VISCOSITY = "viscosity";
	String THERMALCONDUCTIVITY = "thermalConductivity";

	ConductivityMeasure getThermalConductivity();

	void setThermalConductivity(Double thermalConductivity);

	ViscosityMeasure getViscosity();

	void setThermalConductivity(ConductivityMeasure thermalConductivity);

	void setViscosity(Double viscosity);

	void setSpecificHeatCapacity(SpecificHeatCapacityMeasure specificHeatCapacity);

	void setSpecificHeatCapacity(Double specificHeatCapacity);

	void setViscosity(ViscosityMeasure viscosity);

	SpecificHeatCapacityMeasure getSpecificHeatCapacity();
}
