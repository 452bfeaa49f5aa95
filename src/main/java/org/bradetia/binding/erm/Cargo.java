/*
 * Base cargo description extending ErmObject, which BulkCargo builds on. It holds a user-defined
 * cargo string, an Integer UN type code, a PollutionCodes value, a flash point and a required
 * carriage temperature as TemperatureMeasure, a CargoMaterial, and a set of DangerousGoodsClass
 * hazards.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface Cargo extends ErmObject {

	public static final String CARGOHAZARD = "cargoHazard";
	public static final String MATERIALPROPERTIES = "materialProperties";
	public static final String FLASHPOINT = "flashPoint";
	public static final String REQUIREDCARRIAGETEMPERATURE = "requiredCarriageTemperature";
	public static final String USERDEFCARGO = "userDefCargo";
	public static final String UNTYPECODE = "unTypeCode";
	public static final String POLLUTIONCODE = "pollutionCode";

	public String getUserDefCargo();

	public PollutionCodes getPollutionCode();

	/**
	 * Both temperatures take either a TemperatureMeasure or a Double and are read back as
	 * TemperatureMeasure. A bare null literal argument matches both overloads and will not compile
	 * without a cast.
	 */
	public void setFlashPoint(Double value);

	public void setCargoHazard(Collection cargoHazard);

	public void setFlashPoint(TemperatureMeasure measure);

	public TemperatureMeasure getRequiredCarriageTemperature();

	public void setRequiredCarriageTemperature(TemperatureMeasure measure);

	public CargoMaterial getMaterialProperties();

	public void setPollutionCode(PollutionCodes pollutionCode);

	public void setUserDefCargo(String userDefCargo);

	public void setUnTypeCode(Integer unTypeCode);

	/**
	 * Hazards are replaced as a whole, from a raw Collection or a POID with a field name; this
	 * interface has no method that adds a single hazard.
	 */
	public void setCargoHazard(POID poid, String field);

	/**
	 * Material properties follow the three-setter pattern: a CargoMaterial, a typed POID, or a raw
	 * POID with a field name string.
	 */
	public void setMaterialProperties(POID<? extends CargoMaterial> materialProperties);

	public void setMaterialProperties(POID poid, String field);

	public TemperatureMeasure getFlashPoint();

	public void setMaterialProperties(CargoMaterial materialProperties);

	public void setRequiredCarriageTemperature(Double value);

	public Set<DangerousGoodsClass> getCargoHazard();

	public Integer getUnTypeCode();

}
