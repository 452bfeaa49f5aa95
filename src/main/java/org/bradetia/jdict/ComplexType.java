/*
 * Interface of get/set pairs describing a type definition: name, namespace, base type and
 * derivation, final and block settings, an abstract flag, and raw collections for content,
 * attribute definitions and attribute groups. Because the collections are raw, their element types
 * are not checked at compile time.
 */
package org.bradetia.jdict;

import java.util.Collection;

public interface ComplexType
{
  public void setName(String name);
  public String getName();
  public void setTargetNamespace(String targetNamespace);
  public String getTargetNamespace();
  public void setBaseType(String baseType);
  public String getBaseType();
  public void setDerivedBy(String derivedBy);
  public String getDerivedBy();
  public void setFinal(String finalType);
  public String getFinal();
  public void setAbstract(boolean abstractType);
  public boolean isAbstract();
  public void setBlock(String block);
  public String getBlock();
  public void setContent(Collection content);
  public Collection getContent();
  public void setAttributeDefns(Collection attributeDefns);
  public Collection getAttributeDefns();
  public void setAttributeGroups(Collection attributeGroups);
  public Collection getAttributeGroups();
}
