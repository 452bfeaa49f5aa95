/*
 * Declares an empty interface that extends InspectionSession and adds no members of its own.
 */
package org.bradetia.binding.erm;

public abstract interface MeasurementSession extends InspectionSession
{
}
