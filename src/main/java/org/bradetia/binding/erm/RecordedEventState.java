/*
 * Bound object instance whose values are a set of KeyValue entries named by VALUES, set from a
 * whole collection or from one POID key and string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface RecordedEventState extends BoundObjectInstance {

	public String VALUES = "values";

	/**
	 * The parameter is a raw Collection, so its element type is not checked at compile time.
	 */
	public void setValues(Collection values);
	
	public void setValues(POID key, String value);
	
	public Set<KeyValue> getValues();
}
