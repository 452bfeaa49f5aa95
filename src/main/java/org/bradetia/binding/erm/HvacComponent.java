/*
 * A part in a ventilation system. It carries an ordered list of ports, a plain correction factor,
 * sheet metal thickness, design flow rate and condition, pressure drop, velocity, design pressure
 * and temperature, and a pressure loss coefficient. Each measured value can be set as a bare
 * Double or its typed measure and is always read back as the measure.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface HvacComponent extends Part {

	public static final String PORTS = "ports";

	/**
	 * Ports are kept in a List, so their order is preserved. They are written from a raw
	 * Collection or a POID with a string.
	 */
	public List<HvacPort> getPorts();

	public void setPorts(Collection ports_o);

	public void setPorts(POID p, String n);

	public static final String CORRECTIONFACTOR = "correctionFactor";

	/**
	 * The correction factor is a bare Double with no measure type, unlike the other numeric
	 * properties.
	 */
	public Double getCorrectionFactor();

	public void setCorrectionFactor(Double correctionFactor);

	public static final String SHEETMETALTHICKNESS = "sheetMetalThickness";

	public LengthMeasure getSheetMetalThickness();

	public void setSheetMetalThickness(LengthMeasure thickness);

	public void setSheetMetalThickness(Double sheetMetalThickness);

	public static final String DESIGNFLOWRATE = "designFlowRate";

	public FlowMeasure getDesignFlowRate();

	public void setDesignFlowRate(FlowMeasure designFlowRate);

	public void setDesignFlowRate(Double designFlowRate);

	/**
	 * The design flow condition uses FlowMeasure just like the design flow rate.
	 */
	public static final String DESIGNFLOWCONDITION = "designFlowCondition";

	public FlowMeasure getDesignFlowCondition();

	public void setDesignFlowCondition(FlowMeasure designFlowCondition);

	public void setDesignFlowCondition(Double designFlowCondition);

	public static final String PRESSUREDROP = "pressureDrop";

	public PressureMeasure getPressureDrop();

	public void setPressureDrop(PressureMeasure pressureDrop);

	public void setPressureDrop(Double pressureDrop);

	public static final String VELOCITY = "velocity";

	public SpeedMeasure getVelocity();

	public void setVelocity(Double velocity);

	public void setVelocity(SpeedMeasure velocity);

	public static final String DESIGNPRESSURE = "designPressure";

	public void setDesignPressure(PressureMeasure designPressure);

	public void setDesignPressure(Double designPressure);

	public PressureMeasure getDesignPressure();

	public static final String DESIGNTEMPERATURE = "designTemperature";

	public TemperatureMeasure getDesignTemperature();

	public void setDesignTemperature(TemperatureMeasure designTemperature);

	public void setDesignTemperature(Double designTemperature);

	/**
	 * The loss coefficient uses RatioMeasure, so it is handled as a dimensionless value rather
	 * than a pressure.
	 */
	public static final String PRESSURELOSSCOEFFICIENT = "pressureLossCoefficient";

	public RatioMeasure getPressureLossCoefficient();

	public void setPressureLossCoefficient(RatioMeasure pressureLossCoefficient);

	public void setPressureLossCoefficient(Double pressureLossCoefficient);


}
