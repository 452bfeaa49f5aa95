/*
 * Declares a directed link between two activity templates, from and to, with a string condition
 * and a Process. The templates take the object, a bounded POID, or a raw POID with a name; the
 * process has a getter only in this interface.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface Transition extends ErmObject {

  public static final String CONDITION = "condition";

  public static final String PROCESS = "process";

  public static final String FROM = "from";

  public static final String TO = "to";

  public Process getProcess();

  public void setFrom(ActivityTemplate value);

  public void setTo(ActivityTemplate value);

  public ActivityTemplate getFrom();

  public void setTo(POID value, String name);

  public void setTo(POID<? extends ActivityTemplate> value);

  public void setFrom(POID value, String name);

  public String getCondition();

  public void setCondition(String value);

  public void setFrom(POID<? extends ActivityTemplate> value);

  public ActivityTemplate getTo();

}
