package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * A collection of non-bulk Cargo items, treated as a single entity.
 */
public interface UnitCargoGroup extends StructureNode, Cargo {

    /**
     * Property name constant for the 'materialProperties' property
     */
    public final static String MATERIALPROPERTIES = "materialProperties";
    /**
     * Set the value of the 'materialProperties' property
     *
     * @param materialProperties the new value of the 'materialProperties' property
     */
    @Override
    public void setMaterialProperties(CargoMaterial materialProperties);
    /**
     * Property name constant for the 'userDefCargo' property
     */
    public final static String USERDEFCARGO = "userDefCargo";
    /**
     * Set the value of the 'pollutionCode' property
     *
     * @param pollutionCode the new value of the 'pollutionCode' property
     */
    @Override
    public void setPollutionCode(PollutionCodes pollutionCode);
    /**
     * Return the current value of the 'userDefCargo' property
     *
     * @return the current value of the 'userDefCargo' property
     */
    @Override
    public String getUserDefCargo();
    /**
     * Set the value of the 'flashPoint' property
     *
     * @param flashPoint the new value of the 'flashPoint' property
     */
    @Override
    public void setFlashPoint(TemperatureMeasure flashPoint);
    /**
     * Property name constant for the 'flashPoint' property
     */
    public final static String FLASHPOINT = "flashPoint";
    /**
     * Return the current value of the 'flashPoint' property
     *
     * @return the current value of the 'flashPoint' property
     */
    @Override
    public TemperatureMeasure getFlashPoint();
    /**
     * Property name constant for the 'mass' property
     */
    public final static String MASS = "mass";
    /**
     * Return the current value of the 'mass' property
     *
     * @return the current value of the 'mass' property
     */
    public MassMeasure getMass();
    /**
     * Set the value of the 'unTypeCode' property
     *
     * @param unTypeCode the new value of the 'unTypeCode' property
     */
    @Override
    public void setUnTypeCode(Integer unTypeCode);
    /**
     * Property name constant for the 'footprint' property
     */
    public final static String FOOTPRINT = "footprint";
    /**
     * Return the current value of the 'footprint' property
     *
     * @return the current value of the 'footprint' property
     */
    public CargoFootprint getFootprint();
    /**
     * Property name constant for the 'moment' property
     */
    public final static String MOMENT = "moment";
    /**
     * Return the current value of the 'moment' property
     *
     * @return the current value of the 'moment' property
     */
    public Moment3d getMoment();
    /**
     * Property name constant for the 'pollutionCode' property
     */
    public final static String POLLUTIONCODE = "pollutionCode";
    /**
     * Return the current value of the 'pollutionCode' property
     *
     * @return the current value of the 'pollutionCode' property
     */
    @Override
    public PollutionCodes getPollutionCode();
    /**
     * Property name constant for the 'cargoHazard' property
     */
    public final static String CARGOHAZARD = "cargoHazard";
    /**
     * Return the current value of the 'cargoHazard' property
     *
     * @return the current value of the 'cargoHazard' property
     */
    @Override
    public Set<DangerousGoodsClass> getCargoHazard();
    /**
     * Property name constant for the 'requiredCarriageTemperature' property
     */
    public final static String REQUIREDCARRIAGETEMPERATURE = "requiredCarriageTemperature";
    /**
     * Return the current value of the 'requiredCarriageTemperature' property
     *
     * @return the current value of the 'requiredCarriageTemperature' property
     */
    @Override
    public TemperatureMeasure getRequiredCarriageTemperature();
    /**
     * Property name constant for the 'volume' property
     */
    public final static String VOLUME = "volume";
    /**
     * Return the current value of the 'volume' property
     *
     * @return the current value of the 'volume' property
     */
    public VolumeMeasure getVolume();
    /**
     * Property name constant for the 'cog' property
     */
    public final static String COG = "cog";
    /**
     * Return the current value of the 'cog' property
     *
     * @return the current value of the 'cog' property
     */
    public Point getCog();
    /**
     * Set the value of the 'userDefCargo' property
     *
     * @param userDefCargo the new value of the 'userDefCargo' property
     */
    @Override
    public void setUserDefCargo(String userDefCargo);
    /**
     * Property name constant for the 'weight' property
     */
    public final static String WEIGHT = "weight";
    /**
     * Return the current value of the 'weight' property
     *
     * @return the current value of the 'weight' property
     */
    public WeightMeasure getWeight();
    /**
     * Property name constant for the 'unTypeCode' property
     */
    public final static String UNTYPECODE = "unTypeCode";
    /**
     * Return the current value of the 'unTypeCode' property
     *
     * @return the current value of the 'unTypeCode' property
     */
    @Override
    public Integer getUnTypeCode();
    /**
     * Set the value of the 'cargoHazard' property
     *
     * @param relationshipName the name of the 'cargoHazard' one 2 many property
     * @param cargoHazard the new value of the 'cargoHazard' property
     */
    @Override
    public void setCargoHazard(POID cargoHazard, String relationshipName);
    /**
     * Set the value of the 'requiredCarriageTemperature' property
     *
     * @param requiredCarriageTemperature the new value of the 'requiredCarriageTemperature' property
     */
    @Override
    public void setRequiredCarriageTemperature(TemperatureMeasure requiredCarriageTemperature);
    /**
     * Set the value of the 'footprint' property
     *
     * @param relationshipName the name of the 'footprint' one 2 many property
     * @param footprint the new value of the 'footprint' property
     */
    public void setFootprint(POID footprint, String relationshipName);
    /**
     * Set the value of the 'cog' property
     *
     * @param cog the new value of the 'cog' property
     */
    public void setCog(POID<? extends Point> cog);
    /**
     * Set the value of the 'mass' property
     *
     * @param mass the new value of the 'mass' property
     */
    public void setMass(MassMeasure mass);
    /**
     * Set the value of the 'mass' property
     *
     * @param mass the new value of the 'mass' property
     */
    public void setMass(Double mass);
    /**
     * Property name constant for the 'units' property
     */
    public final static String UNITS = "units";
    /**
     * Return the current value of the 'units' property
     *
     * @return the current value of the 'units' property
     */
    public Set<UnitCargo> getUnits();
    /**
     * Set the value of the 'moment' property
     *
     * @param moment the new value of the 'moment' property
     */
    public void setMoment(POID<? extends Moment3d> moment);
    /**
     * Set the value of the 'cargoHazard' property
     *
     * @param cargoHazard the new value of the 'cargoHazard' property
     */
    @Override
    public void setCargoHazard(Collection cargoHazard);
    /**
     * Set the value of the 'cog' property
     *
     * @param cog the new value of the 'cog' property
     */
    public void setCog(Point cog);
    /**
     * Set the value of the 'cog' property
     *
     * @param relationshipName the name of the 'cog' one 2 many property
     * @param cog the new value of the 'cog' property
     */
    public void setCog(POID cog, String relationshipName);
    /**
     * Set the value of the 'materialProperties' property
     *
     * @param relationshipName the name of the 'materialProperties' one 2 many property
     * @param materialProperties the new value of the 'materialProperties' property
     */
    @Override
    public void setMaterialProperties(POID materialProperties, String relationshipName);
    /**
     * Set the value of the 'flashPoint' property
     *
     * @param flashPoint the new value of the 'flashPoint' property
     */
    @Override
    public void setFlashPoint(Double flashPoint);
    /**
     * Return the current value of the 'materialProperties' property
     *
     * @return the current value of the 'materialProperties' property
     */
    @Override
    public CargoMaterial getMaterialProperties();
    /**
     * Set the value of the 'moment' property
     *
     * @param relationshipName the name of the 'moment' one 2 many property
     * @param moment the new value of the 'moment' property
     */
    public void setMoment(POID moment, String relationshipName);
    /**
     * Set the value of the 'materialProperties' property
     *
     * @param materialProperties the new value of the 'materialProperties' property
     */
    @Override
    public void setMaterialProperties(POID<? extends CargoMaterial> materialProperties);
    /**
     * Set the value of the 'moment' property
     *
     * @param moment the new value of the 'moment' property
     */
    public void setMoment(Moment3d moment);
    /**
     * Set the value of the 'footprint' property
     *
     * @param footprint the new value of the 'footprint' property
     */
    public void setFootprint(POID<? extends CargoFootprint> footprint);
    /**
     * Set the value of the 'requiredCarriageTemperature' property
     *
     * @param requiredCarriageTemperature the new value of the 'requiredCarriageTemperature' property
     */
    @Override
    public void setRequiredCarriageTemperature(Double requiredCarriageTemperature);
    /**
     * Set the value of the 'footprint' property
     *
     * @param footprint the new value of the 'footprint' property
     */
    public void setFootprint(CargoFootprint footprint);
    /**
     * Set the value of the 'volume' property
     *
     * @param volume the new value of the 'volume' property
     */
    public void setVolume(Double volume);
    /**
     * Set the value of the 'volume' property
     *
     * @param volume the new value of the 'volume' property
     */
    public void setVolume(VolumeMeasure volume);

}
