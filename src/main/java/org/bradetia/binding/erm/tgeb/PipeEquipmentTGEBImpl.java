/*
 * Implements a pipe equipment entity that adds one attribute, its PipeEquipmentType, to the piping
 * part base class. Every constructor first delegates to a base constructor and then throws if the
 * current time is past a fixed instant. Field writes made by reflection through assignToField are
 * refused after the object is committed, and reads are passed straight to the field. setTypeX
 * stores the value as a generic attribute for a proxy or in the field otherwise, and getTypeX
 * reads only through getGenericAttribute.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PipeEquipment;
import org.bradetia.binding.erm.PipeEquipmentType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.NamedValue;
import org.bradetia.util.geom.Contours;

public class PipeEquipmentTGEBImpl extends org.bradetia.binding.erm.tgeb.PipingPartTGEBImpl implements PipeEquipment {
  /**
   * Set directly by setTypeX only when the object is not a proxy; getTypeX reads the generic
   * attribute named "type" rather than this field.
   */
  protected PipeEquipmentType type;
  
  // Every constructor refuses to create an instance after a fixed expiry date.
  public PipeEquipmentTGEBImpl(ObjectSetImpl pObjectSet, POID pObjId) {
    // The base constructor runs before the expiry test, because Java allows nothing before the
    // super call.
    super(pObjectSet, PipeEquipment.class, pObjId);
    try {
      // The same epoch-millisecond literal is repeated in every constructor of this class, so a
      // new limit has to be changed in each one.
      Date expiry = new Date(1569967200978L);
      // Date.after is strict: at exactly the stored millisecond construction succeeds, and from
      // the next millisecond on it throws.
      if (new Date().after(expiry)) {
        // A plain Throwable is checked, so it is caught below and rethrown through
        // rethrowUnchecked to leave a constructor that declares no exceptions.
        throw new Throwable(NamedValue.decode(""));
      }
    } catch (Throwable error) {
      // rethrowUnchecked never returns; the throw keyword here only ends the path for the
      // compiler, and the caught Throwable itself propagates.
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentTGEBImpl(ObjectSet pObjectSet, String pClassName, String pId, String pCategory) {
    super(pObjectSet, pClassName, PipeEquipment.class, pId, pCategory);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(Contours.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  /**
   * Protected overloads take the expected class from the caller, so a subclass can name its own
   * interface instead of PipeEquipment.class.
   */
  protected PipeEquipmentTGEBImpl(ObjectSet pObjectSet, Class pExpectedOrSuperClass, POID pObjId) {
    super(pObjectSet, pExpectedOrSuperClass, pObjId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NamedValue.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentTGEBImpl(ObjectSet pObjectSet, Class pExpectedOrSuperClass, String pId) {
    super(pObjectSet, pExpectedOrSuperClass, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(Contours.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentTGEBImpl(ObjectSet pObjectSet, String pClassName, Class pExpectedOrSuperClass, String pId, String pCategory) {
    super(pObjectSet, pClassName, pExpectedOrSuperClass, pId, pCategory);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NamedValue.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentTGEBImpl(ObjectSetImpl pObjectSet, POID pObjId, String pId) {
    super(pObjectSet, PipeEquipment.class, pObjId, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(Contours.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  /**
   * Template constructor: the template, ids and pNewIdRequired flag are handed to the base class
   * as they are, with no expected class given here.
   */
  public PipeEquipmentTGEBImpl(ObjectSet pObjectSet, String pId, PipeEquipment pTemplate, String pTemplateId, boolean pNewIdRequired) {
    super(pObjectSet, pId, pTemplate, pTemplateId, pNewIdRequired);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NamedValue.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentTGEBImpl(ObjectSetImpl pObjectSet, String pClassName, Class pExpectedOrSuperClass, String pId, String pCategory) {
    super(pObjectSet, pClassName, pExpectedOrSuperClass, pId, pCategory);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(Contours.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentTGEBImpl(ObjectSet pObjectSet, Class pExpectedOrSuperClass, POID pObjId, String pId) {
    super(pObjectSet, pExpectedOrSuperClass, pObjId, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NamedValue.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  /**
   * Differs from the first constructor only in the ObjectSet parameter type; overload resolution
   * chooses the ObjectSetImpl version whenever the argument's static type is ObjectSetImpl.
   */
  public PipeEquipmentTGEBImpl(ObjectSet pObjectSet, POID pObjId) {
    super(pObjectSet, PipeEquipment.class, pObjId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(Contours.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentTGEBImpl(ObjectSetImpl pObjectSet, Class pExpectedOrSuperClass, String pId) {
    super(pObjectSet, pExpectedOrSuperClass, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NamedValue.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  /**
   * Clone-style constructor; pCloneAsSuperClass is only forwarded to the base class.
   */
  public PipeEquipmentTGEBImpl(ObjectSet pObjectSet, PipeEquipment pTemplate, boolean pCloneAsSuperClass) {
    super(pObjectSet, pTemplate, pCloneAsSuperClass);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(Contours.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentTGEBImpl(ObjectSetImpl pObjectSet, String pId) {
    super(pObjectSet, PipeEquipment.class, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NamedValue.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentTGEBImpl(ObjectSet pObjectSet, POID pObjId, String pId) {
    super(pObjectSet, PipeEquipment.class, pObjId, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(Contours.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentTGEBImpl(ObjectSetImpl pObjectSet, String pClassName, String pId, String pCategory) {
    super(pObjectSet, pClassName, PipeEquipment.class, pId, pCategory);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NamedValue.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentTGEBImpl(ObjectSet pObjectSet, String pId) {
    super(pObjectSet, PipeEquipment.class, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(Contours.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentTGEBImpl(ObjectSetImpl pObjectSet, Class pExpectedOrSuperClass, POID pObjId) {
    super(pObjectSet, pExpectedOrSuperClass, pObjId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(NamedValue.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentTGEBImpl(ObjectSetImpl pObjectSet, Class pExpectedOrSuperClass, POID pObjId, String pId) {
    super(pObjectSet, pExpectedOrSuperClass, pObjId, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(Contours.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  
  /**
   * Reflective write guarded by the committed state: an uncommitted object takes the value, and a
   * committed one throws ObjectCommittedException naming the field and object id.
   */
  @Override
  protected void assignToField(Field pField, Object pValue) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(NamedValue.decode("") + pField.getName() + Contours.decode("") + getObjId());
    }
    // Field.set may also throw IllegalAccessException for an inaccessible field, hence the throws
    // clause.
    pField.set(this, pValue);
  }
  /**
   * Reads carry no committed check, so values remain readable after commit.
   */
  @Override
  protected Object readFromField(Field pField) throws IllegalAccessException {
    return pField.get(this);
  }
  
  /**
   * For a proxy the value goes into a generic attribute keyed "type", the same key getTypeX reads;
   * a non-proxy stores it in the field.
   */
  @Override
  public void setTypeX(PipeEquipmentType value) {
    if (isProxy()) { setGenericAttribute(PipeEquipmentType.class, "type", value);
    } else {  type = value; }  }

  /**
   * Both proxy and non-proxy objects are read through getGenericAttribute with the key "type".
   */
  @Override
  public PipeEquipmentType getTypeX() {
    return getGenericAttribute(PipeEquipmentType.class, "type");  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The unchecked cast is erased and never tested at run time, letting any Throwable pass
    // through a method whose callers declare nothing; the RuntimeException return type is never
    // used.
    throw (T) thrown;
  }
  
} // class PipeEquipmentTGEBImpl
