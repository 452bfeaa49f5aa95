/*
 * Declares an empty interface that extends StructureNode and adds no members of its own.
 */
package org.bradetia.binding.erm;

public abstract interface MeasurementGroup extends StructureNode
{
}
