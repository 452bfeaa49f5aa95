/*
 * Bound object interface pairing a Point position with a Vector direction. Each can be set
 * directly, through a typed POID, or through a raw POID with a property name, and the whole can be
 * read or set as a Double array.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface PositionVector
        extends
            BoundObjectInstance
{
    /**
     * Property-name constants matching the position, direction and value accessor groups.
     */
    String POSITION = "position";
    String DIRECTION = "direction";
    String VALUE = "value";
    
    public Double[] getValue();
    
    public Vector getDirection();
    
    public void setDirection(Vector value);
    
    public void setValue(POID poid, String propertyName);
    
    public void setDirection(POID poid, String propertyName);
    
    public void setPosition(POID<? extends Point> poid);
    
    public void setPosition(POID poid, String propertyName);
    
    public void setValue(Double[] value);
    
    /**
     * Direction component of the position vector
     **/
    public void setDirection(POID<? extends Vector> poid);
    
    public void setPosition(Point value);
    
    /**
     * Position component of the position vector
     **/
    public Point getPosition();
    
}
