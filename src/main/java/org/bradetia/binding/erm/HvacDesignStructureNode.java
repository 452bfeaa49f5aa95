/*
 * Declares the binding contract for a node in an HVAC design structure: a design-structure node
 * that also carries flow data, duct sizing, a type and links to its connectors and specification
 * document. Each property has a getter and one or more setters. Measured quantities come back as
 * typed measures but can be set either from a measure object or from a plain Double. References
 * can be set from the object itself, from a typed POID, or from an untyped POID plus a type name.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface HvacDesignStructureNode extends DesignStructureNode {
	/**
	 * These constants give the property names exactly as the accessors spell them, such as typeX
	 * for getTypeX and setTypeX. They are there for code that reads or writes properties by name
	 * rather than through the methods.
	 */
	public static final String VELOCITY = "velocity";
	public static final String TYPEX = "typeX";
	public static final String FRICTIONFACTOR = "frictionFactor";
	public static final String FLOWRATE = "flowRate";
	public static final String CONNECTIONS = "connections";
	public static final String EQUIVALENTDIAMETER = "equivalentDiameter";
	public static final String EQUIVALENTLENGTH = "equivalentLength";
	public static final String SPECIFICATION = "specification";
	public static final String ROUGHNESS = "roughness";
	public static final String PRESSUREDROP = "pressureDrop";

	public abstract void setPressureDrop(Double pressureDrop);

	/**
	 * Connections are read as an ordered List of Connector. The setters take a raw Collection or a
	 * POID with a type name, so the compiler does not check the element type when setting.
	 */
	public abstract List<Connector> getConnections();

	public abstract void setFlowRate(FlowMeasure flowRate);

	public abstract void setVelocity(SpeedMeasure velocity);

	public abstract PressureMeasure getPressureDrop();

	/**
	 * The specification can be set three ways: as a DocumentReference object, as a POID typed to
	 * DocumentReference, or as an untyped POID with a type name string that names the target type.
	 */
	public abstract void setSpecification(POID poid, String typeName);

	public abstract void setFrictionFactor(RatioMeasure frictionFactor);

	public abstract void setEquivalentDiameter(
			LengthMeasure equivalentDiameter);

	public abstract DocumentReference getSpecification();

	public abstract void setTypeX(HvacDesignStructureType typeX);

	public abstract RatioMeasure getFrictionFactor();

	public abstract LengthMeasure getEquivalentLength();

	public abstract void setSpecification(POID<? extends DocumentReference> poid);

	public abstract void setEquivalentLength(LengthMeasure equivalentLength);

	public abstract void setRoughness(RatioMeasure roughness);

	public abstract void setVelocity(Double velocity);

	public abstract void setEquivalentDiameter(Double equivalentDiameter);

	public abstract void setSpecification(DocumentReference specification);

	public abstract HvacDesignStructureType getTypeX();

	public abstract RatioMeasure getRoughness();

	public abstract void setConnections(Collection connections);

	public abstract SpeedMeasure getVelocity();

	public abstract LengthMeasure getEquivalentDiameter();

	public abstract void setFlowRate(Double flowRate);

	public abstract void setConnections(POID poid, String typeName);

	public abstract void setRoughness(Double roughness);

	public abstract void setPressureDrop(PressureMeasure pressureDrop);

	public abstract void setFrictionFactor(Double frictionFactor);

	public abstract void setEquivalentLength(Double equivalentLength);

	public abstract FlowMeasure getFlowRate();
}
