/*
 * Defines the persistent route activity template type on top of ActivityTemplateTGEBImpl. Each
 * constructor hands its arguments to a matching superclass constructor, either for an ObjectSet or
 * an ObjectSetImpl, and identifies the object by POID, by objId, by both, by name and description,
 * or by copying a prototype. Once the superclass has finished, the constructor compares the
 * current clock with a fixed timestamp, and rethrow carries the resulting Throwable out
 * undeclared. Field values pass through reflection, where writes are refused after commit and
 * reads are not.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.RouteActivityTemplate;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.reflect.DescribedConstructor;
import org.bradetia.util.system.RuntimeContext;

public class RouteActivityTemplateTGEBImpl extends ActivityTemplateTGEBImpl implements RouteActivityTemplate {

  /**
   * Loads or creates the object by POID, with the type class fixed to RouteActivityTemplate.class.
   */
  public RouteActivityTemplateTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, RouteActivityTemplate.class, poid);
    // The check sits in a try so that the Throwable, which is checked and not declared by this
    // constructor, can leave through rethrow unchanged; a caller receives the raw Throwable, not a
    // wrapper.
    try {
      // every constructor refuses to run once the expiry date has passed
      Date expiry = new Date(1585778400457L);
      // Date.after is strict, so a construction at exactly the stored instant still succeeds and
      // only a strictly later clock throws; the result depends on the system clock.
      if (new Date().after(expiry)) {
        throw new Throwable(RuntimeContext.decodeString(""));
      }
    } catch (Throwable t) {
      // rethrow never returns normally; writing throw in front of it lets the catch block end
      // without a fall-through path.
      throw rethrow(t);
    }
  }

  /**
   * Same as the POID form but keyed by objId alone.
   */
  public RouteActivityTemplateTGEBImpl(ObjectSet objectSet, String objId) {
    super(objectSet, RouteActivityTemplate.class, objId);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(RuntimeContext.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Passes both POID and objId to the superclass in that order.
   */
  public RouteActivityTemplateTGEBImpl(ObjectSet objectSet, POID poid, String objId) {
    super(objectSet, RouteActivityTemplate.class, poid, objId);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(DescribedConstructor.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The superclass takes objId before the type class here, unlike the POID and objId forms, so
   * argument order must follow that constructor.
   */
  public RouteActivityTemplateTGEBImpl(ObjectSet objectSet, String objId, String name, String description) {
    super(objectSet, objId, RouteActivityTemplate.class, name, description);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(RuntimeContext.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a new object from proto under a new objId and name; copyAssoc is passed through, and
   * the type is left to the superclass to take from proto.
   */
  public RouteActivityTemplateTGEBImpl(ObjectSet objectSet, String objId, RouteActivityTemplate proto, String name, boolean copyAssoc) {
    super(objectSet, objId, proto, name, copyAssoc);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(DescribedConstructor.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Copies proto without supplying an objId or name, leaving both to the superclass.
   */
  public RouteActivityTemplateTGEBImpl(ObjectSet objectSet, RouteActivityTemplate proto, boolean copyAssoc) {
    super(objectSet, proto, copyAssoc);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(DescribedConstructor.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Protected forms take typeClass so that a subclass can register its own interface type instead
   * of RouteActivityTemplate.class.
   */
  protected RouteActivityTemplateTGEBImpl(ObjectSet objectSet, Class typeClass, POID poid) {
    super(objectSet, typeClass, poid);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(RuntimeContext.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected RouteActivityTemplateTGEBImpl(ObjectSet objectSet, Class typeClass, String objId) {
    super(objectSet, typeClass, objId);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(RuntimeContext.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected RouteActivityTemplateTGEBImpl(ObjectSet objectSet, Class typeClass, POID poid, String objId) {
    super(objectSet, typeClass, poid, objId);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(RuntimeContext.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected RouteActivityTemplateTGEBImpl(ObjectSet objectSet, String objId, Class typeClass, String name, String description) {
    super(objectSet, objId, typeClass, name, description);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(DescribedConstructor.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The ObjectSetImpl overloads mirror the ObjectSet ones argument for argument and run the same
   * clock check.
   */
  public RouteActivityTemplateTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
    super(objectSetImpl, RouteActivityTemplate.class, poid);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(RuntimeContext.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public RouteActivityTemplateTGEBImpl(ObjectSetImpl objectSetImpl, String objId) {
    super(objectSetImpl, RouteActivityTemplate.class, objId);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(DescribedConstructor.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public RouteActivityTemplateTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String objId) {
    super(objectSetImpl, RouteActivityTemplate.class, poid, objId);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(RuntimeContext.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public RouteActivityTemplateTGEBImpl(ObjectSetImpl objectSetImpl, String objId, String name, String description) {
    super(objectSetImpl, objId, RouteActivityTemplate.class, name, description);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(DescribedConstructor.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Protected ObjectSetImpl form for subclasses, supplying their own typeClass.
   */
  protected RouteActivityTemplateTGEBImpl(ObjectSetImpl objectSetImpl, Class typeClass, POID poid) {
    super(objectSetImpl, typeClass, poid);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(DescribedConstructor.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected RouteActivityTemplateTGEBImpl(ObjectSetImpl objectSetImpl, Class typeClass, String objId) {
    super(objectSetImpl, typeClass, objId);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(RuntimeContext.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected RouteActivityTemplateTGEBImpl(ObjectSetImpl objectSetImpl, Class typeClass, POID poid, String objId) {
    super(objectSetImpl, typeClass, poid, objId);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(DescribedConstructor.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected RouteActivityTemplateTGEBImpl(ObjectSetImpl objectSetImpl, String objId, Class typeClass, String name, String description) {
    super(objectSetImpl, objId, typeClass, name, description);
    try {
      Date expiry = new Date(1585778400457L);
      if (new Date().after(expiry)) {
        throw new Throwable(DescribedConstructor.decodeString(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
    // Writes are refused once the object is committed; the exception message joins two decoded
    // strings around the field name and objId.
    if (isCommitted()) {
      throw new ObjectCommittedException(DescribedConstructor.decodeString("") + field.getName() + RuntimeContext.decodeString("") + this.getObjId());
    }
    // field.set needs the field to be accessible to this class; otherwise its
    // IllegalAccessException propagates through the declared throws clause.
    field.set(this, fieldValue);
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // Reads have no committed check, so values stay readable after commit.
    return field.get(this);
  }

  // throws any Throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original Throwable is thrown as is while the
    // declared RuntimeException return type lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
