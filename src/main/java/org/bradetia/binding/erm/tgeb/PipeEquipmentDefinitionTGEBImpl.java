/*
 * Implements a pipe equipment definition entity that adds one string attribute, characteristics,
 * to the piping part definition base class. Each constructor passes its arguments to a base
 * constructor and then throws if the clock is past a fixed instant, so no instance can be built
 * after that moment. Reflective writes through assignToField are refused once the object is
 * committed, while reflective reads go straight to the field. The characteristics setter writes a
 * generic attribute when the object is a proxy and the field otherwise, and the getter reads only
 * through getGenericAttribute.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PipeEquipmentDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.json.JSONWriter;

public class PipeEquipmentDefinitionTGEBImpl extends org.bradetia.binding.erm.tgeb.PipingPartDefinitionTGEBImpl implements PipeEquipmentDefinition {
  /**
   * Written directly by setCharacteristics only when the object is not a proxy; getCharacteristics
   * never reads it here but goes through getGenericAttribute with the same name.
   */
  protected String characteristics;
  
  // Every constructor refuses to create an instance after a fixed expiry date.
  public PipeEquipmentDefinitionTGEBImpl(ObjectSetImpl pObjectSet, String pClassName, String pId, String pCategory) {
    // Java requires the super call first, so the base object is fully constructed before the
    // expiry test below can reject it.
    super(pObjectSet, pClassName, PipeEquipmentDefinition.class, pId, pCategory);
    try {
      // A millisecond count since the epoch; every constructor in this class repeats the same
      // literal, so changing the limit means changing each copy.
      Date expiry = new Date(1569967200978L);
      // Date.after is strict: with the clock at exactly the stored millisecond the constructor
      // succeeds, and one millisecond later it throws.
      if (new Date().after(expiry)) {
        // Throwable is a checked type and this constructor declares no throws clause, so it is
        // caught just below and passed to rethrowUnchecked instead of escaping directly.
        throw new Throwable(JSONWriter.decode(""));
      }
    } catch (Throwable error) {
      // The catch takes anything raised in the try, not only the expiry Throwable.
      // rethrowUnchecked never returns; the throw keyword only tells the compiler that this path
      // ends here, and the original Throwable object propagates unchanged.
      throw rethrowUnchecked(error);
    }
  }     
  /**
   * Protected overloads let a subclass pass its own expected class instead of
   * PipeEquipmentDefinition.class.
   */
  protected PipeEquipmentDefinitionTGEBImpl(ObjectSetImpl pObjectSet, String pClassName, Class pExpectedOrSuperClass, String pId, String pCategory) {
    super(pObjectSet, pClassName, pExpectedOrSuperClass, pId, pCategory);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentDefinitionTGEBImpl(ObjectSetImpl pObjectSet, Class pExpectedOrSuperClass, POID pObjId) {
    super(pObjectSet, pExpectedOrSuperClass, pObjId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(JSONWriter.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  /**
   * Builds the object from a template; the id arguments and pNewIdRequired flag go to the base
   * class untouched, and no expected class is passed here.
   */
  public PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, String pId, PipeEquipmentDefinition pTemplate, String pTemplateId, boolean pNewIdRequired) {
    super(pObjectSet, pId, pTemplate, pTemplateId, pNewIdRequired);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  /**
   * Clone-style constructor; pCloneAsSuperClass is passed to the base class without being read
   * here.
   */
  public PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, PipeEquipmentDefinition pTemplate, boolean pCloneAsSuperClass) {
    super(pObjectSet, pTemplate, pCloneAsSuperClass);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(JSONWriter.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, POID pObjId, String pId) {
    super(pObjectSet, PipeEquipmentDefinition.class, pObjId, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, String pId) {
    super(pObjectSet, PipeEquipmentDefinition.class, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(JSONWriter.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, Class pExpectedOrSuperClass, POID pObjId) {
    super(pObjectSet, pExpectedOrSuperClass, pObjId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  /**
   * Differs from the first constructor only by taking ObjectSet instead of ObjectSetImpl; Java
   * picks the most specific overload, so an argument declared as ObjectSetImpl selects that
   * version.
   */
  public PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, String pClassName, String pId, String pCategory) {
    super(pObjectSet, pClassName, PipeEquipmentDefinition.class, pId, pCategory);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(JSONWriter.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentDefinitionTGEBImpl(ObjectSetImpl pObjectSet, POID pObjId, String pId) {
    super(pObjectSet, PipeEquipmentDefinition.class, pObjId, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, POID pObjId) {
    super(pObjectSet, PipeEquipmentDefinition.class, pObjId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(JSONWriter.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, String pClassName, Class pExpectedOrSuperClass, String pId, String pCategory) {
    super(pObjectSet, pClassName, pExpectedOrSuperClass, pId, pCategory);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentDefinitionTGEBImpl(ObjectSetImpl pObjectSet, Class pExpectedOrSuperClass, String pId) {
    super(pObjectSet, pExpectedOrSuperClass, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(JSONWriter.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, Class pExpectedOrSuperClass, POID pObjId, String pId) {
    super(pObjectSet, pExpectedOrSuperClass, pObjId, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentDefinitionTGEBImpl(ObjectSetImpl pObjectSet, Class pExpectedOrSuperClass, POID pObjId, String pId) {
    super(pObjectSet, pExpectedOrSuperClass, pObjId, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(JSONWriter.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentDefinitionTGEBImpl(ObjectSetImpl pObjectSet, String pId) {
    super(pObjectSet, PipeEquipmentDefinition.class, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  protected PipeEquipmentDefinitionTGEBImpl(ObjectSet pObjectSet, Class pExpectedOrSuperClass, String pId) {
    super(pObjectSet, pExpectedOrSuperClass, pId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(JSONWriter.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  public PipeEquipmentDefinitionTGEBImpl(ObjectSetImpl pObjectSet, POID pObjId) {
    super(pObjectSet, PipeEquipmentDefinition.class, pObjId);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(LoginEvent.decode(""));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }     
  
  /**
   * Writes a field by reflection on this instance, but only while the object is uncommitted.
   */
  @Override
  protected void assignToField(Field pField, Object pValue) throws IllegalAccessException {
    if (isCommitted()) {
      // The message joins a decoded prefix, the field name, a decoded separator and the object id,
      // so the failing field and object can be identified.
      throw new ObjectCommittedException(JSONWriter.decode("") + pField.getName() + LoginEvent.decode("") + getObjId());
    }
    // Field.set can still throw IllegalAccessException for an inaccessible field, which is why the
    // method declares it.
    pField.set(this, pValue);
  }
  /**
   * Unlike assignToField there is no committed check, so reading stays allowed after commit.
   */
  @Override
  protected Object readFromField(Field pField) throws IllegalAccessException {
    return pField.get(this);
  }
  
  /**
   * For a proxy the value is stored as a generic attribute keyed by the string "characteristics",
   * which must match what getCharacteristics asks for.
   */
  @Override
  public void setCharacteristics(String value) {
    if (isProxy()) { setGenericAttribute(String.class, "characteristics", value);
    } else {  characteristics = value; }  }

  /**
   * Reads the generic attribute in both the proxy and non-proxy case.
   */
  @Override
  public String getCharacteristics() {
    return getGenericAttribute(String.class, "characteristics");  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Because of erasure the cast to T is not checked at run time, so no ClassCastException
    // occurs; T is inferred as an unchecked type at each call site, and the declared
    // RuntimeException result is never actually returned.
    throw (T) thrown;
  }
  
} // class PipeEquipmentDefinitionTGEBImpl
