/*
 * Declares a volume definition with major and minor radii read as LengthMeasure and settable from
 * a LengthMeasure or a plain Double, and a position given by a Transformation, settable as the
 * object, a bounded POID, or a raw POID with a name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface ToroidalVolume extends VolumeDefinition {

  public static final String MINORRADIUS = "minorRadius";

  public static final String MAJORRADIUS = "majorRadius";

  public static final String POSITION = "position";

  public void setMajorRadius(Double value);

  public void setPosition(POID value, String name);

  public void setMinorRadius(LengthMeasure value);

  public void setPosition(Transformation value);

  public void setMajorRadius(LengthMeasure value);

  public LengthMeasure getMajorRadius();

  public void setMinorRadius(Double value);

  public Transformation getPosition();

  public LengthMeasure getMinorRadius();

  public void setPosition(POID<? extends Transformation> value);

}
