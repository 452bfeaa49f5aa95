/*
 * Production equipment for painting, with a Set of PaintApplicationType methods in which each
 * method appears at most once. Its AreaRateMeasure capacity can also be set from a bare Double.
 * PaintingRobot declares the same two properties for robots.
 */
package org.bradetia.binding.erm;

public interface PaintingEquipment extends ProductionEquipment {


	public static final String APPLICATIONMETHODS = "applicationMethods";
	public static final String PAINTINGCAPACITY = "paintingCapacity";
	
	public AreaRateMeasure getPaintingCapacity();
	
	public void setApplicationMethods(final org.bradetia.binding.POID poid, final String field);
	
	public void setPaintingCapacity(final AreaRateMeasure paintingCapacity);
	
	public java.util.Set<PaintApplicationType> getApplicationMethods();
	
	public void setApplicationMethods(final java.util.Collection applicationMethods);
	
	public void setPaintingCapacity(final Double paintingCapacity);
	
}
