/*
 * Adds one LengthMeasure depth to HullStructureDefect; it can be set from a measure or from a
 * Double.
 */
package org.bradetia.binding.erm;

public interface Buckling extends HullStructureDefect {

	public static final String DEPTH = "depth";

	public void setDepth(LengthMeasure measure);

	public void setDepth(Double value);

	public LengthMeasure getDepth();

}
