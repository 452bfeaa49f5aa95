/*
 * Records one calibration as a BoundObjectInstance. It holds a string timestamp; the operator
 * Person; a Locality, SeaState and WeatherCondition; a ParametricFunction adjustment; and sets of
 * CalibrationEquipment devices and environment Parameters. Each of the five single references has
 * three setters: one taking the object, one a typed POID, and one a raw POID with a field name
 * string. The two sets take either a raw Collection or a POID with a field name string. The
 * timestamp is held as a String rather than a date type.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface CalibrationRecord extends BoundObjectInstance {

	public static final String ADJUSTMENT = "adjustment";
	public static final String TIMESTAMP = "timestamp";
	public static final String CALIBRATIONDEVICES = "calibrationDevices";
	public static final String LOCALITY = "locality";
	public static final String ENVIRONMENTPARAMETERS = "environmentParameters";
	public static final String OPERATOR = "operator";
	public static final String SEASTATE = "seaState";
	public static final String WEATHERCONDITION = "weatherCondition";

	public void setAdjustment(POID poid, String field);

	public void setLocality(POID<? extends Locality> locality);

	public Locality getLocality();

	public Set<CalibrationEquipment> getCalibrationDevices();

	public void setOperator(Person operator);

	public void setOperator(POID<? extends Person> operator);

	public void setOperator(POID poid, String field);

	public void setLocality(Locality locality);

	public void setSeaState(POID poid, String field);

	public void setEnvironmentParameters(POID poid, String field);

	public void setLocality(POID poid, String field);

	public void setCalibrationDevices(POID poid, String field);

	public String getTimestamp();

	public void setTimestamp(String timestamp);

	public void setWeatherCondition(WeatherCondition weatherCondition);

	public void setWeatherCondition(POID poid, String field);

	public Set<Parameter> getEnvironmentParameters();

	public void setSeaState(POID<? extends SeaState> seaState);

	public void setEnvironmentParameters(Collection environmentParameters);

	/**
	 * Passing only a POID resolves to this typed overload; adding a field name string selects the
	 * raw form.
	 */
	public void setAdjustment(POID<? extends ParametricFunction> adjustment);

	public ParametricFunction getAdjustment();

	public void setWeatherCondition(POID<? extends WeatherCondition> weatherCondition);

	public void setSeaState(SeaState seaState);

	public WeatherCondition getWeatherCondition();

	public void setCalibrationDevices(Collection calibrationDevices);

	public SeaState getSeaState();

	public void setAdjustment(ParametricFunction adjustment);

	public Person getOperator();

}
