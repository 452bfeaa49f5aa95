/*
 * Declares a KeyValue subtype that adds no members beyond those it inherits.
 */
package org.bradetia.binding.erm;

public interface ActivityType extends KeyValue
{
	
}
