/*
 * Represents a raw plate with length, breadth and thickness as lengths and two free-text
 * preparation values. Each setter has two paths: a proxy object passes the value to
 * setGenericAttribute, while any other object stores it in its own field. Length values given as a
 * LengthMeasure are converted to LengthMeasure.STANDARD_UNIT before they are stored. All five
 * getters read through getGenericAttribute under the same key their setters use. Reflection-based
 * field writes are refused once the object is committed, and every constructor first runs the
 * superclass constructor and then checks the clock against a fixed timestamp.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.RawPlate;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.HashQueue;
import org.bradetia.util.geom.Segment;

/**
 * Plate entity on top of RawMaterialTGEBImpl; its fields hold data only for non-proxy instances,
 * because every setter returns early for proxies.
 */
public class RawPlateTGEBImpl
  extends RawMaterialTGEBImpl
  implements RawPlate
{
  /**
   * Stored exactly as given, with no trimming or conversion; null is accepted.
   */
  protected String preparationBackSide;
  protected String preparation;

  /**
   * Goes through getGenericAttribute instead of the field, so proxies and local objects share one
   * read path; the key "thickness" matches the field name used by the setters.
   */
  @Override public LengthMeasure getThickness()
  {
    return getGenericAttribute(LengthMeasure.class, "thickness");
  }
  /**
   * On a proxy the early return leaves the local field untouched, so the value lives only where
   * setGenericAttribute puts it.
   */
  @Override public void setPreparationBackSide(String val)
  {
    if (isProxy())
      {
        setGenericAttribute(String.class, "preparationBackSide", val);
        return;
      }
    this.preparationBackSide = val;
  }
  /**
   * This Double overload stores the number unconverted, while the LengthMeasure overload converts
   * it, so thickness may hold either a Double or a LengthMeasure.
   */
  @Override public void setThickness(Double value)
  {
    if (isProxy())
      {
        setGenericAttribute(Double.class, "thickness", value);
        return;
      }
    thickness = value;
  }

  /**
   * Creates a named plate in the given object set, with RawPlate as the reported class.
   */
  public RawPlateTGEBImpl(final ObjectSet os, final String name)
  {
    super(os, RawPlate.class, name);
    // every constructor fails once the fixed expiry date has passed
    try
      {
        // Date.after is strict, so construction still succeeds at the exact stored millisecond and
        // fails from the next one on.
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(Segment.B(""));
      }
    catch (Throwable error)
      {
        // sneakyThrow never returns; the throw keyword only tells the compiler that the catch
        // block ends here.
        throw sneakyThrow(error);
      }
  }

  @Override public void setLength(LengthMeasure length)
  {
    if (isProxy())
      {
        setGenericAttribute(LengthMeasure.class, "length", length);
        return;
      }
    // A null measure clears the length; any other measure is converted first, so the field never
    // holds a value in a non-standard unit from this overload.
    this.length = (length == null ? null : length.to(LengthMeasure.STANDARD_UNIT));
  }
  /**
   * Stores the raw number with no unit handling, on the assumption that it is already in the
   * standard unit.
   */
  @Override public void setLength(Double length)
  {
    if (isProxy())
      {
        setGenericAttribute(Double.class, "length", length);
        return;
      }
    this.length = length;
  }
  @Override public LengthMeasure getLength()
  {
    return getGenericAttribute(LengthMeasure.class, "length");
  }
  @Override public void setBreadth(Double breadth)
  {
    if (isProxy())
      {
        setGenericAttribute(Double.class, "breadth", breadth);
        return;
      }
    this.breadth = breadth;
  }
  @Override public String getPreparationBackSide()
  {
    return getGenericAttribute(String.class, "preparationBackSide");
  }
  @Override public void setPreparation(String val)
  {
    if (isProxy())
      {
        setGenericAttribute(String.class, "preparation", val);
        return;
      }
    this.preparation = val;
  }
  @Override public String getPreparation()
  {
    return getGenericAttribute(String.class, "preparation");
  }
  /**
   * Declared as Object because the two setLength overloads store either a Double or a converted
   * LengthMeasure.
   */
  protected Object length;

  /**
   * Variant that forwards an implementation class name and a code along with the name.
   */
  public RawPlateTGEBImpl(final ObjectSet os, final String implClassName, final String code, final String name)
  {
    super(os, implClassName, RawPlate.class, code, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(HashQueue.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  /**
   * Builds a plate bound to an existing object id instead of a new name.
   */
  public RawPlateTGEBImpl(final ObjectSet os, final POID objId)
  {
    super(os, RawPlate.class, objId);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(Segment.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  public RawPlateTGEBImpl(final ObjectSet os, final POID objId, final String name)
  {
    super(os, RawPlate.class, objId, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(HashQueue.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  /**
   * Copies a prototype plate into the given set; copyIds is passed to the superclass unchanged,
   * which decides whether ids are carried over.
   */
  public RawPlateTGEBImpl(final ObjectSet os, final RawPlate prototype, final boolean copyIds)
  {
    super(os, prototype, copyIds);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(HashQueue.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  public RawPlateTGEBImpl(final ObjectSet os, final String implClassName, final RawPlate prototype, final String name, final boolean copyIds)
  {
    super(os, implClassName, prototype, name, copyIds);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(Segment.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  @Override public LengthMeasure getBreadth()
  {
    return getGenericAttribute(LengthMeasure.class, "breadth");
  }
  protected Object thickness;

  /**
   * The protected constructors take actClass so that subclasses can report their own interface
   * instead of RawPlate.class; there are ObjectSet and ObjectSetImpl forms of each.
   */
  protected RawPlateTGEBImpl(final ObjectSetImpl os, final Class actClass, final String name)
  {
    super(os, actClass, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(Segment.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  protected RawPlateTGEBImpl(final ObjectSet os, final Class actClass, final String name)
  {
    super(os, actClass, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(Segment.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  protected RawPlateTGEBImpl(final ObjectSet os, final String implClassName, final Class actClass, final String code, final String name)
  {
    super(os, implClassName, actClass, code, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(Segment.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  protected RawPlateTGEBImpl(final ObjectSetImpl os, final Class actClass, final POID objId, final String name)
  {
    super(os, actClass, objId, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(HashQueue.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  protected RawPlateTGEBImpl(final ObjectSet os, final Class actClass, final POID objId)
  {
    super(os, actClass, objId);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(HashQueue.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  protected RawPlateTGEBImpl(final ObjectSet os, final Class actClass, final POID objId, final String name)
  {
    super(os, actClass, objId, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(HashQueue.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  protected RawPlateTGEBImpl(final ObjectSetImpl os, final Class actClass, final POID objId)
  {
    super(os, actClass, objId);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(Segment.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  protected RawPlateTGEBImpl(final ObjectSetImpl os, final String implClassName, final Class actClass, final String code, final String name)
  {
    super(os, implClassName, actClass, code, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(HashQueue.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  /**
   * The committed check comes before the reflective write, so a committed object throws
   * ObjectCommittedException and its field keeps its old value.
   */
  @Override protected void assignToField(final Field activeField, final Object val)
    throws IllegalAccessException
  {
    if (isCommitted())
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, Segment.B(""))
          .append(activeField.getName()).append(HashQueue.B("")).append(getObjId()).toString());
    // Field.set may throw IllegalAccessException, which this method declares instead of handling.
    activeField.set(this, val);
  }
  /**
   * Reads skip the committed check, so values stay readable after commit.
   */
  @Override protected Object readFromField(final Field activeField)
    throws IllegalAccessException
  {
    return activeField.get(this);
  }
  protected Object breadth;

  /**
   * ObjectSetImpl form of the ObjectSet constructor that takes a code, built the same way.
   */
  public RawPlateTGEBImpl(final ObjectSetImpl os, final String implClassName, final String code, final String name)
  {
    super(os, implClassName, RawPlate.class, code, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(Segment.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  public RawPlateTGEBImpl(final ObjectSetImpl os, final String name)
  {
    super(os, RawPlate.class, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(Segment.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  public RawPlateTGEBImpl(final ObjectSetImpl os, final POID objId)
  {
    super(os, RawPlate.class, objId);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(HashQueue.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  public RawPlateTGEBImpl(final ObjectSetImpl os, final POID objId, final String name)
  {
    super(os, RawPlate.class, objId, name);
    try
      {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
          throw new Throwable(HashQueue.B(""));
      }
    catch (Throwable error)
      {
        throw sneakyThrow(error);
      }
  }

  /**
   * Same null and unit rule as setLength(LengthMeasure): null clears the field, and any other
   * value is converted to STANDARD_UNIT.
   */
  @Override public void setBreadth(LengthMeasure breadth)
  {
    if (isProxy())
      {
        setGenericAttribute(LengthMeasure.class, "breadth", breadth);
        return;
      }
    this.breadth = (breadth == null ? null : breadth.to(LengthMeasure.STANDARD_UNIT));
  }

  /**
   * Stores the converted measure, so a later read finds the standard unit whatever unit the caller
   * supplied.
   */
  @Override public void setThickness(LengthMeasure th)
  {
    if (isProxy())
      {
        setGenericAttribute(LengthMeasure.class, "thickness", th);
        return;
      }
    this.thickness = th == null ? null : th.to(LengthMeasure.STANDARD_UNIT);
  }

  // rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    // The cast to T is erased at run time, so no check happens and the original throwable goes out
    // unchanged; callers let T be inferred as unchecked, so nothing needs declaring.
    throw (T) thrown;
  }

}
