/*
 * Implements the Location binding as a node whose capacity, ground plan, dimensions, area and
 * origin live either in this object's own fields or, when isProxy() is true, behind the generic
 * attribute store. Each setter branches on isProxy(): a proxy forwards the value with
 * setGenericAttribute and returns, otherwise the protected field is written directly. References
 * given as a POID, or a POID plus attach node id, are first turned into objects with resolvePOID
 * or resolveRefPath. Stored attributes are read back through getGenericAttribute, while breadth,
 * length, height and center point are fetched by name with ToolBox.callGetterMethodFor. Every
 * constructor delegates to the superclass and then refuses to finish once the clock passes a fixed
 * instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Location;
import org.bradetia.binding.erm.MaximumObject;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.CookieList;

public class LocationTGEBImpl extends StructureNodeTGEBImpl implements Location{

  protected MaximumObject capacity;
  protected Geometry      groundPlan;
  protected BoundingBox   dimensions;
  /**
   * Typed Object because setArea(Double) stores the Double as given while setArea(AreaMeasure)
   * stores the result of converting to AreaMeasure.STANDARD_UNIT, so this field may hold either
   * kind of value.
   */
  protected Object           area;
  protected Point         origin;

  @Override
  public void setDimensions(BoundingBox value) {
    // For a proxy the value goes only to the generic attribute store and the local field stays
    // untouched; the early return keeps the two paths from both running.
    if (isProxy()) {
      setGenericAttribute(BoundingBox.class, "dimensions", value);
      return;
    }
    this.dimensions = value;
    // Only this overload passes the new box to updateGeometryIndexValues, and only on the
    // non-proxy path; the POID and ref-path setters for dimensions assign the field without that
    // call.
    updateGeometryIndexValues(this.dimensions);

  }

  @Override
  public BoundingBox getDimensions() {
    // The attribute name here is the same string the setters hand to setGenericAttribute, so the
    // two must be kept in step if either is renamed.
    return getGenericAttribute(BoundingBox.class, "dimensions");
  }

  @Override
  public Geometry getGroundPlan() {
    return getGenericAttribute(Geometry.class, "groundPlan");
  }

  @Override
  protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
    // field.get reads the value from this instance; an inaccessible field raises
    // IllegalAccessException, which passes straight to the caller.
    return field.get(this);

  }

  @Override
  public void setDimensions(POID poid, String attachNodeId) {

    if (isProxy()) {
      // resolveRefPath is called with the attribute name, poid and attach node id, and its result
      // is cast to BoundingBox, so a reference resolving to another type fails here with
      // ClassCastException.
      setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox) resolveRefPath("dimensions", poid, attachNodeId));
      return;
    }
    this.dimensions = (BoundingBox) resolveRefPath("dimensions", poid, attachNodeId);
  }

  public LocationTGEBImpl(ObjectSet objSet, String brokerId, Location referrerObj, String referrerAttachId, boolean asCopy) {
    super(objSet, brokerId, referrerObj, referrerAttachId, asCopy);
    // refuse to construct after the built-in expiry date
    try {
      // The check runs only after super(...) has completed, so whatever the superclass constructor
      // did has already happened when it fails; the current clock must be strictly later than the
      // fixed millisecond value for the throw to occur.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // The Throwable is caught by the enclosing catch at once and sent on through rethrow, so
        // it leaves the constructor unwrapped although no checked exception is declared.
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      // Writing throw in front of rethrow lets the compiler treat this branch as ending, even
      // though rethrow itself always throws.
      throw rethrow(thrown);
    }
  }

  /**
   * Protected constructors take the class to report as refObjClass, so a subclass can pass its own
   * type; the public ones pass Location.class.
   */
  protected LocationTGEBImpl(ObjectSet objSet, Class refObjClass, String objId) {
    super(objSet, refObjClass, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // The message comes from ObjectCommittedException.decodeString here and from CookieList.B
        // in other constructors; either way the string only becomes the thrown Throwable's
        // message.
        throw new Throwable(ObjectCommittedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Creates the object against a broker id with user id and credential key, fixing the class to
   * Location.class.
   */
  public LocationTGEBImpl(ObjectSetImpl objSet, String brokerId, String userId, String credKey) {
    super(objSet, brokerId, Location.class, userId, credKey);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void setArea(AreaMeasure value) {
    if (isProxy()) {
      setGenericAttribute(AreaMeasure.class, "area", value);
      return;
    }
    // A null measure clears the field; otherwise only the converted standard-unit value is kept.
    // The proxy branch above stores the measure as given, without conversion.
    this.area = (value == null) ? null : value.to(AreaMeasure.STANDARD_UNIT);
  }

  protected LocationTGEBImpl(ObjectSet objSet, Class refObjClass, POID poid) {
    super(objSet, refObjClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectCommittedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public LengthMeasure getBreadth() {
    // Breadth has no field here; the getter named breadth is called on the object resolveObjRef
    // returns for this POID when proxied, else on this instance, and the result must be a
    // LengthMeasure or the cast fails.
    return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "breadth");
  }

  @Override
  public AreaMeasure getArea() {
    return getGenericAttribute(AreaMeasure.class, "area");
  }

  @Override
  public void setGroundPlan(Geometry value) {
    if (isProxy()) {
      setGenericAttribute(Geometry.class, "groundPlan", value);
      return;
    }
    this.groundPlan = value;

  }

  protected LocationTGEBImpl(ObjectSetImpl objSet, Class refObjClass, String objId) {
    super(objSet, refObjClass, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected LocationTGEBImpl(ObjectSetImpl objSet, Class refObjClass, POID poid) {
    super(objSet, refObjClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectCommittedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Looks up an existing Location by POID within an ObjectSetImpl.
   */
  public LocationTGEBImpl(ObjectSetImpl objSet, POID poid) {
    super(objSet, Location.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public LengthMeasure getLength() {
    return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "length");
  }

  /**
   * Same as the POID constructor but also hands a group reference id to the superclass.
   */
  public LocationTGEBImpl(ObjectSetImpl objSet, POID poid, String groupRefId) {
    super(objSet, Location.class, poid, groupRefId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectCommittedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public MaximumObject getCapacity() {
    return getGenericAttribute(MaximumObject.class, "capacity");
  }

  public LocationTGEBImpl(ObjectSet objSet, POID poid, String groupRefId) {
    super(objSet, Location.class, poid, groupRefId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Point getOrigin() {
    return getGenericAttribute(Point.class, "origin");
  }

  @Override
  public void setCapacity(POID<? extends MaximumObject> poid) {
    if (isProxy()) {
      // The poid is resolved by resolvePOID in both branches; a reference to something other than
      // a MaximumObject fails at the cast.
      setGenericAttribute(MaximumObject.class, "capacity", (MaximumObject) resolvePOID("capacity", poid));
      return;
    }

    this.capacity = (MaximumObject) resolvePOID("capacity", poid);
  }

  @Override
  public void setGroundPlan(POID<? extends Geometry> poid) {
    if (isProxy()) {
      setGenericAttribute(Geometry.class, "groundPlan", (Geometry) resolvePOID("groundPlan", poid));
      return;
    }
    this.groundPlan = (Geometry) resolvePOID("groundPlan", poid);
  }

  /**
   * Builds from an existing Location; asCopy is passed to the superclass, which decides how the
   * referrer is used.
   */
  public LocationTGEBImpl(ObjectSet objSet, Location referrerObject, boolean asCopy) {
    super(objSet, referrerObject, asCopy);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectCommittedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void setDimensions(POID<? extends BoundingBox> poid) {
    if (isProxy()) {
      setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox) resolvePOID("dimensions", poid));
      return;
    }
    this.dimensions = (BoundingBox) resolvePOID("dimensions", poid);
  }

  @Override
  public LengthMeasure getHeight() {
    // Fetched by name like breadth and length, on the resolved object for a proxy and on this
    // instance otherwise.
    return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "height");
  }

  @Override
  public void setCapacity(POID poid, String attachNodeId) {
    if (isProxy()) {
      setGenericAttribute(MaximumObject.class, "capacity", (MaximumObject) resolveRefPath("capacity", poid, attachNodeId));
      return;
    }
    this.capacity = (MaximumObject) resolveRefPath("capacity", poid, attachNodeId);
  }

  public LocationTGEBImpl(ObjectSet objSet, String brokerId, String userId, String credKey) {
    super(objSet, brokerId, Location.class, userId, credKey);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Broker-based constructor for subclasses, taking the reported class instead of fixing
   * Location.class.
   */
  protected LocationTGEBImpl(ObjectSetImpl objSet, String brokerId, Class refObjClass, String userId, String credKey) {
    super(objSet, brokerId, refObjClass, userId, credKey);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectCommittedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Point getCenterPoint() {
    // Returns whatever the centerPoint getter yields on the chosen object, cast to Point.
    return (Point) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "centerPoint");
  }

  /**
   * Minimal public constructor: only a broker id, with the class fixed to Location.class.
   */
  public LocationTGEBImpl(ObjectSetImpl objSet, String brokerId) {
    super(objSet, Location.class, brokerId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void setOrigin(POID poid, String attachNodeId) {
    if (isProxy()) {
      setGenericAttribute(Point.class, "origin", (Point) resolveRefPath("origin", poid, attachNodeId));
      return;
    }
    this.origin = (Point) resolveRefPath("origin", poid, attachNodeId);
  }

  public LocationTGEBImpl(ObjectSet objSet, POID poid) {
    super(objSet, Location.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectCommittedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void setCapacity(MaximumObject value) {
    if (isProxy()) {
      setGenericAttribute(MaximumObject.class, "capacity", value);
      return;
    }
    this.capacity = value;
  }

  /**
   * ObjectSet counterpart of the protected broker constructor above.
   */
  protected LocationTGEBImpl(ObjectSet objSet, String brokerId, Class refObjClass, String userId, String credKey) {
    super(objSet, brokerId, refObjClass, userId, credKey);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected LocationTGEBImpl(ObjectSetImpl objSet, Class refObjClass, POID poid, String groupRefId) {
    super(objSet, refObjClass, poid, groupRefId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectCommittedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void setArea(Double value) {
    if (isProxy()) {
      // Stores the number as given, with no unit conversion, and in proxy mode registers it under
      // Double.class.
      setGenericAttribute(Double.class, "area", value);
      return;
    }
    this.area = value;
  }

  @Override
  public void setOrigin(POID<? extends Point> poid) {
    if (isProxy()) {
      setGenericAttribute(Point.class, "origin", (Point) resolvePOID("origin", poid));
      return;
    }
    this.origin = (Point) resolvePOID("origin", poid);
  }

  @Override
  public void setGroundPlan(POID poid, String attachNodeId) {
    if (isProxy()) {
      setGenericAttribute(Geometry.class, "groundPlan", (Geometry) resolveRefPath("groundPlan", poid, attachNodeId));
      return;
    }
    this.groundPlan = (Geometry) resolveRefPath("groundPlan", poid, attachNodeId);
  }

  @Override
  public void setOrigin(Point value) {
    if (isProxy()) {
      setGenericAttribute(Point.class, "origin", value);
      return;
    }
    this.origin = value;
  }

  @Override
  protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
    // Once isCommitted() is true any reflective write is refused; the message joins two
    // helper-supplied strings with the field name and getObjId(). Before commit, field.set writes
    // the value into this instance.
    if (isCommitted())
        throw new ObjectCommittedException(CookieList.B("") + field.getName() + ObjectCommittedException.decodeString("") + getObjId());
    field.set(this, fieldValue);
  }

  /**
   * ObjectSet counterpart of the broker-id-only constructor.
   */
  public LocationTGEBImpl(ObjectSet objSet, String brokerId) {
    super(objSet, Location.class, brokerId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected LocationTGEBImpl(ObjectSet objSet, Class refObjClass, POID poid, String groupRefId) {
    super(objSet, refObjClass, poid, groupRefId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectCommittedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // throws any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no check runs and the original Throwable is thrown
    // unchanged; at call sites T is inferred as an unchecked exception type, which spares callers
    // a throws clause, and the RuntimeException return value is never produced.
    throw (T) thrown;
  }

}
