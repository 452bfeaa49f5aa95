/*
 * A FeaCoordinateSystem entity holds a description and a CoordinateSystemType. Each setter
 * branches on isProxy(): proxies store the value through the inherited generic attribute calls,
 * and other objects write it to their own field. Each getter reads through getGenericAttribute.
 * Every constructor hands its arguments to the CoordinateSystemTGEBImpl constructor and then
 * checks the clock against a fixed instant, throwing once it is past. The readFromField and
 * assignToField overrides give reflective access to this instance's fields, and assignToField
 * refuses writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CoordinateSystemType;
import org.bradetia.binding.erm.FeaCoordinateSystem;
import org.bradetia.directory.archive.Archive;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;

/**
 * Proxy-enabled implementation class for FeaCoordinateSystem.
 */
public class FeaCoordinateSystemTGEBImpl extends CoordinateSystemTGEBImpl implements FeaCoordinateSystem {

  /**
   * Each constructor passes its arguments to the matching superclass constructor, supplying
   * FeaCoordinateSystem.class where no class object is given, and then runs the same time check.
   * The overloads differ in whether the owner is an ObjectSet or an ObjectSetImpl, and in whether
   * a POID, an oid string, both, or naming strings identify the object.
   */
  public FeaCoordinateSystemTGEBImpl(ObjectSetImpl owner, POID id) {
    super(owner, FeaCoordinateSystem.class, id);
    try {
      // The Date comes from a fixed count of milliseconds since the epoch. Once the system clock
      // is later than that instant, construction fails with a Throwable carrying a decoded
      // message, and super() has already run by then.
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(GrahamScan.decode(""));
      }
    } catch (Throwable undeclared$) {
      // The catch takes any Throwable, including the one thrown just above, and passes it to
      // rethrow$. It leaves the constructor as is even though the constructor declares no checked
      // exceptions, and the leading throw lets the compiler see the block as ending here.
      throw rethrow$(undeclared$);
    }
  }

  public FeaCoordinateSystemTGEBImpl(ObjectSet owner, POID id) {
    super(owner, FeaCoordinateSystem.class, id);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(GrahamScan.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public FeaCoordinateSystemTGEBImpl(ObjectSet owner, String oid) {
    super(owner, FeaCoordinateSystem.class, oid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  protected FeaCoordinateSystemTGEBImpl(ObjectSet owner, Class classObject, POID id) {
    super(owner, classObject, id);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(GrahamScan.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  protected FeaCoordinateSystemTGEBImpl(ObjectSetImpl owner, Class classObject, POID id) {
    super(owner, classObject, id);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(GrahamScan.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public FeaCoordinateSystemTGEBImpl(ObjectSetImpl owner, String oid) {
    super(owner, FeaCoordinateSystem.class, oid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  protected FeaCoordinateSystemTGEBImpl(ObjectSet owner, Class classObject, String oid) {
    super(owner, classObject, oid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  protected FeaCoordinateSystemTGEBImpl(ObjectSet owner, String className, Class qualifiedClassObject, String usesPropId, String qualifiedClassInterface) {
    super(owner, className, qualifiedClassObject, usesPropId, qualifiedClassInterface);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(GrahamScan.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  protected FeaCoordinateSystemTGEBImpl(ObjectSetImpl owner, String className, Class qualifiedClassObject, String usesPropId, String qualifiedClassInterface) {
    super(owner, className, qualifiedClassObject, usesPropId, qualifiedClassInterface);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public FeaCoordinateSystemTGEBImpl(ObjectSet owner, String className, String usesPropId, String qualifiedClassInterface) {
    super(owner, className, FeaCoordinateSystem.class, usesPropId, qualifiedClassInterface);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public FeaCoordinateSystemTGEBImpl(ObjectSetImpl owner, String className, String usesPropId, String qualifiedClassInterface) {
    super(owner, className, FeaCoordinateSystem.class, usesPropId, qualifiedClassInterface);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The source object and the deep flag go unchanged to the superclass, and after that only the
   * time check runs in this body.
   */
  public FeaCoordinateSystemTGEBImpl(ObjectSet servicingObjectSet, FeaCoordinateSystem source, boolean deep) {
    super(servicingObjectSet, source, deep);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public FeaCoordinateSystemTGEBImpl(ObjectSet servicingObjectSet, String oid, FeaCoordinateSystem source, String className, boolean deep) {
    super(servicingObjectSet, oid, source, className, deep);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(GrahamScan.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  protected FeaCoordinateSystemTGEBImpl(ObjectSetImpl owner, Class classObject, POID id, String oid) {
    super(owner, classObject, id, oid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(GrahamScan.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  protected FeaCoordinateSystemTGEBImpl(ObjectSet owner, Class classObject, POID id, String oid) {
    super(owner, classObject, id, oid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(GrahamScan.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public FeaCoordinateSystemTGEBImpl(ObjectSetImpl owner, POID id, String oid) {
    super(owner, FeaCoordinateSystem.class, id, oid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public FeaCoordinateSystemTGEBImpl(ObjectSet owner, POID id, String oid) {
    super(owner, FeaCoordinateSystem.class, id, oid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(GrahamScan.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * An ObjectSetImpl owner, a class object and a type string are passed straight to the matching
   * superclass constructor.
   */
  protected FeaCoordinateSystemTGEBImpl(ObjectSetImpl o, Class classObject, String typeStr) {
    super(o, classObject, typeStr);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * This field holds the description for non-proxy objects and is set directly by setDescription
   * in that case.
   */
  protected  java.lang.String description;
  /**
   * This field holds the coordinate system type for non-proxy objects and is set directly by
   * setTypeX in that case.
   */
  protected  CoordinateSystemType type;

  @Override
  public java.lang.String getDescription() {
    // The attribute key "description" must stay the same as the one setDescription uses for
    // proxies.
    return getGenericAttribute(String.class, "description");
  }

  @Override
  public void setDescription(java.lang.String description) {
    // Proxies route the value through setGenericAttribute under the key "description", and any
    // other object assigns the field directly.
    if( isProxy() ) {
      setGenericAttribute(String.class, "description", description);
    } else {
      this.description = description;
    }
  }

  @Override
  public CoordinateSystemType getTypeX() {
    // The attribute key "type" must stay the same as the one setTypeX uses for proxies.
    return getGenericAttribute(CoordinateSystemType.class, "type");
  }

  @Override
  public void setTypeX(CoordinateSystemType type) {
    // Proxies route the value through setGenericAttribute under the key "type", and any other
    // object assigns the field directly.
    if( isProxy() ) {
      setGenericAttribute(CoordinateSystemType.class, "type", type);
    } else {
      this.type = type;
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // This reads the field's value on this instance. The Field must be declared by this class or
    // one of its superclasses, or field.get throws IllegalArgumentException.
    return field.get(this);
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    // A committed object refuses every reflective write with ObjectCommittedException. Its message
    // joins decoded text, the field name, more decoded text and getObjId(), and insert(0, ...) on
    // the empty builder acts like a first append.
    if( isCommitted() ) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, GrahamScan.decode("")).append(field.getName())
          .append(Archive.decode("")).append(getObjId()).toString());
    }
    // This is reached only while the object is uncommitted, and an IllegalAccessException from
    // field.set goes to the caller as declared.
    field.set(this, value);
  }

  // Throws any Throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
    // unchanged. At the call sites T is inferred as RuntimeException, so no checked exception has
    // to be declared, and the return type exists only so callers can write "throw rethrow$(...)".
    throw (T) thrown;
  }

}
