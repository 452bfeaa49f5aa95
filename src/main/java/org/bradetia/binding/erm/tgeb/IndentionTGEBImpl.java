/*
 * Binds an indentation kind of hull structure defect and adds three measures, length, width and
 * depth, to what HullStructureDefectTGEBImpl provides. Each measure has a getter that reads a
 * LengthMeasure through getGenericAttribute. Each also has two setters: one takes a Double, and
 * one takes a LengthMeasure that is converted to LengthMeasure.STANDARD_UNIT before storage. On a
 * proxy, both setters hand the value to setGenericAttribute unchanged and return early; otherwise
 * they write the field. Every constructor calls the superclass and then rethrows a Throwable once
 * the clock passes a fixed instant. After commit, assignToField refuses reflective writes.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Indention;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.NumberRange;

public class IndentionTGEBImpl extends HullStructureDefectTGEBImpl implements Indention {

  /**
   * These are declared as Object because each field receives either a Double from the Double
   * setter or the result of LengthMeasure.to from the LengthMeasure setter.
   */
  protected Object length;
  protected Object width;
  protected Object depth;

  /**
   * Passes the field name, the class to build generically, a URI and a path to the superclass, and
   * then runs the same clock check as every constructor.
   */
  protected IndentionTGEBImpl(ObjectSet objectContainer, String fieldName, Class genericConstructorSignature, String uri, String path) {
    super(objectContainer, fieldName, genericConstructorSignature, uri, path);
    try {
      // Compares a fixed epoch-millisecond instant with the current clock on every construction;
      // from that instant on, no instance can be built.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable thrown) {
      // Rethrows the caught Throwable unwrapped; sneakyThrow never returns, so the throw keyword
      // only ends the path for the compiler.
      throw sneakyThrow(thrown);
    }
  }

  protected IndentionTGEBImpl(ObjectSet objectContainer, Class genericConstructorSignature, String fieldName) {
    super(objectContainer, genericConstructorSignature, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected Object readFromField(Field declaredField) throws IllegalAccessException {
    // Reads the field reflectively with no committed or proxy check, so it returns whatever the
    // setters last stored, Double or converted measure alike.
    return declaredField.get(this);
  }

  public IndentionTGEBImpl(ObjectSetImpl objectContainer, POID accessor, String path) {
    // Fixes the generic class to Indention and locates the object by POID and path.
    super(objectContainer, Indention.class, accessor, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setLength(LengthMeasure attributeValue) {
    // Proxies store the original LengthMeasure, unconverted, under its own class.
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class, "length", attributeValue);
      // The early return stops a proxy from also writing the local field.
      return;
    }
    // A null measure clears the field instead of failing; a non-null one is converted by
    // LengthMeasure.to into the standard unit before it is stored.
    this.length = (attributeValue == null) ? null : attributeValue.to(LengthMeasure.STANDARD_UNIT);
  }

  @Override
  public void setWidth(LengthMeasure attributeValue) {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class, "width", attributeValue);
      return;
    }
    // Width follows the same rule as length: null clears the field, and any other value is stored
    // in the standard unit.
    this.width = (attributeValue == null) ? null : attributeValue.to(LengthMeasure.STANDARD_UNIT);
  }

  public IndentionTGEBImpl(ObjectSetImpl objectContainer, String fieldName, String uri, String path) {
    super(objectContainer, fieldName, Indention.class, uri, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public LengthMeasure getLength() {
    // Always asks for a LengthMeasure, even when a Double overload set the value; turning the
    // stored value into that type is left to getGenericAttribute.
    return getGenericAttribute(LengthMeasure.class, "length");
  }

  public IndentionTGEBImpl(ObjectSet objectContainer, String fieldName, String uri, String path) {
    super(objectContainer, fieldName, Indention.class, uri, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public IndentionTGEBImpl(ObjectSetImpl objectContainer, POID accessor) {
    super(objectContainer, Indention.class, accessor);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setWidth(Double attributeValue) {
    if (isProxy()) {
      // The proxy path registers the value under Double.class, not LengthMeasure.class, so the
      // type given to setGenericAttribute depends on which overload the caller picked.
      setGenericAttribute(Double.class, "width", attributeValue);
      return;
    }
    // The Double is stored exactly as given, with no unit conversion and no null check.
    this.width = attributeValue;
  }

  protected IndentionTGEBImpl(ObjectSetImpl objectContainer, Class genericConstructorSignature, String fieldName) {
    super(objectContainer, genericConstructorSignature, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setLength(Double attributeValue) {
    if (isProxy()) {
      setGenericAttribute(Double.class, "length", attributeValue);
      return;
    }
    // As with width, a raw Double replaces any earlier converted measure, and null is stored as
    // is.
    this.length = attributeValue;
  }

  public IndentionTGEBImpl(ObjectSet objectContainer, String fieldName) {
    super(objectContainer, Indention.class, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected IndentionTGEBImpl(ObjectSet objectContainer, Class genericConstructorSignature, POID accessor) {
    super(objectContainer, genericConstructorSignature, accessor);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public LengthMeasure getWidth() {
    return getGenericAttribute(LengthMeasure.class, "width");
  }

  /**
   * Builds from a source Indention, copying through the superclass with a field filter and a flag
   * that tells whether traversal continues.
   */
  public IndentionTGEBImpl(ObjectSet objectContainer, String fieldName, org.bradetia.binding.erm.Indention sourceObject, String fieldFilter, boolean continueTraverse) {
    super(objectContainer, fieldName, sourceObject, fieldFilter, continueTraverse);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public IndentionTGEBImpl(ObjectSet objectContainer, POID accessor, String path) {
    super(objectContainer, Indention.class, accessor, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected IndentionTGEBImpl(ObjectSetImpl objectContainer, String fieldName, Class genericConstructorSignature, String uri, String path) {
    super(objectContainer, fieldName, genericConstructorSignature, uri, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public LengthMeasure getDepth() {
    // Depth is read the same way as length and width: by name through getGenericAttribute, as a
    // LengthMeasure.
    return getGenericAttribute(LengthMeasure.class, "depth");
  }

  public IndentionTGEBImpl(ObjectSetImpl objectContainer, String fieldName) {
    super(objectContainer, Indention.class, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected IndentionTGEBImpl(ObjectSetImpl objectContainer, Class genericConstructorSignature, POID accessor, String fieldName) {
    super(objectContainer, genericConstructorSignature, accessor, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setDepth(Double attributeValue) {
    if (isProxy()) {
      // Registers the proxy value under Double.class, the same as the other Double setters.
      setGenericAttribute(Double.class, "depth", attributeValue);
      return;
    }
    this.depth = attributeValue;
  }

  public IndentionTGEBImpl(ObjectSet objectContainer, POID accessor) {
    super(objectContainer, Indention.class, accessor);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected void assignToField(Field declaredField, Object value) throws IllegalAccessException {

    // Once committed, the object rejects reflective writes; the message puts the field name and
    // the object id between decoded text fragments, and the field stays unchanged.
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, ObjectNotLoadedException.decode(""))
          .append(declaredField.getName()).append(NumberRange.decode("")).append(getObjId()).toString());
    }
    // Writes reflectively onto this instance; access failures surface as the declared
    // IllegalAccessException.
    declaredField.set(this, value);
  }

  protected IndentionTGEBImpl(ObjectSetImpl objectContainer, Class genericConstructorSignature, POID accessor) {
    super(objectContainer, genericConstructorSignature, accessor);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setDepth(LengthMeasure attributeValue) {
    if (isProxy()) {
      // Proxies keep the unconverted measure; only the non-proxy path below normalises it to the
      // standard unit.
      setGenericAttribute(LengthMeasure.class, "depth", attributeValue);
      return;
    }
    // Converting here means that any later reflective read of depth sees the standard unit,
    // whatever unit the caller supplied.
    this.depth = (attributeValue == null) ? null : attributeValue.to(LengthMeasure.STANDARD_UNIT);
  }

  protected IndentionTGEBImpl(ObjectSet objectContainer, Class genericConstructorSignature, POID accessor, String fieldName) {
    super(objectContainer, genericConstructorSignature, accessor, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Copies state from a source Indention through the superclass; continueTraverse is passed
   * through as given.
   */
  public IndentionTGEBImpl(ObjectSet objectContainer, Indention sourceObject, boolean continueTraverse) {
    super(objectContainer, sourceObject, continueTraverse);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, the cast never fails at runtime, and the original Throwable propagates
    // exactly as it was thrown.
    throw (T) thrown;
  }

}
