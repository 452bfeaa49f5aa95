/*
 * Interface of get/set pairs for a declared element: name, namespace and scope, a raw Class as its
 * type definition, and nullable and abstract flags. It also has default and fixed values,
 * equivalence class and block modes, and occurrence bounds. minOccurs is an int, while maxOccurs
 * is a String, so the upper bound need not be numeric.
 */
package org.bradetia.jdict;


public interface SchemaElement
{
  public void setName(String name);
  public String getName();
  public void setTargetNamespace(String targetNamespace);
  public String getTargetNamespace();
  public void setScope(String scope);
  public String getScope();

  public void setTypeDefinition(Class typeDefinition);
  public Class getTypeDefinition();
  public void setNullable(boolean nullable);
  public boolean isNullable();
  public void setDefaultValue(String value);
  public String getDefaultValue();
  public void setFixedValue(String value);
  public String getFixedValue();
  public void setEquivClass(String equivClass);
  public String getEquivClass();
  public void setBlockMode(String blockMode);
  public String getBlockMode();
  public void setEquivBlockMode(String equivBlockMode);
  public String getEquivBlockMode();
  public void setAbstract(boolean abstr);
  public boolean isAbstract();
  public void setMinOccurs(int minOccurs);
  public int getMinOccurs();
  public void setMaxOccurs(String maxOccurs);
  public String getMaxOccurs();
}
