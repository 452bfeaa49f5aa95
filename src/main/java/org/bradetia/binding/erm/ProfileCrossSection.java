package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Shape and parameters each accept an entity, a bounded POID or a raw POID, and typeX takes only a
 * ProfileCrossSectionType.
 */
public interface ProfileCrossSection extends ErmObject
{
  public static final String PARAMETERS = "parameters";
  public static final String SHAPE = "shape";
  public static final String TYPEX = "typeX";

  public ParameterSet getParameters();

  public Geometry getShape();

  public void setParameters(POID<? extends ParameterSet> p0);

  public void setParameters(ParameterSet p0);

  public void setShape(Geometry p0);

  public void setShape(POID<? extends Geometry> p0);

  public ProfileCrossSectionType getTypeX();

  public void setTypeX(ProfileCrossSectionType p0);

  /**
   * In this raw POID form, the compiler does not check the Geometry bound.
   */
  public void setShape(POID p0, String p1);

  public void setParameters(POID p0, String p1);
}
