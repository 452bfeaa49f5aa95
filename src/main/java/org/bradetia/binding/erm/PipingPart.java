/*
 * Extends Part with a nominal diameter, an ordered List of Connectors, and a PipingPartDefinition
 * reference that can be set as an object, a typed POID or a POID with byPropertyValue.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface PipingPart extends Part {
	String DEFINITION="definition";
	String NOMINALDIAMETER="nominalDiameter";
	String CONNECTIONS="connections";
	
	void setDefinition(PipingPartDefinition definition);
	void setNominalDiameter(LengthMeasure nominalDiameter);
	/**
	 * connections is written as a raw Collection or a POID with byPropertyValue, and it is read
	 * back as List<Connector>, which keeps element order.
	 */
	void setConnections(Collection connections);
	LengthMeasure getNominalDiameter();
	void setNominalDiameter(Double value);
	void setDefinition(POID poid,String byPropertyValue);
	void setDefinition(POID<? extends PipingPartDefinition> definition);
	PipingPartDefinition getDefinition();
	void setConnections(POID poid,String byPropertyValue);
	List<Connector> getConnections();
}
