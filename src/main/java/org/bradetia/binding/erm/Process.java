/*
 * Combines Activity with ProcessTemplate and redeclares the template's transition, default-state
 * and activity accessors with @Override. getActivities narrows its result from List<? extends
 * ActivityTemplate> to List<Activity>. Each reference property can be set from an object, from a
 * POID bounded to the expected type, or from a raw POID with a String.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface Process extends Activity, ProcessTemplate {

  @Override
  void setTransitions(Collection transitions);
  
  @Override
  void setDefaultActiveState(ActivityTemplate state);
  
  @Override
  void setDefaultInactiveState(ActivityTemplate state);

  @Override
  List<Transition> getTransitions();
  
  @Override
  ActivityTemplate getDefaultActiveState();
  
  @Override
  ActivityTemplate getDefaultInactiveState();
  
  @Override
  void setActivities(Collection activities);
  
  /**
   * Covariant return: code holding a Process gets Activity elements without a cast.
   */
  @Override
  List<Activity> getActivities();
  
  @Override
  void setDefaultActiveState(POID<? extends ActivityTemplate> poid);

  @Override
  void setDefaultInactiveState(POID<? extends ActivityTemplate> poid);
  

  @Override
  void setDefaultActiveState(POID poid, String s);
  
  @Override
  void setDefaultInactiveState(POID poid, String s);
  
  @Override
  void setActivities( POID poid, String s);
  
  @Override
  void setTransitions( POID poid, String s);

  /**
   * Property-name keys spelled like the accessors. They hide ProcessTemplate's constants of the
   * same names, with identical values, so either reference yields the same string.
   */
  public final static String DEFAULTACTIVESTATE = "defaultActiveState";
  public final static String DEFAULTINACTIVESTATE = "defaultInactiveState";
  public final static String TRANSITIONS = "transitions";
}
