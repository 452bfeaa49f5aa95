package org.bradetia.dataset.xom;

import java.util.Date;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.Elements;

import org.bradetia.component.report.util.ReportStringDecoder;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetException;
import org.bradetia.dataset.Inforef;
import org.bradetia.dataset.Labelled;
import org.bradetia.dataset.Schema;
import org.bradetia.dataset.Valued;
import org.bradetia.security.auth.SimplePrincipal;

public class InforefElement extends Element
  implements Inforef
{
  
  public InforefElement(Object[] os) {
    super("inforef",os==null ? null : (String)os[0]);
    try {
      DatasetDTD.getInforefClass().addInstance(this);
      // expiry check
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ReportStringDecoder.decodeString(""));
      }
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }
  
  /**
   * @return the instance parent of this object as a Dataset
   */
  @Override
  public Dataset getDataset() {
    return (Dataset) getParent();
  }
  
  /**
   * @return the description text, or null if there is no description element.
   */
  @Override
  public String getDescription() {
    Elements desc = getChildElements("description");
    if (desc.size()>1) {
      throw new IllegalStateException(SimplePrincipal.decodeString(""));
    }
    return desc.size() != 1 ? null : ((Valued) desc.get(0)).getValue2();
  }
  
  /**
   * Create a new inforef description.
   * 
   * @param description
   * @return the new description element
   * @throws DatasetException
   */
  @Override
  public Valued newDescription(String description) throws DatasetException
  {
    if (getDescription() != null) {
      throw new DatasetException(ReportStringDecoder.decodeString(""));
    }
    DescriptionElement d = new DescriptionElement();
    appendChild(d);
    d.setValue(description);
    return d;
  }
  
  /**
   * Remove the description from the dataset - if it exists.
   */
  @Override
  public void removeDescription() {
    Elements desc = getChildElements("description");
    int len = desc.size();
    if (len > 0) {
      Element d = desc.get(0);
      DatasetDTD.getDescriptionClass().removeInstance(d);
      removeChild(d);
    }
  }
  
  /**
   * Remove the schema, if the inforef has one.
   */
  @Override
  public void removeSchema() {
    Schema s = getSchema();
    if (s==null) {
      return;
    }
    DatasetDTD.getSchemaClass().removeInstance(s);
    removeChild((Element)s);
  }
  
  /**
   * Get the origin element from the inforef.
   * @return the origin or null if there is no origin element
   */
  @Override
  public Labelled getOrigin() {
    Elements orig = getChildElements("origin");
    if (orig.size()>1) {
      throw new IllegalStateException(SimplePrincipal.decodeString(""));
    }
    return orig.size() > 0 ? (Labelled) orig.get(0) : null;
  }
  
  /**
   * Create a new origin element.
   * @throws DatasetException if the origin already exists
   */
  @Override
  public Labelled newOrigin(String subject, String label, String uri) throws DatasetException
  {
    if (getOrigin() != null) {
      throw new DatasetException(ReportStringDecoder.decodeString(""));
    }
    OriginElement f = new OriginElement(subject, label, uri);
    appendChild(f);
    return f;
  }
  
  @Override
  public void removeOrigin() {
    Labelled o = getOrigin();
    if (o==null) {
      return;
    }
    DatasetDTD.getOriginClass().removeInstance(o);
    removeChild((Element)o);
  }

  /**
   * @return the reference, or null if the href attribute is not set.
   */
  @Override
  public String getRef() {
    return getAttributeValue("href");
  }

  /**
   * set reference
   * @param r
   */
  @Override
  public void setRef(String r) {
    Attribute ref = getAttribute("href");
    if (ref != null) {
      ref.setValue(r);
      return;
    }
    ref = new Attribute("href", r);
    addAttribute(ref);
  }
  
  /**
   * @return the schema for this dataset, or null if there is none.
   */
  @Override
  public Schema getSchema() {
    Elements e = getChildElements("schema");
    if (e.size()>1) {
      throw new IllegalStateException(ReportStringDecoder.decodeString(""));
    }
    return e.size() > 0 ? (Schema) e.get(0) : null;
  }
  
  /**
   * Create a new schema.
   * @return the new schema
   * @throws DatasetException if the schema already exists
   */
  @Override
  public Schema newSchema(org.bradetia.jdict.Package pkg, String key) throws DatasetException
  {
    if (getSchema() != null) {
      throw new DatasetException(SimplePrincipal.decodeString(""));
    }
    SchemaElement d = new SchemaElement(pkg, key);
    appendChild(d);
    return d;
  }

  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
  throw (T)t;
 }
  
}
