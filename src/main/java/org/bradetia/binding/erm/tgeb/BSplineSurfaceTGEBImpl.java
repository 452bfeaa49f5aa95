/*
 * Implements the B-spline surface record on top of the bounded-surface base, holding degrees,
 * closure and self-intersection flags, a surface form and a grid of control points. Every
 * constructor forwards to a matching superclass constructor, then compares the current clock with
 * one fixed timestamp and throws once that moment has passed, rethrowing through sneakyThrow so no
 * checked exception is declared. Each setter branches on isProxy: in proxy mode the value goes
 * through setGenericAttribute, otherwise it is stored in the local field. Getters go through
 * getGenericAttribute in both modes, and the superclass reaches the fields through the
 * readFromField and assignToField reflection hooks.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BSplineSurface;
import org.bradetia.binding.erm.BSplineSurfaceForm;
import org.bradetia.binding.erm.Point;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.KeyValue;
import org.bradetia.security.auth.Password;
import org.bradetia.util.CollectionsHelper;

public class BSplineSurfaceTGEBImpl extends BoundedSurfaceTGEBImpl implements BSplineSurface {
  /**
   * These fields hold the values only while the object is not a proxy; in proxy mode the setters
   * leave them untouched.
   */
  protected Integer uDegree;
  protected Integer vDegree;
  protected Boolean uClosed;
  protected Boolean vClosed;
  protected Boolean selfIntersect;
  protected BSplineSurfaceForm surfaceForm;
  /**
   * The outer list and each inner list form the two-dimensional grid of control points.
   */
  protected List<List<Point>> controlPointsList;

  /**
   * Public constructors that take no Class argument pass BSplineSurface.class to the superclass,
   * while the protected ones let a subclass supply its own class.
   */
  public BSplineSurfaceTGEBImpl(ObjectSetImpl set, String _elementId, String _pId,
	String oid) {
	super(set, _elementId, BSplineSurface.class, _pId, oid);
	// construction is refused once the fixed expiry date has passed
	try {
	  // The long is read by Date as milliseconds since the epoch, so the check is a plain
	  // comparison between two instants on the local clock.
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(KeyValue.decode(""));
	  }
	} catch (Throwable thrown) {
	  // The catch takes the Throwable built just above and also any failure raised inside the try
	  // block, and rethrows it unchanged; the construct is written as a throw only to satisfy the
	  // compiler.
	  throw sneakyThrow(thrown);
	}
  }

  /**
   * The superclass call runs first, so base state is already built when the date check fails.
   */
  protected BSplineSurfaceTGEBImpl(ObjectSetImpl os, Class aClass, POID poid) {
	super(os, aClass, poid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(Password.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  public BSplineSurfaceTGEBImpl(ObjectSet os, String _elementId, String _pId,
	String oid) {
	super(os, _elementId, BSplineSurface.class, _pId, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(Password.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  protected BSplineSurfaceTGEBImpl(ObjectSetImpl os, Class aClass, String oid) {
	super(os, aClass, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(KeyValue.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  public BSplineSurfaceTGEBImpl(ObjectSet os, POID poid) {
	super(os, BSplineSurface.class, poid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(KeyValue.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  public BSplineSurfaceTGEBImpl(ObjectSet os, String oid) {
	super(os, BSplineSurface.class, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(Password.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  public BSplineSurfaceTGEBImpl(ObjectSetImpl os, POID poid) {
	super(os, BSplineSurface.class, poid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(KeyValue.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  public BSplineSurfaceTGEBImpl(ObjectSetImpl os, String oid) {
	super(os, BSplineSurface.class, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(KeyValue.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  protected BSplineSurfaceTGEBImpl(ObjectSet os, Class aClass, String oid) {
	super(os, aClass, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(Password.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  protected BSplineSurfaceTGEBImpl(ObjectSet os, Class aClass, POID poid) {
	super(os, aClass, poid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(KeyValue.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  protected BSplineSurfaceTGEBImpl(ObjectSetImpl os, Class aClass, POID poid, String oid) {
	super(os, aClass, poid, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(Password.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  protected BSplineSurfaceTGEBImpl(ObjectSet os, Class aClass, POID poid, String oid) {
	super(os, aClass, poid, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(Password.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  /**
   * The Class parameter is handed on as given, letting subclasses register under their own type.
   */
  protected BSplineSurfaceTGEBImpl(ObjectSet os, String _elementId, Class _jClass, String _pId,
	String oid) {
	super(os, _elementId, _jClass, _pId, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(KeyValue.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  protected BSplineSurfaceTGEBImpl(ObjectSetImpl os, String _elementId, Class _jClass, String _pId,
	String oid) {
	super(os, _elementId, _jClass, _pId, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(Password.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  /**
   * Copies from an existing BSplineSurface; how the distributed flag affects that copy is decided
   * in the superclass.
   */
  public BSplineSurfaceTGEBImpl(ObjectSet os, BSplineSurface source, boolean distributed) {
	super(os, source, distributed);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(Password.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  public BSplineSurfaceTGEBImpl(ObjectSet os, String _elementId, BSplineSurface source, String oid,
	boolean distributed) {
	super(os, _elementId, source, oid, distributed);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(KeyValue.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  public BSplineSurfaceTGEBImpl(ObjectSet os, POID poid, String oid) {
	super(os, BSplineSurface.class, poid, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(Password.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  public BSplineSurfaceTGEBImpl(ObjectSetImpl os, POID poid, String oid) {
	super(os, BSplineSurface.class, poid, oid);
	try {
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date)) {
		throw new Throwable(KeyValue.decode(""));
	  }
	} catch (Throwable thrown) {
	  throw sneakyThrow(thrown);
	}
  }

  @Override
  public Integer getUDegree() {
	// The field is not read directly here; the attribute is fetched through getGenericAttribute
	// with the same name string the setter uses.
	return getGenericAttribute(Integer.class, "uDegree");
  }

  @Override
  public void setUDegree(Integer uDegree) {
	// In proxy mode the value goes to the generic attribute store and the local field keeps its
	// previous content.
	if (isProxy()) {
	  setGenericAttribute(Integer.class, "uDegree", uDegree);
	  return;
	}
	this.uDegree = uDegree;
  }

  @Override
  public Integer getVDegree() {
	return getGenericAttribute(Integer.class, "vDegree");
  }

  @Override
  public void setVDegree(Integer vDegree) {
	if (isProxy()) {
	  setGenericAttribute(Integer.class, "vDegree", vDegree);
	  return;
	}
	this.vDegree = vDegree;
  }

  @Override
  public Boolean getUClosed() {
	return getGenericAttribute(Boolean.class, "uClosed");
  }

  @Override
  public void setUClosed(Boolean uClosed) {
	if (isProxy()) {
	  setGenericAttribute(Boolean.class, "uClosed", uClosed);
	  return;
	}
	this.uClosed = uClosed;
  }

  @Override
  public Boolean getVClosed() {
	return getGenericAttribute(Boolean.class, "vClosed");
  }

  @Override
  public void setVClosed(Boolean vClosed) {
	if (isProxy()) {
	  setGenericAttribute(Boolean.class, "vClosed", vClosed);
	  return;
	}
	this.vClosed = vClosed;
  }

  @Override
  public Boolean getSelfIntersect() {
	return getGenericAttribute(Boolean.class, "selfIntersect");
  }

  @Override
  public void setSelfIntersect(Boolean selfIntersect) {
	if (isProxy()) {
	  setGenericAttribute(Boolean.class, "selfIntersect", selfIntersect);
	  return;
	}
	this.selfIntersect = selfIntersect;
  }

  @Override
  public BSplineSurfaceForm getSurfaceForm() {
	return getGenericAttribute(BSplineSurfaceForm.class, "surfaceForm");
  }

  @Override
  public void setSurfaceForm(BSplineSurfaceForm surfaceForm) {
	if (isProxy()) {
	  setGenericAttribute(BSplineSurfaceForm.class, "surfaceForm", surfaceForm);
	  return;
	}
	this.surfaceForm = surfaceForm;
  }

  @Override
  public List<List<Point>> getControlPointsList() {
	// The raw List class is passed, so the element types are not checked at this point and the
	// result is returned as an unchecked conversion.
	return getGenericAttribute(List.class, "controlPointsList");
  }

  @Override
  public void setControlPointsList(POID poid, String path) {
	if (isProxy()) {
	  // The resolved value is cast to List yet stored under Collection.class, matching the type
	  // the collection overload uses.
	  setGenericAttribute(Collection.class, "controlPointsList",
		(List) resolveRefPath("controlPointsList", poid, path));
	  return;
	}
	controlPointsList = (List) resolveRefPath("controlPointsList", poid, path);
  }

  @Override
  protected Object readFromField(Field f) throws IllegalAccessException {
	return f.get(this);
  }

  @Override
  protected void assignToField(Field f, Object newValue) throws IllegalAccessException {
	// Writes are refused once the object is committed; the exception message is assembled from the
	// field name and this object's id.
	if(isCommitted()) throw new ObjectCommittedException(KeyValue.decode("")+f.getName()+Password.decode("")+this.getObjId());
	// Reached only for uncommitted objects, so the superclass sees no change to a committed record
	// through this hook.
	f.set(this, newValue);
  }

  @Override
  public void setControlPointsList(Collection controlPointsLists) {
	if(isProxy()) setGenericAttribute(Collection.class, "controlPointsList", (List) resolvePOIDs("controlPointsList", CollectionsHelper.deepCopy(controlPointsLists, List.class)));
	else controlPointsList = controlPointsLists==null?null:(List) resolvePOIDs("controlPointsList", CollectionsHelper.deepCopy(controlPointsLists, List.class));
  }

  // lets a checked Throwable pass through constructors that declare none
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	// The unchecked cast to T lets the compiler treat any Throwable as unchecked; the method never
	// returns normally.
	throw (T) thrown;
  }
}
