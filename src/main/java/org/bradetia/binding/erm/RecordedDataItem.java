/*
 * Recorded data item with two string properties, a raw value and a value, named by RAWVALUE and
 * VALUE.
 */
package org.bradetia.binding.erm;

public interface RecordedDataItem extends AbstractRecordedDataItem {

	public String RAWVALUE = "rawValue";
	public String VALUE = "value";

	void setValue(String value);

	public String getRawValue();

	public String getValue();

	public void setRawValue(String value);

}
