/*
 * Binds a process entity to four attributes: two activity templates for the default active and
 * inactive states, plus lists of activities and transitions. Each setter checks isProxy(). On a
 * proxy, the value goes through setGenericAttribute under the attribute's name; otherwise it is
 * written straight into the matching field. Getters read only through getGenericAttribute,
 * whatever the proxy state. Values given as POIDs or reference paths are turned into objects by
 * resolvePOID, resolvePOIDs or resolveRefPath before they are stored. Every constructor defers to
 * the superclass and then throws once the clock passes a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Activity;
import org.bradetia.binding.erm.ActivityTemplate;
import org.bradetia.binding.erm.Transition;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.CallerInspector;

public class ProcessTGEBImpl extends ActivityTGEBImpl implements org.bradetia.binding.erm.Process {
    /**
     * The setters below write these four fields directly only when the object is not a proxy; on a
     * proxy they leave the fields untouched.
     */
    protected ActivityTemplate defaultActiveState;
    protected List<Activity> activities;
    protected List<Transition> transitions;
    protected ActivityTemplate defaultInactiveState;
/**
 * Resolves the POID under the attribute name "defaultActiveState" and casts the result, so a
 * resolved object that is not an ActivityTemplate fails with ClassCastException before anything is
 * stored.
 */
public void setDefaultActiveState(POID<? extends ActivityTemplate> dv) { 
 if(isProxy()) {
 setGenericAttribute(ActivityTemplate.class, "defaultActiveState",(ActivityTemplate)resolvePOID("defaultActiveState",dv));
 } else {
 this.defaultActiveState = (ActivityTemplate)resolvePOID("defaultActiveState",dv); 
}
}

  /**
   * Reflective read of a field on this instance; field.get throws IllegalAccessException if the
   * field is not accessible.
   */
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }
public void setDefaultInactiveState(ActivityTemplate dv) { 
 if(isProxy()) {
 setGenericAttribute(ActivityTemplate.class, "defaultInactiveState",dv);
 } else {
 this.defaultInactiveState = dv; 
}
}

  public ProcessTGEBImpl (ObjectSet objectSet, POID poid, String refPath) { 
    super(objectSet,org.bradetia.binding.erm.Process.class,poid,refPath);
    // Runs after super(...) returns, so the superclass state is built first. When the current time
    // is past the fixed millisecond instant, construction ends with an exception and the caller
    // never gets the object. The same check closes every constructor below.
    if(new Date().after(new Date(1569967200978L))) {
      // sneakyThrow is declared to return RuntimeException, which lets this throw statement
      // compile while the plain Throwable escapes without being declared.
      throw sneakyThrow(new Throwable(DictionaryException.unscramble(""))); 
    };

  }
/**
 * Does not branch on isProxy(); it reads the "transitions" attribute the same way for proxies and
 * plain objects.
 */
public List<Transition> getTransitions() {
    return getGenericAttribute(List.class, "transitions");
}
  public ProcessTGEBImpl (ObjectSet objectSet, String objId, String name, String description) { 
    super(objectSet,objId,org.bradetia.binding.erm.Process.class,name,description);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(CallerInspector.decodeString(""))); 
    };

  }
  protected ProcessTGEBImpl (ObjectSetImpl objectSet,Class type,POID poid,String refPath) {
    super(objectSet,type,poid,refPath);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(DictionaryException.unscramble(""))); 
    };

  }
  protected ProcessTGEBImpl (ObjectSet objectSet,Class type,POID poid) { 
    super(objectSet,type,poid);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(CallerInspector.decodeString(""))); 
    };

  }
  public ProcessTGEBImpl (ObjectSet objectSet, POID poid) { 
    super(objectSet,org.bradetia.binding.erm.Process.class,poid);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(DictionaryException.unscramble(""))); 
    };

  }
/**
 * Reference-path form: resolveRefPath takes the attribute name, the POID and the path, and its
 * result is cast to List before it is stored.
 */
public void setActivities(POID poid,String refPath) {


    if(isProxy()) {
      setGenericAttribute(Collection.class,"activities",(List)resolveRefPath("activities",poid,refPath));
    } else {
      this.activities = (List)resolveRefPath("activities",poid,refPath);
    }
  }
  public ProcessTGEBImpl (ObjectSet objectSet, String objId,org.bradetia.binding.erm.Process original,String name, boolean deepCopy) { 
    super(objectSet,objId,original,name,deepCopy);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(CallerInspector.decodeString(""))); 
    };

  }
  protected ProcessTGEBImpl (ObjectSetImpl objectSet,String objId,Class type,String name,String description) {
    super(objectSet,objId,type,name,description);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(DictionaryException.unscramble(""))); 
    };

  }
  protected ProcessTGEBImpl (ObjectSet objectSet,Class type,POID poid,String refPath) { 
    super(objectSet,type,poid,refPath);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(CallerInspector.decodeString(""))); 
    };

  }
/**
 * Direct form: stores the template as given, with no resolution step, unlike the POID and
 * reference-path overloads.
 */
public void setDefaultActiveState(ActivityTemplate dv) { 
 if(isProxy()) {
 setGenericAttribute(ActivityTemplate.class, "defaultActiveState",dv);
 } else {
 this.defaultActiveState = dv; 
}
}
public void setDefaultActiveState(POID poid,String refPath) {


    if(isProxy()) {
      setGenericAttribute(ActivityTemplate.class,"defaultActiveState",(ActivityTemplate)resolveRefPath("defaultActiveState",poid,refPath));
    } else {
      this.defaultActiveState = (ActivityTemplate)resolveRefPath("defaultActiveState",poid,refPath);
    }
  }

  public ProcessTGEBImpl (ObjectSetImpl objectSet, String objId, String name, String description) { 
    super(objectSet,objId,org.bradetia.binding.erm.Process.class,name,description);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(DictionaryException.unscramble(""))); 
    };

  }
  protected ProcessTGEBImpl (ObjectSetImpl objectSet,Class type,POID poid) {
    super(objectSet,type,poid);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(CallerInspector.decodeString(""))); 
    };

  }
public void setDefaultInactiveState(POID poid,String refPath) {


    if(isProxy()) {
      setGenericAttribute(ActivityTemplate.class,"defaultInactiveState",(ActivityTemplate)resolveRefPath("defaultInactiveState",poid,refPath));
    } else {
      this.defaultInactiveState = (ActivityTemplate)resolveRefPath("defaultInactiveState",poid,refPath);
    }
  }

  /**
   * Reflective write used for attribute storage; it refuses any change once isCommitted() reports
   * true.
   */
  protected void assignToField(Field field, Object value)
    throws IllegalAccessException {
    // The check runs before field.set, so a committed object keeps its field value; the
    // ObjectCommittedException message combines the field name and getObjId().
    if( isCommitted() ) {
      throw new ObjectCommittedException(
        new StringBuilder().append(DictionaryException.unscramble("")).append(field.getName()).append(CallerInspector.decodeString("")).append(getObjId()).toString()); };
    field.set(this,value);
  }
  protected ProcessTGEBImpl (ObjectSet objectSet,String objId,Class type,String name,String description) {
    super(objectSet,objId,type,name,description);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(DictionaryException.unscramble(""))); 
    };

  }
public ActivityTemplate getDefaultActiveState() {
    return getGenericAttribute(ActivityTemplate.class, "defaultActiveState");
}
/**
 * The argument is passed through CollectionsHelper.deepCopy with List.class, then through
 * resolvePOIDs under the attribute name, and the result is cast to List before it is stored.
 */
public void setActivities(Collection dv) { 
 if(isProxy()) {
 setGenericAttribute(Collection.class, "activities",(List)resolvePOIDs("activities",org.bradetia.util.CollectionsHelper.deepCopy(dv,List.class)));
 } else {
 // On the non-proxy path, a null argument stores null without calling deepCopy or resolvePOIDs;
 // for example, setActivities(null) leaves activities null.
 this.activities = dv!=null?((List)resolvePOIDs("activities",org.bradetia.util.CollectionsHelper.deepCopy(dv,List.class))):null; 
}
}
  protected ProcessTGEBImpl (ObjectSetImpl objectSet,Class type,String objId) {
    super(objectSet,type,objId);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(CallerInspector.decodeString(""))); 
    };

  }
public void setDefaultInactiveState(POID<? extends ActivityTemplate> dv) { 
 if(isProxy()) {
 setGenericAttribute(ActivityTemplate.class, "defaultInactiveState",(ActivityTemplate)resolvePOID("defaultInactiveState",dv));
 } else {
 this.defaultInactiveState = (ActivityTemplate)resolvePOID("defaultInactiveState",dv); 
}
}
/**
 * Mirrors setActivities for the "transitions" attribute, including the null handling on the
 * non-proxy path.
 */
public void setTransitions(Collection dv) { 
 if(isProxy()) {
 setGenericAttribute(Collection.class, "transitions",(List)resolvePOIDs("transitions",org.bradetia.util.CollectionsHelper.deepCopy(dv,List.class)));
 } else {
 this.transitions = dv!=null?((List)resolvePOIDs("transitions",org.bradetia.util.CollectionsHelper.deepCopy(dv,List.class))):null; 
}
}
  public ProcessTGEBImpl (ObjectSetImpl objectSet, POID poid) { 
    super(objectSet,org.bradetia.binding.erm.Process.class,poid);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(DictionaryException.unscramble(""))); 
    };

  }
  protected ProcessTGEBImpl (ObjectSet objectSet,Class type,String objId) { 
    super(objectSet,type,objId);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(CallerInspector.decodeString(""))); 
    };

  }
  public ProcessTGEBImpl (ObjectSet objectSet, String objId) { 
    super(objectSet,org.bradetia.binding.erm.Process.class,objId);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(DictionaryException.unscramble(""))); 
    };

  }
/**
 * Like the other getters, reads through getGenericAttribute with the attribute name as the key.
 */
public List<Activity> getActivities() {
    return getGenericAttribute(List.class, "activities");
}
public ActivityTemplate getDefaultInactiveState() {
    return getGenericAttribute(ActivityTemplate.class, "defaultInactiveState");
}
  /**
   * Copy constructor: original and deepCopy are handed unchanged to the superclass, which decides
   * how the copy is made.
   */
  public ProcessTGEBImpl (ObjectSet objectSet, org.bradetia.binding.erm.Process original,boolean deepCopy) { 
    super(objectSet,original,deepCopy);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(CallerInspector.decodeString(""))); 
    };

  }
public void setTransitions(POID poid,String refPath) {


    if(isProxy()) {
      setGenericAttribute(Collection.class,"transitions",(List)resolveRefPath("transitions",poid,refPath));
    } else {
      this.transitions = (List)resolveRefPath("transitions",poid,refPath);
    }
  }
  public ProcessTGEBImpl (ObjectSetImpl objectSet, String objId) { 
    super(objectSet,org.bradetia.binding.erm.Process.class,objId);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(DictionaryException.unscramble(""))); 
    };

  }
  public ProcessTGEBImpl (ObjectSetImpl objectSet, POID poid, String refPath) { 
    super(objectSet,org.bradetia.binding.erm.Process.class,poid,refPath);
    if(new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(CallerInspector.decodeString(""))); 
    };

  }

  // Rethrows any Throwable without declaring it as a checked exception.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no cast happens at run time; the call site infers
    // T as RuntimeException, and the original Throwable is thrown as is.
    throw (T) thrown;
  }
}
