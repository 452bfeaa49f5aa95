/*
 * Specialises ActivityDescription for air conditioning work. It holds Boolean flags for heat,
 * cool, dry, humidify, dehumidify and dust removal, markers for hazardous and explosive
 * environments, and target temperature, humidity and air exchange rate. Each measure can be set as
 * its typed measure or as a bare Double, but it is always read back as the typed measure.
 */
package org.bradetia.binding.erm;

/**
 * Interface definition for AirConditioningActivityDescription.
 *
 */
public interface AirConditioningActivityDescription extends ActivityDescription
{
// ------------------------------ FIELDS ------------------------------

    String TEMPERATURE = "temperature";
    String HEAT = "heat";
    String AIREXCHANGES = "airExchanges";
    String EXPLOSIVEENV = "explosiveEnv";
    String COOL = "cool";
    String HAZARDOUSENV = "hazardousEnv";
    String HUMIDITY = "humidity";
    String DRY = "dry";
    String DUSTREMOVAL = "dustRemoval";
    String DEHUMIDIFY = "dehumidify";
    String HUMIDIFY = "humidify";

// -------------------------- METHODS --------------------------

    Boolean getDehumidify();

    void setAirExchanges(FrequencyMeasure airExchanges);
    /**
     * The flags use boxed Boolean, which allows null, so callers that unbox a result into a
     * primitive boolean must allow for a null value.
     */
    Boolean getCool();

    void setDehumidify(Boolean dehumidify);

    Boolean getDustRemoval();
    TemperatureMeasure getTemperature();
    FrequencyMeasure getAirExchanges();

    Boolean getDry();

    void setHazardousEnv(Boolean hazardousEnv);

    Boolean getHeat();

    Boolean getHazardousEnv();

    RatioMeasure getHumidity();

    void setExplosiveEnv(Boolean explosiveEnv);

    Boolean getHumidify();

    void setDustRemoval(Boolean dustRemoval);

    void setTemperature(Double temperature);

    /**
     * Humidity is read back as a RatioMeasure, so this Double overload carries a dimensionless
     * ratio rather than a physical unit.
     */
    void setHumidity(Double humidity);

    Boolean getExplosiveEnv();

    void setAirExchanges(Double airExchanges);

    void setDry(Boolean dry);

    void setTemperature(TemperatureMeasure temperature);

    void setHumidify(Boolean humidify);

    void setCool(Boolean cool);

    void setHeat(Boolean heat);

    void setHumidity(RatioMeasure humidity);
}
