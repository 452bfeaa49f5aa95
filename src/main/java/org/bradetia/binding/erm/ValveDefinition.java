package org.bradetia.binding.erm;

/**
 * The definition of a valve.
 */
public interface ValveDefinition extends org.bradetia.binding.erm.PipingPartDefinition {

    /**
     * Property name constant for the 'actuatorType' property
     */
    public final static String ACTUATORTYPE = "actuatorType";
    /**
     * Return the current value of the 'actuatorType' property
     *
     * @return the current value of the 'actuatorType' property
     */
    public String getActuatorType();
    /**
     * Property name constant for the 'role' property
     */
    public final static String ROLE = "role";
    /**
     * Return the current value of the 'role' property
     *
     * @return the current value of the 'role' property
     */
    public String getRole();
    /**
     * Set the value of the 'actuatorType' property
     *
     * @param actuatorType the new value of the 'actuatorType' property
     */
    public void setActuatorType(String actuatorType);
    /**
     * Set the value of the 'role' property
     *
     * @param role the new value of the 'role' property
     */
    public void setRole(String role);
    /**
     * Property name constant for the 'failureMode' property
     */
    public final static String FAILUREMODE = "failureMode";
    /**
     * Set the value of the 'failureMode' property
     *
     * @param failureMode the new value of the 'failureMode' property
     */
    public void setFailureMode(String failureMode);
    /**
     * Return the current value of the 'failureMode' property
     *
     * @return the current value of the 'failureMode' property
     */
    public String getFailureMode();

}
