/*
 * Extends Material with the conditions of a sampled material: temperature, phase, pH, position,
 * timestamp, conductivity, oxygen content and salinity. Most measured values have a measure setter
 * and a Double setter, and position can be set directly, through a POID typed to LatLongPosition,
 * or through an untyped POID with a retrieve option.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MaterialPropertySample.
 */
public interface MaterialPropertySample  extends Material
{
    public static final String TEMPERATURE     = "temperature";
    public static final String PHASE           = "phase";
    public static final String PH              = "pH";
    public static final String POSITION        = "position";
    public static final String TIMESTAMP       = "timestamp";
    public static final String CONDUCTIVITY    = "conductivity";
    public static final String OXYGENCONTENT   = "oxygenContent";
    public static final String SALINITY        = "salinity";


           /***************************
            *  Bindable Methods
            ***************************/
           public void setTemperature(Double pptTemperature) ;
           public void setTemperature(TemperatureMeasure pptTemperature) ;

           /**
            * The timestamp is a plain String, so this interface fixes no date format.
            */
           public void setTimestamp(String pptTimestamp) ;

           public void setPosition(POID pptPosition, String retrieveOption) ;

           public void setSalinity(Double pptSalinity) ;
           /**
            * pH has only Double forms, with no measure type, unlike the other numeric properties.
            */
           public void setPH(Double pptPH) ;

           public TemperatureMeasure getTemperature() ;
           public void setConductivity(Double pptConductivity) ;
           public void setPhase(PhaseType pptPhase) ;

           /**
            * Salinity and oxygen content both use DensityMeasure, so each is handled as a
            * mass-per-volume quantity.
            */
           public DensityMeasure getSalinity() ;
    
           public String getTimestamp() ;

           public Double getPH() ;
           public void setOxygenContent(Double pptOxygenContent) ;
           public LatLongPosition getPosition() ;
           public void setSalinity(DensityMeasure pptSalinity) ;
    
           public PhaseType getPhase() ;
           public void setOxygenContent(DensityMeasure pptOxygenContent) ;
           public void setPosition(LatLongPosition pptPosition) ;
           public DensityMeasure getOxygenContent() ;
           public void setPosition(POID<? extends LatLongPosition> pptPosition) ;
           public ConductivityMeasure getConductivity() ;
           public void setConductivity(ConductivityMeasure pptConductivity) ;
        }
