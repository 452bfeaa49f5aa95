/*
 * Interface of get/set pairs for a simple type: name, namespace, base type and derivation, final,
 * an abstract flag and a raw content collection.
 */
package org.bradetia.jdict;

import java.util.Collection;

public interface SimpleType
{
  public void setName(String name);
  public String getName();
  public void setTargetNamespace(String targetNamespace);
  public String getTargetNamespace();
  public void setBaseType(String type);
  public String getBaseType();
  public void setDerivedBy(String derivedBy);
  public String getDerivedBy();
  public void setFinal(String finalType);
  public String getFinal();
  public void setAbstract(boolean abstractType);
  public boolean isAbstract();
  public void setContent(Collection content);
  public Collection getContent();
}
