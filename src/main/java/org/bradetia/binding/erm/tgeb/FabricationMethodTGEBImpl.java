/*
 * Models a fabrication method entity that holds a facility, a set of resource requirements, a ship
 * type and four rule sets. Each setter branches on isProxy(): a proxy hands the value to
 * setGenericAttribute under the attribute's name, while a non-proxy writes the protected field
 * directly. The attribute getters always read through getGenericAttribute. POID-taking setters
 * first turn the identifier into an object with resolvePOID, or with resolveRefPath when a path is
 * given. Reflective writes are refused once the object is committed, and every constructor throws
 * after superclass initialisation once the clock passes a fixed timestamp.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyLevelDefinition;
import org.bradetia.binding.erm.FabricationMethod;
import org.bradetia.binding.erm.Facility;
import org.bradetia.binding.erm.ResourceRequirement;
import org.bradetia.binding.erm.RuleSet;
import org.bradetia.binding.erm.ShipType;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.base.ExceptionWrapper;
import org.bradetia.util.thread.Mutex;

/**
 * Constructors come in two parallel families, one taking ObjectSetImpl and one taking ObjectSet,
 * with otherwise matching parameters. The protected variants accept a Class so a subclass can pass
 * its own type instead of FabricationMethod.class.
 */
public class FabricationMethodTGEBImpl
  extends InformationObjectTGEBImpl
  implements FabricationMethod
{
  /**
   * Written directly only on non-proxy instances. The same name is passed as a string key to
   * getGenericAttribute and setGenericAttribute, so a rename must change both the field and those
   * literals.
   */
  protected Facility facilityUsed;
  /**
   * Holds the resolved set after the collection setter runs. On a non-proxy it stays null when
   * null is passed.
   */
  protected Set<ResourceRequirement> resourceRequirements;
  protected ShipType shipType;
  /**
   * This and the three rule set fields below share one pattern. Each has an object setter, a POID
   * setter and a POID-plus-path setter, and all three write the same slot.
   */
  protected RuleSet scheduleCalculationRuleset;
  protected RuleSet workEffortRuleset;
  protected RuleSet shrinkageCompensationRuleset;
  protected RuleSet preconditionsRuleset;
  
  public FabricationMethodTGEBImpl(ObjectSetImpl prmOwner, String prmLabel)
  {
    // The superclass call must come first, so the expiry check below runs only after base
    // initialisation has finished. Whatever the superclass constructor did has already happened by
    // the time the check throws.
    super(prmOwner, FabricationMethod.class, prmLabel);
    // refuse construction after the fixed expiry date
    try
    {
      // A millisecond count since the epoch. The current time is compared against it on every
      // construction, not once per class load.
      Date date = new Date(1569967200978L);
      // Date.after is strict, so construction at exactly that millisecond still succeeds. Only
      // later instants throw.
      if (new Date().after(date)) {
        // A bare Throwable, not an Exception. Its message comes from decodeString, and it is
        // caught immediately by the handler below.
        throw new Throwable(Mutex.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      // rethrow hands the same Throwable instance back out without wrapping it. A caller's catch
      // (Exception) or catch (RuntimeException) will not catch it; only catch (Throwable) will.
      // The leading throw keyword lets the compiler see that the block ends abruptly.
      throw rethrow(undeclared);
    }
  }
  
  public FabricationMethodTGEBImpl(ObjectSetImpl prmOwner, POID prmObjId)
  {
    super(prmOwner, FabricationMethod.class, prmObjId);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Mutex.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  protected FabricationMethodTGEBImpl(ObjectSetImpl prmOwner, Class prmClass, POID prmObjId)
  {
    super(prmOwner, prmClass, prmObjId);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Mutex.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  public FabricationMethodTGEBImpl(ObjectSetImpl prmOwner, POID prmObjId, String prmLabel)
  {
    super(prmOwner, FabricationMethod.class, prmObjId, prmLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // Uses ExceptionWrapper.decodeString for the message where some sibling constructors use
        // Mutex.decodeString. The timestamp comparison and rethrow path are the same.
        throw new Throwable(ExceptionWrapper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  protected FabricationMethodTGEBImpl(ObjectSetImpl prmOwner, Class prmClass, POID prmObjId, String prmLabel)
  {
    super(prmOwner, prmClass, prmObjId, prmLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Mutex.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  public FabricationMethodTGEBImpl(ObjectSetImpl prmOwner, String prmObjId, String prmObjClassName, String prmObjLabel)
  {
    super(prmOwner, prmObjId, FabricationMethod.class, prmObjClassName, prmObjLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Mutex.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  protected FabricationMethodTGEBImpl(ObjectSetImpl prmOwner, String prmObjId, Class prmTypeClass, String prmObjClassName, String prmObjLabel)
  {
    super(prmOwner, prmObjId, prmTypeClass, prmObjClassName, prmObjLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Builds an instance from an existing FabricationMethod. The prmCopyHook flag is forwarded
   * unchanged, so its effect is decided entirely by the superclass.
   */
  public FabricationMethodTGEBImpl(ObjectSet prmOwner, FabricationMethod prmHook, boolean prmCopyHook)
  {
    super(prmOwner, prmHook, prmCopyHook);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Same as the hook constructor above, but it also supplies an explicit object id and class name
   * to the superclass.
   */
  public FabricationMethodTGEBImpl(ObjectSet prmOwner, String prmObjId, FabricationMethod prmHook, String prmObjClassName, boolean prmCopyHook)
  {
    super(prmOwner, prmObjId, prmHook, prmObjClassName, prmCopyHook);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  public FabricationMethodTGEBImpl(ObjectSet prmOwner, String prmLabel)
  {
    super(prmOwner, FabricationMethod.class, prmLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  public FabricationMethodTGEBImpl(ObjectSet prmOwner, POID prmObjId)
  {
    super(prmOwner, FabricationMethod.class, prmObjId);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  protected FabricationMethodTGEBImpl(ObjectSet prmOwner, Class prmClass, POID prmObjId)
  {
    super(prmOwner, prmClass, prmObjId);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  public FabricationMethodTGEBImpl(ObjectSet prmOwner, POID prmObjId, String prmLabel)
  {
    super(prmOwner, FabricationMethod.class, prmObjId, prmLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Mutex.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  protected FabricationMethodTGEBImpl(ObjectSet prmOwner, Class prmClass, POID prmObjId, String prmLabel)
  {
    super(prmOwner, prmClass, prmObjId, prmLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Mutex.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  public FabricationMethodTGEBImpl(ObjectSet prmOwner, String prmObjId, String prmObjClassName, String prmObjLabel)
  {
    super(prmOwner, prmObjId, FabricationMethod.class, prmObjClassName, prmObjLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Mutex.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  protected FabricationMethodTGEBImpl(ObjectSet prmOwner, String prmObjId, Class prmTypeClass, String prmObjClassName, String prmObjLabel)
  {
    super(prmOwner, prmObjId, prmTypeClass, prmObjClassName, prmObjLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Mutex.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * The only ObjectSet-family constructor that takes a Class and label without a POID. It mirrors
   * the ObjectSetImpl variant that follows.
   */
  protected FabricationMethodTGEBImpl(ObjectSet prmOwner, Class prmClass, String prmLabel)
  {
    super(prmOwner, prmClass, prmLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  protected FabricationMethodTGEBImpl(ObjectSetImpl prmOwner, Class prmClass, String prmLabel)
  {
    super(prmOwner, prmClass, prmLabel);
    // refuse construction after the fixed expiry date
    try
    {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decodeString(""));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Overrides the reflective write used by the base class. The committed check runs before
   * Field.set, so a committed object is never partly changed.
   */
  @Override
  protected void assignToField(Field prmField, Object prmValue)
    throws IllegalAccessException
  {
    if (isCommitted()) {
      // The message joins the field name and getObjId() between two decoded text pieces. This lets
      // the failing field and object be identified from the exception alone.
      throw new ObjectCommittedException(Mutex.decodeString("") + prmField.getName() + ExceptionWrapper.decodeString("") + getObjId());
    }
    // Field.set may throw IllegalAccessException if the field isn't accessible; that exception is
    // passed up through the declared throws clause.
    prmField.set(this, prmValue);
  }
  
  @Override
  protected Object readFromField(Field prmField)
    throws IllegalAccessException
  {
    // Reads carry no committed check, so values stay readable after commit.
    return prmField.get(this);
  }
  
  @Override
  public Facility getFacilityUsed()
  {
    // Both proxies and non-proxies read through the generic accessor here, even though non-proxy
    // setters write the field directly.
    return getGenericAttribute(Facility.class, "facilityUsed");
  }
  
  @Override
  public void setFacilityUsed(Facility param_facilityUsed)
  {
    // The proxy branch stores the value through the generic attribute mechanism, and the else
    // branch assigns the field. The later setters repeat this split.
    if (isProxy()) {
      setGenericAttribute(Facility.class, "facilityUsed", param_facilityUsed);
    } else {
      this.facilityUsed = param_facilityUsed;
    }
  }
  
  @Override
  public void setFacilityUsed(POID param_facilityUsed, String path)
  {
    if (isProxy()) {
      // resolveRefPath gets the attribute name, the POID and the path. Its result is cast to
      // Facility, so if it resolves to another type a ClassCastException is thrown before anything
      // is stored.
      setGenericAttribute(Facility.class, "facilityUsed", (Facility)resolveRefPath("facilityUsed", param_facilityUsed, path));
    } else {
      this.facilityUsed = ((Facility)resolveRefPath("facilityUsed", param_facilityUsed, path));
    }
  }
  
  @Override
  public void setFacilityUsed(POID<? extends Facility> param_facilityUsed)
  {
    if (isProxy()) {
      // The bounded POID type only limits what callers may pass at compile time. The cast after
      // resolvePOID is still checked at run time.
      setGenericAttribute(Facility.class, "facilityUsed", (Facility)resolvePOID("facilityUsed", param_facilityUsed));
    } else {
      this.facilityUsed = ((Facility)resolvePOID("facilityUsed", param_facilityUsed));
    }
  }
  
  @Override
  public Set<ResourceRequirement> getResourceRequirements()
  {
    // Set.class is a raw type, so the element type ResourceRequirement is not checked here.
    // Elements are only checked when a caller uses them.
    return getGenericAttribute(Set.class, "resourceRequirements");
  }
  
  @Override
  public void setResourceRequirements(Collection param_resourceRequirements)
  {
    if (isProxy()) {
      // The argument goes through CollectionsHelper.deepCopy with target type Set.class, then
      // through resolvePOIDs. The result is cast to Set before being handed to the generic
      // attribute store.
      setGenericAttribute(Collection.class, "resourceRequirements", (Set)resolvePOIDs("resourceRequirements", CollectionsHelper.deepCopy(param_resourceRequirements, Set.class)));
    } else {
      // A null argument stores null directly and skips deepCopy and resolvePOIDs. A non-null
      // argument follows the same copy-then-resolve chain as the proxy branch.
      this.resourceRequirements = ((param_resourceRequirements != null) ? (Set)resolvePOIDs("resourceRequirements", CollectionsHelper.deepCopy(param_resourceRequirements, Set.class)) : null);
    }
  }
  
  @Override
  public void setResourceRequirements(POID param_resourceRequirements, String path)
  {
    if (isProxy()) {
      // A single POID plus path is resolved to the entire set value, not to one element. The
      // result must therefore already be a Set, or the cast fails.
      setGenericAttribute(Collection.class, "resourceRequirements", (Set)resolveRefPath("resourceRequirements", param_resourceRequirements, path));
    } else {
      this.resourceRequirements = ((Set)resolveRefPath("resourceRequirements", param_resourceRequirements, path));
    }
  }
  
  @Override
  public ShipType getShipType()
  {
    // Unlike the other reference attributes, shipType has only an object setter, so a POID can't
    // be assigned to it through this class.
    return getGenericAttribute(ShipType.class, "shipType");
  }
  
  @Override
  public void setShipType(ShipType param_shipType)
  {
    if (isProxy()) {
      setGenericAttribute(ShipType.class, "shipType", param_shipType);
    } else {
      this.shipType = param_shipType;
    }
  }
  
  @Override
  public RuleSet getScheduleCalculationRuleset()
  {
    // Returns whatever the generic store holds under this key. On a non-proxy that is whichever of
    // the three setters below ran last.
    return getGenericAttribute(RuleSet.class, "scheduleCalculationRuleset");
  }
  
  @Override
  public void setScheduleCalculationRuleset(RuleSet param_scheduleCalculationRuleset)
  {
    if (isProxy()) {
      setGenericAttribute(RuleSet.class, "scheduleCalculationRuleset", param_scheduleCalculationRuleset);
    } else {
      this.scheduleCalculationRuleset = param_scheduleCalculationRuleset;
    }
  }
  
  @Override
  public void setScheduleCalculationRuleset(POID param_scheduleCalculationRuleset, String path)
  {
    if (isProxy()) {
      // Resolution happens at set time, so a path that cannot be resolved fails here rather than
      // on a later read.
      setGenericAttribute(RuleSet.class, "scheduleCalculationRuleset", (RuleSet)resolveRefPath("scheduleCalculationRuleset", param_scheduleCalculationRuleset, path));
    } else {
      this.scheduleCalculationRuleset = ((RuleSet)resolveRefPath("scheduleCalculationRuleset", param_scheduleCalculationRuleset, path));
    }
  }
  
  @Override
  public void setScheduleCalculationRuleset(POID<? extends RuleSet> param_scheduleCalculationRuleset)
  {
    if (isProxy()) {
      // The attribute name is passed to resolvePOID alongside the identifier, just as the other
      // resolvePOID calls in this class pass their own names.
      setGenericAttribute(RuleSet.class, "scheduleCalculationRuleset", (RuleSet)resolvePOID("scheduleCalculationRuleset", param_scheduleCalculationRuleset));
    } else {
      this.scheduleCalculationRuleset = ((RuleSet)resolvePOID("scheduleCalculationRuleset", param_scheduleCalculationRuleset));
    }
  }
  
  @Override
  public RuleSet getWorkEffortRuleset()
  {
    return getGenericAttribute(RuleSet.class, "workEffortRuleset");
  }
  
  @Override
  public void setWorkEffortRuleset(RuleSet param_workEffortRuleset)
  {
    if (isProxy()) {
      // Uses the same proxy split as the other rule set setters. Only the key string and field
      // differ.
      setGenericAttribute(RuleSet.class, "workEffortRuleset", param_workEffortRuleset);
    } else {
      this.workEffortRuleset = param_workEffortRuleset;
    }
  }
  
  @Override
  public void setWorkEffortRuleset(POID param_workEffortRuleset, String path)
  {
    if (isProxy()) {
      setGenericAttribute(RuleSet.class, "workEffortRuleset", (RuleSet)resolveRefPath("workEffortRuleset", param_workEffortRuleset, path));
    } else {
      this.workEffortRuleset = ((RuleSet)resolveRefPath("workEffortRuleset", param_workEffortRuleset, path));
    }
  }
  
  @Override
  public void setWorkEffortRuleset(POID<? extends RuleSet> param_workEffortRuleset)
  {
    if (isProxy()) {
      setGenericAttribute(RuleSet.class, "workEffortRuleset", (RuleSet)resolvePOID("workEffortRuleset", param_workEffortRuleset));
    } else {
      // Casting to RuleSet after resolution means a POID that points at another type fails with
      // ClassCastException and leaves the field unchanged.
      this.workEffortRuleset = ((RuleSet)resolvePOID("workEffortRuleset", param_workEffortRuleset));
    }
  }
  
  @Override
  public RuleSet getShrinkageCompensationRuleset()
  {
    return getGenericAttribute(RuleSet.class, "shrinkageCompensationRuleset");
  }
  
  @Override
  public void setShrinkageCompensationRuleset(RuleSet param_shrinkageCompensationRuleset)
  {
    if (isProxy()) {
      setGenericAttribute(RuleSet.class, "shrinkageCompensationRuleset", param_shrinkageCompensationRuleset);
    } else {
      // A null argument is stored as is, clearing the rule set on non-proxy instances.
      this.shrinkageCompensationRuleset = param_shrinkageCompensationRuleset;
    }
  }
  
  @Override
  public void setShrinkageCompensationRuleset(POID param_shrinkageCompensationRuleset, String path)
  {
    if (isProxy()) {
      setGenericAttribute(RuleSet.class, "shrinkageCompensationRuleset", (RuleSet)resolveRefPath("shrinkageCompensationRuleset", param_shrinkageCompensationRuleset, path));
    } else {
      this.shrinkageCompensationRuleset = ((RuleSet)resolveRefPath("shrinkageCompensationRuleset", param_shrinkageCompensationRuleset, path));
    }
  }
  
  @Override
  public void setShrinkageCompensationRuleset(POID<? extends RuleSet> param_shrinkageCompensationRuleset)
  {
    if (isProxy()) {
      setGenericAttribute(RuleSet.class, "shrinkageCompensationRuleset", (RuleSet)resolvePOID("shrinkageCompensationRuleset", param_shrinkageCompensationRuleset));
    } else {
      // Same shape as the other POID rule set setters. The literal must stay in step with the
      // field name above.
      this.shrinkageCompensationRuleset = ((RuleSet)resolvePOID("shrinkageCompensationRuleset", param_shrinkageCompensationRuleset));
    }
  }
  
  @Override
  public RuleSet getPreconditionsRuleset()
  {
    // The last of the four rule set getters. All four share the RuleSet.class type key and differ
    // only in name.
    return getGenericAttribute(RuleSet.class, "preconditionsRuleset");
  }
  
  @Override
  public void setPreconditionsRuleset(RuleSet param_preconditionsRuleset)
  {
    if (isProxy()) {
      setGenericAttribute(RuleSet.class, "preconditionsRuleset", param_preconditionsRuleset);
    } else {
      this.preconditionsRuleset = param_preconditionsRuleset;
    }
  }
  
  @Override
  public void setPreconditionsRuleset(POID param_preconditionsRuleset, String path)
  {
    if (isProxy()) {
      setGenericAttribute(RuleSet.class, "preconditionsRuleset", (RuleSet)resolveRefPath("preconditionsRuleset", param_preconditionsRuleset, path));
    } else {
      // The path argument is passed straight to resolveRefPath, so how it is read is decided
      // there.
      this.preconditionsRuleset = ((RuleSet)resolveRefPath("preconditionsRuleset", param_preconditionsRuleset, path));
    }
  }
  
  @Override
  public void setPreconditionsRuleset(POID<? extends RuleSet> param_preconditionsRuleset)
  {
    if (isProxy()) {
      setGenericAttribute(RuleSet.class, "preconditionsRuleset", (RuleSet)resolvePOID("preconditionsRuleset", param_preconditionsRuleset));
    } else {
      this.preconditionsRuleset = ((RuleSet)resolvePOID("preconditionsRuleset", param_preconditionsRuleset));
    }
  }
  
  @Override
  public AssemblyLevelDefinition getAssemblyLevel()
  {
    // Unlike the other getters, there is no field or generic attribute for this value; it is
    // fetched from the target object by property name.
    Object target = null;
    if (isProxy()) {
      // A proxy resolves its own POID to reach the real object, so the getter call below runs on
      // that object and not on the proxy.
      target = resolveObjRef(getPOID());
    } else {
      target = this;
    }
    // ToolBox.callGetterMethodFor looks up the getter for assemblyLevel on the target. Its result
    // is cast to AssemblyLevelDefinition, so a different return type fails with
    // ClassCastException.
    return (AssemblyLevelDefinition)ToolBox.callGetterMethodFor(target, "assemblyLevel");
  }
  
  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to T is unchecked, so no cast check happens and the original Throwable is thrown as
    // is. The RuntimeException return type exists only so callers can write throw rethrow(x); the
    // method never returns normally.
    throw (T) thrown;
  }
}
