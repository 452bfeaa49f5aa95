package org.bradetia.binding.erm;

 /**
  * Min and max thickness are independent LengthMeasure attributes; nothing here keeps min below
  * max.
  */
 public interface Saw extends CuttingEquipment {

    public static final String MAXTHICKNESS = "maxThickness";
    public static final String MINTHICKNESS = "minThickness";

    public LengthMeasure getMaxThickness();

    public void setMinThickness(Double p0);

    public void setMinThickness(LengthMeasure p0);

    public void setMaxThickness(Double p0);

    public void setMaxThickness(LengthMeasure p0);

    public LengthMeasure getMinThickness();

}
