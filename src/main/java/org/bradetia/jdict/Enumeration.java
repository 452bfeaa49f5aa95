/*
 * Interface with a single get/set pair holding an enumeration value as text.
 */
package org.bradetia.jdict;

public interface Enumeration
{
  public void setEnumValue(String value);
  public String getEnumValue();
}
