/*
 * Declares a pair of String key and String value, tagged with a ValueType in typeX. It extends
 * BoundObjectInstance directly.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface KeyValue extends BoundObjectInstance  {


	public static final String VALUE = "value";


	public static final String KEY = "key";


	public static final String TYPEX = "typeX";

	public void setKey(String key);

	public void setValue(String value);

	public ValueType getTypeX();

	public String getKey();

	public String getValue();

	public void setTypeX(ValueType typeX);

}
