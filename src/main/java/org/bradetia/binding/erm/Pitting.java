package org.bradetia.binding.erm;

/**
 * Defect record of pitting. Depths and diameters are length measures, frequency is a count and
 * intensity is a plain ratio.
 */
public interface Pitting
        extends
            HullStructureDefect
{
    /**
     * Property-name keys. Each string matches its getter/setter pair, e.g. "maxPitDepth" for
     * getMaxPitDepth and setMaxPitDepth.
     */
    String MAXPITDEPTH = "maxPitDepth";
    String AVERAGEPITDIAMETER = "averagePitDiameter";
    String MAXPITDIAMETER = "maxPitDiameter";
    String INTENSITY = "intensity";
    String FREQUENCY = "frequency";
    String AVERAGEPITDEPTH = "averagePitDepth";
    
    /**
     * Used in the context of the measurement of corrosion: corrosion intensity is
     * determined by measuring "corrosion scars" of 1 dm2 in size and dividing the scar
     * depth by the original material thickness.
     **/
    public Double getIntensity();
    
    /**
     * The average depth of pits observed.
     **/
    public LengthMeasure getAveragePitDepth();
    
    /**
     * This plain Double overload writes the same averagePitDepth property as the LengthMeasure
     * overload.
     */
    public void setAveragePitDepth(Double value);
    
    public LengthMeasure getAveragePitDiameter();
    
    /**
     * The depth of the deepest pit observed.
     **/
    public LengthMeasure getMaxPitDepth();
    
    public void setMaxPitDepth(Double value);
    
    public void setAveragePitDepth(LengthMeasure value);
    
    public void setAveragePitDiameter(Double value);
    
    /**
     * The number of pits observed.
     **/
    public Integer getFrequency();
    
    /**
     * Pit count, so it is an Integer and not a measure.
     */
    public void setFrequency(Integer value);
    
    public void setIntensity(Double value);
    
    public void setAveragePitDiameter(LengthMeasure value);
    
    public void setMaxPitDiameter(Double value);
    
    public LengthMeasure getMaxPitDiameter();
    
    public void setMaxPitDiameter(LengthMeasure value);
    
    public void setMaxPitDepth(LengthMeasure value);
    
}
