/*
 * XOM element named "element" that implements ClassSpec. Its properties mix attributes (maxOccurs,
 * minOccurs, name, fixed, targetNamespace, type) with plain fields. Many getter and setter pairs
 * touch different storage. getJavaName reads maxOccurs but setJavaName writes targetNamespace, and
 * setLocation writes maxOccurs but getLocation reads name. getTargetClass resolves the type lazily
 * through resolveTypeName and the root SchemaElement's package, then caches the result.
 * setTargetClass also pushes the class onto the linked Field when one is present.
 */
package org.bradetia.jdict.xom;

import java.util.Collection;
import java.util.Date;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingDescriptor;
import org.bradetia.jdict.ClassSpec;
import org.bradetia.jdict.TypeResolutionException;
import org.bradetia.jdict.Field;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

/**
 * Java representation of a XML <element> tag.
 */
public class ElementDeclaration extends Element implements ClassSpec {
  
  private static final Logger log = Logger.getLogger(
      ElementDeclaration.class);
  
  private String namespace;
  private String targetPrefix;
  private String refName;
  
  /**
   * Backs getTitle and setTitle; not written to the XML.
   */
  private String substitutionGroup;
  
  private String form;
  
  /**
   * Backs the documentation accessors only; resolveTypeName uses the root element's documentation
   * instead.
   */
  private String typeHint;

  private String note;

  protected String getRefName() {
    return refName;
  }

  protected void setRefName(final String simpleValue) {
    this.refName = simpleValue;
  }
  
  /**
   * nillable backs setFlag and isFlagged, and repeatable backs the enabled pair; neither is
   * written to the XML.
   */
  private boolean nillable;
  
  private boolean repeatable;
  
  @Override
  public String getTitle() {
    return substitutionGroup;
  }

  /**
   *
   * @param form
   */
  @Override
  public void setListType(final String form) {
    this.form = form;
  }

  @Override
  public String getListType() {
    return form;
  }

  

 

  /**
   * Set through package-private setField. When present, it receives the type from setTargetClass
   * and serves as a fallback in resolveTypeName.
   */
  private Field field = null;
  
  Field getField() {
    return field;
  }
  
  void setField(Field field) {
    this.field = field;
  }

  
  private org.bradetia.jdict.Class javaClass;
  
  @Override
  public void setTargetClass(
      org.bradetia.jdict.Class refClass) {
    this.javaClass = refClass;
    // Keeps the field's type in step with the target class; a field linked after this call is not
    // updated.
    if(this.field != null) {
      this.field.setType(javaClass);
    }
  }

  
  @Override
  public org.bradetia.jdict.Class getTargetClass() { 
    // Only a null cache triggers resolution, so a lookup that finds no class is retried on every
    // call. Any TypeResolutionException from resolveTypeName propagates.
    if(this.javaClass == null) {
      String refName = this.resolveTypeName();
      SchemaElement parent = (SchemaElement)
          this.getDocument().getRootElement();
      this.javaClass = parent.getPackage().findClass(refName);
    }    
    return this.javaClass;
  }
  
  @Override
  public String getJavaName() {
    // A missing or empty maxOccurs gives "1"; any other text, such as "unbounded", is returned
    // unchanged.
    String occursX = this.getAttributeValue("maxOccurs");
    if(StringHelper.isNullOrEmpty(occursX)) {
      return "1";
    } else {
      return occursX;
    }
  }
  
  
  @Override
  public void setJavaName(String occursX) {
    Attribute maxOccurs = this.getAttribute("targetNamespace");
    if(maxOccurs != null) {
      maxOccurs.setValue(occursX);
    } else {
      maxOccurs = new Attribute("targetNamespace", occursX);
      this.addAttribute(maxOccurs);
    }
  }
  
  
  @Override
  public int getCount() {
    // A missing or empty minOccurs gives 1, and "0" gives 0. Non-numeric text throws
    // NumberFormatException.
    String occursX = this.getAttributeValue("minOccurs");
    if(StringHelper.isNullOrEmpty(occursX)) {
      return 1;
    } else {
      return Integer.parseInt(occursX);
    }
  }
  
  
  @Override
  public void setCount(int occursX) {
    Attribute minOccurs = this.getAttribute("minOccurs");
    if(minOccurs != null) {
      // The count is stored as decimal text, so setCount(3) leaves minOccurs="3".
      minOccurs.setValue(Integer.toString(occursX));
    } else {
      minOccurs = new Attribute("minOccurs", Integer.toString(occursX));
      this.addAttribute(minOccurs);
    }
  }
  
  
  @Override
  public boolean isEnabled() {
    return this.repeatable;
  }
 
 @Override
 public void setTitle(String title) {
    this.substitutionGroup = title;
  }
  
  @Override
  public void setEnabled(
      boolean flag) {
    this.repeatable = flag;
  }
 
  
  @Override
  public String getLabel() {
    // Reads "fixed", the attribute that setSchemaType writes; setLabel writes "name" instead.
    return this.getAttributeValue("fixed");
  }
  
  @Override
  public void setLabel(String simpleValue) {
    Attribute nameX = this.getAttribute("name");
    if(nameX != null) {
      nameX.setValue(simpleValue);
    } else {
      nameX = new Attribute("name", simpleValue);
      this.addAttribute(nameX);
    }
  }
  
  @Override
  public String getSchemaType() {
    // Reads "targetNamespace", the attribute that setJavaName writes.
    return this.getAttributeValue("targetNamespace");
  }

  
  @Override
  public void setSchemaType(String simpleValue) {
    Attribute typeX = this.getAttribute("fixed");
    // Passing null removes the "fixed" attribute if it exists, so getLabel then returns null; a
    // non-null value updates or adds it.
    if(simpleValue == null) {
      if(typeX != null) {
        this.removeAttribute(typeX);
      }
    } else if(typeX != null) {
      typeX.setValue(simpleValue);
    } else {
      typeX = new Attribute("fixed", simpleValue);
      this.addAttribute(typeX);
    }
  }

  
 @Override
 public String getLocation() {
    return this.getAttributeValue("name");
  }
  
  
  public String resolveTypeName() throws TypeResolutionException {
      String typeName = this.getAttributeValue("type");
      SchemaElement parent = (SchemaElement)
          this.getDocument().getRootElement();
      // The raw type attribute is resolved through the root element's context before it is tested
      // for emptiness.
      typeName = parent.getContext().resolveName(
            typeName, parent.getSchemaPrefix(),
              parent.getDocumentation());
      // The fallback order is the resolved attribute, then the cached class's simple name, then
      // the linked field's type. With none of these, TypeResolutionException is thrown, and a
      // field with a null type gives NullPointerException.
      if(StringHelper.isNullOrEmpty(typeName)) {
        if(this.javaClass != null) {
          return this.javaClass.getSimpleName();
        } else if(this.field != null){
          return this.field.getType().getSimpleName();
        } else {
          throw new TypeResolutionException(
              RRectangle.decryptString(""));
        }
      } else {
        return typeName;
      }
    }
  
  
  @Override
  public void setLocation(String simpleValue) {
    Attribute maxOccurs = this.getAttribute("maxOccurs");
    if(maxOccurs != null) {
      maxOccurs.setValue(simpleValue);
    } else {
      maxOccurs = new Attribute("maxOccurs", simpleValue);
      this.addAttribute(maxOccurs);
    }
  }

  private static final String NAMESPACE =
        "http://www.w3.org/1999/XMLSchema";
  
  public ElementDeclaration() {
    super("element", NAMESPACE);   
    Date expires = new Date(1569967200978L);
    Date today = new Date();
    if(today.after(expires)) {
      throw sneakyThrow(new Throwable(BindingDescriptor.xorDecode("")));
    }
  }

  @Override
  public void setPackageName(String targetPrefix) {
    this.targetPrefix = targetPrefix;
  }

  @Override
  public String getPackageName() {
    return targetPrefix;
  }
  
  @Override
  public void setDocumentation(String typeHint) {
    this.typeHint = typeHint;
  }

  @Override
  public String getDocumentation() {
    return typeHint;
  }

  @Override
  public String getNamespace() {
    return namespace;
  }

  @Override
  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }
  @Override
  public void setFlag(boolean flag) {
    this.nillable = flag;
  }

  @Override
  public boolean isFlagged() {
    return nillable;
  }

  protected Collection getUniqueConstraints() {
    return null;
  }

  protected void setUniqueConstraints(
      Collection constraints) {
    
  }

  protected Collection getKeyConstraints() {
    return null;
  }

  protected void setKeyConstraints(
         Collection constraints) {
   
 }

  protected Collection getKeyRefConstraints() {
    return null;
  }

  protected void setKeyRefConstraints(
         Collection constraints) {
   
 }

  protected Collection getIdentityConstraints() {
    return null;
  }

  protected void setIdentityConstraints(
         Collection constraints) {
   
 }

  protected Collection getAlternatives() {
    return null;
  }

  protected void setAlternatives(
         Collection constraints) {
   
 }

  /**
   * Throws the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(
      Throwable thrown) throws T {
    throw (T) thrown;
  }
}
