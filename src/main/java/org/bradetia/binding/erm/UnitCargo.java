package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.jeb.InheritedTypeAnnotation;

/**
 * A cargo item.
 */
@InheritedTypeAnnotation
public interface UnitCargo extends org.bradetia.binding.erm.Cargo {

    /**
     * Property name constant for the 'stowageFactor' property
     */
    public final static String STOWAGEFACTOR = "stowageFactor";
    /**
     * Set the value of the 'stowageFactor' property
     *
     * @param stowageFactor the new value of the 'stowageFactor' property
     */
    public void setStowageFactor(Double stowageFactor);
    /**
     * Property name constant for the 'footprints' property
     */
    public final static String FOOTPRINTS = "footprints";
    /**
     * Return the current value of the 'footprints' property
     *
     * @return the current value of the 'footprints' property
     */
    public Set<CargoFootprint> getFootprints();
    /**
     * Set the value of the 'stowageFactor' property
     *
     * @param stowageFactor the new value of the 'stowageFactor' property
     */
    public void setStowageFactor(VolumeMeasure stowageFactor);
    /**
     * Property name constant for the 'shape' property
     */
    public final static String SHAPE = "shape";
    /**
     * Set the value of the 'dimensions' property
     *
     * @param dimensions the new value of the 'dimensions' property
     */
    public void setDimensions(POID<? extends BoundingBox> dimensions);
    /**
     * Return the current value of the 'shape' property
     *
     * @return the current value of the 'shape' property
     */
    public Geometry getShape();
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
     * Property name constant for the 'permeability' property
     */
    public final static String PERMEABILITY = "permeability";
    /**
     * Return the current value of the 'permeability' property
     *
     * @return the current value of the 'permeability' property
     */
    public RatioMeasure getPermeability();
    /**
     * Property name constant for the 'stackLimit' property
     */
    public final static String STACKLIMIT = "stackLimit";
    /**
     * Set the value of the 'stackLimit' property
     *
     * @param stackLimit the new value of the 'stackLimit' property
     */
    public void setStackLimit(Integer stackLimit);
    /**
     * Property name constant for the 'wcog' property
     */
    public final static String WCOG = "wcog";
    /**
     * Set the value of the 'footprints' property
     *
     * @param footprints the new value of the 'footprints' property
     */
    public void setFootprints(Collection footprints);
    /**
     * Set the value of the 'lashingPoints' property
     *
     * @param relationshipName the name of the 'lashingPoints' one 2 many property
     * @param lashingPoints the new value of the 'lashingPoints' property
     */
    public void setLashingPoints(POID lashingPoints, String relationshipName);
    /**
     * Set the value of the 'lashingPoints' property
     *
     * @param lashingPoints the new value of the 'lashingPoints' property
     */
    public void setLashingPoints(Collection lashingPoints);
    /**
     * Set the value of the 'wcog' property
     *
     * @param wcog the new value of the 'wcog' property
     */
    public void setWcog(WeightAndCentreOfGravity wcog);
    /**
     * Return the current value of the 'dimensions' property
     *
     * @return the current value of the 'dimensions' property
     */
    public BoundingBox getDimensions();
    /**
     * Property name constant for the 'cargoType' property
     */
    public final static String CARGOTYPE = "cargoType";
    /**
     * Return the current value of the 'cargoType' property
     *
     * @return the current value of the 'cargoType' property
     */
    public UnitCargoType getCargoType();
    /**
     * Set the value of the 'volume' property
     *
     * @param volume the new value of the 'volume' property
     */
    public void setVolume(VolumeMeasure volume);
    /**
     * Property name constant for the 'lashingPoints' property
     */
    public final static String LASHINGPOINTS = "lashingPoints";
    /**
     * Set the value of the 'dimensions' property
     *
     * @param relationshipName the name of the 'dimensions' one 2 many property
     * @param dimensions the new value of the 'dimensions' property
     */
    public void setDimensions(POID dimensions, String relationshipName);
    /**
     * Return the current value of the 'lashingPoints' property
     *
     * @return the current value of the 'lashingPoints' property
     */
    public Set<Point> getLashingPoints();
    /**
     * Set the value of the 'permeability' property
     *
     * @param permeability the new value of the 'permeability' property
     */
    public void setPermeability(RatioMeasure permeability);
    /**
     * Property name constant for the 'dimensions' property
     */
    public final static String DIMENSIONS = "dimensions";
    /**
     * Set the value of the 'dimensions' property
     *
     * @param dimensions the new value of the 'dimensions' property
     */
    public void setDimensions(BoundingBox dimensions);
    /**
     * Set the value of the 'shape' property
     *
     * @param relationshipName the name of the 'shape' one 2 many property
     * @param shape the new value of the 'shape' property
     */
    public void setShape(POID shape, String relationshipName);
    /**
     * Set the value of the 'shape' property
     *
     * @param shape the new value of the 'shape' property
     */
    public void setShape(Geometry shape);
    /**
     * Return the current value of the 'stowageFactor' property
     *
     * @return the current value of the 'stowageFactor' property
     */
    public VolumeMeasure getStowageFactor();
    /**
     * Set the value of the 'volume' property
     *
     * @param volume the new value of the 'volume' property
     */
    public void setVolume(Double volume);
    /**
     * Set the value of the 'footprints' property
     *
     * @param relationshipName the name of the 'footprints' one 2 many property
     * @param footprints the new value of the 'footprints' property
     */
    public void setFootprints(POID footprints, String relationshipName);
    /**
     * Set the value of the 'permeability' property
     *
     * @param permeability the new value of the 'permeability' property
     */
    public void setPermeability(Double permeability);
    /**
     * Set the value of the 'cargoType' property
     *
     * @param cargoType the new value of the 'cargoType' property
     */
    public void setCargoType(UnitCargoType cargoType);
    /**
     * Return the current value of the 'stackLimit' property
     *
     * @return the current value of the 'stackLimit' property
     */
    public Integer getStackLimit();
    /**
     * Set the value of the 'shape' property
     *
     * @param shape the new value of the 'shape' property
     */
    public void setShape(POID<? extends Geometry> shape);
    /**
     * Set the value of the 'wcog' property
     *
     * @param relationshipName the name of the 'wcog' one 2 many property
     * @param wcog the new value of the 'wcog' property
     */
    public void setWcog(POID wcog, String relationshipName);
    /**
     * Set the value of the 'wcog' property
     *
     * @param wcog the new value of the 'wcog' property
     */
    public void setWcog(POID<? extends WeightAndCentreOfGravity> wcog);
    /**
     * Return the current value of the 'wcog' property
     *
     * @return the current value of the 'wcog' property
     */
    public WeightAndCentreOfGravity getWcog();

}
