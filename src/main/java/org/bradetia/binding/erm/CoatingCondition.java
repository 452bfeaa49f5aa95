package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * This identifies the coating condition that has been used for an element of the structural part of the vessel. It
 *  identifies the condition at the time of the inspection, not what it should be in accordance with the class
 *  notations.
 */
public interface CoatingCondition extends ErmObject {

	/**
	 * Each string equals the property name of its accessor pair.
	 */
	String FAILURE = "failure";
	String RATING = "rating";
	String COMPARTMENT = "compartment";
	String STATUS = "status";
	String TYPEX = "typeX";
	String SURVEY = "survey";
	String AFFECTEDPARTS = "affectedParts";

	/**
	 * Compartment, rating and affectedParts can each be set by a POID plus a property name. The
	 * survey has only a getter here.
	 */
	void setCompartment(POID poid, String propertyName);

	/**
	 * Identifies the extent of the parts covered in this coating condition record.
	 * 
	 */
	Set<Part> getAffectedParts();

	/**
	 * Set Value Of - The nature of the coating in the compartment/or for an individual part.
	 * 
	 */
	void setTypeX(CoatingSystemType typeX);

	/**
	 * Value Of - The status of the corrosion protection.
	 * 
	 */
	CorrosionProtectionStatusType getStatus();

	/**
	 * Value Of - The failure or deterioration mechanisms that have been found of the coating system.
	 * 
	 */
	CoatingSystemFailureType getFailure();

	void setAffectedParts(POID poid, String propertyName);

	/**
	 * Set Value Of - The subjective criteria for reporting on the failure or deterioration mechanisms of the coating
	 * system seen in the compartment.
	 * 
	 */
	void setRating(POID poid, String propertyName);

	/**
	 * Set Value Of - The subjective criteria for reporting on the failure or deterioration mechanisms of the coating
	 * system seen in the compartment.
	 * 
	 */
	void setRating(POID<? extends CoatingRating> rating);

	/**
	 * The Collection is raw, so elements are not checked to be Part. They are read back as a Set,
	 * so order is not kept.
	 */
	void setAffectedParts(Collection affectedParts);

	/**
	 * Set Value Of - The subjective criteria for reporting on the failure or deterioration mechanisms of the coating
	 * system seen in the compartment.
	 * 
	 */
	void setRating(CoatingRating rating);

	/**
	 * No survey setter is declared in this interface.
	 */
	HullSurvey getSurvey();

	/**
	 * Set Value Of - The status of the corrosion protection.
	 * 
	 */
	void setStatus(CorrosionProtectionStatusType status);

	/**
	 * Set Value Of - The failure or deterioration mechanisms that have been found of the coating system.
	 * 
	 */
	void setFailure(CoatingSystemFailureType failure);

	/**
	 * Typed POID form. The Compartment object form is declared below.
	 */
	void setCompartment(POID<? extends Compartment> compartment);

	Compartment getCompartment();

	/**
	 * Value Of - The subjective criteria for reporting on the failure or deterioration mechanisms of the coating system
	 * seen in the compartment.
	 * 
	 */
	CoatingRating getRating();

	void setCompartment(Compartment compartment);

	/**
	 * Value Of - The nature of the coating in the compartment/or for an individual part.
	 * 
	 */
	CoatingSystemType getTypeX();
}
