/*
 * Binds ConvexHexahedron onto FacetedPrimitiveTGEBImpl without adding any state of its own; it
 * contributes only constructors and the two reflective field hooks. Each constructor forwards its
 * arguments to the superclass constructor of the same shape. The public ones fix the attached
 * class to ConvexHexahedron.class. Each then throws once the clock is past a fixed instant.
 * readFromField reads a field reflectively on this object. assignToField does the same for writes
 * but refuses them with ObjectCommittedException after the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ConvexHexahedron;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;

public class ConvexHexahedronTGEBImpl extends FacetedPrimitiveTGEBImpl implements ConvexHexahedron {
  /**
   * Takes the attached class from the caller. After super(...) runs, the current Date is compared
   * with a fixed instant, and only a strictly later clock throws. For example, one millisecond
   * past it fails, while the instant itself passes.
   */
  protected ConvexHexahedronTGEBImpl(final ObjectSetImpl objectSet, final Class attachedClass, final POID objId) {
    super(objectSet, attachedClass, objId);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        // Caught at once by the enclosing catch and rethrown via sneakyThrow, so the undeclared
        // checked Throwable still escapes the constructor.
        throw new Throwable(ParameterNullException.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Branch-aware variant over the ObjectSet interface. Superclass construction is complete before
   * the check runs, so a failure here comes after it.
   */
  protected ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final Class attachedClass, final POID objId, final String branchName) {
    super(objectSet, attachedClass, objId, branchName);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.dataset.DictionaryException.unscramble("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Transient-prefix variant: no POID is given, and the attached class comes from the caller.
   */
  protected ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final Class attachedClass, final String transientPrefix) {
    super(objectSet, attachedClass, transientPrefix);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ParameterNullException.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Public form keyed by a property name and value instead of an id, with ConvexHexahedron.class
   * fixed as the attached class.
   */
  public ConvexHexahedronTGEBImpl(final ObjectSetImpl objectSet, final String transientPrefix, final String propertyName, final String propertyValue) {
    super(objectSet, transientPrefix, ConvexHexahedron.class, propertyName, propertyValue);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.dataset.DictionaryException.unscramble("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final String transientPrefix, final String propertyName, final String propertyValue) {
    super(objectSet, transientPrefix, ConvexHexahedron.class, propertyName, propertyValue);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ParameterNullException.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * ObjectSetImpl counterpart of the branch-aware variant. Overload choice depends on the
   * argument's declared type at the call site.
   */
  protected ConvexHexahedronTGEBImpl(final ObjectSetImpl objectSet, final Class attachedClass, final POID objId, final String branchName) {
    super(objectSet, attachedClass, objId, branchName);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.dataset.DictionaryException.unscramble("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final Class attachedClass, final POID objId) {
    super(objectSet, attachedClass, objId);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.lang.ParameterNullException.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(org.bradetia.dataset.DictionaryException.unscramble("") + field.getName() + org.bradetia.lang.ParameterNullException.decode("") + getObjId()); //$NON-NLS-1$
    }
    field.set(this, value);
  }

  /**
   * Built around an existing ConvexHexahedron and a proxy flag, both handed unchanged to the
   * superclass.
   */
  public ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final ConvexHexahedron proxied, final boolean proxy) {
    super(objectSet, proxied, proxy);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.dataset.DictionaryException.unscramble("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Public id-only form on ObjectSetImpl that fixes the attached class to ConvexHexahedron.class.
   */
  public ConvexHexahedronTGEBImpl(final ObjectSetImpl objectSet, final POID objId) {
    super(objectSet, ConvexHexahedron.class, objId);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.lang.ParameterNullException.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected ConvexHexahedronTGEBImpl(final ObjectSetImpl objectSet, final Class attachedClass, final String transientPrefix) {
    super(objectSet, attachedClass, transientPrefix);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.dataset.DictionaryException.unscramble("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final POID objId) {
    super(objectSet, ConvexHexahedron.class, objId);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(ParameterNullException.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final String transientPrefix, final Class attachedClass, final String propertyName, final String propertyValue) {
    super(objectSet, transientPrefix, attachedClass, propertyName, propertyValue);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.dataset.DictionaryException.unscramble("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Adds a transient prefix and branch name to the proxied form; all arguments go to the
   * superclass unchanged.
   */
  public ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final String transientPrefix, final ConvexHexahedron proxied, final String branchName, final boolean proxy) {
    super(objectSet, transientPrefix, proxied, branchName, proxy);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.lang.ParameterNullException.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final POID objId, final String branchName) {
    super(objectSet, ConvexHexahedron.class, objId, branchName);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.dataset.DictionaryException.unscramble("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public ConvexHexahedronTGEBImpl(final ObjectSetImpl objectSet, final POID objId, final String branchName) {
    super(objectSet, ConvexHexahedron.class, objId, branchName);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.lang.ParameterNullException.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected ConvexHexahedronTGEBImpl(final ObjectSetImpl objectSet, final String transientPrefix, final Class attachedClass, final String propertyName, final String propertyValue) {
    super(objectSet, transientPrefix, attachedClass, propertyName, propertyValue);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.dataset.DictionaryException.unscramble("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Public transient-prefix form over the ObjectSet interface, with the attached class fixed to
   * ConvexHexahedron.class.
   */
  public ConvexHexahedronTGEBImpl(final ObjectSet objectSet, final String transientPrefix) {
    super(objectSet, ConvexHexahedron.class, transientPrefix);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.lang.ParameterNullException.decode("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public ConvexHexahedronTGEBImpl(final ObjectSetImpl objectSet, final String transientPrefix) {
    super(objectSet, ConvexHexahedron.class, transientPrefix);
    try {
      Date expireAt = new Date(1569967200978L);
      final Date today = new Date();
      if (today.after(expireAt)) {
        throw new Throwable(org.bradetia.dataset.DictionaryException.unscramble("")); //$NON-NLS-1$
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Never returns normally: the unchecked cast to T is erased, so the throwable passed in is
    // rethrown as is.
    throw (T) thrown;
  }
}
