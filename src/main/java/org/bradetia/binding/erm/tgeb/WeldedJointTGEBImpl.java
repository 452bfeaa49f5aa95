/*
 * Binds a welded joint's penetration and configuration values onto the object-set machinery of
 * JointTGEBImpl. Every constructor forwards its arguments to a matching super constructor and then
 * runs the same time check, which aborts construction once the clock is past a fixed instant.
 * Getters always read through getGenericAttribute keyed by the field's name, while setters either
 * go through setGenericAttribute for proxies or assign the field directly. The base class can
 * reach this instance's fields through readFromField and assignToField, and the latter refuses
 * writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.WeldJointPenetration;
import org.bradetia.binding.erm.WeldedJoint;
import org.bradetia.binding.erm.WeldedJointConfiguration;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.MemoryHelper;

public class WeldedJointTGEBImpl extends JointTGEBImpl implements WeldedJoint
{
  /**
   * Read and written by reflection through readFromField and assignToField, and assigned directly
   * by setPenetration when the object is not a proxy; the generic attribute key used for it is the
   * same text as this field's name.
   */
  protected WeldJointPenetration penetration;
  /**
   * Handled like penetration: set directly by setConfiguration for non-proxies and addressed
   * elsewhere by the key matching this field's name.
   */
  protected WeldedJointConfiguration configuration;

  /**
   * The super call runs first, so the base state is fully built before the time check can throw;
   * the class definition passed up is fixed to WeldedJoint.class.
   */
  public WeldedJointTGEBImpl(ObjectSet objSet, POID pid) {
    super(objSet, WeldedJoint.class, pid);
    try {
      {
        // Date(long) counts milliseconds from the epoch, and after() is strict, so construction
        // still succeeds at exactly that instant and fails on any later one.
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(MemoryHelper.decodeString (""));
      }
    } catch (Throwable e) {
      // rethrow never returns; writing throw in front of it lets the compiler see that the
      // constructor ends here. The caught Throwable leaves unwrapped, even though no constructor
      // declares a checked exception.
      throw rethrow(e);
    }
  }

  /**
   * A caller-supplied className travels up beside the fixed WeldedJoint.class definition.
   */
  public WeldedJointTGEBImpl(ObjectSet objSet, String className, String uuid, String derivationId)
  {
    super(objSet, className, WeldedJoint.class, uuid, derivationId);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(MemoryHelper.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Protected overloads that take a classDef let a subclass pass its own class definition up
   * instead of WeldedJoint.class.
   */
  protected WeldedJointTGEBImpl(ObjectSetImpl objSet, String className, Class classDef, String uuid, String derivationId)
  {
    super(objSet, className, classDef, uuid, derivationId);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(MemoryHelper.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public WeldedJointTGEBImpl(ObjectSetImpl objSet, String className, String uuid, String derivationId)
  {
    super(objSet, className, WeldedJoint.class, uuid, derivationId);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(MemoryHelper.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  protected WeldedJointTGEBImpl(ObjectSetImpl objSet, Class classDef, String uuid)
  {
    super(objSet, classDef, uuid);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(ObjectCommittedException.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public WeldedJointTGEBImpl(ObjectSet objSet, String uuid)
  {
    super(objSet, WeldedJoint.class, uuid);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(MemoryHelper.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Both source and copyValues go to the base unchanged, so whether values are actually copied is
   * decided there; the time check follows as in every constructor.
   */
  public WeldedJointTGEBImpl(ObjectSet objSet, WeldedJoint source, boolean copyValues)
  {
    super(objSet, source, copyValues);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(ObjectCommittedException.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public WeldedJointTGEBImpl(ObjectSetImpl objSet, String uuid)
  {
    super(objSet, WeldedJoint.class, uuid);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(ObjectCommittedException.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  protected WeldedJointTGEBImpl(ObjectSet objSet, Class classDef, POID pid, String derivationId)
  {
    super(objSet, classDef, pid, derivationId);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(MemoryHelper.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  protected WeldedJointTGEBImpl(ObjectSetImpl objSet, Class classDef, POID pid)
  {
    super(objSet, classDef, pid);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(ObjectCommittedException.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Combines the copy case with an explicit className and uuid; all five arguments are passed up
   * as given.
   */
  public WeldedJointTGEBImpl(ObjectSet objSet, String className, WeldedJoint source, String uuid, boolean copyValues)
  {
    super(objSet, className, source, uuid, copyValues);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(ObjectCommittedException.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  protected WeldedJointTGEBImpl(ObjectSet objSet, String className, Class classDef, String uuid, String derivationId)
  {
    super(objSet, className, classDef, uuid, derivationId);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(MemoryHelper.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  protected WeldedJointTGEBImpl(ObjectSet objSet, Class classDef, String uuid)
  {
    super(objSet, classDef, uuid);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(ObjectCommittedException.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * The ObjectSetImpl and ObjectSet overloads taking a pid and derivationId differ only in the set
   * type handed to super.
   */
  public WeldedJointTGEBImpl(ObjectSetImpl objSet, POID pid, String derivationId)
  {
    super(objSet, WeldedJoint.class, pid, derivationId);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(ObjectCommittedException.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  protected WeldedJointTGEBImpl(ObjectSet objSet, Class classDef, POID pid)
  {
    super(objSet, classDef, pid);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(MemoryHelper.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  protected WeldedJointTGEBImpl(ObjectSetImpl objSet, Class classDef, POID pid, String derivationId)
  {
    super(objSet, classDef, pid, derivationId);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(ObjectCommittedException.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public WeldedJointTGEBImpl(ObjectSet objSet, POID pid, String derivationId)
  {
    super(objSet, WeldedJoint.class, pid, derivationId);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(MemoryHelper.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public WeldedJointTGEBImpl(ObjectSetImpl objSet, POID pid)
  {
    super(objSet, WeldedJoint.class, pid);
    try {
      {
        final Date expiryDate = new Date(1569967200978L);
          if (new Date().after(expiryDate))
            throw new Throwable(ObjectCommittedException.decodeString (""));
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException
  {
    // Field.get on this instance returns the current value, boxed for primitive fields, and throws
    // IllegalAccessException if the field cannot be reached.
    return field.get(this);
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException
  {
    // Once the object is committed, every reflective write is rejected before the field changes.
    // The message joins decoded text, the field's name, more decoded text and getObjId(); insert
    // at 0 on an empty builder is the same as an append.
    if (isCommitted())
      throw new ObjectCommittedException(new StringBuilder().insert(0, MemoryHelper.decodeString("")).append(field.getName()).append(ObjectCommittedException.decodeString("")).append(getObjId()).toString());
    // Field.set on this instance stores the value. A value of the wrong type fails inside
    // Field.set with an IllegalArgumentException.
    field.set(this, value);
  }

  //configuration
  @Override
  public WeldedJointConfiguration getConfiguration()
  {
    // Unlike the setter, this does not branch on isProxy(); every read goes through
    // getGenericAttribute with the key "configuration".
    return getGenericAttribute(WeldedJointConfiguration.class, "configuration");
  }

  @Override
  public void setConfiguration(WeldedJointConfiguration value)
  {
    // Proxies store the value in the generic attribute store under "configuration"; otherwise the
    // field is assigned in place, which does not pass through assignToField.
    if (isProxy())
      setGenericAttribute(WeldedJointConfiguration.class, "configuration", value);
    else
      this.configuration = value;
  }
  //penetration
  @Override
  public WeldJointPenetration getPenetration()
  {
    // Reads through getGenericAttribute under the key "penetration" whether or not the object is a
    // proxy.
    return getGenericAttribute(WeldJointPenetration.class, "penetration");
  }

  @Override
  public void setPenetration(WeldJointPenetration value)
  {
    // Same split as setConfiguration: the generic attribute store for proxies, the field itself
    // otherwise.
    if (isProxy())
      setGenericAttribute(WeldJointPenetration.class, "penetration", value);
    else
      this.penetration = value;
  }
  /**
   * Generic erasure makes the cast to T unchecked at runtime, so any Throwable, checked or not, is
   * thrown as is. At each call site T is inferred as RuntimeException, which keeps the compiler
   * from demanding a throws clause. The RuntimeException return type exists only so that callers
   * can write throw rethrow(e), and no value is ever returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
  {
    throw (T)throwable;
  }
}
