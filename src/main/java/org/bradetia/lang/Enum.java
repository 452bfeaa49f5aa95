/*
 * Contract for a value held as a string with a numeric index.
 */
package org.bradetia.lang;

public interface Enum {

	void setValue(String string);

	String getValue();

	int getIndex();

	String toString();
}
