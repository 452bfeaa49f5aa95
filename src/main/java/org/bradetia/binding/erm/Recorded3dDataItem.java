/*
 * Holds a recorded data item with three values, U, V and W, each stored and returned as a String
 * through a plain getter and setter.
 */
package org.bradetia.binding.erm;

public interface Recorded3dDataItem extends AbstractRecordedDataItem
{
  public static final String VALUEU = "valueU";
  public static final String VALUEV = "valueV";
  public static final String VALUEW = "valueW";

  public String getValueU();

  public String getValueV();

  public String getValueW();

  public void setValueU(String valueU);

  public void setValueV(String valueV);

  public void setValueW(String valueW);
}
