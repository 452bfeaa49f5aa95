/*
 * Extends Equipment with an operating temperature, an ordered calibration history and an ordered
 * list of output parameters. Each list is set from a raw Collection or an untyped POID with a
 * retrieve option, and temperature has both measure and Double forms.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MeasuringEquipment.
 */
public interface MeasuringEquipment  extends Equipment
{
    public static final String OPERATINGTEMPERATURE   = "operatingTemperature";
    public static final String CALIBRATIONHISTORY     = "calibrationHistory";
    public static final String OUTPUTS                = "outputs";


           /***************************
            *  Bindable Methods
            ***************************/
           public void setOperatingTemperature(TemperatureMeasure pptOperatingTemperature) ;
           /**
            * Raw Collection: element type is not checked at compile time.
            */
           public void setOutputs(Collection pptOutputs) ;

           public void setCalibrationHistory(POID pptCalibrationHistory, String retrieveOption) ;
    
           public void setOperatingTemperature(Double pptOperatingTemperature) ;
    
           public void setOutputs(POID pptOutputs, String retrieveOption) ;

           public List<Parameter> getOutputs() ;
           public void setCalibrationHistory(Collection pptCalibrationHistory) ;
           /**
            * Returned as a List, so the order of calibration records is preserved.
            */
           public List<CalibrationRecord> getCalibrationHistory() ;
           public TemperatureMeasure getOperatingTemperature() ;
        }
