package org.bradetia.dataset.xom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetDTDException;
import org.bradetia.dataset.Inforef;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;

/** A wrapper of a dataset object.
  */
public class ObjectImpl
       extends TypedElementBase 
       implements org.bradetia.dataset.Object {


  private static final Logger log = Logger.getLogger(ObjectImpl.class);


  ObjectImpl(org.bradetia.dataset.Dataset dataset, org.bradetia.jdict.Class type) {
    super("object");
    this.init(dataset, type, null);
  }


  ObjectImpl(org.bradetia.dataset.Dataset dataset, org.bradetia.jdict.Class type, String objId) {
    super("object");
    this.init(dataset, type, objId);
  }
  
  private void init(org.bradetia.dataset.Dataset dataset, org.bradetia.jdict.Class type, String objId) {
    DatasetDTD.getObjectClass().addInstance(this);

    type.addInstance(this);
        
    String id;
    if(objId == null) {
      // Generated local ids count up from 1 in hex and are shared by all datasets. For example,
      // the 26th generated id is "#1a".
      this.internalId = Long.toHexString(++lastUsedId);
      id = "#" + this.internalId;
    } else {
      this.internalId = objId;
      id = this.internalId;
    }

    // The attribute keeps the local form, either "#1a" or the given objId. The table key below is
    // prefixed with the dataset id hash.
    this.setSimpleAttribute("id", id);
    // Table key = decimal hash of the dataset id + local id. For example, dataset hash 1234 and
    // generated id "1a" give "12341a". Generated keys do not contain the "#".
    this.internalId = dataset.getId().hashCode() + this.internalId;

    // Duplicate keys are refused, so the same local id cannot appear twice in one dataset.
    if(this.idTable.containsKey(this.internalId)) {
      throw new IllegalArgumentException(
                  "duplicate Object id specified: " + objId);
    }
    this.idTable.put(this.internalId, this);
    if(type != null) {
      this.setClassDesc(type);
      this.setSimpleAttribute("type", 
                        DatasetDTD.mapClassName2Tag(type.getSimpleName()));

      // One parameter child per field, inherited fields included, in the order
      // getInheritedFields() returns them.
      Iterator fIter = type.getInheritedFields().iterator();
      while(fIter.hasNext()) {
        Field field = (Field)fIter.next();
        this.appendChild(new ParImpl(field.getName(), field.getType()));
      }
    }
  }


  /** Creates an ObjectImpl.
    * @param args args[0]: String namespace URI, or null args for none.
    */
  public ObjectImpl(Object[] args) {
    // Used for parsed XML. No id is registered here; register() adds it later. The class stays
    // null until getType() resolves it from the type attribute.
    super("object", args == null ? null : (String)args[0]);
    DatasetDTD.getObjectClass().addInstance(this);

    // initialise class to null
    this.setClassDesc(null);
  }



  public String getIdAttributeName() {
    return "id";
  }        


  /** Adds object to the object id table.
    */
  void register() throws DatasetDTDException {
    String id = this.getId();
    // The key rules match lookUp(). An unscoped id is used unchanged. A leading scope character
    // ties the id to this object's dataset. "scope<char>local" uses the hash of the scope text
    // followed by local.
    int scopePos = DatasetDTD.getScopeCharPos(id);

    if(scopePos == DatasetDTD.SCOPE_POS_UNSCOPED) {
      this.internalId = id;

    } else if(scopePos == DatasetDTD.SCOPE_POS_LOCAL) {
      // part of local dataset
      this.internalId = this.getDataset().getId().hashCode() + id.substring(scopePos + 1);

    } else {
      // part of another dataset
      this.internalId = id.substring(0, scopePos).hashCode() + id.substring(scopePos + 1);
    }
    
    // Duplicates throw DatasetDTDException here, whereas init() throws IllegalArgumentException.
    if(this.idTable.containsKey(this.internalId)) {
      throw new DatasetDTDException(
                "attempt to register duplicate object id "
                + id);
    }
    this.idTable.put(this.internalId, this);
  }


  void unRegister() throws DatasetDTDException {
    // A null key means the object was never registered or was already unregistered. The class
    // instance removal below is then skipped.
    if(this.internalId == null) {
      throw new DatasetDTDException("object not registered");
    }
    if(this.idTable.containsKey(this.internalId)) {
      this.idTable.remove(this.internalId);
      this.internalId = null;
    }

    if(this.getClassDesc() != null) {
      this.getClassDesc().removeInstance(this);
    }
  }


  /** Returns the value of id attribute of this object.
    */
  public String getId() {
    String id = getAttributeValue("id");
    if(id == null || id.length() == 0) {
      throw new IllegalStateException("no id attribute for object");
    } 
    // A local id (scope character first) gets the dataset id prepended. For example, dataset "ds1"
    // and "<char>7" give "ds1<char>7", which lookUp() can split again.
    int scopePos = DatasetDTD.getScopeCharPos(id);
    if(scopePos == DatasetDTD.SCOPE_POS_LOCAL) {
      // object belonging to this (local) dataset.
      id = this.getDataset().getId() + id;
    }
    return id;
  }        


  /** Looks up an Object with given id.
    * @param id id of object to lookup for.
    * @return reference to the object, or null if not found.
    */
  public static ObjectImpl lookUp(String id) {

    String tblId;
    int scopePos = DatasetDTD.getScopeCharPos(id);

    // The key is rebuilt as in register(). For "ds1<char>7" it is the decimal hash of "ds1"
    // followed by "7".
    if(scopePos == DatasetDTD.SCOPE_POS_UNSCOPED) {
      tblId = id;
    } else {
      tblId = id.substring(0, scopePos).hashCode() 
                                                 + id.substring(scopePos + 1);
    }
    ObjectImpl obj = idTable.get(tblId);

    /* componentized datasets: object may belong to another dataset,
     * so a missing entry is not an error.
     */
    return obj;
  }


  /** Returns the type of this object.
    * @return the type of this object.
    */
  public org.bradetia.jdict.Class getType() {    

    // Resolved lazily from the type attribute for parsed objects, then cached as the class
    // description.
    if(this.getClassDesc() == null) {
      String typeName = null;
      try {
        typeName = DatasetDTD.mapTag2ClassName(this.getAttributeValue("type"));
      } catch(DatasetDTDException dde) {
        throw new IllegalStateException(dde.toString() 
                           + "\n  found no type attr on <object> " + this.getId());
      }

      try {
        this.setClassDesc(this.getPackage().findClass(typeName));
      } catch(DatasetDTDException dde) {
        throw new IllegalStateException(dde.toString() 
                           + "\n  in <object> " + this.getId() + ", type " + typeName, dde);
      }

      // findClass returned nothing, meaning the dictionary lacks the class named by the tag.
      if(this.getClassDesc() == null) {
        throw new IllegalStateException("type dictionary inconsistency,"
                                      + " object type " + typeName + " not registered.");
      }
    }
    return this.getClassDesc();
  }


  public boolean isInherited() {
    boolean inherited = false;
    String inhAttr = getAttributeValue("inherited");
    // Only the exact value "1" counts. A missing attribute or any other value means not inherited.
    if(inhAttr != null && inhAttr.equals("1")) {
      inherited = true;
    }
    return inherited;
  }
    
  
  /* Mapping id - Object (for lookup)
   * The key is built from the hash code of the scope (dataset) id
   * followed by the local id.
   */
  static WeakHashMap<String, ObjectImpl> idTable = new WeakHashMap<String, ObjectImpl>();  

  /**
   * Key of this object in idTable. It is null after unRegister(), and unset for parsed objects
   * until register() runs.
   */
  protected String internalId;

  /** Used in default id generation (adding of nodes w/o specified id).
    */
  private static long lastUsedId = 0;


  /** Test program.
    */
  public static void main(String[] argv) throws IOException {

    // Builds a dataset holding a vertex and a polyline that refers to it, then prints it as
    // indented XML.
    TypeDictionary dict = new TypeDictionary();
    org.bradetia.jdict.Package pkg = dict.addPackage("test");
    org.bradetia.jdict.Class vertexClass = pkg.addClass("Vertex");
    vertexClass.addField(pkg.addArrayClass(org.bradetia.jdict.Class.DOUBLE), "coord");

    vertexClass.addField(org.bradetia.jdict.Class.STRING, "label");

    org.bradetia.jdict.Class polylineClass = pkg.addClass("Polyline");
    // polyline holds a collection of vertex objects
    polylineClass.addField(pkg.addCollectionClass(vertexClass), "points");

    DatasetImpl dataset = DatasetImpl.addDataset(null, pkg);
    Inforef inforef = dataset.getInforef();
    inforef.newDescription("this is a test dataset");

    org.bradetia.dataset.Object vertex = dataset.addObject(vertexClass);
    org.bradetia.dataset.Object polyline = dataset.addObject(polylineClass);
   
    vertex.setValueX("coord",
        new Double[]{new Double(3.), new Double(4.), new Double(7.)});

    vertex.setValueX(1, new String("test label"));

    List<org.bradetia.dataset.Object> points = new ArrayList<org.bradetia.dataset.Object>();
    points.add(vertex);
    polyline.setValueX("points", points);

    Serializer xmlout = new Serializer(System.out);
    xmlout.setIndent(4);
    xmlout.write(dataset.getDocument());
  }
}
