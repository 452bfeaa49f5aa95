/*
 * A design-structure node for hull steel. It carries material, thickness, offset, corrosion
 * allowance, stiffener spacing, tightness, coating, moulded surface, boundary curves and features.
 * It also exposes its place in a tree: a parent, direct substructures and parts, plus transitive
 * collections of both. Single references accept an object, a typed POID, or a POID with a string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

public interface HullDesignStructureNode extends DesignStructureNode {

	public static final String MIRRORED = "mirrored";

	public Boolean getMirrored();

	public void setMirrored(Boolean mirrored);

	public static final String TYPEX = "typeX";

	public SteelDesignStructureType getTypeX();

	public void setTypeX(SteelDesignStructureType typeX);

	public static final String COATING = "coating";

	public CorrosionProtection getCoating();

	public void setCoating(POID<? extends CorrosionProtection> coating);

	public void setCoating(CorrosionProtection coating);

	public void setCoating(POID p, String n);

	/**
	 * The all-parts and all-substructures sets have getters only; they are read-only through this
	 * interface.
	 */
	public static final String ALLPARTS = "allParts";

	public Set<Part> getAllParts();

	public static final String ALLSUBSTRUCTURES = "allSubStructures";

	public Set<HullDesignStructureNode> getAllSubStructures();

	public static final String FEATURES = "features";

	public Set<Feature> getFeatures();

	public void setFeatures(Collection features_o);

	public void setFeatures(POID p, String n);

	public static final String MOULDEDSURFACE = "mouldedSurface";

	public InfoObjOrBlob getMouldedSurface();

	public void setMouldedSurface(InfoObjOrBlob mouldedSurface);

	public void setMouldedSurface(POID<? extends InfoObjOrBlob> mouldedSurface);

	public void setMouldedSurface(POID p, String n);

	public static final String BOUNDARY = "boundary";

	/**
	 * The boundary is an ordered List of info-object-or-curve items, so element order is kept. The
	 * setter takes a raw Collection.
	 */
	public List<InfoObjOrCurveGeometry> getBoundary();

	public void setBoundary(Collection boundary_o);

	public void setBoundary(POID p, String n);

	/**
	 * The parent has no setter here, so the tree is not rearranged through this interface.
	 */
	public static final String PARENTSTRUCTURE = "parentStructure";

	public HullDesignStructureNode getParentStructure();

	/**
	 * Length values such as the offset accept a bare Double or a LengthMeasure, and the getter
	 * always returns the measure.
	 */
	public static final String MATERIALOFFSET = "materialOffset";

	public LengthMeasure getMaterialOffset();

	public void setMaterialOffset(Double materialOffset);

	public void setMaterialOffset(LengthMeasure materialOffset);

	/**
	 * Direct substructures and parts have getters only, like their transitive counterparts.
	 */
	public static final String SUBSTRUCTURES = "subStructures";

	public Set<HullDesignStructureNode> getSubStructures();

	public static final String STIFFENERSPACING = "stiffenerSpacing";

	public LengthMeasure getStiffenerSpacing();

	public void setStiffenerSpacing(LengthMeasure stiffenerSpacing);

	public void setStiffenerSpacing(Double stiffenerSpacing);

	public static final String MATERIALTHICKNESS = "materialThickness";

	public LengthMeasure getMaterialThickness();

	public void setMaterialThickness(LengthMeasure materialThickness);

	public void setMaterialThickness(Double materialThickness);

	/**
	 * The material is a Material reference, settable directly, by typed POID, or by POID with a
	 * string.
	 */
	public static final String MATERIALTYPE = "materialType";

	public Material getMaterialType();

	public void setMaterialType(POID<? extends Material> mat);

	public void setMaterialType(Material mat);

	public void setMaterialType(POID p, String n);

	public static final String PARTS = "parts";

	public Set<Part> getParts();

	public static final String CORROSIONALLOWANCE = "corrosionAllowance";

	public LengthMeasure getCorrosionAllowance();

	public void setCorrosionAllowance(Double corrosionAllowance);

	public void setCorrosionAllowance(LengthMeasure corrosionAllowance);

	/**
	 * Tightness is a category value with a plain getter and setter, with no POID form.
	 */
	public static final String TIGHTNESS = "tightness";

	public TightnessCategory getTightness();

	public void setTightness(TightnessCategory tightness);
}
