/*
 * Implements a stored object that adds one Geometry attribute, "resultingShape", to what
 * InfoObjRefTGEBImpl provides. Each setter checks isProxy(): a proxy routes the value through
 * setGenericAttribute under that key, and a non-proxy writes the protected field directly. The
 * getter reads through getGenericAttribute in both cases. The reflection hooks readFromField and
 * assignToField let the base class read and write fields, and writes are refused once the object
 * is committed. Every constructor delegates to a matching superclass constructor and then runs the
 * same clock check, which makes construction fail after a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.InfoObjRefWithShape;
import org.bradetia.directory.DirectoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.KeyValue;

public class InfoObjRefWithShapeTGEBImpl
  extends InfoObjRefTGEBImpl
  implements InfoObjRefWithShape
{
  /**
   * Holds the shape only on non-proxy objects; on a proxy the setters never touch it, so it can
   * stay null there.
   */
  protected Geometry resultingShape;

  @Override
  public void setResultingShape(Geometry resultingShape) { if (isProxy()) {
      setGenericAttribute(Geometry.class, "resultingShape", resultingShape);
      return;
    }

    this.resultingShape = resultingShape; }

  public InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, String className)
  {
    super(objSet,  InfoObjRefWithShape.class, className);
    try {
      // Compares the current clock with a fixed millisecond instant and throws a Throwable with a
      // decoded message once now is later. The super constructor has already run by this point, so
      // its side effects happen even when construction then fails.
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DirectoryException.decryptString(""));
    }
    catch (Throwable thrown)
    {
      // rethrow is declared to return RuntimeException only so that "throw rethrow(...)" compiles
      // as a throw statement. The method always throws itself, so no value is ever returned.
      throw rethrow(thrown);
    }
  }

  /**
   * This overload differs from the ObjectSet one only in parameter type. Java picks it by the
   * static type of the argument, and the two variants decode their message through different
   * helpers.
   */
  public InfoObjRefWithShapeTGEBImpl(ObjectSetImpl objSet, String className)
  {
    super(objSet, InfoObjRefWithShape.class, className);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException
  {
    // Reads without any committed check, unlike assignToField, so committed objects stay readable
    // through reflection.
    return field.get(this);
  }

  @Override
  public void setResultingShape(POID poid, String className) {
    if (isProxy()) {
      // resolveRefPath turns the poid and class name into an object, and the cast throws
      // ClassCastException if that object is not a Geometry.
      setGenericAttribute(Geometry.class, "resultingShape", (Geometry)resolveRefPath("resultingShape", poid, className));
      return;
    }
    this.resultingShape = ((Geometry)resolveRefPath("resultingShape", poid, className));
  }

  public InfoObjRefWithShapeTGEBImpl(ObjectSetImpl objSet, POID poid, String categorySchemeClassName)
  {
    super(objSet, InfoObjRefWithShape.class, poid, categorySchemeClassName);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException
  {
    // Once committed, every reflective write is rejected, including writes requested by the base
    // class.
    if (isCommitted()) {
      // The message joins a decoded prefix, the field name, a decoded middle part and the object
      // id, in that order.
      throw new ObjectCommittedException(new StringBuilder().insert(0, KeyValue.decode("")).append(field.getName()).append(DirectoryException.decryptString("")).append(getObjId()).toString());
    }
    field.set(this, value);
  }

  /**
   * This protected constructor lets subclasses pass their own interface type instead of
   * InfoObjRefWithShape.
   */
  protected InfoObjRefWithShapeTGEBImpl(ObjectSetImpl objSet, Class objectInterface, String className)
  {
    super(objSet, objectInterface, className);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DirectoryException.decryptString(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  protected InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, Class objectInterface, String className)
  {
    super(objSet, objectInterface, className);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, POID poid, String categorySchemeClassName)
  {
    super(objSet, InfoObjRefWithShape.class, poid, categorySchemeClassName);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DirectoryException.decryptString(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, POID poid)
  {
    super(objSet, InfoObjRefWithShape.class, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DirectoryException.decryptString(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, InfoObjRefWithShape objectBase, boolean isProxy)
  {
    // The isProxy flag passed here decides which branch every setter takes later.
    super(objSet, objectBase, isProxy);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DirectoryException.decryptString(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  protected InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, Class objectInterface, POID poid)
  {
    super(objSet, objectInterface, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DirectoryException.decryptString(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  protected InfoObjRefWithShapeTGEBImpl(ObjectSetImpl objSet, Class objectInterface, POID poid)
  {
    super(objSet, objectInterface, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, String className, String categorySchemeClassName, String documentation)
  {
    super(objSet, className, InfoObjRefWithShape.class, categorySchemeClassName, documentation);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public InfoObjRefWithShapeTGEBImpl(ObjectSetImpl objSet, String className, String categorySchemeClassName, String documentation)
  {
    super(objSet, className, InfoObjRefWithShape.class, categorySchemeClassName, documentation);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public InfoObjRefWithShapeTGEBImpl(ObjectSetImpl objSet, POID poid)
  {
    super(objSet, InfoObjRefWithShape.class, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  @Override
  public Geometry getResultingShape() {
    // Reads through the generic attribute mechanism whatever the proxy state, using the same key
    // string the setters use.
    return getGenericAttribute(Geometry.class, "resultingShape");
  }

  @Override
  public void setResultingShape(POID<? extends Geometry> poid) {
    // Same proxy split as the other setters, but the typed POID is resolved with resolvePOID and
    // no class name is needed.
    if (isProxy()) {
      setGenericAttribute(Geometry.class, "resultingShape", (Geometry)resolvePOID("resultingShape", poid));
      return;
    }
    this.resultingShape = ((Geometry)resolvePOID("resultingShape", poid));
  }

  protected InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, Class objectInterface, POID poid, String categorySchemeClassName)
  {
    super(objSet, objectInterface, poid, categorySchemeClassName);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  protected InfoObjRefWithShapeTGEBImpl(ObjectSetImpl objSet, Class objectInterface, POID poid, String categorySchemeClassName)
  {
    super(objSet, objectInterface, poid, categorySchemeClassName);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, String className, InfoObjRefWithShape object, String categorySchemeClassName, boolean sharedReference)
  {
    // The object, scheme class name and sharedReference flag pass to the superclass unchanged, and
    // this class stores nothing extra.
    super(objSet, className, object, categorySchemeClassName, sharedReference);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DirectoryException.decryptString(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  protected InfoObjRefWithShapeTGEBImpl(ObjectSet objSet, String className, Class objectInterface, String categorySchemeClassName, String documentation)
  {
    super(objSet, className, objectInterface, categorySchemeClassName, documentation);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DirectoryException.decryptString(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  protected InfoObjRefWithShapeTGEBImpl(ObjectSetImpl objSet, String className, Class objectInterface, String categorySchemeClassName, String documentation)
  {
    super(objSet, className, objectInterface, categorySchemeClassName, documentation);
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DirectoryException.decryptString(""));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original throwable passes through unchanged. This
    // lets checked throwables escape constructors that declare none.
    throw (T) thrown;
  }
}
