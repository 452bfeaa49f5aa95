/*
 * Bound object interface for a point: x, y and z are read as LengthMeasure and set either as
 * LengthMeasure or as a plain Double, and the whole point can also be read or set as a Double
 * array.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface Point
        extends
            BoundObjectInstance
{
    /**
     * Property-name constants, one for each accessor group below.
     */
    String Y = "y";
    String X = "x";
    String Z = "z";
    String VALUE = "value";
    
    public void setY(LengthMeasure value);
    
    public LengthMeasure getZ();
    
    public void setValue(POID poid, String propertyName);
    
    public void setValue(Double[] value);
    
    public void setX(Double value);
    
    public LengthMeasure getX();
    
    /**
     * y-component of an xyz coordinate vector
     **/
    public LengthMeasure getY();
    
    public Double[] getValue();
    
    public void setY(Double value);
    
    /**
     * z-component of an xyz coordinate vector
     **/
    public void setZ(LengthMeasure value);
    
    /**
     * x-component of an xyz coordinate vector
     **/
    public void setX(LengthMeasure value);
    
    public void setZ(Double value);
    
}
