/*
 * Declares an Activity tied to a ProcessApplication, which is settable as the object, a bounded
 * POID, or a raw POID with a name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface ToolActivity extends Activity {

  public static final String APPLICATION = "application";

  public void setApplication(POID<? extends ProcessApplication> value);

  public void setApplication(ProcessApplication value);

  public ProcessApplication getApplication();

  public void setApplication(POID value, String name);

}
