/*
 * Adds to ParameterSet a List of NestedKeyValue rows, set from a raw Collection or from a POID
 * with a field name.
 */
package org.bradetia.binding.erm;

public interface ParameterTable extends ParameterSet {


	public static final String ROWS = "rows";
	
	public void setRows(final java.util.Collection rows);
	
	public java.util.List<NestedKeyValue> getRows();
	
	public void setRows(final org.bradetia.binding.POID poid, final String field);
	
}
