package org.bradetia.dataset.xom;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nu.xom.Attribute;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetDTDException;
import org.bradetia.dataset.Inforef;
import org.bradetia.dataset.Schema;
import org.bradetia.dataset.TypedElement;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.lang.ParameterNullException;

/** Implementation of a dataset as a XOM Element.
  */
public class DatasetImpl extends Element implements Dataset {

  private static final Logger log = Logger.getLogger(DatasetImpl.class);

  /** The type dictionary of this dataset. */
  private TypeDictionary typeDict;

  /** The schema (package) of this dataset. */
  private org.bradetia.jdict.Package thePackage = null;


  /**
   * Hex hash of the local host, computed once when the class loads. If the host cannot be
   * resolved, it falls back to the hash of the load time, so generated ids still get a prefix.
   */
  private static String hostId;

  static {
    try {
      hostId = Integer.toHexString(InetAddress.getLocalHost().hashCode());
    } catch(UnknownHostException uhe) {
      hostId = Integer.toHexString(new Date(System.currentTimeMillis()).hashCode());         
    }
  }

  /** Returns a newly generated id for given object.
    * The id uses the local host hash code, the Java hash code of 
    * the object, and the hash code of the current date.
    * @param obj the object for which an id must be generated.
    * @return the created id, a HEX string.
    */
  public static String generateID(Object obj) {
    // Three unpadded hex strings joined, so the length varies. For example, host "a1b2", object
    // "3f" and date "7c" give "a1b23f7c".
    return hostId + Integer.toHexString(obj.hashCode()) 
       + Integer.toHexString(new Date(System.currentTimeMillis()).hashCode());
  }


  /* Creates a DatasetImpl element with given id, or a generated one if
   * id is null. An Inforef and a Schema are created.
   */
  DatasetImpl(String id, org.bradetia.jdict.Package pkg) {
    super("dataset");

    // Checked before addInstance, so a null package is never registered with the dataset class.
    if(pkg == null) {
      throw new ParameterNullException("pkg");    
    }

    // Makes this element the root of a new Document, so getDocument() works on a freshly created
    // dataset.
    new Document(this);
    DatasetDTD.getDatasetClass().addInstance(this);

    String theId;
    // A null id gets a generated one. A given id is used as it stands.
    if(id == null) {
      theId = generateID(this);
    } else {
      theId = id;
    }
    addAttribute(new Attribute("id", theId));

    // The package is cached before the schema is built from it. This way getPackage() and
    // addObject() see the same package as the schema.
    this.thePackage = pkg;
    typeDict = pkg.getTypeDictionary();

    // A dataset made this way always starts with one inforef, in no namespace, holding one schema
    // for pkg.
    Inforef inforef = new InforefImpl(null);
    appendChild((Element)inforef);
    inforef.newSchema(pkg, null);
  }

  /** Creates a DatasetImpl element.
    * @param args args[0]: String id, args[1]: TypeDictionary typeDict
    */
  public DatasetImpl(Object[] args) {
    // Null args gives a null id and a null dictionary. The called constructor then rejects the
    // dictionary with ParameterNullException.
    this(args==null ? null : (String)args[0],
         args==null ? null : (TypeDictionary)args[1]);
  }


  /* Creates a DatasetImpl element without id, in the dataset namespace.
   * @param typeDict type dictionary
   */
  DatasetImpl(TypeDictionary typeDict) {
    // Only this constructor uses the dataset namespace. It sets no id attribute, so getId()
    // returns null until one is added.
    super("dataset", "http://www.vendor.example/dtd/dataset.dtd");

    if(typeDict == null) {
      throw new ParameterNullException("typeDict");    
    }

    DatasetDTD.getDatasetClass().addInstance(this);
    this.typeDict = typeDict;
  }



  /** Creates a DatasetImpl element with given id, or a generated one if
    * id is null.
    * @param id identification string
    * @param typeDict type dictionary
    */
  DatasetImpl(String id, TypeDictionary typeDict) {
    super("dataset");

    // Unlike the package constructor, this creates no Document, inforef or schema. addObject()
    // adds the inforef and schema when the first object is added.
    if(typeDict == null) {
      throw new ParameterNullException("typeDict");    
    }

    String theId;

    if(id == null) {
      theId = generateID(this);
    } else {
      theId = id;
    }

    addAttribute(new Attribute("id", theId));
    DatasetDTD.getDatasetClass().addInstance(this);

    this.typeDict = typeDict;
  }



  /** Looks up an Object with given id, if defined else-where 
    * in the same dataset.
    * @param id object id
    * @return reference to the object if found; null if object not found
    * or in case of scope mismatch.
    */
  public org.bradetia.dataset.Object lookUp(String id) {
    // A scoped id must carry this dataset's id as its prefix; otherwise the mismatch is logged and
    // null is returned. Unscoped ids go straight to the shared table, which holds objects of all
    // datasets.
    int scopePos = DatasetDTD.getScopeCharPos(id);

    if(scopePos != DatasetDTD.SCOPE_POS_UNSCOPED) {
      String scopeId = id.substring(0, scopePos);
      if(!scopeId.equals(this.getId())) {
        DatasetImpl.log.error("dataset lookup: scope mismatch: id=" + id
                                      + ", dataset id=" + this.getId());
        return null;
      }
    }
    return ObjectImpl.lookUp(id);
  }


  public String getIdAttributeName() {
    return "id";
  }        


  public String getId() {
    return getAttributeValue("id");
  }        


  public Inforef getInforef() {
    Elements inforefs = getChildElements("inforef");
    Element node ;

    // Returns the first inforef child found in no namespace, or null if there is none.
    for(int i=0; i< inforefs.size(); i++) {
      node = inforefs.get(i);
      if(node.getParent() == this) {
        return (Inforef)node;
      }
    }
    return null;
  }


  public Inforef newInforef() throws DatasetDTDException {
    if(getInforef() != null) {
      throw new org.bradetia.dataset.DatasetDTDException(
                 "attempt to create more than one Inforef in dataset");
    }
    Inforef newInforef = new org.bradetia.dataset.xom.InforefImpl(null);
    appendChild((Element)newInforef);
    return newInforef;
  }


  public void removeInforef() {
    // The cast requires the inforef child to be an InforefImpl.
    InforefImpl inforef = (InforefImpl)getInforef();
    if(inforef == null)
      return;

    // The children are removed one by one, so origin, schema and description also leave their DTD
    // class instance lists rather than just being detached with the inforef.
    inforef.removeOrigin();
    inforef.removeSchema();
    inforef.removeDescription();
    DatasetDTD.getInforefClass().removeInstance(inforef);
    removeChild(inforef);
  }

  /** Adds a new dataset (inforef/schema) for the given package.
    * There <em>can</em> be an external URI defined  to refer to a file 
    * stored outside the current document or dataset, according to the the DTD 
    * definition, but the specified value is <code>null</code> by convention.
    * @param id the identifier associated to this element.
    * @param pkg the package corresponding to the schema.
    * @return a new DatasetImpl with specified id and schema.
    * @exception NullPointerException if pkg is null.
    */
  public static DatasetImpl addDataset(String id, org.bradetia.jdict.Package pkg) {
 
    // Checked here so the caller gets a NullPointerException rather than the constructor's
    // ParameterNullException.
    if(pkg == null) {
      throw new NullPointerException("pkg argument must not be null");
    }
    DatasetImpl newDs = new DatasetImpl(id, pkg);
    return newDs;
  }


  /** Adds a new dataset referenced by a type Dictionary.
    * The dataset is <em>not</em> attached to a particular package.
    * @param id the identifier associated to this element.
    * @param typeDict the type Dictionary corresponding to the schema.
    * @return a new DatasetImpl with specified id.
    * @exception NullPointerException if typeDict is null.
    */
  public static DatasetImpl addDataset(String id, 
                                       TypeDictionary typeDict) {
    if(typeDict == null) {
      throw new NullPointerException("missing typeDict argument");
    }
    DatasetImpl newDs = new DatasetImpl(id, typeDict);
    return newDs;
  }


  /** Adds an object to this instance of dataset's schema (package).
    * The type <code>type</code> must belong to the same package as the
    * dataset.
    * @param type the type of object to be added.
    * @return a new object of type <code>type</code>.
    */
  public org.bradetia.dataset.Object addObject(org.bradetia.jdict.Class type) {
    // A dataset created without a package takes the package of its first object's type, creating
    // an inforef and schema on demand. Later objects must come from that package.
    if(thePackage == null) {
      if(getInforef() == null) {
        newInforef();
      }
      thePackage = type.getPackage();
      getInforef().newSchema(thePackage, null);
    } else if(thePackage != type.getPackage()) {
      throw new IllegalArgumentException("package of type " 
                                          + type.getName()
                                          + " does not match package of dataset ("
                                          + thePackage.getName() + ")");
    }
    // The new ObjectImpl registers itself and its id, and gets one parameter child per field. It
    // is then appended after the existing children.
    ObjectImpl newObj = new ObjectImpl(this, type);
    appendChild((Element)newObj);
    return newObj;
  }


  /** Adds an object to the schema (package) of this instance of a dataset.
    * The type <code>type</code> must belong to the same package as the
    * dataset.
    * @param type the type of object to be added.
    * @param objId the id of the new object.
    * @return a new object of type <code>type</code>, with specified id.
    */
  public org.bradetia.dataset.Object addObject(org.bradetia.jdict.Class type, 
                             String objId) {
    if(thePackage == null) {
      if(getInforef() == null) {
        newInforef();
      }
      thePackage = type.getPackage();
      getInforef().newSchema(thePackage, null);
    } else if(thePackage != type.getPackage()) {
      throw new IllegalArgumentException("package of type " 
					  + type.getName()
                                          + " does not match package of dataset ("
                                          + thePackage.getName() + ")");
    }
    // A duplicate objId makes the ObjectImpl constructor throw IllegalArgumentException before the
    // object is appended.
    ObjectImpl newObj = new ObjectImpl(this, type, objId);
    appendChild((Element)newObj);
    return newObj;
  }


  public void removeObject(org.bradetia.dataset.Object obj) {
	  // Objects belonging to another dataset are refused.
	  if (obj.getDataset() != this)
	  {
		  throw new IllegalArgumentException("object " + obj.getId()
											+ " is not contained in dataset "
											+ getId());
	  }
	  ObjectImpl objImpl = (ObjectImpl)obj;
	  // Nested objects and parameters go first, then the id table entry and class registrations.
	  // The element is detached last.
	  objImpl.removeObjectsAndParameters();
	  // Throws DatasetDTDException for an object that is not registered. In that case the element
	  // stays attached.
	  objImpl.unRegister();
	  DatasetDTD.getObjectClass().removeInstance(obj);
	  removeChild(objImpl);
  }


  public void removeObject(String objId) {
    // Unknown ids, and ids scoped to another dataset, are silently ignored.
    ObjectImpl obj = (ObjectImpl)lookUp(objId);
    if(obj != null) {
      removeObject(obj);
    }
  }


  /** Returns a list of the Object objects (no sub-objects) in this dataset.
    * @return the list of objects.
    */
  public Collection<org.bradetia.dataset.Object> getObjects() {
    // Returns only direct object children, as a read-only snapshot; later additions do not show in
    // it.
    Elements objects = getChildElements("object");
    List<org.bradetia.dataset.Object> objectList = new ArrayList<org.bradetia.dataset.Object>();

    for(int i = 0; i < objects.size(); i++) {
      objectList.add((org.bradetia.dataset.Object)objects.get(i));
    }

    return Collections.unmodifiableList(objectList);
  }


  public Collection<org.bradetia.dataset.Object> getObjects(boolean deep) {
    Collection<org.bradetia.dataset.Object> objs = getObjects();
    Collection<org.bradetia.dataset.Object> objs2 = new ArrayList<org.bradetia.dataset.Object>(objs);

    // Deep mode adds every object found below each top-level object, after the top-level ones.
    // Parameters are skipped.
    if(deep) {
      Collection<TypedElement> subObjPar;
      Iterator i1 = objs.iterator();
      while(i1.hasNext()) {
        org.bradetia.dataset.Object obj = (org.bradetia.dataset.Object)i1.next();
        subObjPar = obj.getObjectsAndParameters(true);
        Iterator i2 = subObjPar.iterator();
        while(i2.hasNext()) {
          TypedElement typedElem = (TypedElement)i2.next();
          if(typedElem instanceof org.bradetia.dataset.Object) {
	    objs2.add((org.bradetia.dataset.Object)typedElem);
          }
        }
      }
    }
    return Collections.unmodifiableCollection(objs2);
  }


  public void setObjects(Collection objects)  
                                              throws UnsupportedOperationException {  
    // Objects can only be added one at a time through addObject().
    throw new UnsupportedOperationException("DatasetImpl.setObjects()"); 
  }


  /** Returns the type dictionary associated to this dataset.
    * @return a TypeDictionary containing this dataset's package.
    */
  public TypeDictionary getTypeDictionary() {
    return typeDict;
  }


  /** Returns the package of this dataset, from the Inforef schema; if
    * there is none, a package named after this dataset's hash code is
    * looked up or added in the type dictionary.
    * @return the package of this dataset.
    */
  public org.bradetia.jdict.Package getPackage() {
    // Resolved lazily and cached. The inforef schema is tried first, then a package named after
    // this element's hash code. For example, hash -42 gives "dataset_42", which is found or added
    // in the type dictionary. Integer.MIN_VALUE stays negative when negated.
    if(thePackage == null) {
      Inforef inforef = getInforef();
      if(inforef != null) {
        Schema schema = inforef.getSchema();
        if(schema != null) {
          thePackage = schema.getSchema();
        }
      }
      if(thePackage == null) {
        int hc = hashCode();
        if(hc < 0)  hc *= -1;
        String myUid = "dataset_" + Integer.toString(hc);
        thePackage = typeDict.findPackage(myUid);
        if(thePackage == null) {
          thePackage = typeDict.addPackage(myUid);
        }
      }
    }
    return thePackage;
  }



  /** Returns <code>true</code> if this dataset has contents equal to
    * given dataset ds.  Two datasets are equal 
    * if they contain Objects with the same ids and equal contents.
    * @param ds the dataset with which this one is compared.
    * @param commonObjSet a set storing the Objects belonging to both
    * datasets.
    * @return true if this dataset as equal contents to given dataset ds.
    */
  public boolean equalContents(Dataset ds, Set<org.bradetia.dataset.Object> commonObjSet) {
    boolean equalContents = true;
    // commonObjSet is cleared first. It then receives the matching objects taken from ds, not the
    // ones from this dataset.
    if(commonObjSet != null)
      commonObjSet.clear();

    Collection<org.bradetia.dataset.Object> thisObjSet = getObjects();
    Collection<org.bradetia.dataset.Object> dsObjSet = ds.getObjects();
    // A size mismatch returns false before commonObjSet is filled, so the set stays empty.
    if(thisObjSet.size() != dsObjSet.size()) {
      return false;
    }
    // build a map
    Map<String, org.bradetia.dataset.Object> objMap = new HashMap<String, org.bradetia.dataset.Object>();
    Iterator it = thisObjSet.iterator();
    while(it.hasNext()) {
      org.bradetia.dataset.Object obj = (org.bradetia.dataset.Object)it.next();
      // If two objects share an id, only the last one stays in the map.
      objMap.put(obj.getId(), obj);
    }
    // compare contents
    it = dsObjSet.iterator();
    while(it.hasNext()) {
      org.bradetia.dataset.Object obj = (org.bradetia.dataset.Object)it.next();
      // Every object of ds must match an object of this dataset with the same id. With equal
      // counts and distinct ids, this covers both sides.
      if(objMap.get(obj.getId()) != null
      && objMap.get(obj.getId()).equalContents(obj)) {
        if(commonObjSet != null)
          commonObjSet.add(obj);
      } else {
        // There is no early exit, so commonObjSet collects every match even when the result is
        // false.
        equalContents = false;
      }
    }
    return equalContents;
  }

} // class DatasetImpl
