/*
 * Declares a product with a ProductClass and a baseline that is itself a Product, each settable by
 * object, by typed POID, or by raw POID with a String.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface Product extends ErmObject {

  public void setClass_(ProductClass class_);
  
  public ProductClass getClass_();
  
  public void setBaseline(Product baseline);
  
  public Product getBaseline();
  
  public void setClass_(POID<? extends ProductClass> poid);
  
  public void setBaseline(POID<? extends Product> poid);
  
  public void setClass_(POID poid, String s);
  
  public void setBaseline(POID poid, String s);
  
  public final static String CLASS_ = "class_";
  public final static String BASELINE = "baseline";
}
