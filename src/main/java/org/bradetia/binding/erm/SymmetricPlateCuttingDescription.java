package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface SymmetricPlateCuttingDescription extends PlateCuttingDescription {

   /**
    * {@generated} The optional symmetric RawPlate of this plate cutting description.
    */
String SYMMETRICRAWMATERIAL = "symmetricRawMaterial";

	/**
	 * Get the symmetric RawPlate.
	 *
	 * @return a {@link org.bradetia.binding.erm.RawPlate} object.
	 */
	RawPlate getSymmetricRawMaterial();

	/**
	 * Set the symmetric RawPlate.
	 *
	 * @param rawMaterial
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setSymmetricRawMaterial(POID<? extends RawPlate> rawMaterial);

	/**
	 * Set the symmetric RawPlate.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setSymmetricRawMaterial(POID rid, java.lang.String serviceId);

	void setSymmetricRawMaterial( RawPlate rawPlate);
}
