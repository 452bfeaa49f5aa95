/*
 * Adds a raw string value to a key-value entry.
 */
package org.bradetia.binding.erm;

public interface RecordedKeyValue extends KeyValue
{
  public static final String RAWVALUE = "rawValue";

  public void setRawValue(String rawValue);

  public String getRawValue();
}
