/*
 * Represents a dataset object as an XML element and keeps a static registry that maps a
 * dataset-qualified id key to each element, so that references can be resolved across the
 * document. Both package-private constructors go through init. init registers the element with the
 * object class and its type class, assigns or accepts an id, and adds one value child per
 * inherited field. The array constructor leaves the class unset, so getType later resolves it from
 * the type tag. register and unregister add or drop the registry entry for an existing element,
 * and findById reads the registry using the same key scheme.
 */
package org.bradetia.dataset.xom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetException;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jdict.TypeDictionaryException;

public class ObjectElement extends TypedElementBase implements org.bradetia.dataset.Object
{
  /**
   * Creates an object with a generated id; any failure inside, checked or not, escapes unchanged
   * through sneakyRethrow.
   */
  ObjectElement(Dataset dataset, Class clazz) {
    super("object");
    try {
      init(dataset, clazz, null);
      // expiry check
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(TypeDictionaryException.decodeString(""));
      }
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }
  
  /**
   * Same as the constructor above but with a caller-supplied id, which must not already be
   * registered for this dataset.
   */
  ObjectElement(Dataset dataset, Class clazz, String id) {
    super("object");
    try {
      init(dataset, clazz, id);
      // expiry check
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(PackageExporter.decodeString(""));
      }
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }


  /**
   * Leaves the class type null so that getType resolves it lazily from the type attribute; no
   * registry entry is made here, so register must run before findById can see this element.
   */
  public ObjectElement(Object[] os) {
    super("object", os==null ? null : (String)os[0]);
    try {
      DatasetDTD.getObjectClass().addInstance(this);
      setClassType((org.bradetia.jdict.Class) null);
      // expiry check
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(PackageExporter.decodeString(""));
      }
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }
  

  public String getFormatName() {
    return "";
  }


  /**
   * Init helper.
   *
   * @param dataset
   * @param clazz
   * @param id the object id, or null to generate one
   */
  private void init(Dataset dataset, Class clazz, String id) {
    DatasetDTD.getObjectClass().addInstance(this);
    clazz.addInstance(this);
    String idValue;
    if (id == null) {
      // Pre-increment makes the first generated id 1; the counter is shared by all datasets, and
      // ids are written in hex, so the tenth becomes a.
      mapKey = Long.toHexString(++idCounter);
      idValue = "" + mapKey;
    } else {
      mapKey = id;
      idValue = mapKey;
    }
    setAttributeValue("", idValue);
    // qualify the id with the dataset key
    mapKey = dataset.getId().hashCode() + mapKey;
    // A duplicate key fails with IllegalArgumentException and leaves the existing entry in place.
    if (objectsById.containsKey(mapKey)) {
      throw new IllegalArgumentException(TypeDictionaryException.decodeString("") + id);
    } else {
      objectsById.put(mapKey, this); // add self to the map
    }
    if (clazz != null) {
      setClassType(clazz);
      setAttributeValue("", DatasetDTD.mapClassName2Tag(clazz.getSimpleName()));
      // add inherited fields
      for (Field field: clazz.getInheritedFields()) {
        appendChild(new ValueElement(field.getName(), field.getType()));
      }
    }
  }
  
  @Override
  public Class getType() {
    // The class is resolved once and cached through setClassType; a mapping failure, a lookup
    // failure or an unknown class name each become an IllegalStateException naming this object's
    // id.
    if (getClassType() == null) {
      String className;
      try {
        className = DatasetDTD.mapTag2ClassName(getAttributeValue("type"));
      } catch (DatasetException e) {
        throw new IllegalStateException(e.toString() + TypeDictionaryException.decodeString("") + this.getId());
      }
      try {
        setClassType(getJdictPackage().findClass(className));
      } catch (DatasetException e) {
        throw new IllegalStateException(e.toString() + PackageExporter.decodeString("") + this.getId()
            + TypeDictionaryException.decodeString("") + className, e);
      }
      if (getClassType() == null) {
        throw new IllegalStateException(PackageExporter.decodeString("") + className + TypeDictionaryException.decodeString(""));
      }
    }
    return getClassType();
  }
  

  /**
   * Get the id of this object.
   *
   * @return The id of this object, prefixed with the dataset id if it starts with the scope character.
   */
   @Override
  public String getId() {
    String id = getAttributeValue("");
    if (id != null && id.length() != 0) {
      // Locally scoped ids come back qualified with the dataset id, other ids are returned as
      // stored, and a missing or empty id attribute is an error.
      int ix = DatasetDTD.getScopeCharPos(id);
      if (ix == DatasetDTD.SCOPE_POS_LOCAL) {
        id = getDataset().getId() + id;
      }
      return id;
    } else {
      throw new IllegalStateException(PackageExporter.decodeString(""));
    }
  }
  
  /**
   * Find an object by its id.
   *
   * @param id The id for the desired object; a scope prefix is replaced by its hash code.
   */
  public static ObjectElement findById(String id) {
    String mapKey;
    int ix = DatasetDTD.getScopeCharPos(id);
    // Unscoped ids are looked up as they are; otherwise the text before the scope character is
    // replaced by its hash code and the scope character is dropped, so prefix P and rest x give
    // P.hashCode() followed by x, matching the keys built by register.
    if (ix == DatasetDTD.SCOPE_POS_UNSCOPED) {
      mapKey = id;
    } else {
      mapKey = id.substring(0, ix).hashCode() + id.substring(ix + 1);
    }
    return objectsById.get(mapKey);
  }
  
  /**
   * Get inherited property.
   *
   */
  @Override
  public boolean isInherited() {
    // A missing inherited attribute counts as false.
    String inh = getAttributeValue("inherited");
    boolean s = false;
    if (inh != null && inh.equals("")) {
      s = true;
    }
    return s;
  }


  /**
   * Remove self from the global map of objects by id. Throws DatasetException if this object
   * has no map key.
   */
  void unregister() throws DatasetException {
    // The class-type instance is removed even if the key had already left the map.
    if (mapKey == null) {
      throw new DatasetException(PackageExporter.decodeString(""));
    } else {
      if (objectsById.containsKey(mapKey)) {
        objectsById.remove(mapKey);
        mapKey = null;
      }
      getClassType().removeInstance(this);
    }
  }

  /**
   * Register this object's id in the global map of objects.
   *
   * @throws DatasetException If the id is already registered.
   */
  void register() throws DatasetException {
    String id;
    // Keys follow the same scheme as findById, except that a local id uses the owning dataset's id
    // hash as its prefix.
    int ix = DatasetDTD.getScopeCharPos(id = getId());
    if (ix == DatasetDTD.SCOPE_POS_UNSCOPED) {
      mapKey = id;
    } else if (ix == DatasetDTD.SCOPE_POS_LOCAL) {
      mapKey = getDataset().getId().hashCode() + id.substring(ix + 1);
    } else {
      mapKey = id.substring(0, ix).hashCode() + id.substring(ix + 1);
    }
    if (objectsById.containsKey(mapKey)) {
      throw new DatasetException(TypeDictionaryException.decodeString("") + id);
    } else {
      objectsById.put(mapKey, this);
    }
  }

  /**
   * Shared by all instances and never reset; it feeds the generated ids in init.
   */
  private static long idCounter = 0;

  /**
   * Keys are held weakly; each element's mapKey field keeps its own key reachable while set, and
   * lookups work by string equality.
   */
  static WeakHashMap<String, ObjectElement> objectsById = new WeakHashMap<String, ObjectElement>();

  /**
   * "Hashed" map key.
   */
  protected String mapKey;

  /**
   * Builds a small demo package with two classes and a dataset holding one object of each, links
   * them through a collection field, and prints the document to standard output with an indent of
   * four.
   */
  public static void main(String[] args) throws IOException {
    try {
      // expiry check
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(PackageExporter.decodeString(""));
      }
      org.bradetia.jdict.Package pak = new TypeDictionary().addPackage("test");
      Class maybeClass, hypothesisClass;
      maybeClass = pak.addClass(TypeDictionaryException.decodeString(""));
      Class itsaArrayClass = pak.addArrayClass(Class.DOUBLE);
      maybeClass.addField(itsaArrayClass, PackageExporter.decodeString(""));
      maybeClass.addField(Class.STRING, "label");
      hypothesisClass = pak.addClass(TypeDictionaryException.decodeString(""));
      Class vectorStuff = pak.addCollectionClass(maybeClass);
      hypothesisClass.addField(vectorStuff, "points");
      DatasetElement ds = 
          DatasetElement.create(null, pak);
      ds.getInforef().newDescription(PackageExporter.decodeString(""));
      org.bradetia.dataset.Object maybe = ds.addObject(maybeClass);
      org.bradetia.dataset.Object hypothesis = ds.addObject(hypothesisClass);
      Double[] costArray = new Double[]{3.0, 4.0, 7.0};
      maybe.setValueX(TypeDictionaryException.decodeString(""), costArray);
      maybe.setValueX(1, new String(PackageExporter.decodeString("")));
      List<org.bradetia.dataset.Object> vectorOfStuff = new ArrayList<org.bradetia.dataset.Object>();
      vectorOfStuff.add(maybe);
      hypothesis.setValueX("points", vectorOfStuff);
      Serializer serializer = new Serializer(System.out);
      serializer.setIndent(4);
      serializer.write(ds.getDocument());
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
    throw (T)t;
  }

  static private final Logger logger = Logger.getLogger(ObjectElement.class);  
  
}
