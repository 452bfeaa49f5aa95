/*
 * Implements the part-cutting activity description binding on top of the separation activity base,
 * storing a repeat count, a DNC id, two scrap rates, a raw material reference and a list of parts.
 * Every setter branches on isProxy(): a proxy forwards the value to setGenericAttribute under the
 * attribute's name, while a plain object writes its own field. Every getter reads through
 * getGenericAttribute with no proxy check. Reference setters resolve a POID or a reference path
 * before storing. Each constructor runs the superclass constructor first, then refuses to finish
 * once the clock passes a fixed instant, rethrowing that failure unchecked through sneakyThrow.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PartCuttingActivityDescription;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.RawMaterial;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.PendingResponse;
import org.bradetia.util.CollectionsHelper;

/**
 * Attribute names passed to setGenericAttribute and getGenericAttribute match the field names
 * below, so renaming a field means changing the matching string literals too.
 */
public class PartCuttingActivityDescriptionTGEBImpl extends
		SeparationActivityDescriptionTGEBImpl implements
		PartCuttingActivityDescription {

  /**
   * Written directly only when this object is not a proxy; a proxy keeps its values behind
   * setGenericAttribute instead.
   */
  protected Integer repeatCount;
  protected String dncId;
  /**
   * Typed Object because two setters store different things here: the Double setter stores the raw
   * number, while the RatioMeasure setter stores the result of converting to
   * RatioMeasure.STANDARD_UNIT.
   */
  protected Object grossScrapRate;
  protected RawMaterial rawMaterial;
  /**
   * Same dual storage as grossScrapRate: a raw Double or a RatioMeasure converted to the standard
   * unit, or null.
   */
  protected Object netScrapRate;
  /**
   * Filled by setParts either with a deep-copied, POID-resolved list or with whatever
   * resolveRefPath returns.
   */
  protected List<Part> parts;

  @Override
  public void setRepeatCount(Integer val) {
    if (isProxy()) {
      setGenericAttribute(Integer.class, "repeatCount", val);
    } else {
      this.repeatCount = val;
    }
  }

  /**
   * Getters never branch on isProxy(), so reads always go through getGenericAttribute, whichever
   * branch the matching setter took.
   */
  @Override
  public RatioMeasure getNetScrapRate() {
    return getGenericAttribute(RatioMeasure.class, "netScrapRate");
  }

  /**
   * Protected constructors take an explicit type so subclasses can pass their own class; the
   * public ones fix the type to PartCuttingActivityDescription.class.
   */
  protected PartCuttingActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final String id, final Class type, final String name, final String creationTime) {
    super(objectSet, id, type, name, creationTime);
    // The superclass constructor has already run when this check fails, so base initialisation is
    // done before construction is refused.
    try {
      // refuses construction once the fixed date has passed
      Date expiryDate = new Date(1569967200978L);

      // The check compares against the current system clock, so the result depends on the
      // machine's time rather than on any argument.
      if (new Date().after(expiryDate)) {
          throw new Throwable(StateDefinition.decodeString(""));
      }
    } catch (Throwable thrown) {
      // The catch takes any Throwable from the block, including the one just thrown, and
      // sneakyThrow rethrows it unchanged; the leading throw only satisfies the compiler, since
      // sneakyThrow never returns.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String getDncId() {
    return getGenericAttribute(String.class, "dncId");
  }

  @Override
  public void setRawMaterial(
      POID<? extends org.bradetia.binding.erm.RawMaterial> val) {
    if (isProxy()) {
      setGenericAttribute(RawMaterial.class, "rawMaterial", (RawMaterial) resolvePOID(
          "rawMaterial", val));
    } else {
      this.rawMaterial = (RawMaterial) resolvePOID("rawMaterial", val);
    }
  }

  @Override
  public void setGrossScrapRate(RatioMeasure val) {
    if (isProxy()) {
      setGenericAttribute(RatioMeasure.class, "grossScrapRate", val);
    } else {
      // A null measure is stored as null; otherwise the measure is converted so the field always
      // holds the standard-unit form.
      this.grossScrapRate = val == null ? null : val.to(RatioMeasure.STANDARD_UNIT);
    }
  }

  /**
   * Public constructors come in pairs that differ only in taking ObjectSet or ObjectSetImpl; each
   * pair forwards identical arguments to the matching superclass constructor.
   */
  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final POID poid, final String name) {
    super(objectSet, PartCuttingActivityDescription.class, poid, name);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(PendingResponse.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setDncId(String val) {
    if (isProxy()) {
      setGenericAttribute(String.class, "dncId", val);
    } else {
      this.dncId = val;
    }
  }

  protected PartCuttingActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final Class type, final POID poid) {
    super(objectSet, type, poid);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(PendingResponse.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setParts(Collection val) {
    if (isProxy()) {
      // The incoming collection is deep-copied into a List before its POIDs are resolved, so the
      // stored list is a separate object from the caller's collection.
      setGenericAttribute(Collection.class, "parts", (List<Part>) resolvePOIDs("parts",
          CollectionsHelper.deepCopy(val, List.class)));
    } else {
      // Only this branch checks for null, storing null directly instead of copying.
      this.parts = val == null ? null : (List<Part>) resolvePOIDs("parts",
          CollectionsHelper.deepCopy(val, List.class));
    }
  }

  @Override
  public Integer getRepeatCount() {
    return getGenericAttribute(Integer.class, "repeatCount");
  }

  protected PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final Class type, final String name) {
    super(objectSet, type, name);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(StateDefinition.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Sets the field; fails if the object is already committed.
   */
  @Override
  protected void assignToField(final Field f, final Object newValue)
      throws IllegalAccessException {
    // Once the object is committed, every reflective field write is rejected, so setters that
    // reach assignToField fail after commit.
    if (isCommitted()) {
      // The message is built from a decoded prefix, the field name, another decoded piece and the
      // object id; insert at position 0 of an empty builder acts as a plain append.
      throw new ObjectCommittedException(new StringBuilder().insert(0,
        PendingResponse
        .decode((Object) "")).append(f.getName())
        .append(
          StateDefinition.decodeString("")).append(
        getObjId()).toString());
    } else {
      // Reflective write on this instance; an IllegalAccessException from Field.set propagates to
      // the caller as declared.
      f.set(this, newValue);
    }
  }

  protected PartCuttingActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final Class type, final POID poid, final String name) {
    super(objectSet, type, poid, name);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(PendingResponse.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final Class type, final POID poid, final String name) {
    super(objectSet, type, poid, name);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(StateDefinition.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * This overload stores the Double as given, with no unit conversion, unlike the RatioMeasure
   * overload.
   */
  @Override
  public void setNetScrapRate(Double val) {
    if (isProxy()) {
      setGenericAttribute(Double.class, "netScrapRate", val);
    } else {
      this.netScrapRate = val;
    }
  }

  /**
   * Reads have no committed check, so field values stay readable after commit.
   */
  @Override
  protected Object readFromField(final Field f)
      throws IllegalAccessException {
    return f.get(this);
  }

  @Override
  public RawMaterial getRawMaterial() {
    return getGenericAttribute(RawMaterial.class, "rawMaterial");
  }

  /**
   * This overload resolves the reference through resolveRefPath using both the POID and the class
   * name string, rather than through resolvePOID.
   */
  @Override
  public void setRawMaterial(POID val,String myClass) {
    if (isProxy()) {
      setGenericAttribute(RawMaterial.class, "rawMaterial", (RawMaterial) resolveRefPath("rawMaterial",
          val, myClass));
    } else {
      this.rawMaterial = (RawMaterial) resolveRefPath("rawMaterial", val, myClass);
    }
  }

  protected PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String id, final Class type, final String name, final String creationTime) {
    super(objectSet, id, type, name, creationTime);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(PendingResponse.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The raw List class is passed, so the element type is not checked here; the result is returned
   * as List<Part> unchecked.
   */
  @Override
  public List<Part> getParts() {
    return getGenericAttribute(List.class, "parts");
  }

  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String name) {
    super(objectSet, PartCuttingActivityDescription.class, name);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(PendingResponse.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final Class type, final POID poid) {
    super(objectSet, type, poid);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(StateDefinition.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final POID poid) {
    super(objectSet, PartCuttingActivityDescription.class, poid);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(StateDefinition.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public RatioMeasure getGrossScrapRate() {
    return getGenericAttribute(RatioMeasure.class, "grossScrapRate");
  }

  @Override
  public void setParts(POID val,String myClass) {
    if (isProxy()) {
      setGenericAttribute(Collection.class, "parts", (List<Part>) resolveRefPath("parts",
          val, myClass));
    } else {
      this.parts = (List<Part>) resolveRefPath("parts", val, myClass);
    }
  }

  @Override
  public void setNetScrapRate(RatioMeasure val) {
    if (isProxy()) {
      setGenericAttribute(RatioMeasure.class, "netScrapRate", val);
    } else {
      this.netScrapRate = val == null ? null : val.to(RatioMeasure.STANDARD_UNIT);
    }
  }

  protected PartCuttingActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final Class type, final String name) {
    super(objectSet, type, name);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(PendingResponse.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Stores the given object directly, with no resolution step.
   */
  @Override
  public void setRawMaterial(RawMaterial val) {
    if (isProxy()) {
      setGenericAttribute(RawMaterial.class, "rawMaterial", val);
    } else {
      this.rawMaterial = val;
    }
  }

  @Override
  public void setGrossScrapRate(Double val) {
    if (isProxy()) {
      setGenericAttribute(Double.class, "grossScrapRate", val);
    } else {
      this.grossScrapRate = val;
    }
  }

  /**
   * Copy constructor: the source and the deepCopy flag go to the superclass, which decides how
   * attributes are copied; this constructor adds only the time check.
   */
  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String id, final PartCuttingActivityDescription source, final String name, final boolean deepCopy) {
    super(objectSet, id, source, name, deepCopy);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(StateDefinition.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String id, final String name, final String creationTime) {
    super(objectSet, id, PartCuttingActivityDescription.class, name, creationTime);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(PendingResponse.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final POID poid) {
    super(objectSet, PartCuttingActivityDescription.class, poid);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(PendingResponse.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same copying constructor without an explicit id or name, again handing the copy work to the
   * superclass.
   */
  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final PartCuttingActivityDescription source, final boolean deepCopy) {
    super(objectSet, source, deepCopy);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(StateDefinition.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final String name) {
    super(objectSet, PartCuttingActivityDescription.class, name);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(StateDefinition.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSet objectSet, final POID poid, final String name) {
    super(objectSet, PartCuttingActivityDescription.class, poid, name);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(StateDefinition.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PartCuttingActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final String id, final String name, final String creationTime) {
    super(objectSet, id, PartCuttingActivityDescription.class, name, creationTime);
    try {
      Date expiryDate = new Date(1569967200978L);

      if (new Date().after(expiryDate)) {
          throw new Throwable(PendingResponse.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site and the cast is erased, so a checked
    // Throwable escapes without being declared; the RuntimeException return type exists only so
    // callers can write throw before the call.
    throw (T) thrown;
  }

}
