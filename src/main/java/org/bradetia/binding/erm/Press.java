/*
 * Production-equipment interface for a press, with a cycle time as TimeMeasure and a maximum
 * pressure as ForceMeasure, each settable from a measure or a plain Double.
 */
package org.bradetia.binding.erm;

public interface Press
        extends
            ProductionEquipment
{
    String CYCLETIME = "cycleTime";
    String MAXPRESSURE = "maxPressure";
    
    public ForceMeasure getMaxPressure();
    
    public void setCycleTime(Double value);
    
    public void setCycleTime(TimeMeasure value);
    
    public TimeMeasure getCycleTime();
    
    public void setMaxPressure(ForceMeasure value);
    
    public void setMaxPressure(Double value);
    
}
