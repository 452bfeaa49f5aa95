/*
 * Extends DesignStructureNode with piping design data: a PipingDesignStructureType, design
 * pressure and temperature, line size, elevation, corrosion allowance, heat-tracing text, an
 * ordered List of Connectors, and references to a coating, a symbol geometry and a specification
 * document. Measures take either a measure type or a Double. The coating, symbol and specification
 * references each accept the object, a typed POID or a POID with byPropertyValue.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface PipingDesignStructureNode extends DesignStructureNode {
	String SYMBOL="symbol";
	String CORROSIONALLOWANCE="corrosionAllowance";
	String ELEVATION="elevation";
	String LINESIZE="lineSize";
	String DESIGNPRESSURE="designPressure";
	String HEATTRACING="heatTracing";
	String DESIGNTEMPERATURE="designTemperature";
	String COATING="coating";
	/**
	 * Names such as coating, designPressure, heatTracing and specification are also declared in
	 * PipingPartDefinition; because the constants are declared separately in each interface,
	 * changing a value here does not change the other.
	 */
	String CONNECTIONS="connections";
	String SPECIFICATION="specification";
	String TYPEX="typeX";
	
	LengthMeasure getCorrosionAllowance();
	void setDesignTemperature(Double value);
	CorrosionProtection getCoating();
	PipingDesignStructureType getTypeX();
	void setTypeX(PipingDesignStructureType typeX);
	Geometry getSymbol();
	PressureMeasure getDesignPressure();
	void setSymbol(Geometry symbol);
	void setCoating(POID poid,String byPropertyValue);
	void setCorrosionAllowance(Double value);
	void setHeatTracing(String heatTracing);
	void setSpecification(DocumentReference specification);
	LengthMeasure getLineSize();
	DocumentReference getSpecification();
	String getHeatTracing();
	void setDesignPressure(Double value);
	List<Connector> getConnections();
	void setDesignTemperature(TemperatureMeasure designTemperature);
	void setSpecification(POID poid,String byPropertyValue);
	void setLineSize(Double value);
	void setSymbol(POID poid,String byPropertyValue);
	void setLineSize(LengthMeasure lineSize);
	void setSymbol(POID<? extends Geometry> symbol);
	void setSpecification(POID<? extends DocumentReference> specification);
	void setCoating(CorrosionProtection coating);
	void setElevation(Double value);
	void setCorrosionAllowance(LengthMeasure corrosionAllowance);
	/**
	 * connections takes a raw Collection or a POID with byPropertyValue, and it is read back as
	 * List<Connector>.
	 */
	void setConnections(Collection connections);
	TemperatureMeasure getDesignTemperature();
	void setCoating(POID<? extends CorrosionProtection> coating);
	void setConnections(POID poid,String byPropertyValue);
	LengthMeasure getElevation();
	void setElevation(LengthMeasure elevation);
	void setDesignPressure(PressureMeasure designPressure);
}
