/*
 * Backs a shift definition object that holds a period and a set of shift time blocks. Each setter
 * checks isProxy(): a proxy stores the value through setGenericAttribute, and any other object
 * writes its own field. Both getters read through getGenericAttribute whichever branch was used to
 * write. The reflective hooks give the superclass read and write access to these fields, and
 * writes are refused once the object is committed. Every constructor first delegates to the
 * matching superclass constructor, then compares the clock with a fixed timestamp and raises an
 * unchecked error through sneakyThrow once that moment has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Period;
import org.bradetia.binding.erm.ShiftDefinition;
import org.bradetia.binding.erm.ShiftTimeBlock;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.xom.ElementHandlerException;
import org.bradetia.xsd.StringDecoder;

/**
 * implementation of type {@link ShiftDefinition}
 */
public class ShiftDefinitionTGEBImpl extends InformationObjectTGEBImpl implements ShiftDefinition {
  /**
   * Written directly only when the object is not a proxy; getPeriod never reads it directly but
   * goes through getGenericAttribute.
   */
  protected Period period;

  /**
   * Stores the given Period as is; the POID overloads below resolve a reference to a Period first.
   */
  @Override
  public void setPeriod(Period period) {
    if (isProxy()) {
      // The attribute name "period" must match the name the getter passes, or getPeriod would not
      // see this value.
      setGenericAttribute(Period.class, "period", period);
    } else {
      this.period = period;
    }
  }

  public ShiftDefinitionTGEBImpl(ObjectSetImpl objectSet, String backendId, String objId, String name) {
    super(objectSet, backendId, ShiftDefinition.class, objId, name);
    // every constructor refuses to run once the built-in expiry date has passed
    try {
      // The check uses after(), so a clock exactly equal to the timestamp still lets construction
      // finish.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the leading throw only tells the compiler that the constructor
      // ends here.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Resolves the POID through resolvePOID under the attribute name "period"; the cast fails with
   * ClassCastException if the resolved object is not a Period.
   */
  @Override
  public void setPeriod(POID<? extends Period> target) {
    if (isProxy()) {
      setGenericAttribute(Period.class, "period", (Period)resolvePOID("period", target));
    } else {
      period = (Period)resolvePOID("period", target);
    }
  }

  /**
   * The protected constructors take the concrete Class so that subclasses can register their own
   * type instead of ShiftDefinition.
   */
  protected ShiftDefinitionTGEBImpl(ObjectSet objectSet, String backendId, Class clazz, String objId, String objectType) {
    super(objectSet, backendId, clazz, objId, objectType);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ElementHandlerException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ShiftDefinitionTGEBImpl(ObjectSet objectSet, String backendId, String objId, String name) {
    super(objectSet, backendId, ShiftDefinition.class, objId, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ShiftDefinitionTGEBImpl(ObjectSet objectSet, POID objId) {
    super(objectSet, ShiftDefinition.class, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ElementHandlerException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The extra exceptionalId is passed unchanged to the superclass constructor.
   */
  public ShiftDefinitionTGEBImpl(ObjectSet objectSet, POID objId, String exceptionalId) {
    super(objectSet, ShiftDefinition.class, objId, exceptionalId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    // Once the object is committed, no field can be changed through this hook; the exception
    // message is built from the field name and the object id.
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, ElementHandlerException.decode(""))
          .append(field.getName()).append(StringDecoder.decode((Object) "")).append(getObjId()).toString());
    }
    // field.set also throws IllegalArgumentException when the value does not fit the field's type.
    field.set(this, value);
  }

  public ShiftDefinitionTGEBImpl(ObjectSetImpl objectSet, String name) {
    super(objectSet, ShiftDefinition.class, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ElementHandlerException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ShiftDefinitionTGEBImpl(ObjectSet objectSet, Class clazz, String objectType) {
    super(objectSet, clazz, objectType);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ShiftDefinitionTGEBImpl(ObjectSetImpl jeb, POID objId) {
    super(jeb, ShiftDefinition.class, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ElementHandlerException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ShiftDefinitionTGEBImpl(ObjectSetImpl jeb, POID objId, String exceptionalId) {
    super(jeb, ShiftDefinition.class, objId, exceptionalId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setTimeBlocks(POID target, String relationName) {
    if (isProxy()) {
      // The value is stored under Collection.class while getTimeBlocks reads with Set.class; any
      // change to either key must keep them in step with how setGenericAttribute and
      // getGenericAttribute match entries.
      setGenericAttribute(Collection.class, "timeBlocks", (Set)resolveRefPath("timeBlocks", target, relationName));
    } else {
      timeBlocks = (Set)resolveRefPath("timeBlocks", target, relationName);
    }
  }

  @Override
  public Set<ShiftTimeBlock> getTimeBlocks() {
    return getGenericAttribute(Set.class, "timeBlocks");
  }

  protected ShiftDefinitionTGEBImpl(ObjectSet objectSet, Class clazz, POID objId, String exceptionalId) {
    super(objectSet, clazz, objId, exceptionalId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ElementHandlerException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setPeriod(POID target, String relationName) {
    if (isProxy()) {
      setGenericAttribute(Period.class, "period", (Period)resolveRefPath("period", target, relationName));
    } else {
      period = (Period)resolveRefPath("period", target, relationName);
    }
  }

  protected ShiftDefinitionTGEBImpl(ObjectSetImpl objectSet, String backendId, Class clazz, String objId, String objectType) {
    super(objectSet, backendId, clazz, objId, objectType);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Written directly only for non-proxy objects; getTimeBlocks does not read it directly.
   */
  protected Set<ShiftTimeBlock> timeBlocks;

  protected ShiftDefinitionTGEBImpl(ObjectSet objectSet, Class clazz, POID objId) {
    super(objectSet, clazz, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ElementHandlerException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Copy constructor: copyObj, the new objId and the recursive flag go to the superclass
   * unchanged.
   */
  public ShiftDefinitionTGEBImpl(ObjectSet objectSet, String backendId, ShiftDefinition copyObj, String objId, boolean recursive) {
    super(objectSet, backendId, copyObj, objId, recursive);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ElementHandlerException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Period getPeriod() {
    return getGenericAttribute(Period.class, "period");
  }

  protected ShiftDefinitionTGEBImpl(ObjectSetImpl objectSet, Class clazz, String objectType) {
    super(objectSet, clazz, objectType);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setTimeBlocks(Collection timeBlocks) {
    if (isProxy()) {
      setGenericAttribute(Collection.class, "timeBlocks", (Set)resolvePOIDs("timeBlocks", CollectionsHelper.deepCopy(timeBlocks, Set.class)));
    } else {
      // For a non-proxy object a null argument sets the field to null without calling deepCopy or
      // resolvePOIDs; the proxy branch passes null on to them.
      this.timeBlocks = (timeBlocks == null) ? null : (Set)resolvePOIDs("timeBlocks",CollectionsHelper.deepCopy(timeBlocks, Set.class));
    }
  }

  /**
   * Copy constructor without a backend id or object id; recursive is passed straight to the
   * superclass.
   */
  public ShiftDefinitionTGEBImpl(ObjectSet objectSet, ShiftDefinition copyObj, boolean recursive) {
    super(objectSet, copyObj, recursive);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ShiftDefinitionTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId) {
    super(objectSet, clazz, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ElementHandlerException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Name-only constructor; the superclass receives ShiftDefinition.class as the type.
   */
  public ShiftDefinitionTGEBImpl(ObjectSet objectSet, String name) {
    super(objectSet, ShiftDefinition.class, name);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ElementHandlerException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ShiftDefinitionTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId, String exceptionalId) {
    super(objectSet, clazz, objId, exceptionalId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode((Object) ""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows any throwable without it having to be declared
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
