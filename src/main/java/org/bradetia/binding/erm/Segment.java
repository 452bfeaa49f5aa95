package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

 /**
  * Pairs an endPoint Point with an amplitude Vector; both can be set by object, typed POID, or
  * POID with a String.
  */
 public interface Segment extends BoundObjectInstance {

    public static final String AMPLITUDE = "amplitude";
    public static final String ENDPOINT = "endPoint";

    public void setEndPoint(POID p0, String p1);

    public Point getEndPoint();

    public Vector getAmplitude();

    public void setAmplitude(Vector p0);

    public void setAmplitude(POID p0, String p1);

    public void setEndPoint(POID<? extends Point> p0);

    public void setAmplitude(POID<? extends Vector> p0);

    public void setEndPoint(Point p0);

}
