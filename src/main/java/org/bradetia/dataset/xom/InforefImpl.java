package org.bradetia.dataset.xom;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.Elements;

import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetDTDException;
import org.bradetia.dataset.Description;
import org.bradetia.dataset.Inforef;
import org.bradetia.dataset.Origin;
import org.bradetia.dataset.Schema;

/** Implementation of an <b>inforef</b> element.
  */
public class InforefImpl extends Element implements Inforef {

  /** Creates a new inforef element.
    * @param args args[0]: String namespace URI, or null args for none.
    */
  public InforefImpl(Object[] args) {
    // Null args gives an inforef in no namespace, which is the form DatasetImpl creates. Every new
    // inforef is registered with the DTD inforef class.
    super("inforef", args == null ? null : (String)args[0]);
    org.bradetia.dataset.DatasetDTD.getInforefClass().addInstance(this);
  }

  /** Returns the dataset this inforef belongs to.
    * @return the parent dataset.
    */
  public org.bradetia.dataset.Dataset getDataset() {
    // The cast requires the parent to be a Dataset. A detached inforef returns null.
    return (org.bradetia.dataset.Dataset)getParent();
  }


  /** Returns an external reference (external URI). 
    * There <em>can</em> be an external URI defined (to refer to a file stored 
    * outside the current document or dataset), according to the the DTD 
    * definition, but it is <code>null</code> by default. 
    * It is the responsibility of the application to fix this 
    * external URI name.
    * 
    * @return the external URI, or <code>null</code> of there is none.
    */
  public String getRef() {
    return getAttributeValue("href");
  }        


  /** Sets an external reference (external URI). 
    * Modifies the <code>href</code> attribute of this inforef object.
    * @param ref the new external reference.
    */
  public void setRef(String ref) { 
    Attribute attr = getAttribute("href");
    
    // Reuses an existing href attribute rather than adding another one.
    if(attr != null) {
      attr.setValue(ref);
    } else {
      addAttribute(new Attribute("href", ref));
    }
  }        


  /** Returns the Origin child element of this Inforef element.  
    * @exception IllegalStateException if multiple origin elements found.
    * @return the origin instance associated to this inforef element.
    */
  public org.bradetia.dataset.Origin getOrigin() {
    Elements origins = getChildElements("origin");
    // More than one origin is reported as an error rather than picking one.
    if(origins.size() > 1) {
      throw new IllegalStateException("multiple origins in inforef");
    }
    org.bradetia.dataset.Origin origin = null;
    if(origins.size() > 0) {
      origin = (org.bradetia.dataset.Origin)origins.get(0);
    }
    return origin;
  }


  /** Creates a new Origin element, adds it to this Inforef.
    * @param author the user that created the container dataset.
    * @param organization the organisation the container dataset is attached to.
    * @param ref an external reference (external URI), <code>null</code>
    * by default.
    *
    * @exception DatasetDTDException if an origin already exists for this 
    * inforef.
    * @return a newly created OriginImpl instance.
    */
  public org.bradetia.dataset.Origin newOrigin(String author, String organization,
                                               String ref) throws DatasetDTDException {
    // Only one origin is allowed. If several already exist, getOrigin() throws
    // IllegalStateException instead.
    if(getOrigin() != null) {
      throw new DatasetDTDException("attempt to create "
                                             + "more than one Origin in Inforef");
    }
    org.bradetia.dataset.Origin newOrigin = new org.bradetia.dataset.xom.OriginImpl(author, organization, ref);
    appendChild((Element)newOrigin);
    return newOrigin;
  }


  /** Removes the Origin element from this INFOREF.
    */
  public void removeOrigin() {
    Origin origin = getOrigin();
    if(origin == null) {
      return;
    }
    // Removed from the DTD origin class before it is detached, so the instance list stays in step
    // with the tree.
    DatasetDTD.getOriginClass().removeInstance(origin);
    removeChild((Element)origin);
  }


  /** Returns the Description child element of this Inforef element.  
    * Returns <code>null</code> is not description is found.
    * @exception IllegalStateException if multiple description elements found.
    * @return the description of this inforef element (its textual content), 
    * or <code>null</code> if none has been specified.
    */
  public String getDescription() {

    // Returns the description text, not the element. Callers needing the element must use
    // getChildElements("description").
    Elements descriptions = getChildElements("description");
    Description desc;

    if(descriptions.size() > 1) {
      throw new IllegalStateException("multiple descriptions in inforef");
    }
    if(descriptions.size() == 1) {
      desc = (Description)descriptions.get(0);
      return desc.getDesc();
    } else {
      return null;
    }
  }


  /** Creates a new Description element, and adds it to this Inforef.
    * @param text description to be added.
    * @exception DatasetDTDException if a description already exists for this inforef.
    * @return the description newly created.
    */
  public org.bradetia.dataset.Description newDescription(String text) throws DatasetDTDException {
    // An existing description element yields non-null text, so it blocks a second one however
    // short its text is.
    if(getDescription() != null) {
      throw new DatasetDTDException("attempt to create "
                                             + "more than one Description in Inforef");
    }
    DescriptionImpl newDescription = new org.bradetia.dataset.xom.DescriptionImpl();
    // Appended while still empty, then filled. Because setDesc appends, the element ends up
    // holding exactly this text.
    appendChild(newDescription);
    newDescription.setDesc(text);
    return newDescription;
  }


  /** Removes the Description element from this INFOREF.
    */
  public void removeDescription() {
    // Unlike getDescription(), this does not check for several descriptions. Only the first one is
    // removed.
    Elements descriptions = getChildElements("description");
    if(descriptions.size() > 0) {
      Element node = descriptions.get(0);
      DatasetDTD.getDescriptionClass().removeInstance(node);
      removeChild(node);
    }  
  }


  /** Returns the Schema child element belonging to this Inforef element.  
    * @exception IllegalStateException if multiple schemas found.
    * @return the schema of this Inforef.
    */
  public Schema getSchema() {
    // The single schema ties the dataset to its package; DatasetImpl.getPackage() reads it from
    // here.
    Elements schemas = getChildElements("schema");    
    if(schemas.size() > 1) {
      throw new IllegalStateException("multiple schemas in inforef");
    }
    Schema schema = null;
    if(schemas.size() > 0) {
      schema = (Schema)schemas.get(0);
    }
    return schema;
  }


  /** Creates a new Schema element and add it to this Inforef.
    * @param pkg the schema (package) associated to this Inforef.
    * @param ref an external reference (external URI). 
    * @return a newly created SchemaImpl instance.
    * @see #getRef()
    */
  public Schema newSchema(org.bradetia.jdict.Package pkg, String ref) 
                               throws DatasetDTDException {
    // At most one schema per inforef. The dataset's package cannot be replaced through a second
    // schema.
    if(getSchema() != null) {
      throw new DatasetDTDException("attempt to create more than "
                                             + "one Schema in Inforef");
    }
    SchemaImpl newSchema = new SchemaImpl(pkg, ref);
    appendChild((Element)newSchema);
    return newSchema;
  }


  /** Removes the Schema element from this INFOREF.
    */
  public void removeSchema() {
    Schema schema = getSchema();
    if(schema == null) {
      return;
    }
    // Unregistered from the DTD schema class before it is detached, as with the origin.
    DatasetDTD.getSchemaClass().removeInstance(schema);
    removeChild((Element)schema);
  }

} // class InforefImpl
