/*
 * Builds the concrete object behind SolidModelDefinition on top of GeometryDefinitionTGEBImpl. All
 * eighteen constructors delegate to the matching superclass constructor and then run a clock check
 * that aborts construction once a fixed instant has passed. The failure message comes from
 * ErrorMessages.decode in some constructors and from Segment.decode in others; the check and the
 * way it throws are otherwise identical. The two overrides at the end are the superclass's
 * reflective path into this object's fields, and they reject writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.SolidModelDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.util.geom.Segment;

// Every constructor refuses to complete once the built-in expiry date has passed.
public class SolidModelDefinitionTGEBImpl extends GeometryDefinitionTGEBImpl implements SolidModelDefinition {
  /**
   * The superclass runs first, as Java requires, so any state it sets up exists before the check
   * decides whether the object may be returned.
   */
  public SolidModelDefinitionTGEBImpl(ObjectSetImpl db,POID objid,String objVersion) {
    super(db, SolidModelDefinition.class, objid, objVersion);
    try {
      // after() compares milliseconds since the epoch, so the result is the same in every time
      // zone. Only a clock strictly later than the literal triggers the throw.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // Creating a checked Throwable is legal here only because the surrounding catch turns it
        // over to sneakyThrow, which needs no throws clause.
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      // Every Throwable from the try block reaches this point and is rethrown as the same object,
      // so callers cannot rely on the constructor's signature to learn what may escape.
      throw sneakyThrow(t);
    }
  }

  public SolidModelDefinitionTGEBImpl(ObjectSet db,POID objid,String objVersion) {
    super(db, SolidModelDefinition.class, objid, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Copies from an existing SolidModelDefinition through the superclass. Whether the copy is
   * shallow is decided by the flag there, not here.
   */
  public SolidModelDefinitionTGEBImpl(ObjectSet db,SolidModelDefinition translatee,boolean shallow) {
    super(db, translatee, shallow);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Segment.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidModelDefinitionTGEBImpl(ObjectSetImpl db,POID objid) {
    super(db, SolidModelDefinition.class, objid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Segment.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidModelDefinitionTGEBImpl(ObjectSet db,POID objid) {
    super(db, SolidModelDefinition.class, objid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Segment.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The caller's domain, source object, names string and versioning flag go to the superclass
   * unchanged.
   */
  public SolidModelDefinitionTGEBImpl(ObjectSet db,String ProjectDomain,SolidModelDefinition translatee,String NamedReadWrites,boolean useVersionedNames) {
    super(db, ProjectDomain, translatee, NamedReadWrites, useVersionedNames);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Segment.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Takes ObjectSetImpl, while the next constructor takes ObjectSet. The static type of the
   * argument at the call site picks which one runs.
   */
  public SolidModelDefinitionTGEBImpl(ObjectSetImpl db,String ProjectDomain,String objVersion,String objLevel) {
    super(db, ProjectDomain, SolidModelDefinition.class, objVersion, objLevel);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Segment.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidModelDefinitionTGEBImpl(ObjectSet db,String ProjectDomain,String objVersion,String objLevel) {
    super(db, ProjectDomain, SolidModelDefinition.class, objVersion, objLevel);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidModelDefinitionTGEBImpl(ObjectSetImpl db,String objVersion) {
    super(db, SolidModelDefinition.class, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Segment.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public SolidModelDefinitionTGEBImpl(ObjectSet db,String objVersion) {
    super(db, SolidModelDefinition.class, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Subclasses use these protected forms to supply their own class in place of
   * SolidModelDefinition.class. They still run the same clock check.
   */
  protected SolidModelDefinitionTGEBImpl(ObjectSetImpl db,Class clazz,POID objID,String objVersion) {
    super(db, clazz, objID, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Segment.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidModelDefinitionTGEBImpl(ObjectSet db,Class clazz,POID objID,String objVersion) {
    super(db, clazz, objID, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidModelDefinitionTGEBImpl(ObjectSetImpl db,Class clazz,POID objID) {
    super(db, clazz, objID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidModelDefinitionTGEBImpl(ObjectSet db,Class clazz,POID objID) {
    super(db, clazz, objID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Segment.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidModelDefinitionTGEBImpl(ObjectSetImpl db,Class clazz,String objVersion) {
    super(db, clazz, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidModelDefinitionTGEBImpl(ObjectSet db,Class clazz,String objVersion) {
    super(db, clazz, objVersion);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Segment.decode(""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidModelDefinitionTGEBImpl(ObjectSetImpl db,String ProjectDomain,Class clazz,String objVersion,String objLevel) {
    super(db, ProjectDomain, clazz, objVersion, objLevel);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected SolidModelDefinitionTGEBImpl(ObjectSet db,String ProjectDomain,Class clazz,String objVersion,String objLevel) {
    super(db, ProjectDomain, clazz, objVersion, objLevel);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ErrorMessages.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

    /**
     * When the object reports itself committed, this override throws ObjectCommittedException
     * before touching the field. The message is built from two decoded fragments, the field name
     * and the object id. Otherwise it stores the value by reflection.
     */
    @Override
    protected void assignToField(Field f, Object fieldValue) throws IllegalAccessException {
    if (isCommitted())
    {
      throw new ObjectCommittedException(Segment.decode("")+f.getName()+ErrorMessages.decode((Object) "")+getObjId());
    }
    // Type or access problems from Field.set, such as IllegalArgumentException or
    // IllegalAccessException, propagate to the superclass caller.
    f.set(this, fieldValue);
  };

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
    // Reads are not guarded by the committed state, so a committed object can still be inspected.
    // Primitive values arrive boxed.
    return f.get(this);
  };

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure removes the cast, so the original Throwable is thrown as is. The caller's
    // inferred T keeps the compiler from demanding a throws clause.
    throw (T) thrown;
  }
}
