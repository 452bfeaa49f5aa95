/*
 * Declares three string properties on a bound object instance, each with a getter, a setter and a
 * constant holding its property name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface ProcessApplication extends BoundObjectInstance {

  String getDefinition();
  
  void setDefinition(String definition);
  
  String getCommonName();
  
  void setCommonName(String name);
  
  String getDescription();
  
  void setDescription(String description);
  
  public final static String DEFINITION = "definition";
  public final static String COMMONNAME = "commonName";
  public final static String DESCRIPTION = "description";
}
