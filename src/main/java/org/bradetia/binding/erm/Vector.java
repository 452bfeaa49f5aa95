package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * Represents a mathematical vector.
 */
public interface Vector extends BoundObjectInstance {

    /**
     * Property name constant for the 'z' property
     */
    public final static String Z = "z";
    /**
     * Set the value of the 'z' property
     *
     * @param z the new value of the 'z' property
     */
    public void setZ(LengthMeasure z);
    /**
     * Property name constant for the 'y' property
     */
    public final static String Y = "y";
    /**
     * Return the current value of the 'y' property
     *
     * @return the current value of the 'y' property
     */
    public LengthMeasure getY();
    /**
     * Property name constant for the 'x' property
     */
    public final static String X = "x";
    /**
     * Return the current value of the 'x' property
     *
     * @return the current value of the 'x' property
     */
    public LengthMeasure getX();
    /**
     * Set the value of the 'y' property
     *
     * @param y the new value of the 'y' property
     */
    public void setY(LengthMeasure y);
    /**
     * Property name constant for the 'value' property
     */
    public final static String VALUE = "value";
    /**
     * Set the value of the 'z' property
     *
     * @param z the new value of the 'z' property
     */
    public void setZ(Double z);
    /**
     * Return the current value of the 'value' property
     *
     * @return the current value of the 'value' property
     */
    public Double[] getValue();
    /**
     * Set the value of the 'x' property
     *
     * @param x the new value of the 'x' property
     */
    public void setX(LengthMeasure x);
    /**
     * Set the value of the 'value' property
     *
     * @param relationshipName the name of the 'value' one 2 many property
     * @param value the new value of the 'value' property
     */
    public void setValue(POID value, String relationshipName);
    /**
     * Set the value of the 'value' property
     *
     * @param value the new value of the 'value' property
     */
    public void setValue(Double[] value);
    /**
     * Set the value of the 'x' property
     *
     * @param x the new value of the 'x' property
     */
    public void setX(Double x);
    /**
     * Return the current value of the 'z' property
     *
     * @return the current value of the 'z' property
     */
    public LengthMeasure getZ();
    /**
     * Set the value of the 'y' property
     *
     * @param y the new value of the 'y' property
     */
    public void setY(Double y);

}
