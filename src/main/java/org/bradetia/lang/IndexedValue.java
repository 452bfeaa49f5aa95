/*
 * A replaceable string value tied to a read-only integer index.
 */
package org.bradetia.lang;

public interface IndexedValue {
	
	public int getIndex();
	public String getValue();
	public void setValue(String val);
	public abstract String toString();
	
}
