/*
 * Models an outlet as an ErmObject with a Point position and String connector type and supply
 * system. The position can be set directly, through a POID bounded by Point, or through a POID
 * with a field name.
 */
package org.bradetia.binding.erm;

public interface Outlet extends ErmObject {


	public static final String POSITION = "position";
	public static final String CONNECTORTYPE = "connectorType";
	public static final String SUPPLYSYSTEM = "supplySystem";
	
	public void setPosition(final org.bradetia.binding.POID poid, final String field);
	
	public void setPosition(final Point position);
	
	public void setConnectorType(final String connectorType);
	
	public String getSupplySystem();
	
	public void setPosition(final org.bradetia.binding.POID<? extends Point> poid);
	
	public Point getPosition();
	
	public String getConnectorType();
	
	public void setSupplySystem(final String supplySystem);
	
}
