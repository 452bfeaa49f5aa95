package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * A specialisation of the Binding-Concept ProductionEquipment. It has a number of Welding specific parameters
 * defined. Most parameters are of the "transformation parameter" type including TypeX, OperationMode, etc.
 *
 */
public interface WeldingEquipment extends ProductionEquipment {

    /**
    *	"TypeX"
    */
    public static final String TYPEX = "typeX";

    /**
    *	"MaxWeldingSpeed"
    */
    public static final String MAXWELDINGSPEED = "maxWeldingSpeed";

    /**
    *	"MinMaterialThickness"
    */
    public static final String MINMATERIALTHICKNESS = "minMaterialThickness";

    /**
    *	"AvgWeldingSpeed"
    */
    public static final String AVGWELDINGSPEED = "avgWeldingSpeed";

    /**
    *	"WeldingPositions"
    */
    public static final String WELDINGPOSITIONS = "weldingPositions";

    /**
    *	"MinWeldingSpeed"
    */
    public static final String MINWELDINGSPEED = "minWeldingSpeed";

    /**
    *	"OperationMode"
    */
    public static final String OPERATIONMODE = "operationMode";

    /**
    *	"MaxMaterialThickness"
    */
    public static final String MAXMATERIALTHICKNESS = "maxMaterialThickness";

    /**
    * The maximum rate at which welding can be carried out for this welding equipment.
    */
    public SpeedMeasure getMaxWeldingSpeed();

    /**
    * The classification of this welding equipment.
    */
    public WeldingEquipmentType getTypeX();

    /**
    * @param typeX The typeX to set.
    */
    public void setTypeX(WeldingEquipmentType typeX);

    /**
    * @param weldingPositions The weldingPositions to set.
    */
    public void setWeldingPositions(Collection weldingPositions);

    /**
    * The maximum material thickness of this welding equipment.
    */
    public LengthMeasure getMaxMaterialThickness();

    /**
    * The mode of operation of this welding equipment.
    */
    public ModeOfOperation getOperationMode();

    /**
    * The minimum material thickness of this welding equipment.
    */
    public LengthMeasure getMinMaterialThickness();

    /**
    * @param maxMaterialThickness The maxMaterialThickness to set.
    */
    public void setMaxMaterialThickness(LengthMeasure maxMaterialThickness);

    /**
    * The average rate at which welding can be carried out for this welding equipment.
    */
    public SpeedMeasure getAvgWeldingSpeed();

    /**
    * @param operationMode The operationMode to set.
    */
    public void setOperationMode(ModeOfOperation operationMode);

    /**
    * @param minMaterialThickness The minMaterialThickness to set.
    */
    public void setMinMaterialThickness(Double minMaterialThickness);

    /**
    * @param minWeldingSpeed The minWeldingSpeed to set.
    */
    public void setMinWeldingSpeed(SpeedMeasure minWeldingSpeed);

    /**
    * @param avgWeldingSpeed The avgWeldingSpeed to set.
    */
    public void setAvgWeldingSpeed(SpeedMeasure avgWeldingSpeed);

    /**
    * @param avgWeldingSpeed The avgWeldingSpeed to set.
    */
    public void setAvgWeldingSpeed(Double avgWeldingSpeed);

    /**
    * @param minMaterialThickness The minMaterialThickness to set.
    */
    public void setMinMaterialThickness(LengthMeasure minMaterialThickness);

    /**
    * @param maxMaterialThickness The maxMaterialThickness to set.
    */
    public void setMaxMaterialThickness(Double maxMaterialThickness);

    /**
    * @param maxWeldingSpeed The maxWeldingSpeed to set.
    */
    public void setMaxWeldingSpeed(SpeedMeasure maxWeldingSpeed);

    /**
    * The minimum rate at which welding can be carried out for this welding equipment.
    */
    public SpeedMeasure getMinWeldingSpeed();

    /**
    * @param minWeldingSpeed The minWeldingSpeed to set.
    */
    public void setMinWeldingSpeed(Double minWeldingSpeed);

    /**
    * The welding positions supported by this welding equipment.
    */
    public Set<WeldingPosition> getWeldingPositions();

    /**
    * Associates a set of welding positions with this welding equipment.
    */
    public void setWeldingPositions(POID poid, String parameterName);

    /**
    * @param maxWeldingSpeed The maxWeldingSpeed to set.
    */
    public void setMaxWeldingSpeed(Double maxWeldingSpeed);
}
