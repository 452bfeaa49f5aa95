/*
 * A CurveDefinition built from a start point, a transformation and an ordered List of Segment
 * entries. The start point and transformation each accept the object, a typed POID or a POID with
 * a reference path. The segments accept only a raw Collection or a POID with a path. Because it is
 * a CurveDefinition, a Contour can serve as the parent curve of a CompositeCurveSegment.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public abstract interface Contour extends CurveDefinition
{
  public static final String STARTPOINT = "startPoint";
  public static final String TRANSFORMATION = "transformation";
  public static final String SEGMENTS = "segments";

  public abstract void setStartPoint(Point startPoint);
  public abstract void setTransformation(POID poid, String refPath);
  public abstract void setStartPoint(POID poid, String refPath);
  public abstract void setSegments(POID poid, String refPath);
  public abstract void setStartPoint(POID<? extends Point> startPoint);
  public abstract Transformation getTransformation();
  public abstract void setTransformation(POID<? extends Transformation> transformation);
  public abstract List<Segment> getSegments();
  public abstract Point getStartPoint();
  public abstract void setTransformation(Transformation transformation);
  public abstract void setSegments(Collection segments);
}
