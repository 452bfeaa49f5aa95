package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * Average of measurement points
 * 
 */
public interface AveragePoint extends BoundObjectInstance {
    /**
     * Field for value
     */
    public static final String VALUE = "value";

    /**
     * Field for measurementPoints
     */
    public static final String MEASUREMENTPOINTS = "measurementPoints";

    /**
     * Property value
     */
    public Double getValue();

    /**
     * Property measurementPoints
     */
    public Set<MeasurementPoint> getMeasurementPoints();

    /**
     * Setter for measurementPoints
     */
    public void setMeasurementPoints(Collection measurementPoints);

    /**
     * Setter for measurementPoints
     */
    public void setMeasurementPoints(POID poid, String propertyName);

}
