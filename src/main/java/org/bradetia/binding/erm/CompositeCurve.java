/*
 * A BoundedCurve made of an ordered List of CompositeCurveSegment entries, written from a raw
 * Collection or a POID with a reference path. getClosedCurve and getNSegments have no setters
 * here, so through this interface only selfIntersect and the segments can be written.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public abstract interface CompositeCurve extends BoundedCurve
{
  public static final String SELFINTERSECT = "selfIntersect";
  public static final String CLOSEDCURVE = "closedCurve";
  public static final String NSEGMENTS = "nSegments";
  public static final String SEGMENTS = "segments";

  public abstract Boolean getClosedCurve();
  public abstract void setSegments(Collection segments);
  public abstract void setSelfIntersect(Boolean selfIntersect);
  public abstract Integer getNSegments();
  public abstract void setSegments(POID poid, String refPath);
  public abstract List<CompositeCurveSegment> getSegments();
  public abstract Boolean getSelfIntersect();
}
