/*
 * Describes a simulation event that records a PositionVector plus a location and a product, both
 * typed only as InformationObject. Each can be set by object, by typed POID, or by raw POID with a
 * String.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface ProductSimulationEvent extends SimulationEvent {

  public void setPosition(PositionVector position);
  
  public PositionVector getPosition();
  
  /**
   * Takes any InformationObject, so nothing here restricts the location to spatial objects.
   */
  public void setLocation(InformationObject spatialObject);
  
  public InformationObject getLocation();
  
  public void setProduct(InformationObject product);
  
  public InformationObject getProduct();
  
  public void setPosition(POID<? extends PositionVector> poid);
  
  public void setLocation(POID<? extends InformationObject>  poid);
  
  public void setProduct(POID<? extends InformationObject>  poid);
    
  public void setPosition(POID poid, String s);
  
  public void setLocation(POID poid, String s);
  
  public void setProduct(POID poid, String s);
  
  public final static String POSITION = "position";
  public final static String LOCATION = "location";
  public final static String PRODUCT = "product";
}
