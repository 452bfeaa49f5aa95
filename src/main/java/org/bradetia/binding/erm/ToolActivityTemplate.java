/*
 * Declares the ActivityTemplate counterpart of ToolActivity, with the same application property
 * and the same three setter forms.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface ToolActivityTemplate extends ActivityTemplate {

  public static final String APPLICATION = "application";

  public void setApplication(POID<? extends ProcessApplication> value);

  public void setApplication(POID value, String name);

  public ProcessApplication getApplication();

  public void setApplication(ProcessApplication value);

}
