package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface StoreSimulationEvent extends SimulationEvent {

   /**
    * {@generated} The number of Products involved.
    */
String STOREDPRODUCTSCOUNT = "storedProductsCount";

   /**
    * {@generated} Total weight of stored Products in this area.
    */
String STOREDWEIGHT = "storedWeight";

   /**
    * {@generated} The size of the area in question.
    */
String STOREDAREA = "storedArea";

   /**
    * {@generated} Total mass of stored Products in this area.
    */
String STOREDMASS = "storedMass";

   /**
    * {@generated} The goods being stored in this area.
 Example: for the Simulation Event Type &apos;blasting&apos; , the store contains &apos;Steel Parts&apos;.
    */
String PRODUCTS = "products";

  /**
   * Get the total weight of stored Products in this Store.
   *
   * @return a {@link org.bradetia.binding.erm.WeightMeasure} object.
   */
  public WeightMeasure getStoredWeight();

  /**
   * Set the number of stored Products in the Simulation Event Object.
   *
   * @param quantity a {@link java.lang.Integer} object.
   */
  public void setStoredProductsCount(Integer quantity);

  /**
   * Set the total mass of stored Products in the Simulation Event Object.
   *
   * @param mass a double.
   */
  public void setStoredMass(Double mass);

  /**
   * Set the stored Products in the Simulation Event Object.
   *
   * @param rids a {@link java.util.Collection} object.
   */
  public void setProducts( Collection rids);

  /**
   * Set the size (area) of the Store.
   *
   * @param area a {@link org.bradetia.binding.erm.AreaMeasure} object.
   */
  public void setStoredArea(AreaMeasure area);

  /**
   * Set the size (area) of the Store.
   *
   * @param storedArea a double.
   */
  public void setStoredArea(Double storedArea);

  /**
   * Set the total mass of stored Products in the Simulation Event Object.
   *
   * @param storedMass a {@link org.bradetia.binding.erm.MassMeasure} object.
   */
  public void setStoredMass(MassMeasure storedMass);

  /**
   * Get the stored Products in the Simulation Event Object.
   *
   * @return a {@link Set} object.
   */
  public Set<InformationObject> getProducts();

  /**
   * Get the number of stored Products.
   *
   * @return a {@link java.lang.Integer} object.
   */
  public Integer getStoredProductsCount();

  /**
   * Set the stored Products in the Simulation Event Object.
   *
   * @param rid a {@link org.bradetia.binding.POID} object.
   * @param serviceId a {@link java.lang.String} object.
   */
   void setProducts(POID rid, java.lang.String serviceId);

  /**
   * Get the size of the area in question.
   *
   * @return a {@link org.bradetia.binding.erm.AreaMeasure} object.
   */
  public AreaMeasure getStoredArea();

  /**
   * Get the total mass of stored Products in this Store.
   *
   * @return a {@link org.bradetia.binding.erm.MassMeasure} object.
   */
  public MassMeasure getStoredMass();
}
