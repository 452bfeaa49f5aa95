/*
 * Declares GeneralTask as a subtype of MeasurementTask, adding no members of its own.
 */
package org.bradetia.binding.erm;

public interface GeneralTask extends org.bradetia.binding.erm.MeasurementTask {

}
