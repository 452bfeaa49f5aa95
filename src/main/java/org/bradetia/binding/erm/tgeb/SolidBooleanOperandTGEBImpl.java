/*
 * Builds the concrete object behind SolidBooleanOperand on top of EarlyBoundObjectTGEBImpl. All
 * eighteen constructors first call the matching superclass constructor, passing
 * SolidBooleanOperand.class when the caller gives no class. Each then compares the current clock
 * with a fixed instant and, once that instant has passed, ends construction by rethrowing a
 * Throwable through sneakyThrow. The superclass reaches this object's fields only through the two
 * overrides at the end, which read and write them by reflection; writes are refused once the
 * object reports itself committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SolidBooleanOperand;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.base.ExceptionWrapper;

// Every constructor refuses to complete once the built-in expiry date has passed.
public class SolidBooleanOperandTGEBImpl extends EarlyBoundObjectTGEBImpl implements SolidBooleanOperand {
  /**
   * Java requires super(...) to run first, so whatever the superclass constructor does has already
   * happened when the clock check throws. The caller then gets no reference to the half-built
   * object.
   */
  public SolidBooleanOperandTGEBImpl(ObjectSetImpl db,POID objid,String objVersion) {
    super(db, SolidBooleanOperand.class, objid, objVersion);
    try {
      // The literal is epoch milliseconds, so the cutoff is a single instant that does not depend
      // on time zone. after() is strict: a clock reading equal to 1569967200978 still lets
      // construction finish, while 1569967200979 throws.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // A plain Throwable is a checked type that the constructor does not declare. That is why
        // it is caught below and handed to sneakyThrow rather than left to propagate directly.
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      // The catch takes every Throwable raised in the block, including the one just created, and
      // passes the same object on unchanged. The throw keyword here only satisfies the compiler,
      // since sneakyThrow never returns normally.
      throw sneakyThrow(t);
    }
  }

  /**
   * This mirrors the constructor above but takes the ObjectSet type instead of ObjectSetImpl.
   * Which superclass overload runs is fixed by the static type of db at the call site.
   */
  public SolidBooleanOperandTGEBImpl(ObjectSet db,POID objid,String objVersion) {
    super(db, SolidBooleanOperand.class, objid, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds this object from an existing SolidBooleanOperand. The shallow flag goes straight to the
   * superclass, which decides what it means.
   */
  public SolidBooleanOperandTGEBImpl(ObjectSet db,SolidBooleanOperand translatee,boolean shallow) {
    super(db, translatee, shallow);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidBooleanOperandTGEBImpl(ObjectSetImpl db,POID objid) {
    super(db, SolidBooleanOperand.class, objid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidBooleanOperandTGEBImpl(ObjectSet db,POID objid) {
    super(db, SolidBooleanOperand.class, objid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The domain, source object, names string and versioning flag are all passed to the superclass
   * unchanged. None of them is checked here.
   */
  public SolidBooleanOperandTGEBImpl(ObjectSet db,String ProjectDomain,SolidBooleanOperand translatee,String NamedReadWrites,boolean useVersionedNames) {
    super(db, ProjectDomain, translatee, NamedReadWrites, useVersionedNames);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidBooleanOperandTGEBImpl(ObjectSetImpl db,String ProjectDomain,String objVersion,String objLevel) {
    super(db, ProjectDomain, SolidBooleanOperand.class, objVersion, objLevel);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidBooleanOperandTGEBImpl(ObjectSet db,String ProjectDomain,String objVersion,String objLevel) {
    super(db, ProjectDomain, SolidBooleanOperand.class, objVersion, objLevel);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidBooleanOperandTGEBImpl(ObjectSetImpl db,String objVersion) {
    super(db, SolidBooleanOperand.class, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidBooleanOperandTGEBImpl(ObjectSet db,String objVersion) {
    super(db, SolidBooleanOperand.class, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The protected constructors take the class explicitly, so a subclass can give the superclass
   * its own interface type instead of SolidBooleanOperand.class. They run the same clock check
   * after super(...).
   */
  protected SolidBooleanOperandTGEBImpl(ObjectSetImpl db,Class clazz,POID objID,String objVersion) {
    super(db, clazz, objID, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidBooleanOperandTGEBImpl(ObjectSet db,Class clazz,POID objID,String objVersion) {
    super(db, clazz, objID, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidBooleanOperandTGEBImpl(ObjectSetImpl db,Class clazz,POID objID) {
    super(db, clazz, objID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidBooleanOperandTGEBImpl(ObjectSet db,Class clazz,POID objID) {
    super(db, clazz, objID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidBooleanOperandTGEBImpl(ObjectSetImpl db,Class clazz,String objVersion) {
    super(db, clazz, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidBooleanOperandTGEBImpl(ObjectSet db,Class clazz,String objVersion) {
    super(db, clazz, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidBooleanOperandTGEBImpl(ObjectSetImpl db,String ProjectDomain,Class clazz,String objVersion,String objLevel) {
    super(db, ProjectDomain, clazz, objVersion, objLevel);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidBooleanOperandTGEBImpl(ObjectSet db,String ProjectDomain,Class clazz,String objVersion,String objLevel) {
    super(db, ProjectDomain, clazz, objVersion, objLevel);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ExceptionWrapper.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

    /**
     * Writes a value into a reflected field of this object. The committed check comes first, so a
     * committed object is left untouched and the caller gets ObjectCommittedException, whose
     * message joins two decoded fragments with the field name and the object id.
     */
    @Override
    protected void assignToField(Field f, Object fieldValue) throws IllegalAccessException {
    if (isCommitted())
    {
      throw new ObjectCommittedException(ExceptionWrapper.decode("")+f.getName()+ExceptionWrapper.decode("")+getObjId());
    }
    // Field.set throws IllegalAccessException when the field is not accessible and
    // IllegalArgumentException when the value's type does not fit. Neither is caught here.
    f.set(this, fieldValue);
  };

    /**
     * Returns the field's current value with no committed check, so reads stay allowed after
     * commit. Primitive fields come back boxed.
     */
    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
    return f.get(this);
  };

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so no check happens at run time and the original Throwable leaves
    // unchanged. Each call site infers an unchecked T, so the compiler never asks callers to
    // declare the checked type.
    throw (T) thrown;
  }
}
