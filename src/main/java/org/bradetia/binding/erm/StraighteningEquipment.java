package org.bradetia.binding.erm;

public interface StraighteningEquipment extends ProductionEquipment {

   /**
    * {@generated} The maximum width of input the Production Equipment can handle.
    */
String MAXWIDTH = "maxWidth";

   /**
    * {@generated} Typical input width the Applying Production Equipment can handle
    */
String TYPICALAPPLICATIONWIDTH = "typicalApplicationWidth";

   /**
    * {@generated} The minimum application width of a Production Equipment.
    */
String MINAPPLICATIONWIDTH = "minApplicationWidth";

   /**
    * {@generated} The maximum application width of a Production Equipment.
    */
String MAXAPPLICATIONWIDTH = "maxApplicationWidth";

   /**
    * {@generated} The minimum speed of the Applying Production Equipment during idle (i.e. no application) beside normal operation.
    */
String MINIDLESPEED = "minIdleSpeed";

   /**
    * {@generated} The minimal temperature of input to be processed.
    */
String MINTEMPERATURE = "minTemperature";

   /**
    * {@generated} The operating mode of the Applying Production Equipment.
 Example modes	&ldquo;Automatic&rdquo; , &ldquo;Manual&rdquo; , &ldquo;Passive&rdquo; (Waiting) , &ldquo;Static&rdquo; etc.
    */
String OPERATIONMODE = "operationMode";

   /**
    * {@generated} The average straightening speed of the Production Equipment.
    */
String AVGSTRAIGHTENINGSPEED = "avgStraighteningSpeed";

   /**
    * {@generated} The maximum straightening speed of the Production Equipment.
    */
String MAXSTRAIGHTENINGSPEED = "maxStraighteningSpeed";

   /**
    * {@generated} The average speed of the Applying Production Equipment during idle (i.e. no processing) beside normal operation.
    */
String AVGIDLESPEED = "avgIdleSpeed";

   /**
    * {@generated} The maximum speed of the Applying Production Equipment during idle (i.e. no processing) beside normal operation.
    */
String MAXIDLESPEED = "maxIdleSpeed";

   /**
    * {@generated} The minimum width of input the Production Equipment can handle.
    */
String MINWIDTH = "minWidth";

   /**
    * {@generated} The minimum straightening speed of the Production Equipment.
    */
String MINSTRAIGHTENINGSPEED = "minStraighteningSpeed";

   /**
    * {@generated} Upper limit of handled length of input.
    */
String MAXLENGTH = "maxLength";

   /**
    * {@generated} The type of the power source used by the Machine tool.
 For example, &ldquo;Electrical&rdquo;, &ldquo;Hydraulic&rdquo; etc.
    */
String POWERSOURCE = "powerSource";

   /**
    * {@generated} The average temperature of input processed.
    */
String TYPICALTEMPERATURE = "typicalTemperature";

   /**
    * {@generated} The maximal temperature of input to be processed.
    */
String MAXTEMPERATURE = "maxTemperature";

   /**
    * {@generated} Lower limit of handled length of input.
    */
String MINLENGTH = "minLength";

  /**
   * Set the minimum straightening speed.
   *
   * @param value a double.
   */
  public void setMinStraighteningSpeed(Double value);

  /**
   * Set the maximum length of input.
   *
   * @param maximumLength a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public void setMaxLength(LengthMeasure maximumLength);

  /**
   * Get the maximum application width.
   *
   * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public LengthMeasure getMaxApplicationWidth();

  /**
   * Get the maximum straightening speed.
   *
   * @return a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public SpeedMeasure getMaxStraighteningSpeed();

  /**
   * Get the maximum width of input.
   *
   * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public LengthMeasure getMaxWidth();

  /**
   * Get the minimum straightening speed.
   *
   * @return a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public SpeedMeasure getMinStraighteningSpeed();

  /**
   * Set the maximum application width.
   *
   * @param value a double.
   */
  public void setMaxApplicationWidth(Double value);

  /**
   * Set the maximum width of input.
   *
   * @param value a double.
   */
  public void setMaxWidth(Double value);

  /**
   * Get the maximal temperature of input to be processed.
   *
   * @return a {@link org.bradetia.binding.erm.TemperatureMeasure} object.
   */
  public TemperatureMeasure getMaxTemperature();

  /**
   * Set the minimum length of input.
   *
   * @param minimumLength a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public void setMinLength(LengthMeasure minimumLength);

  /**
   * Set the minimum application width.
   *
   * @param value a double.
   */
  public void setMinApplicationWidth(Double value);

  /**
   * Set the maximum width of input.
   *
   * @param maximumThickness a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public void setMaxWidth(LengthMeasure maximumThickness);

  /**
   * Get the average idle speed.
   *
   * @return a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public SpeedMeasure getAvgIdleSpeed();

  /**
   * Get the minimal temperature of input to be processed.
   *
   * @return a {@link org.bradetia.binding.erm.TemperatureMeasure} object.
   */
  public TemperatureMeasure getMinTemperature();

  /**
   * Get the typical temperature of input processed.
   *
   * @return a {@link org.bradetia.binding.erm.TemperatureMeasure} object.
   */
  public TemperatureMeasure getTypicalTemperature();

  /**
   * Set the minimum straightening speed.
   *
   * @param speed a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public void setMinStraighteningSpeed(SpeedMeasure speed);

  /**
   * Set the maximum idle speed.
   *
   * @param value a double.
   */
  public void setMaxIdleSpeed(Double value);

  /**
   * Get the minimum idle speed.
   *
   * @return a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public SpeedMeasure getMinIdleSpeed();

  /**
   * Set the average idle speed.
   *
   * @param idleSpeed a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public void setAvgIdleSpeed(SpeedMeasure idleSpeed);

  /**
   * Get the typical application width.
   *
   * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public LengthMeasure getTypicalApplicationWidth();

  /**
   * Get the type of the power source.
   *
   * @return a {@link java.lang.String} object.
   */
  public String getPowerSource();

  /**
   * Set the maximal temperature of input to be processed.
   *
   * @param temperatureMeasure a {@link org.bradetia.binding.erm.TemperatureMeasure} object.
   */
  public void setMaxTemperature(TemperatureMeasure temperatureMeasure);

  /**
   * Set the typical application width.
   *
   * @param maximumThickness a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public void setTypicalApplicationWidth(LengthMeasure maximumThickness);

  /**
   * Set the minimum length of input.
   *
   * @param value a double.
   */
  public void setMinLength(Double value);

  /**
   * Get the maximum idle speed.
   *
   * @return a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public SpeedMeasure getMaxIdleSpeed();

  /**
   * Get the minimum width of input.
   *
   * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public LengthMeasure getMinWidth();

  /**
   * Get the minimum application width.
   *
   * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public LengthMeasure getMinApplicationWidth();

  /**
   * Set the minimum width of input.
   *
   * @param maximumThickness a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public void setMinWidth(LengthMeasure maximumThickness);

  /**
   * Set the minimum width of input.
   *
   * @param value a double.
   */
  public void setMinWidth(Double value);

  /**
   * Get the maximum length of input.
   *
   * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public LengthMeasure getMaxLength();

  /**
   * Set the maximum length of input.
   *
   * @param value a double.
   */
  public void setMaxLength(Double value);

  /**
   * Set the minimum idle speed.
   *
   * @param value a double.
   */
  public void setMinIdleSpeed(Double value);

  /**
   * Set the typical application width.
   *
   * @param value a double.
   */
  public void setTypicalApplicationWidth(Double value);

  /**
   * Set the average straightening speed.
   *
   * @param value a double.
   */
  public void setAvgStraighteningSpeed(Double value);

  /**
   * Set the average idle speed.
   *
   * @param value a double.
   */
  public void setAvgIdleSpeed(Double value);

  /**
   * Set the maximal temperature of input to be processed.
   *
   * @param value a double.
   */
  public void setMaxTemperature(Double value);

  /**
   * Set the minimal temperature of input to be processed.
   *
   * @param minimumTemperature
   *            a {@link org.bradetia.binding.erm.TemperatureMeasure} object.
   */
  public void setMinTemperature(TemperatureMeasure minimumTemperature);

  /**
   * Get the operating mode.
   *
   * @return a {@link org.bradetia.binding.erm.ModeOfOperation} object.
   */
  public ModeOfOperation getOperationMode();

  /**
   * Set the maximum application width.
   *
   * @param maximumThickness a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public void setMaxApplicationWidth(LengthMeasure maximumThickness);

  /**
   * Get the average straightening speed.
   *
   * @return a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public SpeedMeasure getAvgStraighteningSpeed();

  /**
   * Set the minimal temperature of input to be processed.
   *
   * @param temperatureMeasure a double.
   */
  public void setMinTemperature(Double temperatureMeasure);

  /**
   * Set the maximum straightening speed.
   *
   * @param value a double.
   */
  public void setMaxStraighteningSpeed(Double value);

  /**
   * Set the minimum application width.
   *
   * @param maximumThickness a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public void setMinApplicationWidth(LengthMeasure maximumThickness);

  /**
   * Set the operating mode.
   *
   * @param modeOfOperation a
   *            {@link org.bradetia.binding.erm.ModeOfOperation}
   *            object.
   */
  public void setOperationMode(ModeOfOperation modeOfOperation);

  /**
   * Set the typical temperature of input processed.
   *
   * @param temperatureMeasure
   *            a {@link org.bradetia.binding.erm.TemperatureMeasure} object.
   */
  public void setTypicalTemperature(TemperatureMeasure temperatureMeasure);

  /**
   * Get the minimum length of input.
   *
   * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
   */
  public LengthMeasure getMinLength();

  /**
   * Set the type of the power source.
   *
   * @param string a {@link java.lang.String} object.
   */
  public void setPowerSource(String string);

  /**
   * Set the maximum straightening speed.
   *
   * @param speed a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public void setMaxStraighteningSpeed(SpeedMeasure speed);

  /**
   * Set the average straightening speed.
   *
   * @param speed a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public void setAvgStraighteningSpeed(SpeedMeasure speed);

  /**
   * Set the minimum idle speed.
   *
   * @param speed a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public void setMinIdleSpeed(SpeedMeasure speed);

  /**
   * Set the typical temperature of input processed.
   *
   * @param temperatureMeasure a double.
   */
  public void setTypicalTemperature(Double temperatureMeasure);

  /**
   * Set the maximum idle speed.
   *
   * @param speed a {@link org.bradetia.binding.erm.SpeedMeasure} object.
   */
  public void setMaxIdleSpeed(SpeedMeasure speed);
}
