/*
 * Interface of get/set pairs for a schema's namespace, id, block and final defaults and version.
 * It also holds raw collections of simple types, complex types, elements and annotations.
 * getPackage has no matching setter.
 */
package org.bradetia.jdict;

import java.util.Collection;

public interface Schema
{
  public void setTargetNamespace(String targetNamespace);
  public String getTargetNamespace();
  public Package getPackage();
  public void setId(String id);
  public String getId();
  public void setBlockDefault(String blockDefault);
  public String getBlockDefault();
  public void setVersion(String version);
  public String getVersion();
  public void setFinalDefault(String finalDefault);
  public String getFinalDefault();
  public void setSimpleTypes(Collection simpleTypes);
  public Collection getSimpleTypes();
  public void setComplexTypes(Collection complexTypes);
  public Collection getComplexTypes();
  public void setElements(Collection elements);
  public Collection getElements();
  public void setAnnotations(Collection annotations);
  public Collection getAnnotations();
}
