/*
 * A piping part definition for a gasket with uncompressed and compressed thickness. Each thickness
 * can be set as a bare Double or a LengthMeasure and is read back as a LengthMeasure.
 */
package org.bradetia.binding.erm;

public interface GasketDefinition extends PipingPartDefinition {

	public static final String UNCOMPRESSEDTHICKNESS = "uncompressedThickness";

	public void setUncompressedThickness(Double uncompressedThickness);

	public void setUncompressedThickness(LengthMeasure uncompressedThickness);

	public LengthMeasure getUncompressedThickness();

	public static final String COMPRESSEDTHICKNESS = "compressedThickness";

	public LengthMeasure getCompressedThickness();

	public void setCompressedThickness(LengthMeasure compressedThickness);

	public void setCompressedThickness(Double compressedThickness);
}
