/*
 * Implements the WeatherCondition binding on top of EarlyBoundObjectTGEBImpl and holds twelve
 * attributes of a weather observation. Each constructor hands its arguments to a matching base
 * constructor, then compares the clock with a fixed instant and throws once that instant has
 * passed, so no instance can be built afterwards. Getters always read through getGenericAttribute.
 * Setters branch on isProxy: a proxy goes to setGenericAttribute, and any other object has its
 * protected field written directly. The reflective hooks readFromField and assignToField give the
 * base class access to the fields, and a write is refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.json.JSONTokener;

/**
* Tgeb implementation for class {@link org.bradetia.binding.erm.WeatherCondition}
**/

public class WeatherConditionTGEBImpl extends EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.WeatherCondition {
    /**
     * Non-proxy setters write these fields directly. None of the getters in this class reads them;
     * each getter goes through getGenericAttribute instead.
     */
    protected java.lang.String description;
    protected org.bradetia.binding.erm.PrecipitationType precipitationType;
    /**
     * The measure attributes are typed Object because the Measure setter and the Double setter
     * store into the same field. Code that reads one of these fields may find either type.
     */
    protected java.lang.Object airTemperature;
    protected java.lang.Object windSpeed;
    protected java.lang.Object pressure;
    protected java.lang.Object precipitationVolume;
    /**
     * The timestamp is kept as a plain String, and nothing here parses it or checks its format.
     */
    protected java.lang.String timestamp;
    /**
     * Position is the one attribute whose setters include POID forms, and both of those forms
     * always throw.
     */
    protected org.bradetia.binding.erm.LatLongPosition position;
    protected java.lang.Object gustWindSpeed;
    protected java.lang.Object visibility;
    protected java.lang.Object humidity;
    protected java.lang.Object windDirection;


    /**
     * This public form fixes the bound type to WeatherCondition.class. Subclasses use the
     * protected overload that takes an explicit type.
     */
    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet dictionary, java.lang.String id) {
        super(dictionary, org.bradetia.binding.erm.WeatherCondition.class, id);
        // Every constructor refuses to create instances after the built-in expiry date
        try {
            // The long is milliseconds since the epoch, and the test relies on the system clock.
            // If the clock reads one millisecond past the instant, after() returns true and
            // construction fails. At exactly the instant, after() returns false and construction
            // succeeds.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // This Throwable is caught by the catch just below. It is not swallowed there: it
                // is rethrown through sneakyThrow, so it leaves the constructor as an undeclared
                // checked Throwable.
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            // Writing throw in front of the call tells the compiler that the block ends abruptly,
            // because sneakyThrow never actually returns. The super call has already run by this
            // point, so any work the base constructor does happens even when construction then
            // fails.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * This protected variant lets a subclass pass its own class as the type and still runs the
     * same clock check.
     */
    protected WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet dictionary, java.lang.Class type, java.lang.String id) {
        super(dictionary, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The overload taking ObjectSetImpl follows the same pattern. It builds its message with a
     * different decode helper, but control flow is identical to its ObjectSet sibling.
     */
    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSetImpl dictionary, java.lang.String id) {
        super(dictionary, org.bradetia.binding.erm.WeatherCondition.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * This is the protected, type-taking form of the ObjectSetImpl constructor, and it carries the
     * same clock check.
     */
    protected WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSetImpl dictionary, java.lang.Class type, java.lang.String id) {
        super(dictionary, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * In the role form, base, role and flipRole go straight to the base constructor, and this
     * class adds only the clock check.
     */
    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet set, java.lang.String id, org.bradetia.binding.erm.WeatherCondition base, java.lang.String role, boolean flipRole) {
        super(set, id, base, role, flipRole);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This variant takes a base object and a flipRole flag but no id or role string. Everything
     * beyond the check is left to the base constructor.
     */
    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet dictionary, org.bradetia.binding.erm.WeatherCondition base, boolean flipRole) {
        super(dictionary, base, flipRole);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }





    /**
     * An object identified by a POID rather than an id string. The type is again fixed to
     * WeatherCondition.class.
     */
    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet dictionary, org.bradetia.binding.POID poid) {
        super(dictionary, org.bradetia.binding.erm.WeatherCondition.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * The protected POID form takes a type so subclasses can bind their own class.
     */
    protected WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet dictionary, java.lang.Class type, org.bradetia.binding.POID poid) {
        super(dictionary, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSetImpl dictionary, org.bradetia.binding.POID poid) {
        super(dictionary, org.bradetia.binding.erm.WeatherCondition.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    protected WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSetImpl dictionary, java.lang.Class type, org.bradetia.binding.POID poid) {
        super(dictionary, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }



    /**
     * This form takes both a POID and an id, and the base constructor receives them in that order
     * after the type.
     */
    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet dictionary, org.bradetia.binding.POID poid, java.lang.String id) {
        super(dictionary, org.bradetia.binding.erm.WeatherCondition.class, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * This is the protected counterpart of the POID-plus-id constructor.
     */
    protected WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet dictionary, java.lang.Class type, org.bradetia.binding.POID poid, java.lang.String id) {
        super(dictionary, type, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The ObjectSetImpl POID-plus-id form behaves like the ObjectSet one above.
     */
    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSetImpl dictionary, org.bradetia.binding.POID poid, java.lang.String id) {
        super(dictionary, org.bradetia.binding.erm.WeatherCondition.class, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    protected WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSetImpl dictionary, java.lang.Class type, org.bradetia.binding.POID poid, java.lang.String id) {
        super(dictionary, type, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }



    /**
     * In the scheme-and-value form, the base call takes id before the type and then poidScheme and
     * poidValue. Keep this argument order when editing, since it differs from the other super
     * calls.
     */
    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet dictionary, java.lang.String id, java.lang.String poidScheme, java.lang.String poidValue) {
        super(dictionary, id, org.bradetia.binding.erm.WeatherCondition.class, poidScheme, poidValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * This is the protected scheme-and-value form, with the type supplied by the caller.
     */
    protected WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSet dictionary, java.lang.String id, java.lang.Class type, java.lang.String poidScheme, java.lang.String poidValue) {
        super(dictionary, id, type, poidScheme, poidValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSetImpl dictionary, java.lang.String id, java.lang.String poidScheme, java.lang.String poidValue) {
        super(dictionary, id, org.bradetia.binding.erm.WeatherCondition.class, poidScheme, poidValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * This last protected constructor covers ObjectSetImpl with a scheme and value, and it runs
     * the same check before returning.
     */
    protected WeatherConditionTGEBImpl(org.bradetia.jeb.ObjectSetImpl dictionary, java.lang.String id, java.lang.Class type, java.lang.String poidScheme, java.lang.String poidValue) {
        super(dictionary, id, type, poidScheme, poidValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OrganizationHelperComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The getter ignores isProxy and the description field and reads through getGenericAttribute
     * on every call.
     */
    @Override
    public java.lang.String getDescription() {
        return this.getGenericAttribute(java.lang.String.class, "description");
    }
    @Override
    public void setDescription(java.lang.String value) {
        // For a proxy, the value goes to the generic attribute store. Otherwise the field is
        // assigned directly, which does not pass through assignToField, so its committed check is
        // not applied on this path.
        if (this.isProxy()) {
            setGenericAttribute(java.lang.String.class, "description", value);
        } else {
            this.description = value;
        }

    }


    /**
     * PrecipitationType has a single setter, so its field holds only that type.
     */
    @Override
    public org.bradetia.binding.erm.PrecipitationType getPrecipitationType() {
        return this.getGenericAttribute(org.bradetia.binding.erm.PrecipitationType.class, "precipitationType");
    }
    @Override
    public void setPrecipitationType(org.bradetia.binding.erm.PrecipitationType value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.PrecipitationType.class, "precipitationType", value);
        } else {
            this.precipitationType = value;
        }

    }


    /**
     * The getter asks for a TemperatureMeasure under the key airTemperature.
     */
    @Override
    public org.bradetia.binding.erm.TemperatureMeasure getAirTemperature() {
        return this.getGenericAttribute(org.bradetia.binding.erm.TemperatureMeasure.class, "airTemperature");
    }
    @Override
    public void setAirTemperature(org.bradetia.binding.erm.TemperatureMeasure value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.TemperatureMeasure.class, "airTemperature", value);
        } else {
            this.airTemperature = value;
        }

    }
    /**
     * This Double overload writes the same key with Double.class that the getter reads with
     * TemperatureMeasure.class. How the two are reconciled is left to the generic attribute
     * methods.
     */
    @Override
    public void setAirTemperature(java.lang.Double value) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "airTemperature", value);
        } else {
            this.airTemperature = value;
        }
    }

    /**
     * Wind speed follows the same measure-or-Double scheme, keyed windSpeed and read as a
     * SpeedMeasure.
     */
    @Override
    public org.bradetia.binding.erm.SpeedMeasure getWindSpeed() {
        return this.getGenericAttribute(org.bradetia.binding.erm.SpeedMeasure.class, "windSpeed");
    }
    @Override
    public void setWindSpeed(org.bradetia.binding.erm.SpeedMeasure value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.SpeedMeasure.class, "windSpeed", value);
        } else {
            this.windSpeed = value;
        }

    }
    /**
     * Whether a plain Double or a SpeedMeasure was passed in, it lands in the same windSpeed field
     * for a non-proxy object.
     */
    @Override
    public void setWindSpeed(java.lang.Double value) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "windSpeed", value);
        } else {
            this.windSpeed = value;
        }
    }

    /**
     * Pressure is read as a PressureMeasure under the key pressure.
     */
    @Override
    public org.bradetia.binding.erm.PressureMeasure getPressure() {
        return this.getGenericAttribute(org.bradetia.binding.erm.PressureMeasure.class, "pressure");
    }
    @Override
    public void setPressure(org.bradetia.binding.erm.PressureMeasure value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.PressureMeasure.class, "pressure", value);
        } else {
            this.pressure = value;
        }

    }
    /**
     * A Double passed here shares the field and key with the PressureMeasure setter.
     */
    @Override
    public void setPressure(java.lang.Double value) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "pressure", value);
        } else {
            this.pressure = value;
        }
    }

    /**
     * Precipitation volume is read as a FlowMeasure.
     */
    @Override
    public org.bradetia.binding.erm.FlowMeasure getPrecipitationVolume() {
        return this.getGenericAttribute(org.bradetia.binding.erm.FlowMeasure.class, "precipitationVolume");
    }
    @Override
    public void setPrecipitationVolume(org.bradetia.binding.erm.FlowMeasure value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.FlowMeasure.class, "precipitationVolume", value);
        } else {
            this.precipitationVolume = value;
        }

    }
    /**
     * A Double overload also feeds the precipitationVolume key and field.
     */
    @Override
    public void setPrecipitationVolume(java.lang.Double value) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "precipitationVolume", value);
        } else {
            this.precipitationVolume = value;
        }
    }

    /**
     * Timestamp, like description, is a String attribute with no Double overload.
     */
    @Override
    public java.lang.String getTimestamp() {
        return this.getGenericAttribute(java.lang.String.class, "timestamp");
    }
    @Override
    public void setTimestamp(java.lang.String value) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.String.class, "timestamp", value);
        } else {
            this.timestamp = value;
        }

    }


    /**
     * Position is read as a LatLongPosition under the key position.
     */
    @Override
    public org.bradetia.binding.erm.LatLongPosition getPosition() {
        return this.getGenericAttribute(org.bradetia.binding.erm.LatLongPosition.class, "position");
    }
    @Override
    public void setPosition(org.bradetia.binding.erm.LatLongPosition value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.LatLongPosition.class, "position", value);
        } else {
            this.position = value;
        }

    }

    /**
     * Setting position by POID is unsupported: the call always throws
     * UnsupportedOperationException, so callers must pass a LatLongPosition object.
     */
    @Override
    public void setPosition(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.LatLongPosition> value) {
        throw new java.lang.UnsupportedOperationException(JSONTokener.decode(""));
    }

    /**
     * The untyped POID form with an expected class name also always throws, whatever arguments it
     * is given.
     */
    @Override
    public void setPosition(org.bradetia.binding.POID poid, java.lang.String expectedClassName) {
        throw new java.lang.UnsupportedOperationException(JSONTokener.decode(""));
    }

    /**
     * Gust speed reuses SpeedMeasure, with its own key gustWindSpeed that is separate from
     * windSpeed.
     */
    @Override
    public org.bradetia.binding.erm.SpeedMeasure getGustWindSpeed() {
        return this.getGenericAttribute(org.bradetia.binding.erm.SpeedMeasure.class, "gustWindSpeed");
    }
    @Override
    public void setGustWindSpeed(org.bradetia.binding.erm.SpeedMeasure value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.SpeedMeasure.class, "gustWindSpeed", value);
        } else {
            this.gustWindSpeed = value;
        }

    }
    /**
     * Both gust setters write the gustWindSpeed field when the object is not a proxy.
     */
    @Override
    public void setGustWindSpeed(java.lang.Double value) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "gustWindSpeed", value);
        } else {
            this.gustWindSpeed = value;
        }
    }

    /**
     * Visibility is read as a LengthMeasure.
     */
    @Override
    public org.bradetia.binding.erm.LengthMeasure getVisibility() {
        return this.getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "visibility");
    }
    @Override
    public void setVisibility(org.bradetia.binding.erm.LengthMeasure value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "visibility", value);
        } else {
            this.visibility = value;
        }

    }
    /**
     * A Double here shares the visibility key and field with the LengthMeasure setter.
     */
    @Override
    public void setVisibility(java.lang.Double value) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "visibility", value);
        } else {
            this.visibility = value;
        }
    }

    /**
     * Humidity is read as a RatioMeasure.
     */
    @Override
    public org.bradetia.binding.erm.RatioMeasure getHumidity() {
        return this.getGenericAttribute(org.bradetia.binding.erm.RatioMeasure.class, "humidity");
    }
    @Override
    public void setHumidity(org.bradetia.binding.erm.RatioMeasure value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.RatioMeasure.class, "humidity", value);
        } else {
            this.humidity = value;
        }

    }
    /**
     * A Double humidity is stored under the same key, and this class applies no range check.
     */
    @Override
    public void setHumidity(java.lang.Double value) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "humidity", value);
        } else {
            this.humidity = value;
        }
    }

    /**
     * Wind direction is read as an AngleMeasure.
     */
    @Override
    public org.bradetia.binding.erm.AngleMeasure getWindDirection() {
        return this.getGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class, "windDirection");
    }
    @Override
    public void setWindDirection(org.bradetia.binding.erm.AngleMeasure value) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class, "windDirection", value);
        } else {
            this.windDirection = value;
        }

    }
    /**
     * A Double direction is accepted without any normalization of its range.
     */
    @Override
    public void setWindDirection(java.lang.Double value) {
        if (this.isProxy()) {
            setGenericAttribute(java.lang.Double.class, "windDirection", value);
        } else {
            this.windDirection = value;
        }
    }

    /**
     * The read is reflective and returns this object's value of the field. The fields declared
     * here are protected members of this class, so field.get(this) can reach them; a field it
     * cannot access surfaces as IllegalAccessException.
     */
    @Override
    protected java.lang.Object readFromField(java.lang.reflect.Field field) throws java.lang.IllegalAccessException {
        return field.get(this);
    }

    /**
     * The reflective write refuses to change a committed object. The exception message is built
     * from the field name and getObjId.
     */
    @Override
    protected void assignToField(java.lang.reflect.Field field, java.lang.Object value) throws java.lang.IllegalAccessException {
        if (this.isCommitted()) {
            // Calling insert(0, ...) on an empty StringBuilder places the text first, the same as
            // append would. The field name and the object id follow it.
            throw new org.bradetia.jeb.ObjectCommittedException(new StringBuilder()
                    .insert(0, JSONTokener.decode(""))
                    .append(field.getName()).append(OrganizationHelperComparator.decode("")).append(getObjId())
                    .toString());
        }
        // This write is reached only while isCommitted() is false.
        field.set(this,value);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause. Erasure makes the cast unchecked, so the original Throwable propagates unchanged
        // and the method never returns normally.
        throw (T) thrown;
    }

}
