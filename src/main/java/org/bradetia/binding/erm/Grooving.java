/*
 * A hull structure defect measured by a length and a depth. Each is settable as a Double or a
 * LengthMeasure and read as a LengthMeasure.
 */
package org.bradetia.binding.erm;

public interface Grooving extends HullStructureDefect {

	public static final String LENGTH = "length";

	public LengthMeasure getLength();

	public void setLength(LengthMeasure length);

	public void setLength(Double length);

	public static final String DEPTH = "depth";

	public LengthMeasure getDepth();

	public void setDepth(LengthMeasure depth);

	public void setDepth(Double depth);

}
