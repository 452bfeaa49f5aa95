/*
 * Records a cathodic protection status for a compartment and a position, linked to a hull survey
 * that can be read but has no setter here.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface CathodicProtectionCondition extends ErmObject {

	String SURVEY = "survey";
	String STATUS = "status";
	String COMPARTMENT = "compartment";
	String POSITION = "position";

	CorrosionProtectionStatusType getStatus();

	void setPosition(CoordinateSystem position);

	void setCompartment(POID poid, String propertyName);

	/**
	 * setPosition takes a CoordinateSystem, a typed POID, or an untyped POID with a property name;
	 * setCompartment has the same three forms.
	 */
	void setPosition(POID poid, String propertyName);

	void setStatus(CorrosionProtectionStatusType status);

	/**
	 * inspection position of interest within the compartment
	 * 
	 */
	void setPosition(POID<? extends CoordinateSystem> position);

	void setCompartment(Compartment compartment);

	CoordinateSystem getPosition();

	Compartment getCompartment();

	/**
	 * Defines the Compartment at which this occurs
	 * 
	 */
	void setCompartment(POID<? extends Compartment> compartment);

	HullSurvey getSurvey();
}
