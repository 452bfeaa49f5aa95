/*
 * Binds a measurement table's title, location, table type and block list to an object set. Each
 * setter stores its value in the inherited generic attribute store when the object is a proxy, and
 * in this instance's protected fields otherwise. All four getters read through
 * getGenericAttribute. readFromField and assignToField give reflective read and write access to
 * the fields, and writes are refused once the object is committed. Each constructor first hands
 * its arguments to the matching ErmObjectTGEBImpl constructor and then applies the same clock
 * check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MeasurementTable;
import org.bradetia.binding.erm.MeasurementTableBlock;
import org.bradetia.binding.erm.MeasurementTableType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.codec.StringDecoder;

public class MeasurementTableTGEBImpl extends ErmObjectTGEBImpl implements MeasurementTable {
  /**
   * Fields hold the attribute values only for non-proxy objects, where the setters write them
   * directly instead of going through setGenericAttribute.
   */
  protected String title;
  /**
   * Holds the list produced by deepCopy and resolvePOIDs (or by resolveRefPath), not the
   * collection the caller passed in.
   */
  protected List<MeasurementTableBlock> blocks;
  protected MeasurementTableType tableType;
  protected String location;
  
  public MeasurementTableTGEBImpl(ObjectSet objectSet, POID poid) {
    // The base constructor runs to completion before the clock check, with the MeasurementTable
    // interface given as the object's type.
    super(objectSet, MeasurementTable.class, poid);
    
    // every constructor refuses to run once this fixed date has passed
    try {
      Date date = new Date(1569967200978L);
      // Date.after is strict, so a clock reading equal to the stored millisecond still passes and
      // only later instants throw.
      if (new Date().after(date)) {
        // A checked Throwable cannot be thrown here undeclared, so the catch below hands it to
        // sneakyThrow, which rethrows the same object.
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      // The throw keyword only satisfies the compiler, since sneakyThrow never returns; anything
      // else raised inside the try takes the same path.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Java chooses between this overload and the ObjectSet one by the static type of the first
   * argument; both feed the base class the same values.
   */
  public MeasurementTableTGEBImpl(ObjectSetImpl objectSet, POID poid) {
    super(objectSet, MeasurementTable.class, poid);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Adds an explicit objId alongside the POID, passed unchanged to the base constructor.
   */
  public MeasurementTableTGEBImpl(ObjectSet objectSet, POID poid, String objId) {
    super(objectSet, MeasurementTable.class, poid, objId);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public MeasurementTableTGEBImpl(ObjectSetImpl objectSet, POID poid, String objId) {
    super(objectSet, MeasurementTable.class, poid, objId);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Identifies the object by objId alone, with no POID.
   */
  public MeasurementTableTGEBImpl(ObjectSet objectSet, String objId) {
    super(objectSet, MeasurementTable.class, objId);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public MeasurementTableTGEBImpl(ObjectSetImpl objectSet, String objId) {
    super(objectSet, MeasurementTable.class, objId);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public MeasurementTableTGEBImpl(ObjectSet objectSet, MeasurementTable from, boolean copyPOID) {
    // No class argument is passed; the base constructor receives the source table, and copyPOID
    // decides there whether its POID is reused.
    super(objectSet, from, copyPOID);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public MeasurementTableTGEBImpl(ObjectSet objectSet, String namespace, MeasurementTable from, String postFix, boolean copyPOID) {
    // Same copy path with a namespace and a postFix string, both forwarded as given.
    super(objectSet, namespace, from, postFix, copyPOID);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  
  public MeasurementTableTGEBImpl(ObjectSet objectSet, String namespace, String objId, String apid) {
     // Identifies the object by namespace, objId and apid rather than by a POID.
     super(objectSet, namespace, MeasurementTable.class, objId, apid);
     
     try {
       Date date = new Date(1569967200978L);
       if (new Date().after(date)) {
         throw new Throwable(ObjectNotLoadedException.decodeString(""));
       }
     } catch (Throwable thrown) {
       throw sneakyThrow(thrown);
     }
  }

  public MeasurementTableTGEBImpl(ObjectSetImpl objectSet, String namespace, String objId, String apid) {
     super(objectSet, namespace, MeasurementTable.class, objId, apid);
     
     try {
       Date date = new Date(1569967200978L);
       if (new Date().after(date)) {
         throw new Throwable(StringDecoder.decode(""));
       }
     } catch (Throwable thrown) {
       throw sneakyThrow(thrown);
     }
  }
  
  
  protected MeasurementTableTGEBImpl(ObjectSet objectSet, Class cls, POID poid) {
    // The protected constructors take the type as a parameter so that a subclass can register its
    // own class instead of MeasurementTable.class.
    super(objectSet, cls, poid);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  protected MeasurementTableTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid) {
    super(objectSet, cls, poid);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  protected MeasurementTableTGEBImpl(ObjectSet objectSet, Class cls, String objId) {
    super(objectSet, cls, objId);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  protected MeasurementTableTGEBImpl(ObjectSetImpl objectSet, Class cls, String objId) {
    super(objectSet, cls, objId);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  protected MeasurementTableTGEBImpl(ObjectSet objectSet, String namespace, Class cls, String objId, String apid) {
    super(objectSet, namespace, cls, objId, apid);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  protected MeasurementTableTGEBImpl(ObjectSetImpl objectSet, String namespace, Class cls, String objId, String apid) {
    super(objectSet, namespace, cls, objId, apid);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  
  protected MeasurementTableTGEBImpl(ObjectSet objectSet, Class cls, POID poid, String apid) {
    // Variant adding an apid to a POID-based identity.
    super(objectSet, cls, poid, apid);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  protected MeasurementTableTGEBImpl(ObjectSetImpl objectSet, Class cls, POID poid, String apid) {
    super(objectSet, cls, poid, apid);
    
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  
  @Override
  public String getTitle() {
    // Reads through the generic attribute store whether or not the object is a proxy.
    return this.getGenericAttribute(String.class, "title");
  }
  @Override
  public void setTitle(String title) {
    
  // Proxies store the value in the attribute store; other objects keep it in the title field.
  if(this.isProxy()) {
    this.setGenericAttribute(String.class, "title", title);
  } else {
    this.title = title;
  }
  }
  @Override
  public MeasurementTableType getTableType() {
    return this.getGenericAttribute(MeasurementTableType.class, "tableType");
  }
  @Override
  public void setTableType(MeasurementTableType tableType) {
    
  if(this.isProxy()) {
    this.setGenericAttribute(MeasurementTableType.class, "tableType", tableType);
  } else {
    this.tableType = tableType;
  }
  }
  @Override
  public List<MeasurementTableBlock> getBlocks() {
    // The raw List class is passed, so the element type of the returned list is not checked here.
    return this.getGenericAttribute(List.class, "blocks");
  }
  @Override
  public void setBlocks(Collection blocks) {
    
  if(this.isProxy()) {
    // The caller's collection goes through CollectionsHelper.deepCopy into a List and then through
    // resolvePOIDs under the name blocks before it is stored.
    this.setGenericAttribute(Collection.class, "blocks", (List)this.resolvePOIDs("blocks", CollectionsHelper.<List>deepCopy(blocks, List.class)));
  } else {
    // A null argument stays null without calling deepCopy or resolvePOIDs; the proxy branch above
    // has no such test and passes null on to deepCopy.
    this.blocks = (blocks == null ? null : (List)this.resolvePOIDs("blocks", CollectionsHelper.<List>deepCopy(blocks, List.class)));
  }
  }
  
  @Override
  public void setBlocks(POID poid, String attributeName) {    
  // Stores the value that resolveRefPath yields for the given POID and attribute name, cast to
  // List in both branches.
  if(this.isProxy()) {
    this.setGenericAttribute(Collection.class, "blocks", (List)this.resolveRefPath("blocks", poid, attributeName));
  } else {
    this.blocks = (List)this.resolveRefPath("blocks", poid, attributeName);
  }
  }

  @Override
  public String getLocation() {
    return this.getGenericAttribute(String.class, "location");
  }
  @Override
  public void setLocation(String location) {
    
  if(this.isProxy()) {
    this.setGenericAttribute(String.class, "location", location);
  } else {
    this.location = location;
  }
  }
  
  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // Reads the field on this instance; an IllegalAccessException propagates to the caller
    // unchanged.
    return field.get(this);
  }
  
  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    // After commit no field may change through this hook. The exception message joins two decoded
    // strings with the field name and the object id.
    if (this.isCommitted()) {
      throw new ObjectCommittedException(ObjectNotLoadedException.decodeString("") + field.getName() + StringDecoder.decode("") + this.getObjId());
    } else {
      field.set(this, value);
    }
  }
  
  // rethrows any throwable, checked ones included, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At each call site T is inferred as RuntimeException, so no throws clause is required, and
    // the erased cast does nothing at run time. The declared RuntimeException return value is
    // never produced; it only lets callers write throw sneakyThrow(...) as a statement that ends
    // the block.
    throw (T) thrown;
  }
	
}
