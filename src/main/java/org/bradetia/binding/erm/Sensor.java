/*
 * Describes a sensor by its operating temperature, a list of output parameters and a list of
 * calibration records. Both lists are read as typed Lists but set from a raw Collection or a POID
 * with a reference path. The temperature takes a TemperatureMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 public interface Sensor extends ErmObject {

    public static final String OPERATINGTEMPERATURE = "operatingTemperature";
    public static final String OUTPUTS = "outputs";
    public static final String CALIBRATIONHISTORY = "calibrationHistory";

    public java.util.List<Parameter> getOutputs();

    public void setCalibrationHistory(java.util.Collection calibrationHistory);

    public java.util.List<CalibrationRecord> getCalibrationHistory();

    public void setOutputs(java.util.Collection outputs);

    public void setOperatingTemperature(TemperatureMeasure operatingTemperature);

    public void setOperatingTemperature(Double operatingTemperature);

    public TemperatureMeasure getOperatingTemperature();

    public void setOutputs(POID poid, String refPath);

    public void setCalibrationHistory(POID poid, String refPath);

}
