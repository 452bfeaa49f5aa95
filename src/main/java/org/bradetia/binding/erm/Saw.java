/*
 * Adds minimum and maximum thickness to cutting equipment as length measures; the interface does
 * not require min to be at or below max.
 */
package org.bradetia.binding.erm;

 public interface Saw extends CuttingEquipment {

    public static final String MAXTHICKNESS = "maxThickness";
    public static final String MINTHICKNESS = "minThickness";

    public LengthMeasure getMaxThickness();

    public void setMinThickness(Double minThickness);

    public void setMinThickness(LengthMeasure minThickness);

    public void setMaxThickness(Double maxThickness);

    public void setMaxThickness(LengthMeasure maxThickness);

    public LengthMeasure getMinThickness();

}
