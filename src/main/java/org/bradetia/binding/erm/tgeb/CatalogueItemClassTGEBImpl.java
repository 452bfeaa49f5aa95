/*
 * Implements a catalogue item class as an ERM entity held in an ObjectSet, either as a real
 * instance with its own fields or as a proxy. Derived values such as the parent class,
 * sub-classes, items and property sets are read through ToolBox by property name. When the
 * instance is a proxy, they are read from the object resolved from its own POID. The four stored
 * attributes go through the inherited generic attribute calls when proxied and through plain
 * fields otherwise. Every constructor runs the superclass constructor first and then a clock check
 * that can abort construction by throwing. Reflective field writes are refused once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Catalogue;
import org.bradetia.binding.erm.CatalogueItem;
import org.bradetia.binding.erm.CatalogueItemClass;
import org.bradetia.binding.erm.CatalogueProperty;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.AttributeMap;
import org.bradetia.util.CollectionsHelper;

public class CatalogueItemClassTGEBImpl extends ErmObjectTGEBImpl implements CatalogueItemClass {

    /**
     * These backing fields are written directly only on a non-proxy instance; on a proxy the
     * setters go through setGenericAttribute instead.
     */
    protected Set<CatalogueProperty> properties;
    protected Boolean isDocumentType;
    protected String typeCode;
    protected Boolean isStructureType;


  /**
   * The entity class is fixed to CatalogueItemClass here. The check runs only after the superclass
   * has set the object up, but if it throws, no reference ever reaches the caller.
   */
  public CatalogueItemClassTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
    super(objectSet, CatalogueItemClass.class, poid, refPath);
    try {
      // every constructor refuses to work after a fixed expiry date
      Date date = new Date(1585778400457L);
      // Any current time strictly after the fixed instant throws, so from then on this constructor
      // cannot produce an instance; the Throwable is caught just below.
      if (new Date().after(date)) {
        throw new Throwable(AttributeMap.xorReverse(""));
      }
    } catch (Throwable undeclared) {
      // rethrow never returns; the throw keyword is there so the compiler sees the catch block end
      // abruptly. The original Throwable, checked or not, leaves the constructor unwrapped.
      throw rethrow(undeclared);
    }
  }

  @Override
  public CatalogueItemClass getParentClass() {
    // A proxy calls the getter on the object resolved from its own POID, otherwise on this
    // instance. The result is cast without a check, so a non-null value of another type fails here
    // with ClassCastException.
    return (CatalogueItemClass) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "parentClass");
  }
  @Override
  public Set<CatalogueItemClass> getSubClasses() {
    // The raw Set cast leaves the element type unchecked, so a wrong element type only surfaces
    // when the caller reads an element.
    return (Set) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "subClasses");
  }
  @Override
  public Set<CatalogueItem> getItems() {
    return (Set) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "items");
  }
  @Override
  public Set<CatalogueProperty> getInheritedProperties() {
    return (Set) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "inheritedProperties");
  }
  @Override
  public Catalogue getCatalogue() {
    return (Catalogue) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "catalogue");
  }
  @Override
  public List<CatalogueItemClass> getParentClassPath() {
    // The raw List cast keeps whatever order the getter returned; nothing here sorts or checks it.
    return (List) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "parentClassPath");
  }
  @Override
  public Integer getLevel() {
    // A null result passes through the cast as null, so callers must not unbox it to int without a
    // check.
    return (Integer) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "level");
  }
  @Override
  public Set<CatalogueItemClass> getAllSubClasses() {
    return (Set) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "allSubClasses");
  }
  @Override
  public Set<CatalogueProperty> getAllProperties() {
    // allProperties is read by its own property name, separate from properties and
    // inheritedProperties; this method never reads the properties field itself.
    return (Set) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "allProperties");
  }
  @Override
  public Set<CatalogueItem> getAllItems() {
    return (Set) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "allItems");
  }

  // Attributes
  @Override
  public Set<CatalogueProperty> getProperties() {
    // Both proxy and non-proxy instances read through the generic attribute call, unlike the
    // setter, which uses the generic path only for a proxy.
    return getGenericAttribute(Set.class, "properties");
  }
  @Override
  public void setProperties(Collection value) {
    // Both branches turn the input into a Set with CollectionsHelper.deepCopy and pass that
    // through resolvePOIDs for the properties attribute before storing it.
    if (isProxy()) {
      setGenericAttribute(Collection.class,
                          "properties",
                          (Set) resolvePOIDs("properties",
                                             CollectionsHelper.deepCopy(value, Set.class)));
    } else {
      // Only this branch tests for null: a null value stores null without calling deepCopy or
      // resolvePOIDs, while the proxy branch hands null straight to deepCopy.
      properties = value == null ? null : (Set) resolvePOIDs("properties", CollectionsHelper.deepCopy(value, Set.class));
    }
  }

  @Override
  public void setProperties(POID path, String mode) {
    // This overload takes a POID path and a mode and lets resolveRefPath build the set. The set is
    // stored the same way as in the collection overload, with no null check in either branch.
    if (isProxy()) {
      setGenericAttribute(Collection.class,
                          "properties",
                          (Set) resolveRefPath("properties",
                                               path,
                                               mode));
    } else {
      properties = (Set) resolveRefPath("properties", path, mode);
    }
  }
  @Override
  public Boolean getIsDocumentType() {
    return getGenericAttribute(Boolean.class, "isDocumentType");
  }
  @Override
  public void setIsDocumentType(Boolean value) {
    // Direct writes in the else branch assign the field without reflection, so they do not pass
    // through the committed check in assignToField.
    if (isProxy()) {
      setGenericAttribute(Boolean.class,
                          "isDocumentType",
                          value);
    } else {
      isDocumentType = value;
    }
  }
  @Override
  public String getTypeCode() {
    return getGenericAttribute(String.class, "typeCode");
  }
  @Override
  public void setTypeCode(String value) {
    // The type code is stored as given, including null, with no format check in either branch.
    if (isProxy()) {
      setGenericAttribute(String.class,
                          "typeCode",
                          value);
    } else {
      typeCode = value;
    }
  }
  @Override
  public Boolean getIsStructureType() {
    return getGenericAttribute(Boolean.class, "isStructureType");
  }
  @Override
  public void setIsStructureType(Boolean value) {
    if (isProxy()) {
      setGenericAttribute(Boolean.class,
                          "isStructureType",
                          value);
    } else {
      isStructureType = value;
    }
  }


    /**
     * Protected forms take the entity class as a parameter instead of fixing it to
     * CatalogueItemClass, so a caller can build this implementation for another entity class; the
     * clock check after super is the same.
     */
    protected CatalogueItemClassTGEBImpl(ObjectSetImpl osImpl, Class entityClass, POID poid, String refPath) {
        super(osImpl, entityClass, poid, refPath);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds from an existing CatalogueItemClass base; updateParent is only passed on to the
     * superclass.
     */
    public CatalogueItemClassTGEBImpl(ObjectSet os, CatalogueItemClass base, boolean updateParent) {
        super(os, base, updateParent);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected CatalogueItemClassTGEBImpl(ObjectSetImpl osImpl, Class entityClass, POID poid) {
        super(osImpl, entityClass, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * rcid, name and version are passed to the superclass unchanged, with the caller-supplied
     * entity class between rcid and name.
     */
    protected CatalogueItemClassTGEBImpl(ObjectSetImpl osImpl, String rcid, Class entityClass, String name, String version) {
        super(osImpl, rcid, entityClass, name, version);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies from a base with an rcid and mode; both are used only by the superclass constructor.
     */
    public CatalogueItemClassTGEBImpl(ObjectSet os, String rcid, CatalogueItemClass base, String mode, boolean updateParent) {
        super(os, rcid, base, mode, updateParent);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSetImpl osImpl, String rcid, String name, String version) {
        super(osImpl, rcid, CatalogueItemClass.class, name, version);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected void assignToField(Field field, Object value)
    throws IllegalAccessException {

        // check if already committed
        if (isCommitted()) {
            // Once isCommitted reports true, the write is rejected and no value is set. The
            // exception message joins the field name and the object id between two strings built
            // by helper calls.
            throw new ObjectCommittedException(OIDException.decodeString("")
                                                   + field.getName()
                                                   + AttributeMap.xorReverse("")
                                                   + getObjId());
        }
        // Field.set runs in this class, so Java's reflective access check is made against this
        // class. A value whose type does not fit the field gives IllegalArgumentException from
        // Field.set.
        field.set(this, value);
    }


    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads have no committed check, so they keep working after commit.
        return field.get(this);
    }


    /**
     * At each call site T is inferred as RuntimeException, so callers need no throws clause. The
     * cast is erased at run time, which lets any Throwable, including a checked one, propagate as
     * it is.
     */
    static private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }


    protected CatalogueItemClassTGEBImpl(ObjectSetImpl osImpl, Class entityClass, String name) {
        super(osImpl, entityClass, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Name-only public form on an ObjectSet, with the entity class fixed to CatalogueItemClass.
     */
    public CatalogueItemClassTGEBImpl(ObjectSet os, String name) {
        super(os, CatalogueItemClass.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * ObjectSetImpl counterpart of the ObjectSet and POID constructor further down.
     */
    public CatalogueItemClassTGEBImpl(ObjectSetImpl osImpl, POID poid) {
        super(osImpl, CatalogueItemClass.class, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSet os, String rcid, String name, String version) {
        super(os, rcid, CatalogueItemClass.class, name, version);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSetImpl osImpl, String name) {
        super(osImpl, CatalogueItemClass.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * ObjectSetImpl counterpart of the first constructor, with the same POID and reference path
     * arguments.
     */
    public CatalogueItemClassTGEBImpl(ObjectSetImpl osImpl, POID poid, String refPath) {
        super(osImpl, CatalogueItemClass.class, poid, refPath);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSet os, POID poid) {
        super(os, CatalogueItemClass.class, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Protected ObjectSet form with a caller-chosen entity class, identified by POID.
     */
    protected CatalogueItemClassTGEBImpl(ObjectSet os, Class entityClass, POID poid) {
        super(os, entityClass, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected CatalogueItemClassTGEBImpl(ObjectSet os, Class entityClass, String name) {
        super(os, entityClass, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected CatalogueItemClassTGEBImpl(ObjectSet os, String rcid, Class entityClass, String name, String version) {
        super(os, rcid, entityClass, name, version);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Like the first constructor, but the entity class is supplied by the caller instead of being
     * fixed.
     */
    protected CatalogueItemClassTGEBImpl(ObjectSet os, Class entityClass, POID poid, String refPath) {
        super(os, entityClass, poid, refPath);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
