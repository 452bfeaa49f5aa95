package org.bradetia.binding.erm;

/**
 * Outlet rated by the voltage and current it can supply.
 */
public interface PowerOutlet
        extends
            Outlet
{
    /**
     * Each rating has a plain Double setter and a typed VoltageMeasure or CurrentMeasure setter.
     */
    String CURRENTRATING = "currentRating";
    String VOLTAGERATING = "voltageRating";
    
    /**
     * Level of voltage outlet is capable of providing.
     **/
    public VoltageMeasure getVoltageRating();
    
    /**
     * Level of current outlet is capable of providing.
     **/
    public CurrentMeasure getCurrentRating();
    
    public void setCurrentRating(Double value);
    
    public void setCurrentRating(CurrentMeasure value);
    
    public void setVoltageRating(VoltageMeasure value);
    
    public void setVoltageRating(Double value);
    
}
