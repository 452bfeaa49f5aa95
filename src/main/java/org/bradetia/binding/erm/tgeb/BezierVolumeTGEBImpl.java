/*
 * Binds the BezierVolume interface onto the B-spline volume implementation it extends, and adds no
 * fields of its own. Each constructor overload passes its arguments straight to the matching
 * superclass constructor. Most public overloads fix the extent class to BezierVolume.class, the
 * protected ones take it from the caller, and two hand over an existing volume. Each constructor
 * then runs an expiry check against the system clock, with its message decoded through
 * FilterException or Cookie in turn. readFromField and assignToField read and write fields of this
 * instance by reflection, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BezierVolume;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.filter.FilterException;
import org.bradetia.util.json.Cookie;

// Every constructor refuses to create an instance once the built-in expiry date has passed.
public class BezierVolumeTGEBImpl extends BSplineVolumeTGEBImpl
   implements BezierVolume
{

  /**
   * Protected so a subclass can supply its own extent class. The superclass constructor finishes
   * first, so a throw from the check below does not undo its work.
   */
  protected BezierVolumeTGEBImpl(ObjectSet objectSet, Class extentClass, String label) {
    super(objectSet, extentClass, label);
    try {
      // The value is an epoch-millisecond timestamp. new Date() reads the local clock, and after
      // is strict, so a clock equal to the timestamp still lets construction through.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // The message source differs between constructors, but the outcome is the same: a checked
        // Throwable that the surrounding catch intercepts.
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable thrown) {
      // rethrow never returns normally. The leading throw satisfies the compiler, which cannot
      // otherwise see that control stops here.
      throw rethrow(thrown);
    }
  }

  /**
   * Public form that pins the extent class to BezierVolume.class.
   */
  public BezierVolumeTGEBImpl(ObjectSet objectSet, String label) {
    super(objectSet, BezierVolume.class, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Cookie.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public BezierVolumeTGEBImpl(ObjectSetImpl objectSet, String label, String memberName, String className) {
    super(objectSet, label, BezierVolume.class, memberName, className);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierVolumeTGEBImpl(ObjectSetImpl objectSet, Class extentClass, String label) {
    super(objectSet, extentClass, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Cookie.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierVolumeTGEBImpl(ObjectSet objectSet, Class extentClass, POID poid) {
    super(objectSet, extentClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Takes the concrete ObjectSetImpl, so overload resolution at the call site picks the superclass
   * constructor typed for that class rather than for ObjectSet.
   */
  public BezierVolumeTGEBImpl(ObjectSetImpl objectSet, POID poid) {
    super(objectSet, BezierVolume.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Cookie.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public BezierVolumeTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, BezierVolume.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    // Committed objects reject every write with ObjectCommittedException before the field changes.
    // Uncommitted ones fall through to the reflective set.
    if (isCommitted()) {
      // The message joins a Cookie-decoded prefix, the field name, a FilterException-decoded piece
      // and getObjId(). insert(0, …) on a fresh builder is the same as append.
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0,
          Cookie.decode(""))
          .append(field.getName()).append(FilterException.decode("")).append(getObjId()).toString());
    }
    // Field.set reports a mismatched value type as IllegalArgumentException, and an inaccessible
    // field as IllegalAccessException, which is declared.
    field.set(this, value);
  }

  public BezierVolumeTGEBImpl(ObjectSetImpl objectSet, String label) {
    super(objectSet, BezierVolume.class, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Cookie.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes the given volume, member name and flag through unchanged, and their meaning is left to
   * the superclass.
   */
  public BezierVolumeTGEBImpl(ObjectSet objectSet, String label, BezierVolume volume, String memberName, boolean dd) {
    super(objectSet, label, volume, memberName, dd);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public BezierVolumeTGEBImpl(ObjectSetImpl objectSet, POID poid, String label) {
    super(objectSet, BezierVolume.class, poid, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Cookie.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierVolumeTGEBImpl(ObjectSetImpl objectSet, String label, Class extentClass, String memberName, String className) {
    super(objectSet, label, extentClass, memberName, className);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierVolumeTGEBImpl(ObjectSet objectSet, String label, Class extentClass, String memberName, String className) {
    super(objectSet, label, extentClass, memberName, className);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Cookie.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierVolumeTGEBImpl(ObjectSetImpl objectSet, Class extentClass, POID poid) {
    super(objectSet, extentClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Copy-style overload without a label, delegating the volume and flag directly.
   */
  public BezierVolumeTGEBImpl(ObjectSet objectSet, BezierVolume volume, boolean dd) {
    super(objectSet, volume, dd);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Cookie.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // Returns the field value of this instance through reflection, boxing primitives. Unlike
    // assignToField, it does not consult isCommitted(), so reads work in either state.
    return field.get(this);
  }

  public BezierVolumeTGEBImpl(ObjectSet objectSet, POID poid, String label) {
    super(objectSet, BezierVolume.class, poid, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public BezierVolumeTGEBImpl(ObjectSet objectSet, String label, String memberName, String className) {
    super(objectSet, label, BezierVolume.class, memberName, className);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Cookie.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected BezierVolumeTGEBImpl(ObjectSet objectSet, Class extentClass, POID poid, String label) {
    super(objectSet, extentClass, poid, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Protected four-argument form typed on ObjectSetImpl. Like every constructor here it carries
   * its own copy of the check, so a new timestamp must be edited in each one.
   */
  protected BezierVolumeTGEBImpl(ObjectSetImpl objectSet, Class extentClass, POID poid, String label) {
    super(objectSet, extentClass, poid, label);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Cookie.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Lets a checked Throwable leave a constructor that declares no exceptions.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to the erased T is a no-op at run time, so the caught Throwable is
    // rethrown as it is, without wrapping.
    throw (T) thrown;
  }
}
