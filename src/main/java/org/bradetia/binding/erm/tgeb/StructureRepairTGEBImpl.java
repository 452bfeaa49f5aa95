package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.StructureRepair;
import org.bradetia.binding.erm.StructureRepairType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.NumberRange;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.CollectionsHelper;

public class StructureRepairTGEBImpl extends ErmObjectTGEBImpl implements StructureRepair {
  protected StructureRepairType type;
  protected Set<Part> involvedParts;

  public StructureRepairTGEBImpl(ObjectSet objectSet, StructureRepair source, boolean deep) {
    super(objectSet, source, deep);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RequestHandle.decode((Object) ""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    if (this.isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, NumberRange.decode("")).append(field.getName())
          .append(RequestHandle.decode((Object) "")).append(this.getObjId()).toString());
    }
    field.set(this, value);
  }

  public StructureRepairTGEBImpl(ObjectSetImpl objectSet, String id) {
    super(objectSet, StructureRepair.class, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureRepairTGEBImpl(ObjectSetImpl objectSet, String id, String attributeName, String attributeValue) {
    super(objectSet, id, StructureRepair.class, attributeName, attributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RequestHandle.decode((Object) ""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureRepairTGEBImpl(ObjectSet objectSet, String id, StructureRepair source, String attributeName, boolean deep) {
    super(objectSet, id, source, attributeName, deep);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  @Override
  public void setInvolvedParts(POID poid, String path) {
    if (this.isProxy()) {
      this.setGenericAttribute(Collection.class, "involvedParts", (Set<Part>) this.resolveRefPath("involvedParts", poid, path));
    } else {
      this.involvedParts = (Set<Part>) this.resolveRefPath("involvedParts", poid, path);
    }
  }

  @Override
  public StructureRepairType getTypeX() {
    return this.getGenericAttribute(StructureRepairType.class, "type");
  }

  protected StructureRepairTGEBImpl(ObjectSetImpl objectSet, String id, Class objectClass, String attributeName, String attributeValue) {
    super(objectSet, id, objectClass, attributeName, attributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RequestHandle.decode((Object) ""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureRepairTGEBImpl(ObjectSet objectSet, String id, String attributeName, String attributeValue) {
    super(objectSet, id, StructureRepair.class, attributeName, attributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureRepairTGEBImpl(ObjectSetImpl objectSet, Class objectClass, String id) {
    super(objectSet, objectClass, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RequestHandle.decode((Object) ""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  @Override
  public void setTypeX(StructureRepairType repairType) {
    if (this.isProxy()) {
      this.setGenericAttribute(StructureRepairType.class, "type", repairType);
    } else {
      this.type = repairType;
    }
  }

  public StructureRepairTGEBImpl(ObjectSet objectSet, String id) {
    super(objectSet, StructureRepair.class, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureRepairTGEBImpl(ObjectSet objectSet, String id, Class objectClass, String attributeName, String attributeValue) {
    super(objectSet, id, objectClass, attributeName, attributeValue);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RequestHandle.decode((Object) ""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureRepairTGEBImpl(ObjectSet objectSet, POID poid, String id) {
    super(objectSet, StructureRepair.class, poid, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  protected StructureRepairTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid) {
    super(objectSet, objectClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RequestHandle.decode((Object) ""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureRepairTGEBImpl(ObjectSetImpl objectSet, POID poid) {
    super(objectSet, StructureRepair.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureRepairTGEBImpl(ObjectSet objectSet, Class objectClass, String id) {
    super(objectSet, objectClass, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RequestHandle.decode((Object) ""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureRepairTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid) {
    super(objectSet, objectClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  @Override
  public void setInvolvedParts(Collection parts) {
    if (this.isProxy()) {
      this.setGenericAttribute(Collection.class, "involvedParts", (Set<Part>) this.resolvePOIDs("involvedParts", CollectionsHelper.deepCopy(parts, Set.class)));
    } else {
      this.involvedParts = parts == null ? null : (Set<Part>) this.resolvePOIDs("involvedParts", CollectionsHelper.deepCopy(parts, Set.class));
    }
  }

  protected StructureRepairTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid, String id) {
    super(objectSet, objectClass, poid, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RequestHandle.decode((Object) ""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  protected StructureRepairTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid, String id) {
    super(objectSet, objectClass, poid, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public StructureRepairTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, StructureRepair.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(RequestHandle.decode((Object) ""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  @Override
  public Set<Part> getInvolvedParts() {
    return this.getGenericAttribute(Set.class, "involvedParts");
  }

  public StructureRepairTGEBImpl(ObjectSetImpl objectSet, POID poid, String id) {
    super(objectSet, StructureRepair.class, poid, id);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(NumberRange.decode(""));
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  // lets a checked throwable pass through a constructor that does not declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
