/*
 * Binds the CurveGeometry interface onto ExplicitGeometryTGEBImpl in the same way as the curve
 * definition binding, and declares no fields. The constructors only delegate to the superclass,
 * either with CurveGeometry.class fixed as the type (public) or with a caller-chosen Class
 * (protected), and there are overloads for both the ObjectSet and ObjectSetImpl containers. Each
 * one then checks the current time against a fixed instant and throws after it. Field access goes
 * through the readFromField and assignToField overrides, and the latter blocks writes once the
 * object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONException;
import org.bradetia.util.system.OperatingSystemDetails;

public class CurveGeometryTGEBImpl
extends ExplicitGeometryTGEBImpl
implements CurveGeometry
{
  /**
   * Protected overload taking an explicit Class, for subclasses that register under their own
   * type.
   */
  protected CurveGeometryTGEBImpl(ObjectSet objectSet, Class type, String text)
  {
    super(objectSet, type, text);
    // Every constructor refuses to run once the built-in expiry date has passed.
    try {
      // Milliseconds since the epoch; the check uses strict after, so it fails only once the clock
      // is past this instant.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // Thrown inside the try so the catch below routes it, together with any failure of the
        // message helper, through rethrow without wrapping.
        throw new Throwable(OperatingSystemDetails.decodeString(""));
      }
    } catch (Throwable thrown) {
      // rethrow never returns; writing throw in front of it lets the compiler treat the
      // constructor body as complete on this path.
      throw rethrow(thrown);
    }
  }
  
  public CurveGeometryTGEBImpl(ObjectSet objectSet, POID poid, String text)
  {
    super(objectSet, CurveGeometry.class, poid, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveGeometryTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid)
  {
    super(objectSet, type, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OperatingSystemDetails.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Reflective write hook; the committed check runs before any change, so a refused write leaves
   * the field as it was.
   */
  @Override
  protected void assignToField(Field field, Object value)
    throws IllegalAccessException
  {
    if (isCommitted()) {
      // The message joins a helper-returned text, the field name, a second helper text and
      // getObjId().
      throw new ObjectCommittedException(JSONException.decodeString("") + field.getName() + OperatingSystemDetails.decodeString("") + getObjId());
    }
    // Only uncommitted objects get here; Field.set may still throw IllegalAccessException or
    // IllegalArgumentException for an inaccessible field or a value of the wrong type.
    field.set(this, value);
  }
  
  public CurveGeometryTGEBImpl(ObjectSet objectSet, String firstText, String secondText, String thirdText)
  {
    super(objectSet, firstText, CurveGeometry.class, secondText, thirdText);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveGeometryTGEBImpl(ObjectSet objectSet, POID poid)
  {
    super(objectSet, CurveGeometry.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OperatingSystemDetails.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Copy overload: the source geometry and flag are handed unchanged to the superclass
   * constructor.
   */
  public CurveGeometryTGEBImpl(ObjectSet objectSet, CurveGeometry source, boolean flag)
  {
    super(objectSet, source, flag);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Twin of the ObjectSet overload above; the compiler selects one from the static type of the
   * first argument.
   */
  public CurveGeometryTGEBImpl(ObjectSetImpl objectSet, POID poid)
  {
    super(objectSet, CurveGeometry.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OperatingSystemDetails.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveGeometryTGEBImpl(ObjectSetImpl objectSet, Class type, String text)
  {
    super(objectSet, type, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Copy overload with two extra texts, passed in the superclass order text, source, text, flag.
   */
  public CurveGeometryTGEBImpl(ObjectSet objectSet, String firstText, CurveGeometry source, String secondText, boolean flag)
  {
    super(objectSet, firstText, source, secondText, flag);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OperatingSystemDetails.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveGeometryTGEBImpl(ObjectSetImpl objectSet, POID poid, String text)
  {
    super(objectSet, CurveGeometry.class, poid, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveGeometryTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String text)
  {
    super(objectSet, type, poid, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OperatingSystemDetails.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveGeometryTGEBImpl(ObjectSet objectSet, String text)
  {
    super(objectSet, CurveGeometry.class, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveGeometryTGEBImpl(ObjectSetImpl objectSet, String firstText, String secondText, String thirdText)
  {
    super(objectSet, firstText, CurveGeometry.class, secondText, thirdText);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OperatingSystemDetails.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveGeometryTGEBImpl(ObjectSet objectSet, String firstText, Class type, String secondText, String thirdText)
  {
    super(objectSet, firstText, type, secondText, thirdText);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Returns the field's value on this instance; access failures surface as IllegalAccessException
   * to the caller.
   */
  @Override
  protected Object readFromField(Field field)
    throws IllegalAccessException
  {
    return field.get(this);
  }
  
  public CurveGeometryTGEBImpl(ObjectSetImpl objectSet, String text)
  {
    super(objectSet, CurveGeometry.class, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OperatingSystemDetails.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveGeometryTGEBImpl(ObjectSet objectSet, Class type, POID poid, String text)
  {
    super(objectSet, type, poid, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveGeometryTGEBImpl(ObjectSet objectSet, Class type, POID poid)
  {
    super(objectSet, type, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(OperatingSystemDetails.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Like the other protected overloads, this one runs the superclass constructor first, so the
   * time check only runs after the base object exists.
   */
  protected CurveGeometryTGEBImpl(ObjectSetImpl objectSet, String firstText, Class type, String secondText, String thirdText)
  {
    super(objectSet, firstText, type, secondText, thirdText);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(JSONException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The unchecked cast to T is erased at run time and T is inferred as RuntimeException at the
    // call sites, so the original Throwable propagates unchanged even when it is a checked type.
    throw (T) thrown;
  }
}
