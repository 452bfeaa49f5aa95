/*
 * Extends ParameterSet with one string attribute, targetApplication, named by the
 * TARGETAPPLICATION key.
 */
package org.bradetia.binding.erm;

public interface ApplicationParameters extends ParameterSet {
    public static final String TARGETAPPLICATION = "targetApplication";

  public abstract String getTargetApplication();

  public abstract void setTargetApplication(String targetApplication);
}
