/*
 * Implements an inspection event on top of the life-cycle event base class, adding a survey type
 * and a set of hull surveys and exposing the measurement campaigns. Each accessor branches on
 * isProxy(): a proxy goes through the base class's generic attribute or reference resolution
 * helpers, while a real object stores values in its own fields. Every constructor first hands its
 * arguments to the matching superclass constructor, then compares the clock with a fixed instant
 * and refuses to finish once that instant has passed. The field read and write hooks let the base
 * class reach this class's fields reflectively, and writes are blocked once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HullSurvey;
import org.bradetia.binding.erm.InspectionEvent;
import org.bradetia.binding.erm.SurveyType;
import org.bradetia.binding.erm.ThicknessMeasurementCampaign;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.IdentFailedException;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.CollectionsHelper;

/**
 * The class must be final in neither sense: subclasses reach the protected constructors, which
 * take an explicit Class so the base class records the subclass type instead of
 * InspectionEvent.class.
 */
public class InspectionEventTGEBImpl extends LifeCycleEventTGEBImpl
  implements InspectionEvent
{
  /**
   * Holds the value only for a non-proxy object; a proxy keeps it through setGenericAttribute
   * instead.
   */
  protected SurveyType surveyType;
  /**
   * Like surveyType, this is filled only when the object is not a proxy; the setters store the
   * resolved set here.
   */
  protected Set<HullSurvey> hullSurveys;

  protected InspectionEventTGEBImpl(ObjectSet objSet, Class type, String externRef)
  {
    // The superclass runs before the time check, so a refused construction still runs the
    // superclass's work before the throw.
    super(objSet, type, externRef);
    try {
      // The check compares millisecond timestamps, so equality with the fixed instant still passes
      // and only a strictly later clock throws.
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(SimplePrincipal.decodeString(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  /**
   * Public constructors pass InspectionEvent.class to the superclass; the protected ones forward a
   * caller-supplied type.
   */
  public InspectionEventTGEBImpl(ObjectSetImpl objSet, POID id)
  {
    super(objSet, InspectionEvent.class, id);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(SimplePrincipal.decodeString(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  public InspectionEventTGEBImpl(ObjectSet objectSet, String externRef, String name, String aggregationType)
  {
    super(objectSet, externRef, InspectionEvent.class, name, aggregationType);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(SimplePrincipal.decodeString(""));
    } catch (Throwable thrown) { throw rethrow(thrown); } 
  }

  protected InspectionEventTGEBImpl(ObjectSetImpl objectSet, Class type, POID id, String aggregationType)
  {
    super(objectSet, type, id, aggregationType);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(IdentFailedException.decodeLiteral(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  public InspectionEventTGEBImpl(ObjectSet objectSet, String externRef, InspectionEvent constraint, String attribute, boolean pullFromParent)
  {
    super(objectSet, externRef, constraint, attribute, pullFromParent);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(SimplePrincipal.decodeString(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  protected InspectionEventTGEBImpl(ObjectSet objectSet, Class type, POID id)
  {
    super(objectSet, type, id);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(IdentFailedException.decodeLiteral(""));
    } catch (Throwable thrown) { throw rethrow(thrown); } 
  }

  public InspectionEventTGEBImpl(ObjectSetImpl objectSet, String name)
  {
    super(objectSet, InspectionEvent.class, name);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(SimplePrincipal.decodeString(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  public InspectionEventTGEBImpl(ObjectSetImpl objectSet, POID id, String aggregationType)
  {
    super(objectSet, InspectionEvent.class, id, aggregationType);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(SimplePrincipal.decodeString(""));
    } catch (Throwable thrown) { throw rethrow(thrown); } 
  }

  protected InspectionEventTGEBImpl(ObjectSetImpl objectSet, Class type, POID id)
  {
    super(objectSet, type, id);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(SimplePrincipal.decodeString(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  public InspectionEventTGEBImpl(ObjectSetImpl objectSet, String externRef, String name, String aggregationType)
  {
    super(objectSet, externRef, InspectionEvent.class, name, aggregationType);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(IdentFailedException.decodeLiteral(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  protected InspectionEventTGEBImpl(ObjectSetImpl objectSet, Class type, String externRef)
  {
    super(objectSet, type, externRef);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(SimplePrincipal.decodeString(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  protected InspectionEventTGEBImpl(ObjectSet objectSet, Class type, POID id, String aggregationType)
  {
    super(objectSet, type, id, aggregationType);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(IdentFailedException.decodeLiteral(""));
    } catch (Throwable thrown) { throw rethrow(thrown); } 
  }

  protected InspectionEventTGEBImpl(ObjectSet objectSet, String externRef, Class type, String name, String aggregationType)
  {
    super(objectSet, externRef, type, name, aggregationType);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(IdentFailedException.decodeLiteral(""));
    } catch (Throwable thrown) { throw rethrow(thrown); } 
  }

  protected InspectionEventTGEBImpl(ObjectSetImpl objectSet, String externRef, Class type, String name, String aggregationType)
  {
    super(objectSet, externRef, type, name, aggregationType);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(IdentFailedException.decodeLiteral(""));
    } catch (Throwable thrown) { throw rethrow(thrown); } 
  }

  public InspectionEventTGEBImpl(ObjectSet objectSet, POID id)
  {
    super(objectSet, InspectionEvent.class, id);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(IdentFailedException.decodeLiteral(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  public InspectionEventTGEBImpl(ObjectSet objectSet, POID id, String aggregationType)
  {
    super(objectSet, InspectionEvent.class, id, aggregationType);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(IdentFailedException.decodeLiteral(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  public InspectionEventTGEBImpl(ObjectSet objectSet, String name)
  {
    super(objectSet, InspectionEvent.class, name);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(SimplePrincipal.decodeString(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  public InspectionEventTGEBImpl(ObjectSet objectSet, InspectionEvent constraint, boolean pullFromParent)
  {
    super(objectSet, constraint, pullFromParent);
    try {
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(IdentFailedException.decodeLiteral(""));
    } catch (Throwable thrown) { throw rethrow(thrown); }
  }

  public SurveyType getSurveyType()
  {
    // The read always goes through getGenericAttribute, for proxies and real objects alike, so
    // that helper must read the field on a non-proxy.
    return getGenericAttribute(SurveyType.class, "surveyType");
  }

  public void setSurveyType(SurveyType surveyType)
  {
    // A proxy forwards the write to the generic attribute store; otherwise the field is assigned
    // directly.
    if (isProxy())
      setGenericAttribute(SurveyType.class, "surveyType", surveyType);
    else
      this.surveyType = surveyType;
  }

  public Set<ThicknessMeasurementCampaign> getMeasurementCampaigns()
  {
    // For a proxy the real object is first resolved from its POID, so the named attribute is read
    // from that object rather than from the proxy.
    return ((Set)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "measurementCampaigns"));
  }

  public Set<HullSurvey> getHullSurveys()
  {
    // The raw Set.class is passed as the attribute type, so the element type is unchecked and
    // rests on what was stored.
    return getGenericAttribute(Set.class, "hullSurveys");
  }

  public void setHullSurveys(POID id, String className)
  {
    // The path is resolved once in either branch, so the proxy and direct cases store the same
    // resolved set under "hullSurveys".
    if (isProxy())
      setGenericAttribute(Collection.class, "hullSurveys", (Set)resolveRefPath("hullSurveys", id, className));
    else
      this.hullSurveys = ((Set)resolveRefPath("hullSurveys", id, className));
  }

  public void setHullSurveys(Collection sources)
  {
    // The sources are deep-copied into a Set before their POIDs are resolved, so duplicates
    // collapse and the stored set is separate from the caller's collection.
    if (isProxy())
      setGenericAttribute(Collection.class, "hullSurveys", (Set)resolvePOIDs("hullSurveys", CollectionsHelper.deepCopy(sources, Set.class)));
    else
      this.hullSurveys = ((sources == null) ? null : (Set)resolvePOIDs("hullSurveys", CollectionsHelper.deepCopy(sources, Set.class)));
  }

  protected Object readFromField(Field field)
    throws IllegalAccessException
  {
    // Reads the field from this instance so the base class can reach protected members declared
    // here.
    return field.get(this);
  }

  /**
   * Writes made through this hook after commit fail, so reflective assignment cannot change a
   * committed object.
   */
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(
        new StringBuilder().insert(0, IdentFailedException.decodeLiteral("")).append(field.getName()).append(SimplePrincipal.decodeString("")).append(getObjId()).toString());
    }
    // Assignment happens only after the committed check passes, so a thrown exception leaves the
    // field unchanged.
    field.set(this, value);
  }

  // rethrows any throwable without declaring it
  private static RuntimeException rethrow(Throwable t) { throw sneakyThrow(t); } 
  /**
   * The unchecked cast to T is erased, so a checked Throwable passes without being wrapped or
   * declared.
   */
  private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
