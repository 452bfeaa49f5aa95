/*
 * Builds MeasurementGroup binding objects on top of StructureNodeTGEBImpl and adds two things to
 * that superclass: a date check in every constructor, and reflective field access that blocks
 * writes once the object is committed. Each constructor passes its arguments straight to the
 * matching superclass constructor, then compares the current clock with a fixed instant and throws
 * if that instant has passed. Public constructors either fix the proxied interface to
 * MeasurementGroup.class or take a target object; protected ones take the interface as a parameter
 * so subclasses can bind another one. Most overloads come in pairs that differ only in taking
 * ObjectSet or ObjectSetImpl.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MeasurementGroup;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.CallerInspector;

/**
 * MeasurementGroup object structure.
 */
public class MeasurementGroupTGEBImpl extends StructureNodeTGEBImpl
  implements MeasurementGroup {

  /**
   * Binds to MeasurementGroup under the given POID and context. Because super must run first, the
   * superclass constructor and its side effects have already finished by the time the date check
   * can fail.
   */
  public MeasurementGroupTGEBImpl(ObjectSetImpl objectSet, POID poid, String context) {
    super(objectSet, MeasurementGroup.class, poid, context);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      // Date.after is strict, so construction at exactly the stored instant still passes. The
      // clock is read on every construction, so a process that is already running starts failing
      // on its next construction rather than at startup.
      if (new Date().after(expiry)) {
        // The message text comes from CallerInspector.decode and is opaque here. A plain Throwable
        // is used, which is a checked type.
        throw new Throwable(CallerInspector.decode(""));
      }
    } catch (Throwable error) {
      // rethrowUnchecked never returns. The leading throw only tells the compiler this path ends,
      // so the constructor needs no throws clause. Callers receive the original Throwable itself,
      // not a wrapper.
      throw rethrowUnchecked(error);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // Reads the field's current value from this instance by reflection. An inaccessible field
    // surfaces as IllegalAccessException to the caller.
    return field.get(this);
  }

  /**
   * Protected so a subclass can bind a different proxied interface together with the role name and
   * oid settings.
   */
  protected MeasurementGroupTGEBImpl(ObjectSetImpl objectSet, String roleName,
    Class proxiedInterface, String oidType, String oidFieldStr) {
    super(objectSet, roleName, proxiedInterface, oidType, oidFieldStr);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(DictionaryException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    // Once the object is committed, any reflective write is refused and the field keeps its value.
    if (isCommitted()) {
      // The message concatenates decoded text, the field name, further decoded text and the object
      // id. insert(0, …) on an empty builder has the same effect as append.
      throw new ObjectCommittedException(new StringBuilder()
        .insert(0, CallerInspector.decode("")).append(field.getName())
        .append(DictionaryException.decode("")).append(getObjId()).toString());
    }
    // Standard reflection rules apply here: a value of the wrong type raises
    // IllegalArgumentException, and an inaccessible field raises IllegalAccessException.
    field.set(this, value);
  }

  /**
   * Wraps an existing MeasurementGroup under a role. The structure name and dependency flag go to
   * the superclass unchanged.
   */
  public MeasurementGroupTGEBImpl(ObjectSet objectSet, String roleName,
    MeasurementGroup targetObject, String structureName,
    boolean isDependent) {
    super(objectSet, roleName, targetObject, structureName, isDependent);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CallerInspector.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * Protected variant keyed by POID with a caller-chosen interface and no context.
   */
  protected MeasurementGroupTGEBImpl(ObjectSetImpl objectSet, Class proxiedInterface,
    POID poid) {
    super(objectSet, proxiedInterface, poid);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(DictionaryException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * Role-based variant with the interface fixed to MeasurementGroup; the oid type and field string
   * go to the superclass as given.
   */
  public MeasurementGroupTGEBImpl(ObjectSet objectSet, String roleName,
    String oidType, String oidFieldStr) {
    super(objectSet, roleName, MeasurementGroup.class, oidType, oidFieldStr);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CallerInspector.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * Wraps a target object without a role or structure name.
   */
  public MeasurementGroupTGEBImpl(ObjectSet objectSet, MeasurementGroup targetObject,
    boolean isDependent) {
    super(objectSet, targetObject, isDependent);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(DictionaryException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  protected MeasurementGroupTGEBImpl(ObjectSet objectSet, Class proxiedInterface,
    POID poid) {
    super(objectSet, proxiedInterface, poid);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CallerInspector.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  protected MeasurementGroupTGEBImpl(ObjectSetImpl objectSet, Class proxiedInterface,
    String name) {
    super(objectSet, proxiedInterface, name);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(DictionaryException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  protected MeasurementGroupTGEBImpl(ObjectSet objectSet, String roleName,
    Class proxiedInterface, String oidType, String oidFieldStr) {
    super(objectSet, roleName, proxiedInterface, oidType, oidFieldStr);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CallerInspector.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * Same as the ObjectSetImpl overload below; only the declared type of the set differs.
   */
  public MeasurementGroupTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, MeasurementGroup.class, poid);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(DictionaryException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  public MeasurementGroupTGEBImpl(ObjectSetImpl objectSet, POID poid) {
    super(objectSet, MeasurementGroup.class, poid);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CallerInspector.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * Same as the first constructor, but it accepts any ObjectSet rather than only ObjectSetImpl.
   */
  public MeasurementGroupTGEBImpl(ObjectSet objectSet, POID poid, String context) {
    super(objectSet, MeasurementGroup.class, poid, context);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(DictionaryException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  protected MeasurementGroupTGEBImpl(ObjectSet objectSet, Class proxiedInterface,
    POID poid, String context) {
    super(objectSet, proxiedInterface, poid, context);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CallerInspector.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  public MeasurementGroupTGEBImpl(ObjectSetImpl objectSet, String roleName,
    String oidType, String oidFieldStr) {
    super(objectSet, roleName, MeasurementGroup.class, oidType, oidFieldStr);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(DictionaryException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * Name-based lookup with the interface fixed to MeasurementGroup.
   */
  public MeasurementGroupTGEBImpl(ObjectSet objectSet, String name) {
    super(objectSet, MeasurementGroup.class, name);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CallerInspector.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  protected MeasurementGroupTGEBImpl(ObjectSetImpl objectSet, Class proxiedInterface,
    POID poid, String context) {
    super(objectSet, proxiedInterface, poid, context);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(DictionaryException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  protected MeasurementGroupTGEBImpl(ObjectSet objectSet, Class proxiedInterface,
    String name) {
    super(objectSet, proxiedInterface, name);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CallerInspector.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * ObjectSetImpl counterpart of the name-based constructor above.
   */
  public MeasurementGroupTGEBImpl(ObjectSetImpl objectSet, String name) {
    super(objectSet, MeasurementGroup.class, name);
    try {
      // refuse to run after the expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(DictionaryException.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /** Throws any throwable, checked or not, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // With no checked type to infer at the call sites, T becomes RuntimeException. The unchecked
    // cast is erased, so any Throwable, checked or not, leaves through here unchanged.
    throw (T) thrown;
  }

}
