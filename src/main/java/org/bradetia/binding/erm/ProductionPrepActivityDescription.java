/*
 * Extends ActivityDescription with a plannedCamSystem string property, read and written through a
 * getter and setter.
 */
package org.bradetia.binding.erm;

public interface ProductionPrepActivityDescription extends ActivityDescription {

	public static final String PLANNEDCAMSYSTEM = "plannedCamSystem";

	public String getPlannedCamSystem();

	public void setPlannedCamSystem(String plannedCamSystem);

}
