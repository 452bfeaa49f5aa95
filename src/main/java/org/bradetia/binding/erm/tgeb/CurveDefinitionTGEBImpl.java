/*
 * Binds the CurveDefinition interface onto the GeometryDefinitionTGEBImpl hierarchy and declares
 * no fields of its own. Each constructor forwards its arguments to a matching superclass
 * constructor: the public ones fix the type argument to CurveDefinition.class, and the protected
 * ones let a subclass pass its own Class. After that call, each constructor compares the clock
 * with a fixed instant and aborts once the instant has passed. The two reflective hooks read and
 * write a field on this instance, and a write is refused once the object reports itself committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CurveDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.Assertions;
import org.bradetia.util.io.IndentingPrintWriter;

public class CurveDefinitionTGEBImpl
extends GeometryDefinitionTGEBImpl
implements CurveDefinition
{
  /**
   * Protected overload for subclasses: the caller supplies the Class, so a subtype can register
   * under its own interface instead of CurveDefinition.class.
   */
  protected CurveDefinitionTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid)
  {
    super(objectSet, type, poid);
    // Every constructor refuses to run once the built-in expiry date has passed.
    try {
      // The instant is given as milliseconds since the epoch, and Date.after means strictly later,
      // so construction still succeeds at exactly that millisecond.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // This Throwable is caught by the catch below, as is anything the message helper itself
        // throws, and both leave through rethrow; whatever the superclass constructor did has
        // already happened by the time this check fails.
        throw new Throwable(Assertions.toPlainText(""));
      }
    } catch (Throwable thrown) {
      // The leading throw tells the compiler the block ends abruptly; rethrow never returns
      // normally, so its RuntimeException return type is never actually produced.
      throw rethrow(thrown);
    }
  }
  
  protected CurveDefinitionTGEBImpl(ObjectSetImpl objectSet, String firstText, Class type, String secondText, String thirdText)
  {
    super(objectSet, firstText, type, secondText, thirdText);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(IndentingPrintWriter.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Copy-style overload: the source definition and the flag go straight to the superclass
   * constructor, where their meaning is settled.
   */
  public CurveDefinitionTGEBImpl(ObjectSet objectSet, CurveDefinition source, boolean flag)
  {
    super(objectSet, source, flag);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Assertions.toPlainText(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Reads the reflected field's value from this instance; an IllegalAccessException for an
   * inaccessible field propagates to the caller unchanged.
   */
  @Override
  protected Object readFromField(Field field)
    throws IllegalAccessException
  {
    return field.get(this);
  }
  
  protected CurveDefinitionTGEBImpl(ObjectSet objectSet, Class type, String text)
  {
    super(objectSet, type, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(IndentingPrintWriter.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Public overloads like this one pin the type to CurveDefinition.class, so a caller outside a
   * subclass cannot register a different type.
   */
  public CurveDefinitionTGEBImpl(ObjectSetImpl objectSet, POID poid, String text)
  {
    super(objectSet, CurveDefinition.class, poid, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Assertions.toPlainText(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveDefinitionTGEBImpl(ObjectSetImpl objectSet, String firstText, String secondText, String thirdText)
  {
    super(objectSet, firstText, CurveDefinition.class, secondText, thirdText);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(IndentingPrintWriter.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveDefinitionTGEBImpl(ObjectSet objectSet, Class type, POID poid, String text)
  {
    super(objectSet, type, poid, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Assertions.toPlainText(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveDefinitionTGEBImpl(ObjectSetImpl objectSet, String text)
  {
    super(objectSet, CurveDefinition.class, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(IndentingPrintWriter.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Same parameters as the ObjectSetImpl overload earlier, except for the container type; Java
   * chooses between the two from the argument's static type at compile time.
   */
  public CurveDefinitionTGEBImpl(ObjectSet objectSet, String firstText, String secondText, String thirdText)
  {
    super(objectSet, firstText, CurveDefinition.class, secondText, thirdText);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Assertions.toPlainText(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveDefinitionTGEBImpl(ObjectSetImpl objectSet, POID poid)
  {
    super(objectSet, CurveDefinition.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(IndentingPrintWriter.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveDefinitionTGEBImpl(ObjectSet objectSet, POID poid)
  {
    super(objectSet, CurveDefinition.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Assertions.toPlainText(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Copy overload that also passes two texts alongside the source and flag, in the superclass's
   * parameter order (text, source, text, flag).
   */
  public CurveDefinitionTGEBImpl(ObjectSet objectSet, String firstText, CurveDefinition source, String secondText, boolean flag)
  {
    super(objectSet, firstText, source, secondText, flag);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(IndentingPrintWriter.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveDefinitionTGEBImpl(ObjectSet objectSet, String firstText, Class type, String secondText, String thirdText)
  {
    super(objectSet, firstText, type, secondText, thirdText);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Assertions.toPlainText(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveDefinitionTGEBImpl(ObjectSet objectSet, String text)
  {
    super(objectSet, CurveDefinition.class, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(IndentingPrintWriter.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Guards every reflective write made through this hook: when isCommitted() is true, the field is
   * left untouched.
   */
  @Override
  protected void assignToField(Field field, Object value)
    throws IllegalAccessException
  {
    if (isCommitted()) {
      // The exception message is built from two helper-returned texts around the field name,
      // followed by getObjId(), so it names both the field and the object.
      throw new ObjectCommittedException(Assertions.toPlainText("") + field.getName() + IndentingPrintWriter.decodeString("") + getObjId());
    }
    // Reached only for uncommitted objects; Field.set can still throw IllegalAccessException for
    // an inaccessible field or IllegalArgumentException for a value of the wrong type.
    field.set(this, value);
  }
  
  protected CurveDefinitionTGEBImpl(ObjectSet objectSet, Class type, POID poid)
  {
    super(objectSet, type, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Assertions.toPlainText(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public CurveDefinitionTGEBImpl(ObjectSet objectSet, POID poid, String text)
  {
    super(objectSet, CurveDefinition.class, poid, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(IndentingPrintWriter.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveDefinitionTGEBImpl(ObjectSetImpl objectSet, Class type, String text)
  {
    super(objectSet, type, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Assertions.toPlainText(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  protected CurveDefinitionTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String text)
  {
    super(objectSet, type, poid, text);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(IndentingPrintWriter.decodeString(""));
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
    // At each call site T is inferred as RuntimeException and the cast is erased, so no
    // ClassCastException occurs; the original Throwable, checked or not, escapes as is even though
    // no constructor declares a throws clause.
    throw (T) thrown;
  }
}
