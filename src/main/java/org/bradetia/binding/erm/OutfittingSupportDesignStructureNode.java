/*
 * Adds outfitting-support data to DesignStructureNode: material, coating and moulded surface as
 * single linked objects, a boundary list, and tightness, type and corrosion allowance as plain
 * values. Each single linked object takes three setters: the object itself, a POID bounded by its
 * type, or a POID with a field name. The boundary is a List of InfoObjOrCurveGeometry, set from a
 * raw Collection or from a POID with a field name.
 */
package org.bradetia.binding.erm;

public interface OutfittingSupportDesignStructureNode extends DesignStructureNode {


	public static final String MOULDEDSURFACE = "mouldedSurface";
	public static final String TYPEX = "typeX";
	public static final String BOUNDARY = "boundary";
	public static final String COATING = "coating";
	public static final String MATERIALTYPE = "materialType";
	public static final String CORROSIONALLOWANCE = "corrosionAllowance";
	public static final String TIGHTNESS = "tightness";
	
	public void setMaterialType(final org.bradetia.binding.POID<? extends Material> poid);
	
	public TightnessCategory getTightness();
	
	public java.util.List<InfoObjOrCurveGeometry> getBoundary();
	
	public InfoObjOrBlob getMouldedSurface();
	
	public void setMouldedSurface(final org.bradetia.binding.POID<? extends InfoObjOrBlob> poid);
	
	public void setMouldedSurface(final org.bradetia.binding.POID poid, final String field);
	
	public LengthMeasure getCorrosionAllowance();
	
	public void setCoating(final org.bradetia.binding.POID<? extends CorrosionProtection> poid);
	
	public void setBoundary(final org.bradetia.binding.POID poid, final String field);
	
	public void setBoundary(final java.util.Collection boundary);
	
	public OutfittingDesignStructureType getTypeX();
	
	public CorrosionProtection getCoating();
	
	public void setMouldedSurface(final InfoObjOrBlob mouldedSurface);
	
	public void setCorrosionAllowance(final LengthMeasure corrosionAllowance);
	
	public void setMaterialType(final Material materialType);
	
	public void setTightness(final TightnessCategory tightness);
	
	public Material getMaterialType();
	
	public void setTypeX(final OutfittingDesignStructureType typeX);
	
	public void setCoating(final CorrosionProtection coating);
	
	public void setCoating(final org.bradetia.binding.POID poid, final String field);
	
	public void setMaterialType(final org.bradetia.binding.POID poid, final String field);
	
	/**
	 * A bare Double overload beside the LengthMeasure setter. How the number becomes the measure
	 * that getCorrosionAllowance returns is left to the implementing class.
	 */
	public void setCorrosionAllowance(final Double corrosionAllowance);
	
}
