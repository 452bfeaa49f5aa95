/*
 * Declares the readings of a weather condition as getters and overloaded setters keyed by name
 * constants. Numeric readings such as windSpeed, pressure or humidity take their measure type or a
 * bare Double. Position is a LatLongPosition reference settable by object, typed POID, or raw POID
 * with a name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface WeatherCondition extends BoundObjectInstance {
   String DESCRIPTION = "description";
   String WINDDIRECTION = "windDirection";
   String WINDSPEED = "windSpeed";
   String HUMIDITY = "humidity";
   String VISIBILITY = "visibility";
   String GUSTWINDSPEED = "gustWindSpeed";
   /**
    * The timestamp property is a plain String both ways; no parsing or format is declared.
    */
   String TIMESTAMP = "timestamp";
   String AIRTEMPERATURE = "airTemperature";
   String PRECIPITATIONVOLUME = "precipitationVolume";
   String PRESSURE = "pressure";
   String POSITION = "position";
   String PRECIPITATIONTYPE = "precipitationType";

   void setWindSpeed(Double value);

   void setGustWindSpeed(Double value);

   void setPressure(PressureMeasure value);

   void setPrecipitationVolume(FlowMeasure value);

   /**
    * humidity is read back as a RatioMeasure, while its setters accept a RatioMeasure or a Double.
    */
   void setHumidity(Double value);

   void setWindSpeed(SpeedMeasure value);

   void setPosition(POID<? extends LatLongPosition> poid);

   /**
    * precipitationType has one setter taking the type value, with no POID or Double form.
    */
   PrecipitationType getPrecipitationType();

   void setPosition(POID poid, String name);

   /**
    * description, like timestamp, is a plain String property.
    */
   void setTimestamp(String value);

   PressureMeasure getPressure();

   SpeedMeasure getWindSpeed();

   void setPrecipitationVolume(Double value);

   void setHumidity(RatioMeasure value);

   void setDescription(String value);

   LatLongPosition getPosition();

   void setGustWindSpeed(SpeedMeasure value);

   AngleMeasure getWindDirection();

   FlowMeasure getPrecipitationVolume();

   void setVisibility(Double value);

   void setPrecipitationType(PrecipitationType value);

   void setWindDirection(AngleMeasure value);

   void setPressure(Double value);

   String getTimestamp();

   void setWindDirection(Double value);

   void setAirTemperature(Double value);

   void setPosition(LatLongPosition value);

   void setAirTemperature(TemperatureMeasure value);

   TemperatureMeasure getAirTemperature();

   void setVisibility(LengthMeasure value);

   RatioMeasure getHumidity();

   SpeedMeasure getGustWindSpeed();

   String getDescription();

   LengthMeasure getVisibility();
}
