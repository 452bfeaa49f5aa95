/*
 * Implements the WorkPlanItem binding on top of EarlyBoundObjectTGEBImpl for one item's work
 * effort, activity type, handled items, duration, fabrication method, work center and process
 * step. Every setter branches on isProxy(): a proxy hands the value to setGenericAttribute under
 * the attribute's string key, while a non-proxy writes the matching protected field. Every getter
 * reads through getGenericAttribute with the same key. Setters that take a POID first turn it into
 * an object with resolvePOID or resolveRefPath. Each constructor runs its superclass constructor
 * and then throws once the system clock is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Activity;
import org.bradetia.binding.erm.FabricationMethod;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.ResourceCapabilityType;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.binding.erm.WorkCenter;
import org.bradetia.binding.erm.WorkPlanItem;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONArray;

public class WorkPlanItemTGEBImpl extends EarlyBoundObjectTGEBImpl implements WorkPlanItem {
  /**
   * Typed Object because two setter overloads write it: the Double overload stores the number as
   * given, and the TimeMeasure overload stores the result of converting to
   * TimeMeasure.STANDARD_UNIT.
   */
  protected Object workEffort;

  protected ResourceCapabilityType activityType;

  /**
   * Local setHandledItems(Collection) fills this with a Set copy made by
   * CollectionsHelper.deepCopy and passed through resolvePOIDs, not with the caller's collection.
   */
  protected Set<InformationObject> handledItems;

  /**
   * Typed Object for the same reason as workEffort: it holds either a raw Double or a converted
   * TimeMeasure result.
   */
  protected Object duration;

  protected FabricationMethod fabricationMethod;

  protected WorkCenter workCenter;

  protected Activity processStep;

  /**
   * Fixes the type to WorkPlanItem.class, so callers pass only the object set and POID; the
   * superclass constructor has already run when the clock check below throws.
   */
  public WorkPlanItemTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
    super(objectSetImpl, WorkPlanItem.class, poid);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      // Date.after is strict, so construction still succeeds at exactly the fixed instant and
      // fails from the next millisecond on; the clock is read on every construction.
      if (new Date().after(date)) {
        // Throwable is a checked type, so the surrounding catch takes it and hands it to
        // sneakyThrow rather than the constructor declaring it.
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      // The catch also takes anything thrown while building the message and rethrows it unchanged,
      // without wrapping.
      throw sneakyThrow(e);
    }
  }

  /**
   * Protected variant that lets a subclass pass its own type in place of WorkPlanItem.class; the
   * clock check matches every other constructor.
   */
  protected WorkPlanItemTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
    super(objectSet, type, poid);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONArray.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected WorkPlanItemTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
    super(objectSet, rcid, type, name, version);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public WorkPlanItemTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
    super(objectSet, rcid, WorkPlanItem.class, name, version);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONArray.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Builds from an existing WorkPlanItem; doCopy is only forwarded, so the superclass alone
   * decides what is copied.
   */
  public WorkPlanItemTGEBImpl(ObjectSet objectSet, WorkPlanItem base, boolean doCopy) {
    super(objectSet, base, doCopy);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public WorkPlanItemTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
    super(objectSetImpl, WorkPlanItem.class, poid, refPath);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONArray.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public TimeMeasure getDuration() {
    // Reads through getGenericAttribute for proxies and non-proxies alike; no getter in this class
    // returns a field directly.
    return this.getGenericAttribute(TimeMeasure.class, "duration");
  }

  @Override
  public void setWorkEffort(Double workEffort) {
    // Unlike the TimeMeasure overload, the number is stored as given, with no conversion to
    // TimeMeasure.STANDARD_UNIT.
    if (isProxy()) {
      this.setGenericAttribute(Double.class, "workEffort", workEffort);
    } else {
      this.workEffort = workEffort;
    }
  }

  @Override
  public FabricationMethod getFabricationMethod() {
    return this.getGenericAttribute(FabricationMethod.class, "fabricationMethod");
  }

  /**
   * Forwards rcid, base item, version and doCopy to the superclass unchanged.
   */
  public WorkPlanItemTGEBImpl(ObjectSet objectSet, String rcid, WorkPlanItem base, String version,
      boolean doCopy) {
    super(objectSet, rcid, base, version, doCopy);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // Reflective read hook that returns the given field's value on this instance;
    // IllegalAccessException propagates to the caller.
    return field.get(this);
  }

  @Override
  public void setDuration(TimeMeasure duration) {
    if (isProxy()) {
      this.setGenericAttribute(TimeMeasure.class, "duration", duration);
    } else {
      // Null is stored as null without calling to(); any other measure is converted to
      // TimeMeasure.STANDARD_UNIT first, so this branch never keeps the caller's unit.
      this.duration = duration == null ? null : duration.to(TimeMeasure.STANDARD_UNIT);
    }
  }

  @Override
  public void setWorkCenter(WorkCenter workCenter) {
    if (isProxy()) {
      this.setGenericAttribute(WorkCenter.class, "workCenter", workCenter);
    } else {
      this.workCenter = workCenter;
    }
  }

  protected WorkPlanItemTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
    super(objectSetImpl, type, name);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONArray.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    // Reflective write hook that refuses changes once the object is committed, throwing
    // ObjectCommittedException whose message joins two fixed texts with the field name and
    // getObjId(). Only an uncommitted object reaches field.set.
    if (this.isCommitted()) {
      throw new ObjectCommittedException(OrganizationHelperComparator.decode("") + field.getName() + JSONArray.decode("") + this.getObjId());
    } else {
      field.set(this, value);
    }
  }

  @Override
  public TimeMeasure getWorkEffort() {
    return this.getGenericAttribute(TimeMeasure.class, "workEffort");
  }

  @Override
  public void setProcessStep(Activity processStep) {
    if (isProxy()) {
      this.setGenericAttribute(Activity.class, "processStep", processStep);
    } else {
      this.processStep = processStep;
    }
  }

  @Override
  public void setProcessStep(POID pidProcessStep, String changeType) {
    if(isProxy()) {
      // Resolves through resolveRefPath with the attribute name, POID and change type; a non-null
      // result that is not an Activity fails the cast with ClassCastException.
      this.setGenericAttribute(Activity.class, "processStep", (Activity) this.resolveRefPath("processStep", pidProcessStep, changeType));
    } else {
      this.processStep = (Activity)this.resolveRefPath("processStep", pidProcessStep, changeType);
    }
  }

  @Override
  public void setHandledItems(Collection handledItems) {
    if (isProxy()) {
      // The collection is copied into a Set by CollectionsHelper.deepCopy and its POIDs resolved
      // before the proxy receives it.
      this.setGenericAttribute(Collection.class, "handledItems", (java.util.Set) resolvePOIDs("handledItems", CollectionsHelper.deepCopy(handledItems, java.util.Set.class)));
    } else {
      // Null input is stored as null here; other input goes through the same copy and resolvePOIDs
      // step as the proxy branch.
      this.handledItems = handledItems == null ? null : (java.util.Set) resolvePOIDs("handledItems", CollectionsHelper.deepCopy(handledItems, java.util.Set.class));
    }
  }

  @Override
  public void setFabricationMethod(POID<? extends org.bradetia.binding.erm.FabricationMethod> pidFabricationMethod) {
    if(isProxy()) {
      // Both branches resolve the POID with resolvePOID before storing, so only the destination
      // differs.
      this.setGenericAttribute(FabricationMethod.class, "fabricationMethod", (FabricationMethod) this.resolvePOID("fabricationMethod", pidFabricationMethod));
    } else {
      this.fabricationMethod = (FabricationMethod)this.resolvePOID("fabricationMethod", pidFabricationMethod);
    }
  }

  @Override
  public void setActivityType(ResourceCapabilityType activityType) {
    if (isProxy()) {
      this.setGenericAttribute(ResourceCapabilityType.class, "activityType", activityType);
    } else {
      this.activityType = activityType;
    }
  }

  @Override
  public WorkCenter getWorkCenter() {
    return this.getGenericAttribute(WorkCenter.class, "workCenter");
  }

  protected WorkPlanItemTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
    super(objectSetImpl, type, poid, refPath);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public ResourceCapabilityType getActivityType() {
    return this.getGenericAttribute(ResourceCapabilityType.class, "activityType");
  }

  @Override
  public void setHandledItems(POID pidHandledItems, String changeType) {
    if(isProxy()) {
      // Replaces the whole set with what resolveRefPath returns for this POID and change type,
      // cast to Set.
      this.setGenericAttribute(Collection.class, "handledItems", (java.util.Set) this.resolveRefPath("handledItems", pidHandledItems, changeType));
    } else {
      this.handledItems = (java.util.Set)this.resolveRefPath("handledItems", pidHandledItems, changeType);
    }
  }

  @Override
  public void setProcessStep(POID<? extends org.bradetia.binding.erm.Activity> pidProcessStep) {
    if(isProxy()) {
      this.setGenericAttribute(Activity.class, "processStep", (Activity) this.resolvePOID("processStep", pidProcessStep));
    } else {
      // Single-POID overload without a change type: resolvePOID is used instead of resolveRefPath.
      this.processStep = (Activity)this.resolvePOID("processStep", pidProcessStep);
    }
  }

  protected WorkPlanItemTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
    super(objectSet, type, poid, refPath);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONArray.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public Activity getProcessStep() {
    return this.getGenericAttribute(Activity.class, "processStep");
  }

  protected WorkPlanItemTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
    super(objectSetImpl, rcid, type, name, version);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public WorkPlanItemTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
    super(objectSetImpl, rcid, WorkPlanItem.class, name, version);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONArray.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected WorkPlanItemTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
    super(objectSetImpl, type, poid);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Name-only constructor: no POID or rcid reaches the superclass.
   */
  public WorkPlanItemTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
    super(objectSetImpl, WorkPlanItem.class, name);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONArray.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public Set<InformationObject> getHandledItems() {
    // Reads with the raw Set.class key, so the InformationObject element type is not checked here
    // and the result is returned through an unchecked conversion.
    return this.getGenericAttribute(Set.class, "handledItems");
  }

  @Override
  public void setWorkCenter(POID pidWorkCenter, String changeType) {
    if(isProxy()) {
      this.setGenericAttribute(WorkCenter.class, "workCenter", (WorkCenter) this.resolveRefPath("workCenter", pidWorkCenter, changeType));
    } else {
      this.workCenter = (WorkCenter)this.resolveRefPath("workCenter", pidWorkCenter, changeType);
    }
  }

  @Override
  public void setWorkEffort(TimeMeasure workEffort) {
    if (isProxy()) {
      this.setGenericAttribute(TimeMeasure.class, "workEffort", workEffort);
    } else {
      // Same rule as setDuration(TimeMeasure): null stays null, anything else goes through
      // to(TimeMeasure.STANDARD_UNIT).
      this.workEffort = workEffort == null ? null : workEffort.to(TimeMeasure.STANDARD_UNIT);
    }
  }

  public WorkPlanItemTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, WorkPlanItem.class, poid);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected WorkPlanItemTGEBImpl(ObjectSet objectSet, Class type, String name) {
    super(objectSet, type, name);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONArray.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void setFabricationMethod(POID pidFabricationMethod, String changeType) {
    if(isProxy()) {
      this.setGenericAttribute(FabricationMethod.class, "fabricationMethod", (FabricationMethod) this.resolveRefPath("fabricationMethod", pidFabricationMethod, changeType));
    } else {
      this.fabricationMethod = (FabricationMethod)this.resolveRefPath("fabricationMethod", pidFabricationMethod, changeType);
    }
  }

  @Override
  public void setDuration(Double duration) {
    if (isProxy()) {
      // Mirrors setWorkEffort(Double): the proxy receives it under Double.class and the local
      // field keeps it unconverted.
      this.setGenericAttribute(Double.class, "duration", duration);
    } else {
      this.duration = duration;
    }
  }

  @Override
  public void setWorkCenter(POID<? extends org.bradetia.binding.erm.WorkCenter> pidWorkCenter) {
    if(isProxy()) {
      this.setGenericAttribute(WorkCenter.class, "workCenter", (WorkCenter) this.resolvePOID("workCenter", pidWorkCenter));
    } else {
      // Single-POID overload: resolvePOID under the workCenter key, then a cast to WorkCenter
      // before storing.
      this.workCenter = (WorkCenter)this.resolvePOID("workCenter", pidWorkCenter);
    }
  }

  public WorkPlanItemTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
    super(objectSet, WorkPlanItem.class, poid, refPath);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OrganizationHelperComparator.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public WorkPlanItemTGEBImpl(ObjectSet objectSet, String name) {
    super(objectSet, WorkPlanItem.class, name);
    try {
      // refuse to construct past the expiry date
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONArray.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void setFabricationMethod(FabricationMethod value) {
    if (isProxy()) {
      // Direct-object overload with no POID resolution; the value, null included, is stored as
      // passed.
      this.setGenericAttribute(FabricationMethod.class, "fabricationMethod", value);
    } else {
      this.fabricationMethod = value;
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so the compiler accepts a checked
    // throwable without a throws clause; the cast is erased and does nothing at run time. The
    // method never returns normally, and its RuntimeException return type lets constructors write
    // throw sneakyThrow(e) so the compiler sees the path end.
    throw (T) thrown;
  }
}
