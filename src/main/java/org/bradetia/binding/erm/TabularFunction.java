package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface TabularFunction extends ParametricFunction {

   /**
    * {@generated} The index values of the table.
    */
String INDEXVALUES = "indexValues";

   /**
    * {@generated} The function parameter values.
    */
String VALUES = "values";

	/**
	 * Set the values.
	 *
	 * @param rids
	 *            a {@link java.util.Collection} object.
	 */
	void setValues(Collection rids);

	/**
	 * Set the values.
	 *
	 * @param rids
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setValues(POID rids, java.lang.String serviceId);

	/**
	 * Get the values.
	 *
	 * @return a {@link java.util.List} object.
	 */
	List<KeyValue> getValues();

	/**
	 * Set the index values.
	 */
	void setIndexValues(Collection indexValues);

	/**
	 * Get the index values.
	 *
	 * @return a {@link java.util.List} object.
	 */
	List<List<KeyValue>> getIndexValues();

	/**
	 * Set the index values.
	 */
	void setIndexValues(POID indexValues, java.lang.String serviceId);
}
