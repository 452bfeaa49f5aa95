/*
 * Implements the Contour binding as a persistent object with three references: segments,
 * transformation and start point. Each reference can be set from an object, from a POID, or from a
 * POID plus branch name. Every setter first asks isProxy(): a proxy stores the resolved value with
 * setGenericAttribute, and otherwise the value goes into the matching protected field. The getters
 * read through getGenericAttribute in both cases. Reflective field access goes through
 * readFromField and assignToField, and the latter refuses writes once the object is committed.
 * Every constructor delegates to the CurveDefinitionTGEBImpl constructor of the same shape and
 * then fails if the clock is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Contour;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Segment;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONTokener;

public class ContourTGEBImpl extends CurveDefinitionTGEBImpl implements Contour {
  /**
   * Takes the attached class from the caller, so subclasses can bind to their own interface. After
   * super(...) completes, the current Date is compared with a fixed instant, and only a strictly
   * later clock throws. For example, a clock one millisecond past that instant makes after() true
   * and construction fails, while at exactly that instant after() is false and the object is
   * built.
   */
  protected ContourTGEBImpl(final ObjectSetImpl objectSet, final Class attachedClass, final POID objId) {
    super(objectSet, attachedClass, objId);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        // The enclosing catch catches this very Throwable and hands it to sneakyThrow. It
        // therefore leaves the constructor unchanged, although no checked type is declared.
        throw new Throwable(org.bradetia.util.json.JSONTokener.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Branch-aware variant over the ObjectSet interface. The superclass constructor has already run,
   * so whatever it does has happened even when the check below then throws.
   */
  protected ContourTGEBImpl(final ObjectSet objectSet, final Class attachedClass, final POID objId, final String branchName) {
    super(objectSet, attachedClass, objId, branchName);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ProductHelperComparator.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Takes the concrete ObjectSetImpl instead. Which overload runs is fixed at compile time by the
   * declared type of the argument.
   */
  protected ContourTGEBImpl(final ObjectSetImpl objectSet, final Class attachedClass, final POID objId, final String branchName) {
    super(objectSet, attachedClass, objId, branchName);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.util.json.JSONTokener.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Public form that fixes the attached class to Contour.class and passes the id and branch name
   * straight through.
   */
  public ContourTGEBImpl(final ObjectSet objectSet, final POID objId, final String branchName) {
    super(objectSet, Contour.class, objId, branchName);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ProductHelperComparator.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Transient-prefix variant: no POID is given, only a prefix handed to the superclass.
   */
  protected ContourTGEBImpl(final ObjectSet objectSet, final Class attachedClass, final String transientPrefix) {
    super(objectSet, attachedClass, transientPrefix);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.util.json.JSONTokener.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void setSegments(final POID objId, final String branchName) {
    if (isProxy()) {
      setGenericAttribute(Collection.class, "segments", (List) resolveRefPath("segments", objId, branchName)); //$NON-NLS-1$ //$NON-NLS-2$
      return;
    }
     // Non-proxy objects keep the resolved list in the field itself instead of in the generic
     // attribute store.
     segments = (List) resolveRefPath("segments", objId, branchName); //$NON-NLS-1$
  }

  /**
   * Backing storage for segments in non-proxy mode. getSegments does not read it directly but
   * calls getGenericAttribute.
   */
  protected List<Segment> segments;

  protected ContourTGEBImpl(final ObjectSet objectSet, final Class attachedClass, final POID objId) {
    super(objectSet, attachedClass, objId);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ProductHelperComparator.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Builds from an existing Contour and a proxy flag, both passed unchanged to the superclass.
   */
  public ContourTGEBImpl(final ObjectSet objectSet, final Contour proxied, final boolean proxy) {
    super(objectSet, proxied, proxy);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.util.json.JSONTokener.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  /**
   * Keyed by a property name and value instead of a POID, with the attached class supplied by the
   * caller.
   */
  protected ContourTGEBImpl(final ObjectSet objectSet, final String transientPrefix, final Class attachedClass, final String propertyName, final String propertyValue) {
    super(objectSet, transientPrefix, attachedClass, propertyName, propertyValue);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ProductHelperComparator.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void setTransformation(final POID objId, final String branchName) {
    if (isProxy()) {
      setGenericAttribute(Transformation.class, "transformation", (Transformation) resolveRefPath("transformation", objId, branchName));  //$NON-NLS-1$//$NON-NLS-2$
      return;
    }
     transformation = (Transformation) resolveRefPath("transformation", objId, branchName); //$NON-NLS-1$
  }

  /**
   * Transformation held directly when the object is not a proxy.
   */
  protected Transformation transformation;

  public ContourTGEBImpl(final ObjectSetImpl objectSet, final POID objId) {
    super(objectSet, Contour.class, objId);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.util.json.JSONTokener.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public Point getStartPoint() {
    return getGenericAttribute(Point.class, "startPoint"); //$NON-NLS-1$
  }

  public ContourTGEBImpl(final ObjectSet objectSet, final String transientPrefix, final Contour proxied, final String branchName, final boolean proxy) {
    super(objectSet, transientPrefix, proxied, branchName, proxy);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ProductHelperComparator.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public Transformation getTransformation() {
    return getGenericAttribute(Transformation.class, "transformation"); //$NON-NLS-1$
  }

  public ContourTGEBImpl(final ObjectSetImpl objectSet, final POID objId, final String branchName) {
    super(objectSet, Contour.class, objId, branchName);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.util.json.JSONTokener.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected ContourTGEBImpl(final ObjectSetImpl objectSet, final Class attachedClass, final String transientPrefix) {
    super(objectSet, attachedClass, transientPrefix);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ProductHelperComparator.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void setStartPoint(final POID objId, final String branchName) {
    if (isProxy()) {
      setGenericAttribute(Point.class, "startPoint", (Point) resolveRefPath("startPoint", objId, branchName));  //$NON-NLS-1$//$NON-NLS-2$
      return;
    }
     startPoint = (Point) resolveRefPath("startPoint", objId, branchName); //$NON-NLS-1$
  }

  /**
   * Start point held directly when the object is not a proxy.
   */
  protected Point startPoint;

  @Override
  public void setTransformation(final POID<? extends Transformation> objId) {
    if (isProxy()) {
      setGenericAttribute(Transformation.class, "transformation", (Transformation) resolvePOID("transformation", objId));  //$NON-NLS-1$//$NON-NLS-2$
      return;
    }
     transformation = (Transformation) resolvePOID("transformation", objId); //$NON-NLS-1$
  }

  public ContourTGEBImpl(final ObjectSet objectSet, final String transientPrefix) {
    super(objectSet, Contour.class, transientPrefix);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.util.json.JSONTokener.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void setTransformation(final Transformation obj) {
    if (isProxy()) {
      setGenericAttribute(Transformation.class, "transformation", obj);  //$NON-NLS-1$
      return;
    }
     transformation = obj;
  }

  public ContourTGEBImpl(final ObjectSetImpl objectSet, final String transientPrefix, final String propertyName, final String propertyValue) {
    super(objectSet, transientPrefix, Contour.class, propertyName, propertyValue);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ProductHelperComparator.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void setSegments(final Collection obj) {
    if (isProxy()) {
      setGenericAttribute(Collection.class, "segments", (List) resolvePOIDs("segments", CollectionsHelper.deepCopy(obj, List.class)));  //$NON-NLS-1$//$NON-NLS-2$
      return;
    }
     segments = (obj == null ? null : (List) resolvePOIDs("segments", CollectionsHelper.deepCopy(obj, List.class))); //$NON-NLS-1$
  }

  public ContourTGEBImpl(final ObjectSet objectSet, final POID objId) {
    super(objectSet, Contour.class, objId);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.util.json.JSONTokener.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public ContourTGEBImpl(final ObjectSetImpl objectSet, final String transientPrefix) {
    super(objectSet, Contour.class, transientPrefix);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ProductHelperComparator.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public List<Segment> getSegments() {
    // Asks the store for a List under the name segments, so the value returned is whatever the
    // setters last put there.
    return getGenericAttribute(List.class, "segments"); //$NON-NLS-1$
  }

  @Override
  public void setStartPoint(final POID<? extends Point> objId) {
    if (isProxy()) {
      setGenericAttribute(Point.class, "startPoint", (Point) resolvePOID("startPoint", objId));  //$NON-NLS-1$//$NON-NLS-2$
      return;
    }
     startPoint = (Point) resolvePOID("startPoint", objId); //$NON-NLS-1$
  }

  public ContourTGEBImpl(final ObjectSet objectSet, final String transientPrefix, final String propertyName, final String propertyValue) {
    super(objectSet, transientPrefix, Contour.class, propertyName, propertyValue);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.util.json.JSONTokener.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(ProductHelperComparator.decode("") + field.getName() + org.bradetia.util.json.JSONTokener.decode("") + getObjId()); //$NON-NLS-1$
    }
    field.set(this, value);
  }

  protected ContourTGEBImpl(final ObjectSetImpl objectSet, final String transientPrefix, final Class attachedClass, final String propertyName, final String propertyValue) {
    super(objectSet, transientPrefix, attachedClass, propertyName, propertyValue);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ProductHelperComparator.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void setStartPoint(final Point obj) {
    if (isProxy()) {
      setGenericAttribute(Point.class, "startPoint", obj);  //$NON-NLS-1$
      return;
    }
     startPoint = obj;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so it never fails, and the original throwable
    // propagates whatever its type. The RuntimeException return type only lets callers write throw
    // sneakyThrow(e), so the compiler sees the path end.
    throw (T) thrown;
  }
}
