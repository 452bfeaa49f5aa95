package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * Plane defined by one position point and two direction vectors.
 */
public interface PositionPlane
        extends
            BoundObjectInstance
{
    /**
     * VALUE names a Double array form that sits beside the position, dir1 and dir2 references.
     */
    String VALUE = "value";
    String POSITION = "position";
    String DIR1 = "dir1";
    String DIR2 = "dir2";
    
    /**
     * First direction component of the plane
     **/
    public Vector getDir1();
    
    /**
     * Untyped POID overload. setDir2(POID<? extends Vector>) bounds the referent to a Vector.
     */
    public void setDir2(POID poid, String propertyName);
    
    /**
     * Position component of the plane
     **/
    public Point getPosition();
    
    public void setDir1(POID poid, String propertyName);
    
    public void setValue(Double[] value);
    
    public void setDir1(Vector value);
    
    public void setDir1(POID<? extends Vector> poid);
    
    public void setPosition(POID poid, String propertyName);
    
    public Double[] getValue();
    
    /**
     * Second direction component of the plane
     **/
    public Vector getDir2();
    
    public void setDir2(POID<? extends Vector> poid);
    
    /**
     * Position component of the plane
     **/
    public void setPosition(Point value);
    
    public void setValue(POID poid, String propertyName);
    
    public void setPosition(POID<? extends Point> poid);
    
    /**
     * Second direction component of the plane
     **/
    public void setDir2(Vector value);
    
}
