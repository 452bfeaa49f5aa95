/*
 * Describes a hull structure defect of the indention kind by its width, length and depth. Each
 * dimension can be set as a LengthMeasure or a Double and is read back as a LengthMeasure.
 */
package org.bradetia.binding.erm;

public interface Indention extends HullStructureDefect {
	public static final String WIDTH = "width";
	public static final String LENGTH = "length";
	public static final String DEPTH = "depth";

	public abstract void setWidth(LengthMeasure width);

	public abstract void setWidth(Double width);

	public abstract LengthMeasure getDepth();

	public abstract LengthMeasure getLength();

	public abstract void setLength(LengthMeasure length);

	public abstract void setDepth(Double depth);

	public abstract LengthMeasure getWidth();

	public abstract void setDepth(LengthMeasure depth);

	public abstract void setLength(Double length);
}
