/*
 * Declares a voyage event's properties as typed getters and overloaded setters, each keyed by a
 * name constant. Reference properties such as position or seaState accept the object, a typed
 * POID, or a raw POID with a name. Measure properties such as speed or course accept the measure
 * type or a bare Double. Only voyage is read-only here.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface VoyageEvent extends LifeCycleEvent {
   /**
    * Each constant's value is the property name used in its accessors; for example, SPEED is
    * "speed" for getSpeed and both setSpeed overloads.
    */
   String VOYAGE = "voyage";
   String SEASTATE = "seaState";
   String TRAVELLEDDISTANCE = "travelledDistance";
   String RUDDERPOSITION = "rudderPosition";
   String ELECTRICALPOWER = "electricalPower";
   String LOADINGCONDITION = "loadingCondition";
   String ENGINERATING = "engineRating";
   String COURSE = "course";
   String SPEED = "speed";
   String SHIPMOVEMENT = "shipMovement";
   String OPERATION = "operation";
   String POSITION = "position";
   String WEATHERCONDITION = "weatherCondition";
   String WATERCONDITION = "waterCondition";

   AngleMeasure getCourse();

   void setElectricalPower(PowerMeasure value);

   void setWeatherCondition(POID<? extends WeatherCondition> poid);

   /**
    * Reference properties have three setter forms: the object itself, a POID bound to its type,
    * and a raw POID paired with a name.
    */
   void setSeaState(POID poid, String name);

   void setEngineRating(PowerMeasure value);

   void setSpeed(SpeedMeasure value);

   /**
    * Measure properties also take a bare Double; this interface fixes no unit for that number.
    */
   void setRudderPosition(Double value);

   void setSeaState(SeaState value);

   DesignLoadingCondition getLoadingCondition();

   void setSeaState(POID<? extends SeaState> poid);

   void setShipMovement(MotionDescriptor value);

   LatLongPosition getPosition();

   void setRudderPosition(AngleMeasure value);

   LengthMeasure getTravelledDistance();

   MaterialPropertySample getWaterCondition();

   void setShipMovement(POID poid, String name);

   void setLoadingCondition(POID<? extends DesignLoadingCondition> poid);

   void setPosition(POID poid, String name);

   void setWaterCondition(POID poid, String name);

   void setPosition(LatLongPosition value);

   void setSpeed(Double value);

   void setEngineRating(Double value);

   /**
    * operation has a single setter taking a VoyageOperationType, with no POID or Double form.
    */
   void setOperation(VoyageOperationType value);

   void setWeatherCondition(POID poid, String name);

   /**
    * voyage has only this getter; no setVoyage is declared.
    */
   VoyageLog getVoyage();

   void setPosition(POID<? extends LatLongPosition> poid);

   void setLoadingCondition(POID poid, String name);

   PowerMeasure getElectricalPower();

   void setTravelledDistance(LengthMeasure value);

   void setTravelledDistance(Double value);

   void setShipMovement(POID<? extends MotionDescriptor> poid);

   void setWaterCondition(POID<? extends MaterialPropertySample> poid);

   MotionDescriptor getShipMovement();

   AngleMeasure getRudderPosition();

   void setCourse(AngleMeasure value);

   void setWeatherCondition(WeatherCondition value);

   PowerMeasure getEngineRating();

   void setCourse(Double value);

   VoyageOperationType getOperation();

   void setWaterCondition(MaterialPropertySample value);

   WeatherCondition getWeatherCondition();

   void setLoadingCondition(DesignLoadingCondition value);

   SpeedMeasure getSpeed();

   SeaState getSeaState();

   void setElectricalPower(Double value);
}
