/*
 * Declares a time interval booked against a task Activity, a TimeReport and an ActivityType, plus
 * a free-text journal string. Each of the three references has one getter and three setters: the
 * object itself, a POID bounded to its type, or a raw POID with a name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface TimeEntry extends TimeInterval {

  public static final String ACTIVITYTYPE = "activityType";

  public static final String TIMEREPORT = "timeReport";

  public static final String TASK = "task";

  public static final String JOURNAL = "journal";

  public void setTask(POID<? extends Activity> task);

  public Activity getTask();

  public void setActivityType(ActivityType activityType);

  public void setTimeReport(POID<? extends TimeReport> timeReport);

  public String getJournal();

  public void setTask(Activity task);

  public void setTimeReport(POID timeReport, String name);

  public void setTimeReport(TimeReport timeReport);

  public void setActivityType(POID activityType, String name);

  public void setJournal(String journal);

  public ActivityType getActivityType();

  public void setActivityType(POID<? extends ActivityType> activityType);

  public void setTask(POID task, String name);

  public TimeReport getTimeReport();

}
