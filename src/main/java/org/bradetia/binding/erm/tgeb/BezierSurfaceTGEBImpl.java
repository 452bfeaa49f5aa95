/*
 * Binds the BezierSurface interface onto the B-spline surface implementation it extends, and adds
 * no fields of its own. Each constructor overload passes its arguments straight to the matching
 * superclass constructor. Most public overloads supply BezierSurface.class as the extent class,
 * the protected ones take the extent class from the caller, and two hand over an existing surface.
 * Each constructor then runs the same expiry check against the system clock. Field access goes
 * through two reflective hooks: readFromField reads a field of this instance, and assignToField
 * writes one but refuses once the object reports it is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BezierSurface;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.PatternBasedComparator;

// Every constructor refuses to create an instance once the built-in expiry date has passed.
public class BezierSurfaceTGEBImpl extends BSplineSurfaceTGEBImpl
   implements BezierSurface
{

  /**
   * Protected so a subclass can name its own extent class. The expiry check runs only after
   * super(...) returns, so anything the superclass constructor already did is not undone when the
   * check throws.
   */
  protected BezierSurfaceTGEBImpl(ObjectSet objectSet, String label, Class extentClass, String memberName, String className) {
    super(objectSet, label, extentClass, memberName, className);
    try {
      // The long is milliseconds since the epoch. Date.after is strict, so construction still
      // succeeds at exactly that instant and fails from one millisecond later, judged by the local
      // system clock.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // A plain Throwable is a checked type and this constructor declares nothing, so it cannot
        // leave directly and is caught just below.
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      // Any Throwable from the try block, including one raised inside decode, goes to rethrow,
      // which never returns. The throw keyword only lets the compiler see that the constructor
      // ends abruptly here.
      throw rethrow(thrown);
    }
  }

  /**
   * Public form: the extent class is fixed to BezierSurface.class before delegating, so callers
   * cannot pick another extent.
   */
  public BezierSurfaceTGEBImpl(ObjectSet objectSet, String label) {
    super(objectSet, BezierSurface.class, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // Reads the field reflectively from this instance, and a primitive field comes back boxed.
    // IllegalAccessException passes to the caller if the field is not accessible from here.
    return field.get(this);
  }

  protected BezierSurfaceTGEBImpl(ObjectSetImpl objectSet, Class extentClass, String label) {
    super(objectSet, extentClass, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Hands the given surface and the flag unchanged to the superclass, which decides what both
   * mean.
   */
  public BezierSurfaceTGEBImpl(ObjectSet objectSet, BezierSurface surface, boolean dd) {
    super(objectSet, surface, dd);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierSurfaceTGEBImpl(ObjectSet objectSet, Class extentClass, POID poid, String label) {
    super(objectSet, extentClass, poid, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public BezierSurfaceTGEBImpl(ObjectSet objectSet, POID poid, String label) {
    super(objectSet, BezierSurface.class, poid, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The ObjectSetImpl overloads mirror the ObjectSet ones, so the static type of the argument
   * picks which superclass constructor runs.
   */
  public BezierSurfaceTGEBImpl(ObjectSetImpl objectSet, POID poid) {
    super(objectSet, BezierSurface.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierSurfaceTGEBImpl(ObjectSet objectSet, Class extentClass, String label) {
    super(objectSet, extentClass, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same pass-through as the two-argument copy form, with a label and member name added.
   */
  public BezierSurfaceTGEBImpl(ObjectSet objectSet, String label, BezierSurface surface, String memberName, boolean dd) {
    super(objectSet, label, surface, memberName, dd);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierSurfaceTGEBImpl(ObjectSetImpl objectSet, Class extentClass, POID poid, String label) {
    super(objectSet, extentClass, poid, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public BezierSurfaceTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, BezierSurface.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public BezierSurfaceTGEBImpl(ObjectSet objectSet, String label, String memberName, String className) {
    super(objectSet, label, BezierSurface.class, memberName, className);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public BezierSurfaceTGEBImpl(ObjectSetImpl objectSet, String label) {
    super(objectSet, BezierSurface.class, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierSurfaceTGEBImpl(ObjectSetImpl objectSet, Class extentClass, POID poid) {
    super(objectSet, extentClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public BezierSurfaceTGEBImpl(ObjectSetImpl objectSet, String label, String memberName, String className) {
    super(objectSet, label, BezierSurface.class, memberName, className);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    // Writes are allowed only while isCommitted() is false. Once committed, every write fails
    // before the field is touched, so the old value stays in place.
    if (isCommitted()) {
      // The message is a decoded prefix, the field name, a second decoded piece and getObjId().
      // insert at index 0 on an empty builder acts the same as append.
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, PatternBasedComparator.decode(""))
          .append(field.getName()).append(PatternBasedComparator.decode("")).append(getObjId()).toString());
    }
    // Field.set throws IllegalArgumentException when the value does not fit the field type, and
    // IllegalAccessException is passed up as declared.
    field.set(this, value);
  }

  protected BezierSurfaceTGEBImpl(ObjectSetImpl objectSet, String label, Class extentClass, String memberName, String className) {
    super(objectSet, label, extentClass, memberName, className);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierSurfaceTGEBImpl(ObjectSet objectSet, Class extentClass, POID poid) {
    super(objectSet, extentClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The check is repeated word for word in every constructor, so changing the expiry timestamp
   * means editing each one of them.
   */
  public BezierSurfaceTGEBImpl(ObjectSetImpl objectSet, POID poid, String label) {
    super(objectSet, BezierSurface.class, poid, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PatternBasedComparator.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Lets a checked Throwable leave a constructor that declares no exceptions.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because T is erased, the cast is unchecked and does nothing at run time, so the original
    // Throwable is thrown as it is. The RuntimeException return type is never actually produced.
    throw (T) thrown;
  }
}
