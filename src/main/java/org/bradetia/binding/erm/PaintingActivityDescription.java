/*
 * Adds to ActivityDescription an ordered List of PaintLayerSpecification layers, set from a raw
 * Collection or from a POID with a field name. It also adds an application area, given as an
 * AreaMeasure or as a bare Double.
 */
package org.bradetia.binding.erm;

public interface PaintingActivityDescription extends ActivityDescription {


	public static final String LAYERS = "layers";
	public static final String APPLICATIONAREA = "applicationArea";
	
	public void setApplicationArea(final Double applicationArea);
	
	public AreaMeasure getApplicationArea();
	
	public java.util.List<PaintLayerSpecification> getLayers();
	
	public void setApplicationArea(final AreaMeasure applicationArea);
	
	public void setLayers(final java.util.Collection layers);
	
	public void setLayers(final org.bradetia.binding.POID poid, final String field);
	
}
