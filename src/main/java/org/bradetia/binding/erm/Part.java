/*
 * Declares the bound-object contract for a part, publishing each property name as a String
 * constant whose value matches the property part of its getter and setter names. Reference
 * properties such as shape, position, materialType or supplyWith can each be set three ways: with
 * the object itself, with a POID typed to the referenced kind, or with an untyped POID plus a
 * String called byPropertyValue. Measure properties such as volume, mass and surfaceArea pair a
 * measure-typed setter with a Double one. PipingPart and PartManufacturingTemplate in this package
 * extend this interface and inherit all of it.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.jeb.InheritedTypeAnnotation;

@InheritedTypeAnnotation()
public interface Part extends ErmObject {
	String SURFACEAREA="surfaceArea";
	String MATERIALTYPE="materialType";
	/**
	 * WEIGHT, TOTALWIDTH, TOTALHEIGHT, TOTALLENGTH, RECORDEDDATA, SYMMETRIC and ASSEMBLY name
	 * properties that have only getters in this interface, so callers cannot write them through
	 * it.
	 */
	String WEIGHT="weight";
	String SUPPLYWITH="supplyWith";
	String PARTTYPE="partType";
	String COG="cog";
	String CATALOGUEITEMREF="catalogueItemRef";
	String DIMENSIONS="dimensions";
	String SHAPE="shape";
	String POSITION="position";
	String PARAMETERS="parameters";
	String POSITIONNUMBER="positionNumber";
	String TOTALWIDTH="totalWidth";
	String TOTALHEIGHT="totalHeight";
	String MASS="mass";
	String TOTALLENGTH="totalLength";
	String RECORDEDDATA="recordedData";
	String SYMMETRICPART="symmetricPart";
	String DESIGNATION="designation";
	String SYMMETRIC="symmetric";
	String VOLUME="volume";
	String FEATURES="features";
	String ASSEMBLY="assembly";
	
	void setPartType(POID poid,String byPropertyValue);
	void setSymmetricPart(POID poid,String byPropertyValue);
	void setSymmetricPart(POID<? extends Part> symmetricpart);
	void setPositionNumber(String positionNumber);
	void setCog(POID<? extends Point> cog);
	Geometry getShape();
	AssemblyNode getAssembly();
	void setParameters(POID<? extends ParameterSet> parameters);
	Point getCog();
	/**
	 * VolumeMeasure and Double are unrelated types, and Double is final, so setVolume(null)
	 * matches both overloads and does not compile without a cast; the same holds for setMass and
	 * setSurfaceArea.
	 */
	void setVolume(VolumeMeasure volume);
	void setShape(POID<? extends Geometry> shape);
	void setMaterialType(POID<? extends Material> materialType);
	void setCatalogueItemRef(CatalogueItemInstance catalogueItemRef);
	void setMaterialType(POID poid,String byPropertyValue);
	LengthMeasure getTotalWidth();
	LengthMeasure getTotalLength();
	/**
	 * Takes a raw Collection, while getFeatures returns a Set<Feature>, which by the Set contract
	 * holds no duplicate elements.
	 */
	void setFeatures(Collection features);
	VolumeMeasure getVolume();
	void setSupplyWith(POID<? extends AssemblyNode> supplyWith);
	void setPosition(CoordinateSystem position);
	void setCog(Point cog);
	void setPartType(POID<? extends PartTypeDefinition> poid);
	void setDimensions(POID<? extends BoundingBox> dimensions);
	void setFeatures(POID poid,String byPropertyValue);
	LengthMeasure getTotalHeight();
	PartTypeDefinition getPartType();
	void setDesignation(String designation);
	void setParameters(POID poid,String byPropertyValue);
	void setSupplyWith(AssemblyNode supplyWith);
	void setPosition(POID<? extends CoordinateSystem> position);
	void setCatalogueItemRef(POID poid,String byPropertyValue);
	BoundingBox getDimensions();
	AssemblyNode getSupplyWith();
	void setSupplyWith(POID poid,String byPropertyValue);
	void setSymmetricPart(Part symmetricPart);
	Set<TimeSeriesRecord> getRecordedData();
	void setDimensions(POID poid,String byPropertyValue);
	void setShape(POID poid,String byPropertyValue);
	CoordinateSystem getPosition();
	void setShape(Geometry shape);
	CatalogueItemInstance getCatalogueItemRef();
	ParameterSet getParameters();
	WeightMeasure getWeight();
	void setVolume(Double value);
	void setPartType(PartTypeDefinition partType);
	void setSurfaceArea(AreaMeasure surfaceArea);
	Part getSymmetricPart();
	String getPositionNumber();
	Boolean getSymmetric();
	Material getMaterialType();
	void setMaterialType(Material materialType);
	void setMass(Double value);
	void setParameters(ParameterSet parameters);
	void setDimensions(BoundingBox dimensions);
	void setCatalogueItemRef(POID<? extends CatalogueItemInstance> catalogueItemRef);
	Set<Feature> getFeatures();
	void setMass(MassMeasure mass);
	MassMeasure getMass();
	String getDesignation();
	void setSurfaceArea(Double value);
	void setCog(POID poid,String byPropertyValue);
	AreaMeasure getSurfaceArea();
	void setPosition(POID poid,String byPropertyValue);
}
