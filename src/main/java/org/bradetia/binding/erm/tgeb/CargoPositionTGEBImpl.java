package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CargoPosition;
import org.bradetia.binding.erm.SpacingTableEntry;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.text.ParseException;

public class CargoPositionTGEBImpl extends CoordinateSystemTGEBImpl implements CargoPosition {
  protected SpacingTableEntry bayNumber;
  protected SpacingTableEntry tier;
  protected SpacingTableEntry frameNumber;
  protected SpacingTableEntry laneNumber;
  protected SpacingTableEntry deckNumber;
  protected SpacingTableEntry row;
  
  /**
   * Constructor. 
   */
  public CargoPositionTGEBImpl(ObjectSet objectSet, String objId) {
    super(objectSet, CargoPosition.class, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(XmlSchemaNames.decipher((Object) ""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  /**
   * Constructor with parent. 
   */
  public CargoPositionTGEBImpl(ObjectSet objectSet, POID parentPid, String localObjId) {
    super(objectSet, CargoPosition.class, parentPid, localObjId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ParseException.decipher(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  /**
   * Constructor with external OID. 
  */
  public CargoPositionTGEBImpl(ObjectSet objectSet, String objId, String extentName, String calendarKey) {
    super(objectSet, objId, CargoPosition.class, extentName, calendarKey);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ParseException.decipher(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  public CargoPositionTGEBImpl(ObjectSet objectSet, POID poid) {
    super(objectSet, CargoPosition.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(XmlSchemaNames.decipher((Object) ""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  public CargoPositionTGEBImpl(ObjectSetImpl objectSet, String objId) {
    super(objectSet, CargoPosition.class, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(XmlSchemaNames.decipher((Object) ""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  public CargoPositionTGEBImpl(ObjectSetImpl objectSet, POID poid) {
    super(objectSet, CargoPosition.class, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ParseException.decipher(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  public CargoPositionTGEBImpl(ObjectSetImpl objectSet, POID parentPOID, String localObjId) {
    super(objectSet, CargoPosition.class, parentPOID, localObjId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ParseException.decipher(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  /**
   * Inner constructor. For internal use only.
   */
  protected CargoPositionTGEBImpl(ObjectSet objectSet, Class sClass, String objId) {
    super(objectSet, sClass, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(XmlSchemaNames.decipher((Object) ""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  protected CargoPositionTGEBImpl(ObjectSetImpl objectSet, Class sClass, String objId) {
    super(objectSet, sClass, objId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(XmlSchemaNames.decipher((Object) ""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  protected CargoPositionTGEBImpl(ObjectSet objectSet, Class sClass, POID poid) {
    super(objectSet, sClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(XmlSchemaNames.decipher((Object) ""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  protected CargoPositionTGEBImpl(ObjectSet objectSet, Class sClass, POID parentPid, String localObjId) {
    super(objectSet, sClass, parentPid, localObjId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ParseException.decipher(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  /**
   * Constructor with external OID.
   */
  public CargoPositionTGEBImpl(ObjectSetImpl objectSet, String localObjId, String extentName, String calendarKey) {
    super(objectSet, localObjId, CargoPosition.class, extentName, calendarKey);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(XmlSchemaNames.decipher((Object) ""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  /**
   * Inner constructor for external OID. For internal use only.
   */protected CargoPositionTGEBImpl(ObjectSetImpl objectSet, String objId, Class sClass, String extentName, String calendarKey) {
    super(objectSet, objId, sClass, extentName, calendarKey);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ParseException.decipher(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  } 
  
  /**
   * Inner constructor. For internal use only.
   */
  protected CargoPositionTGEBImpl(ObjectSetImpl objectSet, Class sClass, POID poid) {
    super(objectSet, sClass, poid);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(XmlSchemaNames.decipher((Object) ""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  /**
   * Inner constructor with parent. For internal use only.
   */
  protected CargoPositionTGEBImpl(ObjectSetImpl objectSet, Class sClass, POID parentPOID, String localObjId) {
    super(objectSet, sClass, parentPOID, localObjId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ParseException.decipher(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  /**
   * Inner constructor for external OID. For internal use only.
   */
  protected CargoPositionTGEBImpl(ObjectSet objectSet, String objId, Class sClass, String extentName, String calendarKey) {
    super(objectSet, objId, sClass, extentName, calendarKey);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(XmlSchemaNames.decipher((Object) ""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Constructor with template object. 
   */public CargoPositionTGEBImpl(ObjectSet objectSet, CargoPosition template, boolean equalMarkedMode) {
    super(objectSet, template, equalMarkedMode);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ParseException.decipher(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  /**
   * Constructor with template object. 
   */
  public CargoPositionTGEBImpl(ObjectSet objectSet, String objId, CargoPosition template, String extentName, boolean equalMarkedMode) {
    super(objectSet, objId, template, extentName, equalMarkedMode);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ParseException.decipher(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  @Override
  public SpacingTableEntry getBayNumber() {
    return getGenericAttribute(SpacingTableEntry.class, "bayNumber");
  }
  
  @Override
  public SpacingTableEntry getTier() {
    return getGenericAttribute(SpacingTableEntry.class, "tier");
  }
  
  @Override
  public SpacingTableEntry getFrameNumber() {
    return getGenericAttribute(SpacingTableEntry.class, "frameNumber");
  }
  
  @Override
  public SpacingTableEntry getLaneNumber() {
    return getGenericAttribute(SpacingTableEntry.class, "laneNumber");
  }
  
  @Override
  public void setBayNumber(SpacingTableEntry value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "bayNumber", 
        value);
      return;
    }
    bayNumber = value;
  }
  
  @Override
  public SpacingTableEntry getRow() {
    return getGenericAttribute(SpacingTableEntry.class, "row");
  }
  
  @Override
  public void setBayNumber(POID<? extends SpacingTableEntry> value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "bayNumber", 
        (SpacingTableEntry)resolvePOID("bayNumber", value));
      return;
    }
    bayNumber = (SpacingTableEntry)resolvePOID("bayNumber", value);
  }
  
  @Override
  public SpacingTableEntry getDeckNumber() {
    return getGenericAttribute(SpacingTableEntry.class, "deckNumber");
  }
  
  @Override
  public void setTier(SpacingTableEntry value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "tier", 
        value);
      return;
    }
    tier = value;
  }
  
  @Override
  public void setRow(SpacingTableEntry value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "row", 
        value);
      return;
    }
    row = value;
  }
  
  @Override
  public void setTier(POID<? extends SpacingTableEntry> value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "tier", 
        (SpacingTableEntry)resolvePOID("tier", value));
      return;
    }
    tier = (SpacingTableEntry)resolvePOID("tier", value);
  }
  
  @Override
  public void setFrameNumber(SpacingTableEntry value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "frameNumber", 
        value);
      return;
    }
    frameNumber = value;
  }
  
  @Override
  public void setRow(POID<? extends SpacingTableEntry> value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "row", 
        (SpacingTableEntry)resolvePOID("row", value));
      return;
    }
    row = (SpacingTableEntry)resolvePOID("row", value);
  }

  @Override
  public void setLaneNumber(POID<? extends SpacingTableEntry> value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "laneNumber", 
        (SpacingTableEntry)resolvePOID("laneNumber", value));
      return;
    }
    laneNumber = (SpacingTableEntry)resolvePOID("laneNumber", value);
  }
  
  @Override
  public void setLaneNumber(SpacingTableEntry value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "laneNumber", 
        value);
      return;
    }
    laneNumber = value;
  }
  
  @Override
  public void setBayNumber(POID objectPOID, 
                             String assocDictCode) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "bayNumber",
        (SpacingTableEntry)resolveRefPath("bayNumber", objectPOID, assocDictCode));
      return;
    }
    bayNumber = (SpacingTableEntry)resolveRefPath("bayNumber", objectPOID, assocDictCode);
  } 
  
  @Override
  public void setFrameNumber(POID objectPOID, 
                             String assocDictCode) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "frameNumber",
        (SpacingTableEntry)resolveRefPath("frameNumber", objectPOID, assocDictCode));
      return;
    }
    frameNumber = (SpacingTableEntry)resolveRefPath("frameNumber", objectPOID, assocDictCode);
  } 
  
  @Override
  public void setLaneNumber(POID objectPOID, 
                             String assocDictCode) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "laneNumber",
        (SpacingTableEntry)resolveRefPath("laneNumber", objectPOID, assocDictCode));
      return;
    }
    laneNumber = (SpacingTableEntry)resolveRefPath("laneNumber", objectPOID, assocDictCode);
  } 
  
  @Override
  public void setTier(POID objectPOID, 
                             String assocDictCode) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "tier",
        (SpacingTableEntry)resolveRefPath("tier", objectPOID, assocDictCode));
      return;
    }
    tier = (SpacingTableEntry)resolveRefPath("tier", objectPOID, assocDictCode);
  } 
  
  @Override
  public void setDeckNumber(POID objectPOID, 
                             String assocDictCode) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "deckNumber",
        (SpacingTableEntry)resolveRefPath("deckNumber", objectPOID, assocDictCode));
      return;
    }
    deckNumber = (SpacingTableEntry)resolveRefPath("deckNumber", objectPOID, assocDictCode);
  } 
  
  @Override
  public void setFrameNumber(POID<? extends SpacingTableEntry> value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "frameNumber", 
        (SpacingTableEntry)resolvePOID("frameNumber", value));
      return;
    }
    frameNumber = (SpacingTableEntry)resolvePOID("frameNumber", value);
  }
  
  @Override
  public void setDeckNumber(SpacingTableEntry value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "deckNumber", 
        value);
      return;
    }
    deckNumber = value;
  }
  
  @Override
  public void setDeckNumber(POID<? extends SpacingTableEntry> value) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "deckNumber", 
        (SpacingTableEntry)resolvePOID("deckNumber", value));
      return;
    }
    deckNumber = (SpacingTableEntry)resolvePOID("deckNumber", value);
  }
  
  @Override
  public void setRow(POID objectPOID, 
                             String assocDictCode) {
    if (isProxy()) {
      setGenericAttribute(
        SpacingTableEntry.class, "row",
        (SpacingTableEntry)resolveRefPath("row", objectPOID, assocDictCode));
      return;
    }
    row = (SpacingTableEntry)resolveRefPath("row", objectPOID, assocDictCode);
  } 
  
  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  @Override
  protected void assignToField(Field field, Object v) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(
        XmlSchemaNames.decipher((Object) "")+field.getName() + ParseException.decipher("")+getObjId());
    }
    field.set(this, v);
  }

  /**
   * Rethrows any throwable without declaring or wrapping it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
