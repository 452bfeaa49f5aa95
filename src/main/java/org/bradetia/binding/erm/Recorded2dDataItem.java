/*
 * Holds a recorded data item with two values, U and V, both kept as strings rather than numbers.
 */
package org.bradetia.binding.erm;

public interface Recorded2dDataItem extends AbstractRecordedDataItem
{
  public static final String VALUEV = "valueV";
  public static final String VALUEU = "valueU";

  public void setValueV(String valueV);

  public String getValueV();

  public String getValueU();

  public void setValueU(String valueU);
}
