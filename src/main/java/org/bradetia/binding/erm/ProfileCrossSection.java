/*
 * Describes a profile cross-section by a cross-section type, a geometry shape and a parameter set.
 * Shape and parameters each take the object, a typed POID, or a raw POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface ProfileCrossSection extends ErmObject
{
  public static final String PARAMETERS = "parameters";
  public static final String SHAPE = "shape";
  public static final String TYPEX = "typeX";

  public ParameterSet getParameters();

  public Geometry getShape();

  public void setParameters(POID<? extends ParameterSet> parameters);

  public void setParameters(ParameterSet parameters);

  public void setShape(Geometry shape);

  public void setShape(POID<? extends Geometry> shape);

  public ProfileCrossSectionType getTypeX();

  public void setTypeX(ProfileCrossSectionType typeX);

  public void setShape(POID poid, String refPath);

  public void setParameters(POID poid, String refPath);
}
