package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 /**
  * Outputs and calibrationHistory are Lists, so entry order is kept; their Collection setters are
  * raw and unchecked. Temperature can also be set from a Double.
  */
 public interface Sensor extends ErmObject {

    public static final String OPERATINGTEMPERATURE = "operatingTemperature";
    public static final String OUTPUTS = "outputs";
    public static final String CALIBRATIONHISTORY = "calibrationHistory";

    public java.util.List<Parameter> getOutputs();

    public void setCalibrationHistory(java.util.Collection p0);

    public java.util.List<CalibrationRecord> getCalibrationHistory();

    public void setOutputs(java.util.Collection p0);

    public void setOperatingTemperature(TemperatureMeasure p0);

    public void setOperatingTemperature(Double p0);

    public TemperatureMeasure getOperatingTemperature();

    public void setOutputs(POID p0, String p1);

    public void setCalibrationHistory(POID p0, String p1);

}
