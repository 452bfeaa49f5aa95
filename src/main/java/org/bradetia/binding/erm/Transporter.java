package org.bradetia.binding.erm;

/**
 * A vehicle used to move cargo and/or equipment.
 */
public interface Transporter extends org.bradetia.binding.erm.TransportationEquipment {

    /**
     * Property name constant for the 'averageHoistingSpeed' property
     */
    public final static String AVERAGEHOISTINGSPEED = "averageHoistingSpeed";
    /**
     * Set the value of the 'averageHoistingSpeed' property
     *
     * @param averageHoistingSpeed the new value of the 'averageHoistingSpeed' property
     */
    public void setAverageHoistingSpeed(SpeedMeasure averageHoistingSpeed);
    /**
     * Set the value of the 'maxHoistingSpeed' property
     *
     * @param maxHoistingSpeed the new value of the 'maxHoistingSpeed' property
     */
    public void setMaxHoistingSpeed(SpeedMeasure maxHoistingSpeed);
    /**
     * Set the value of the 'minHeight' property
     *
     * @param minHeight the new value of the 'minHeight' property
     */
    public void setMinHeight(Double minHeight);
    /**
     * Property name constant for the 'maxGradient' property
     */
    public final static String MAXGRADIENT = "maxGradient";
    /**
     * Return the current value of the 'maxGradient' property
     *
     * @return the current value of the 'maxGradient' property
     */
    public RatioMeasure getMaxGradient();
    /**
     * Set the value of the 'maxGradient' property
     *
     * @param maxGradient the new value of the 'maxGradient' property
     */
    public void setMaxGradient(RatioMeasure maxGradient);
    /**
     * Property name constant for the 'minHoistingSpeed' property
     */
    public final static String MINHOISTINGSPEED = "minHoistingSpeed";
    /**
     * Return the current value of the 'minHoistingSpeed' property
     *
     * @return the current value of the 'minHoistingSpeed' property
     */
    public SpeedMeasure getMinHoistingSpeed();
    /**
     * Set the value of the 'minHoistingSpeed' property
     *
     * @param minHoistingSpeed the new value of the 'minHoistingSpeed' property
     */
    public void setMinHoistingSpeed(Double minHoistingSpeed);
    /**
     * Set the value of the 'maxGradient' property
     *
     * @param maxGradient the new value of the 'maxGradient' property
     */
    public void setMaxGradient(Double maxGradient);
    /**
     * Set the value of the 'minHoistingSpeed' property
     *
     * @param minHoistingSpeed the new value of the 'minHoistingSpeed' property
     */
    public void setMinHoistingSpeed(SpeedMeasure minHoistingSpeed);
    /**
     * Property name constant for the 'maximumLiftingHeight' property
     */
    public final static String MAXIMUMLIFTINGHEIGHT = "maximumLiftingHeight";
    /**
     * Return the current value of the 'maximumLiftingHeight' property
     *
     * @return the current value of the 'maximumLiftingHeight' property
     */
    public LengthMeasure getMaximumLiftingHeight();
    /**
     * Return the current value of the 'averageHoistingSpeed' property
     *
     * @return the current value of the 'averageHoistingSpeed' property
     */
    public SpeedMeasure getAverageHoistingSpeed();
    /**
     * Set the value of the 'averageHoistingSpeed' property
     *
     * @param averageHoistingSpeed the new value of the 'averageHoistingSpeed' property
     */
    public void setAverageHoistingSpeed(Double averageHoistingSpeed);
    /**
     * Set the value of the 'minHeight' property
     *
     * @param minHeight the new value of the 'minHeight' property
     */
    public void setMinHeight(LengthMeasure minHeight);
    /**
     * Set the value of the 'maximumLiftingHeight' property
     *
     * @param maximumLiftingHeight the new value of the 'maximumLiftingHeight' property
     */
    public void setMaximumLiftingHeight(LengthMeasure maximumLiftingHeight);
    /**
     * Property name constant for the 'emptyWeight' property
     */
    public final static String EMPTYWEIGHT = "emptyWeight";
    /**
     * Return the current value of the 'emptyWeight' property
     *
     * @return the current value of the 'emptyWeight' property
     */
    public WeightMeasure getEmptyWeight();
    /**
     * Set the value of the 'emptyMass' property
     *
     * @param emptyMass the new value of the 'emptyMass' property
     */
    public void setEmptyMass(MassMeasure emptyMass);
    /**
     * Set the value of the 'emptyMass' property
     *
     * @param emptyMass the new value of the 'emptyMass' property
     */
    public void setEmptyMass(Double emptyMass);
    /**
     * Property name constant for the 'minHeight' property
     */
    public final static String MINHEIGHT = "minHeight";
    /**
     * Return the current value of the 'minHeight' property
     *
     * @return the current value of the 'minHeight' property
     */
    public LengthMeasure getMinHeight();
    /**
     * Set the value of the 'maximumLiftingHeight' property
     *
     * @param maximumLiftingHeight the new value of the 'maximumLiftingHeight' property
     */
    public void setMaximumLiftingHeight(Double maximumLiftingHeight);
    /**
     * Set the value of the 'maxHoistingSpeed' property
     *
     * @param maxHoistingSpeed the new value of the 'maxHoistingSpeed' property
     */
    public void setMaxHoistingSpeed(Double maxHoistingSpeed);
    /**
     * Property name constant for the 'emptyMass' property
     */
    public final static String EMPTYMASS = "emptyMass";
    /**
     * Return the current value of the 'emptyMass' property
     *
     * @return the current value of the 'emptyMass' property
     */
    public MassMeasure getEmptyMass();
    /**
     * Property name constant for the 'maxHoistingSpeed' property
     */
    public final static String MAXHOISTINGSPEED = "maxHoistingSpeed";
    /**
     * Return the current value of the 'maxHoistingSpeed' property
     *
     * @return the current value of the 'maxHoistingSpeed' property
     */
    public SpeedMeasure getMaxHoistingSpeed();

}
