package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * The class requirements for the cargo carried on the accommodation of a specific lane type.
 */
public interface ClassCompartmentRequirement extends BoundObjectInstance {
    /**
     *
     * Value Of - The mass of cargo to be carried in each of the projected volumes within the compartment corresponding
     * to the accommodation limits.
     *
     */
    String BULKCARGOMASS = "bulkCargoMass";
    /**
     * Each string equals the property name of its accessor pair. Most quantities below can be set
     * from a raw Double or from a typed measure, and the getter returns the measure.
     */
    String TOPOFHATCH = "topOfHatch";
    String DAMAGEWATERLINE = "damageWaterline";
    /**
     * AMBIENTTEMPERATURE, COATING and PARTIALFILLING are boxed Boolean values. Unboxing a null one
     * throws NullPointerException.
     */
    String AMBIENTTEMPERATURE = "ambientTemperature";
    String OVERFLOWHEIGHT = "overflowHeight";
    String MAXPRESSURE = "maxPressure";
    String CARGODENSITY = "cargoDensity";
    String PARTIALFILLING = "partialFilling";
    String COATING = "coating";
    String CARGOHEIGHT = "cargoHeight";
    String MINTEMPERATURE = "minTemperature";
    String MAXTEMPERATURE = "maxTemperature";
    String MINPRESSURE = "minPressure";
    /**
     * This is the only list-valued property of this interface. It has no Double setter.
     */
    String FREESURFACEPARAMETERS = "freeSurfaceParameters";
    String PRESSURERELIEFSETTING = "pressureReliefSetting";
    String PERMEABILITY = "permeability";
    String ANGLEOFREPOSE = "angleOfRepose";

    /**
     * Value Of - The depth of damage draught (damage waterline) above the keel line in the rule in use in the
     * assessment that delivered the values.<br />It is a matter of debate as to the maximum depth of damage to be
     * considered for the purposes of setting the damaged waterline for subdivision and stability.
     */
    LengthMeasure getDamageWaterline();
    /**
     * Value Of - The mass of cargo to be carried in each of the projected volumes within the compartment
     * corresponding to the accommodation limits.
     */
    MassMeasure getBulkCargoMass();
    /**
     * Set Value Of - The density of the cargo as used in the assessment that delivered the results.
     */
    void setCargoDensity(DensityMeasure cargoDensity);
    /**
     * Value Of - Based on the loss of pressure or ventilative capacity as detailed in the detailed assessment
     */
    TemperatureMeasure getMaxTemperature();
    /**
     * Set Value Of - The mass of cargo to be carried in each of the projected volumes within the compartment
     * corresponding to the accommodation limits.
     */
    void setBulkCargoMass(Double bulkCargoMass);
    /**
     * Value Of - For resting structures this is a specification of the permeability of the void when full. For
     * non-resting structures this may be expressed as a permeability as a function of draught.
     */
    RatioMeasure getPermeability();
    /**
     * Set Value Of - Based on the loss of pressure or ventilative capacity as detailed in the detailed assessment
     */
    void setMaxTemperature(TemperatureMeasure maxTemperature);
    /**
     * Value Of - The coating of the tank as used in the assessment that delivered the results.
     */
    Boolean getCoating();
    /**
     * Value Of - The simplified graded representation of the free surface effects for the compartment. There may be
     * multiple values referred based upon draught or to account for different heel angles (e.g. transverse and
     * diagonal).
     *
     */
    List<LengthMeasure> getFreeSurfaceParameters();
    /**
     * Set Value Of - Based on the loss of pressure or ventilative capacity as detailed in the detailed assessment
     */
    void setMaxTemperature(Double maxTemperature);
    /**
     * Set Value Of - The angle of repose used within the assessment
     */
    void setAngleOfRepose(Double angleOfRepose);
    /**
     * Set Value Of - The height of overflow above the tank top as used in the assessment that delivered the results.<br
     * />For example if cargo is overflowed into a high sounding receiver.
     */
    void setOverflowHeight(LengthMeasure overflowHeight);
    /**
     * Set Value Of - The maximum pressure permitted on the tank structure.
     */
    void setMaxPressure(PressureMeasure maxPressure);
    /**
     * Value Of - The height of the cargo above the tank top inside the tank.
     */
    LengthMeasure getCargoHeight();
    /**
     * Set Value Of - The depth of damage draught (damage waterline) above the keel line in the rule in use in
     * the assessment that delivered the values.<br />It is a matter of debate as to the maximum depth of damage to be
     * considered for the purposes of setting the damaged waterline for subdivision and stability.
     */
    void setDamageWaterline(Double damageWaterline);
    /**
     * Set Value Of - The mass of cargo to be carried in each of the projected volumes within the compartment
     * corresponding to the accommodation limits.
     */
    void setBulkCargoMass(MassMeasure bulkCargoMass);
    /**
     * Set Value Of - Based on the loss of pressure or ventilative capacity as detailed in the detailed assessment
     */
    void setPressureReliefSetting(PressureMeasure pressureReliefSetting);
    /**
     * Value Of - The height the overflow as used in the assessment that delivered the results.<br />For example if cargo
     * is overflowed into a high sounding receiver.
     */
    LengthMeasure getOverflowHeight();
    /**
     * Value Of - Based on the loss of pressure or ventilative capacity as detailed in the detailed assessment
     */
    PressureMeasure getPressureReliefSetting();
    /**
     * Set Value Of - The maximum pressure permitted on the tank structure.
     */
    void setMaxPressure(Double maxPressure);
    /**
     * Set Value Of - The depth above the keel line of the top of the tank hatch as used in the assessment that
     * delivered the results.<br />It is assumed that cargo cannot be loaded above this level.
     */
    void setTopOfHatch(Double topOfHatch);
    /**
     * Set Value Of - For resting structures this is a specification of the permeability of the void when full. For
     * non-resting structures this may be expressed as a permeability as a function of draught.
     */
    void setPermeability(RatioMeasure permeability);
    /**
     * Set Value Of - The minimum pressure the tank is permitted the experience.
     */
    void setMinPressure(Double minPressure);
    /**
     * Set Value Of - For resting structures this is a specification of the permeability of the void when full. For
     * non-resting structures this may be expressed as a permeability as a function of draught.
     */
    void setPermeability(Double permeability);
    /**
     * Set Value Of - The density of the cargo as used in the assessment that delivered the results.
     */
    void setCargoDensity(Double cargoDensity);
    /**
     * Set Value Of - The depth of damage draught (damage waterline) above the keel line in the rule in use in
     * the assessment that delivered the results.<br />It is a matter of debate as to the maximum depth of damage to be
     * considered for the purposes of setting the damaged waterline for subdivision and stability.
     */
    void setDamageWaterline(LengthMeasure damageWaterline);
    /**
     * Value Of - The ambient temperature as used in the assessment that delivered the values.
     */
    Boolean getAmbientTemperature();
    /**
     * Set Value Of - The simplified graded representation of the free surface effects for the compartment. There may be
     * multiple values referred based upon draught or to account for different heel angles (e.g. transverse and
     * diagonal).
     */
    void setFreeSurfaceParameters(Collection freeSurfaceParameters);
    /**
     * POID-plus-name form. The raw Collection setter above does not check that elements are
     * LengthMeasure. The List getter keeps their order, which matters when the values follow
     * draught or heel angle.
     */
    void setFreeSurfaceParameters(POID poid, String propertyName);
    /**
     * Value Of - The minimum pressure the tank is permitted the experience.
     */
    PressureMeasure getMinPressure();
    /**
     * Set Value Of - The height the overflow as used in the assessment that delivered the results.<br />For example if
     * cargo is overflowed into a high sounding receiver.
     */
    void setOverflowHeight(Double overflowHeight);
    /**
     * Value Of - The depth above the keel line of the top of the tank hatch as used in the assessment that delivered the
     * results.<br />It is assumed that cargo cannot be loaded above this level.
     */
    LengthMeasure getTopOfHatch();
    /**
     * Set Value Of - The minimum pressure the tank is permitted the experience.
     */
    void setMinPressure(PressureMeasure minPressure);
    /**
     * Value Of - Based on the loss of pressure or ventilative capacity as detailed in the detailed assessment
     */
    TemperatureMeasure getMinTemperature();
    /**
     * Set Value Of - The height of the cargo above the tank top inside the tank.
     */
    void setCargoHeight(LengthMeasure cargoHeight);
    /**
     * Set Value Of - The ambient temperature as used in the assessment that delivered the values.
     */
    void setAmbientTemperature(Boolean ambientTemperature);
    /**
     * Set Value Of - Where the compartment is only partially filled by the laden fluid
     */
    void setPartialFilling(Boolean partialFilling);
    /**
     * Set Value Of - Based on the loss of pressure or ventilative capacity as detailed in the detailed assessment
     */
    void setPressureReliefSetting(Double pressureReliefSetting);
    /**
     * Value Of - For resting structures this is a specification of the maximum pressure allowed on the tank structure.
     */
    PressureMeasure getMaxPressure();
    /**
     * Set Value Of - The angle of repose used within the assessment
     */
    void setAngleOfRepose(AngleMeasure angleOfRepose);
    /**
     * Set Value Of - The height of the cargo above the tank top inside the tank.
     */
    void setCargoHeight(Double cargoHeight);
    /**
     * Set Value Of - The coating of the tank as used in the assessment that delivered the results.
     */
    void setCoating(Boolean coating);
    /**
     * Value Of - The angle of repose used within the assessment
     */
    AngleMeasure getAngleOfRepose();
    /**
     * Set Value Of - Based on the loss of pressure or ventilative capacity as detailed in the detailed assessment
     */
    void setMinTemperature(Double minTemperature);
    /**
     * Value Of - The density of the cargo as used in the assessment that delivered the results.
     */
    DensityMeasure getCargoDensity();
    /**
     * Value Of - Where the compartment is only partially filled by the laden fluid
     */
    Boolean getPartialFilling();
    /**
     * Set Value Of - Based on the loss of pressure or ventilative capacity as detailed in the detailed assessment
     */
    void setMinTemperature(TemperatureMeasure minTemperature);
    /**
     * Set Value Of - The depth above the keel line of the top of the tank hatch as used in the assessment that
     * delivered the results.<br />It is assumed that cargo cannot be loaded above this level.
     */
    void setTopOfHatch(LengthMeasure topOfHatch);
}
