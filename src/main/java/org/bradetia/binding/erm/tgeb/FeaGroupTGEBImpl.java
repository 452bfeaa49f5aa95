/*
 * Binds the FeaGroup interface to an ErmObjectTGEBImpl-based entity. Every constructor overload
 * passes its arguments to the matching superclass constructor and then runs the same time check.
 * Overloads that take no implementation class pass FeaGroup.class, while the protected ones let a
 * subclass supply its own, and parallel overloads accept either an ObjectSet or an ObjectSetImpl
 * session. Field access is reflective: assignToField refuses writes once the object reports itself
 * committed, while readFromField reads with no such check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FeaGroup;
import org.bradetia.dataset.DatasetException;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class FeaGroupTGEBImpl
  extends ErmObjectTGEBImpl
  implements FeaGroup
{
  /**
   * Passes the semantic identity, parent group, interface name and folder flag unchanged. The
   * superclass constructor has already completed when the date comparison below runs, so a throw
   * there comes after all superclass construction work.
   */
  public FeaGroupTGEBImpl(ObjectSet session, String semIdentity, FeaGroup parent, String tgInterface, boolean tgFolder) {
    super(session, semIdentity, parent, tgInterface, tgFolder);
    try {
      // Compares the current clock time with a fixed instant. Once the clock is past it, every
      // constructor in this class throws, so no instance can be built through any overload.
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(DatasetException.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      // The catch receives the Throwable just raised and hands it to rethrow, which throws it
      // unchanged. Writing throw before the call tells the compiler this path ends, since rethrow
      // itself never returns normally.
      throw rethrow(localThrowable1);
    }
  }

  /**
   * Protected overload for subclasses: the caller chooses the implementation class, and the POID
   * and key go straight to the superclass.
   */
  protected FeaGroupTGEBImpl(ObjectSetImpl session, Class tgImplClass, POID poid, String key)
  {
    super(session, tgImplClass, poid, key);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(XmlSchemaNames.decodeString((Object) ""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  /**
   * Builds from a guid alone, with FeaGroup.class as the implementation class.
   */
  public FeaGroupTGEBImpl(ObjectSetImpl session, String guid) {
    super(session, FeaGroup.class, guid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(DatasetException.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaGroupTGEBImpl(ObjectSet session, Class tgImplClass, String guid)
  {
    super(session, tgImplClass, guid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(XmlSchemaNames.decodeString((Object) ""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaGroupTGEBImpl(ObjectSetImpl session, Class tgImplClass, String guid)
  {
    super(session, tgImplClass, guid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(DatasetException.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  /**
   * This overload and the one taking ObjectSet, POID and key differ only in the session type given
   * to super.
   */
  public FeaGroupTGEBImpl(ObjectSetImpl session, POID poid, String key) {
    super(session, FeaGroup.class, poid, key);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(XmlSchemaNames.decodeString((Object) ""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  /**
   * The interface name and the parent object's guid are passed along with the guid, and none of
   * them is checked here.
   */
  protected FeaGroupTGEBImpl(ObjectSetImpl session, String interfaceName, Class tgImplClass, String guid, String parentObjGuid)
  {
    super(session, interfaceName, tgImplClass, guid, parentObjGuid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(DatasetException.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaGroupTGEBImpl(ObjectSet session, String interfaceName, Class tgImplClass, String guid, String parentObjGuid)
  {
    super(session, interfaceName, tgImplClass, guid, parentObjGuid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(XmlSchemaNames.decodeString((Object) ""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaGroupTGEBImpl(ObjectSet session, Class tgImplClass, POID poid)
  {
    super(session, tgImplClass, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(DatasetException.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaGroupTGEBImpl(ObjectSet session, Class tgImplClass, POID poid, String key)
  {
    super(session, tgImplClass, poid, key);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(XmlSchemaNames.decodeString((Object) ""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  public FeaGroupTGEBImpl(ObjectSet session, POID poid, String key)
  {
    super(session, FeaGroup.class, poid, key);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(DatasetException.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException
  {
    // Once committed, any write fails with ObjectCommittedException. Its message joins a decoded
    // prefix, the field name, a decoded separator and the object id. Inserting at index 0 of the
    // empty builder acts the same as appending.
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, XmlSchemaNames.decodeString((Object) ""))
          .append(field.getName()).append(DatasetException.decodeString("")).append(getObjId()).toString());
    }
    // field.set raises IllegalAccessException, which this method declares, if the field is not
    // accessible from this class.
    field.set(this, value);
  }

  /**
   * clonedObject and deepClone are passed unchanged to the superclass constructor, which builds
   * this object from the given one.
   */
  public FeaGroupTGEBImpl(ObjectSet session, FeaGroup clonedObject, boolean deepClone) {
    super(session, clonedObject, deepClone);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(XmlSchemaNames.decodeString((Object) ""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  /**
   * Uses FeaGroup.class as the implementation class, while tgInterface and tgImpl are passed on as
   * plain strings.
   */
  public FeaGroupTGEBImpl(ObjectSet session, String semIdentity, String tgInterface, String tgImpl) {
    super(session, semIdentity, FeaGroup.class, tgInterface, tgImpl);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(DatasetException.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  public FeaGroupTGEBImpl(ObjectSet session, POID poid)
  {
    super(session, FeaGroup.class, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(XmlSchemaNames.decodeString((Object) ""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  public FeaGroupTGEBImpl(ObjectSetImpl session, String semIdentity, String tgInterface, String tgImpl) {
    super(session, semIdentity, FeaGroup.class, tgInterface, tgImpl);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(DatasetException.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  public FeaGroupTGEBImpl(ObjectSet session, String guid)
  {
    super(session, FeaGroup.class, guid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(XmlSchemaNames.decodeString((Object) ""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException
  {
    // No committed check is made here, so values stay readable after commit even though
    // assignToField refuses writes.
    return field.get(this);
  }

  public FeaGroupTGEBImpl(ObjectSetImpl session, POID poid) {
    super(session, FeaGroup.class, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(DatasetException.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaGroupTGEBImpl(ObjectSetImpl session, Class tgImplClass, POID poid)
  {
    super(session, tgImplClass, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(XmlSchemaNames.decodeString((Object) ""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    // The cast to T is erased at run time, so the original Throwable leaves unwrapped, whether
    // checked or not. The RuntimeException return type is never produced; it only lets callers
    // write throw rethrow(t).
    throw (T) t;
  }
}
