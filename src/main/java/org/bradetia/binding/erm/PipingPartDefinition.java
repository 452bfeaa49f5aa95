/*
 * Extends PartDefinition with the engineering data for a piping part. This covers design pressure
 * and temperature, corrosion and ovality allowances, and text fields for heat tracing, lining and
 * dimensional standard. It also holds an ordered List of PipingPorts and references to a
 * centre-line curve, a symbol, a coating, a specification and an insulation specification. Each
 * measure has a measure-typed setter and a Double setter, and each reference can be set from the
 * object, a typed POID or a POID with byPropertyValue.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface PipingPartDefinition extends PartDefinition {
	String CORROSIONALLOWANCE="corrosionAllowance";
	String COATING="coating";
	String DESIGNTEMPERATURE="designTemperature";
	String OVALITYALLOWANCE="ovalityAllowance";
	String DIMENSIONALSTANDARD="dimensionalStandard";
	String SPECIFICATION="specification";
	String CENTERLINE="centerLine";
	String DESIGNPRESSURE="designPressure";
	String LINING="lining";
	String HEATTRACING="heatTracing";
	String SYMBOL="symbol";
	/**
	 * ports is the only collection property here: it takes a raw Collection or a POID with
	 * byPropertyValue, and it is read back as List<PipingPort>, whose order the List keeps.
	 */
	String PORTS="ports";
	String INSULATIONSPECIFICATION="insulationSpecification";
	
	void setDesignPressure(Double value);
	void setOvalityAllowance(LengthMeasure ovalityAllowance);
	CurveGeometry getCenterLine();
	PressureMeasure getDesignPressure();
	void setDesignPressure(PressureMeasure designPressure);
	String getHeatTracing();
	void setSpecification(DocumentReference specification);
	List<PipingPort> getPorts();
	String getLining();
	/**
	 * specification and insulationSpecification both hold a DocumentReference, so only the setter
	 * name, not the argument type, tells them apart.
	 */
	DocumentReference getInsulationSpecification();
	void setCorrosionAllowance(LengthMeasure corrosionAllowance);
	void setOvalityAllowance(Double value);
	CorrosionProtection getCoating();
	void setCoating(POID poid,String byPropertyValue);
	TemperatureMeasure getDesignTemperature();
	DocumentReference getSpecification();
	void setSpecification(POID poid,String byPropertyValue);
	void setSymbol(POID<? extends Geometry> symbol);
	void setInsulationSpecification(POID poid,String byPropertyValue);
	void setCenterLine(POID<? extends CurveGeometry> centerLine);
	void setDesignTemperature(Double value);
	void setSpecification(POID<? extends DocumentReference> specification);
	void setHeatTracing(String heatTracing);
	void setCenterLine(CurveGeometry centerLine);
	void setInsulationSpecification(DocumentReference insulationSpecification);
	void setDesignTemperature(TemperatureMeasure designTemperature);
	void setPorts(POID poid,String byPropertyValue);
	void setCoating(CorrosionProtection coating);
	void setDimensionalStandard(String dimensionalStandard);
	void setLining(String lining);
	void setPorts(Collection ports);
	String getDimensionalStandard();
	LengthMeasure getCorrosionAllowance();
	void setInsulationSpecification(POID<? extends DocumentReference> insulationSpecification);
	LengthMeasure getOvalityAllowance();
	void setSymbol(Geometry symbol);
	void setCoating(POID<? extends CorrosionProtection> coating);
	void setCenterLine(POID poid,String byPropertyValue);
	Geometry getSymbol();
	void setSymbol(POID poid,String byPropertyValue);
	void setCorrosionAllowance(Double value);
}
