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

    protected Set<CatalogueProperty> properties;
    protected Boolean isDocumentType;
    protected String typeCode;
    protected Boolean isStructureType;


  public CatalogueItemClassTGEBImpl(ObjectSet objectSet, POID arg1, String arg2) {
    super(objectSet, CatalogueItemClass.class, arg1, arg2);
    try {
      // every constructor refuses to work after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(AttributeMap.xorReverse(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public CatalogueItemClass getParentClass() {
    return (CatalogueItemClass) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "parentClass");
  }
  @Override
  public Set<CatalogueItemClass> getSubClasses() {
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
    return (List) ToolBox.callGetterMethodFor(isProxy()
                                           ? resolveObjRef(getPOID())
                                           : this,
                                       "parentClassPath");
  }
  @Override
  public Integer getLevel() {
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
    return getGenericAttribute(Set.class, "properties");
  }
  @Override
  public void setProperties(Collection __value__) {
    if (isProxy()) {
      setGenericAttribute(Collection.class,
                          "properties",
                          (Set) resolvePOIDs("properties",
                                             CollectionsHelper.deepCopy(__value__, Set.class)));
    } else {
      properties = __value__ == null ? null : (Set) resolvePOIDs("properties", CollectionsHelper.deepCopy(__value__, Set.class));
    }
  }

  @Override
  public void setProperties(POID path, String mode) {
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
  public void setIsDocumentType(Boolean __value__) {
    if (isProxy()) {
      setGenericAttribute(Boolean.class,
                          "isDocumentType",
                          __value__);
    } else {
      isDocumentType = __value__;
    }
  }
  @Override
  public String getTypeCode() {
    return getGenericAttribute(String.class, "typeCode");
  }
  @Override
  public void setTypeCode(String __value__) {
    if (isProxy()) {
      setGenericAttribute(String.class,
                          "typeCode",
                          __value__);
    } else {
      typeCode = __value__;
    }
  }
  @Override
  public Boolean getIsStructureType() {
    return getGenericAttribute(Boolean.class, "isStructureType");
  }
  @Override
  public void setIsStructureType(Boolean __value__) {
    if (isProxy()) {
      setGenericAttribute(Boolean.class,
                          "isStructureType",
                          __value__);
    } else {
      isStructureType = __value__;
    }
  }


    protected CatalogueItemClassTGEBImpl(ObjectSetImpl arg1, Class entityClass, POID arg2, String arg3) {
        super(arg1, entityClass, arg2, arg3);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSet arg1, CatalogueItemClass arg2, boolean updateParent) {
        super(arg1, arg2, updateParent);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected CatalogueItemClassTGEBImpl(ObjectSetImpl arg1, Class entityClass, POID arg2) {
        super(arg1, entityClass, arg2);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected CatalogueItemClassTGEBImpl(ObjectSetImpl arg1, String arg2, Class entityClass, String arg3, String arg4) {
        super(arg1, arg2, entityClass, arg3, arg4);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSet arg1, String arg2, CatalogueItemClass arg3, String mode, boolean updateParent) {
        super(arg1, arg2, arg3, mode, updateParent);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSetImpl arg1, String arg2, String arg3, String arg4) {
        super(arg1, arg2, CatalogueItemClass.class, arg3, arg4);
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
            throw new ObjectCommittedException(OIDException.decodeString("")
                                                   + field.getName()
                                                   + AttributeMap.xorReverse("")
                                                   + getObjId());
        }
        field.set(this, value);
    }


    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }


    static private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }


    protected CatalogueItemClassTGEBImpl(ObjectSetImpl arg1, Class entityClass, String arg2) {
        super(arg1, entityClass, arg2);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSet arg1, String arg2) {
        super(arg1, CatalogueItemClass.class, arg2);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSetImpl arg1, POID arg2) {
        super(arg1, CatalogueItemClass.class, arg2);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSet arg1, String arg2, String arg3, String arg4) {
        super(arg1, arg2, CatalogueItemClass.class, arg3, arg4);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSetImpl arg1, String arg2) {
        super(arg1, CatalogueItemClass.class, arg2);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSetImpl arg1, POID arg2, String arg3) {
        super(arg1, CatalogueItemClass.class, arg2, arg3);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CatalogueItemClassTGEBImpl(ObjectSet arg1, POID arg2) {
        super(arg1, CatalogueItemClass.class, arg2);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected CatalogueItemClassTGEBImpl(ObjectSet arg1, Class entityClass, POID arg2) {
        super(arg1, entityClass, arg2);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected CatalogueItemClassTGEBImpl(ObjectSet arg1, Class entityClass, String arg2) {
        super(arg1, entityClass, arg2);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected CatalogueItemClassTGEBImpl(ObjectSet arg1, String arg2, Class entityClass, String arg3, String arg4) {
        super(arg1, arg2, entityClass, arg3, arg4);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(AttributeMap.xorReverse(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    protected CatalogueItemClassTGEBImpl(ObjectSet arg1, Class entityClass, POID arg2, String arg3) {
        super(arg1, entityClass, arg2, arg3);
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
