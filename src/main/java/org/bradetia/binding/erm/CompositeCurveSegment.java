/*
 * One piece of a CompositeCurve. It refers to a parent CurveDefinition and carries a sameSense
 * flag and a GeometricTransitionType transition. The parent can be set as the object, a typed POID
 * or a POID with a reference path; a call with a single POID picks the typed overload.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public abstract interface CompositeCurveSegment extends BoundObjectInstance
{
  public static final String TRANSITION = "transition";
  public static final String PARENTCURVE = "parentCurve";
  public static final String SAMESENSE = "sameSense";

  public abstract void setTransition(GeometricTransitionType transition);
  public abstract Boolean getSameSense();
  public abstract void setParentCurve(POID poid, String refPath);
  public abstract CurveDefinition getParentCurve();
  public abstract void setSameSense(Boolean sameSense);
  public abstract GeometricTransitionType getTransition();
  public abstract void setParentCurve(CurveDefinition parentCurve);
  public abstract void setParentCurve(POID<? extends CurveDefinition> parentCurve);
}
