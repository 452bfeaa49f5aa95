/*
 * Describes a segment by an end point and a Vector amplitude. Each is a reference with three
 * setter forms: the object, a typed POID, or an untyped POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

 public interface Segment extends BoundObjectInstance {

    public static final String AMPLITUDE = "amplitude";
    public static final String ENDPOINT = "endPoint";

    public void setEndPoint(POID poid, String refPath);

    public Point getEndPoint();

    public Vector getAmplitude();

    public void setAmplitude(Vector amplitude);

    public void setAmplitude(POID poid, String refPath);

    public void setEndPoint(POID<? extends Point> endPoint);

    public void setAmplitude(POID<? extends Vector> amplitude);

    public void setEndPoint(Point endPoint);

}
