/*
 * Describes an activity template holding activities, transitions and default active and inactive
 * states. Each reference setter comes in three forms: the object itself, a POID bounded to the
 * expected type, or a raw POID with a String. The getters return the objects.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface ProcessTemplate extends ActivityTemplate {

  /**
   * Takes a raw Collection while getTransitions returns List<Transition>, so element types are not
   * checked at compile time.
   */
  public void setTransitions( Collection transitions);
  
  public void setDefaultActiveState(ActivityTemplate state);
  
  public void setDefaultInactiveState(ActivityTemplate state);
  
  public List<Transition> getTransitions();
  
  public ActivityTemplate getDefaultActiveState();
  
  public ActivityTemplate getDefaultInactiveState();
  
  public void setActivities( Collection activities);
  
  public List<? extends ActivityTemplate> getActivities();
  
  public void setDefaultActiveState(POID<? extends ActivityTemplate> poid);

  public void setDefaultInactiveState(POID<? extends ActivityTemplate> poid);
  
  public void setDefaultActiveState(POID poid, String s);
  
  public void setDefaultInactiveState(POID poid, String s);
  
  public void setActivities( POID poid, String s);
  
  public void setTransitions( POID poid, String s);

  /**
   * Keys spelled like the property names of the accessors, e.g. getDefaultActiveState maps to
   * defaultActiveState.
   */
  public final static String DEFAULTACTIVESTATE = "defaultActiveState";
  public final static String DEFAULTINACTIVESTATE = "defaultInactiveState";
  public final static String ACTIVITIES = "activities";
  public final static String TRANSITIONS = "transitions";
}
