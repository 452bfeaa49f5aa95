/*
 * Extends Part with a material thickness and a material offset, each settable as a LengthMeasure
 * or a Double, and an ordered List of CurveGeometry for the manufacturing boundary.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface PartManufacturingTemplate extends Part {
	String MATERIALTHICKNESS="materialThickness";
	String MATERIALOFFSET="materialOffset";
	String MANUFACTURINGBOUNDARY="manufacturingBoundary";
	
	/**
	 * The boundary is set from a raw Collection or a POID with byPropertyValue, and it is read
	 * back as a List, which keeps element order.
	 */
	void setManufacturingBoundary(Collection manufacturingBoundary);
	void setManufacturingBoundary(POID poid,String byPropertyValue);
	void setMaterialThickness(Double value);
	LengthMeasure getMaterialOffset();
	void setMaterialOffset(LengthMeasure materialOffset);
	void setMaterialThickness(LengthMeasure materialThickness);
	List<CurveGeometry> getManufacturingBoundary();
	void setMaterialOffset(Double value);
	LengthMeasure getMaterialThickness();
}
