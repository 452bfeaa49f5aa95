/*
 * Gives a Robot the same painting properties as PaintingEquipment. These are a Set of
 * PaintApplicationType methods, set from a raw Collection or from a POID with a field name, and an
 * AreaRateMeasure capacity with a Double overload.
 */
package org.bradetia.binding.erm;

public interface PaintingRobot extends Robot {


	public static final String PAINTINGCAPACITY = "paintingCapacity";
	public static final String APPLICATIONMETHODS = "applicationMethods";
	
	public void setPaintingCapacity(final AreaRateMeasure paintingCapacity);
	
	public void setPaintingCapacity(final Double paintingCapacity);
	
	public java.util.Set<PaintApplicationType> getApplicationMethods();
	
	public AreaRateMeasure getPaintingCapacity();
	
	public void setApplicationMethods(final java.util.Collection applicationMethods);
	
	public void setApplicationMethods(final org.bradetia.binding.POID poid, final String field);
	
}
