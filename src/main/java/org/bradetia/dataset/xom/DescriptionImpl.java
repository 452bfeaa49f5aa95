package org.bradetia.dataset.xom;

import nu.xom.Element;

import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.Description;

/** Implementation of a <b>description</b> element.
  */
public class DescriptionImpl extends Element implements Description {

  /** Creates a new description element.
    * @param args args[0]: String namespace URI.
    */
  public DescriptionImpl(Object[] args) {
    // args must be non-null, with args[0] as the namespace URI. The element is registered like the
    // no-argument form.
    super("description", (String)args[0]);
    org.bradetia.dataset.DatasetDTD.getDescriptionClass().addInstance(this);
  }


  /** Creates an empty description element (with only its tag). 
    */
  DescriptionImpl() {
    super("description");
    org.bradetia.dataset.DatasetDTD.getDescriptionClass().addInstance(this);
  }


  /** Returns the descriptive text value of this object. 
    * @return the descriptive string of this description element.
    */
  public String getDesc() {
    // Returns all text appended so far, joined in order.
    return getValue();
  }


  /** Sets the descriptive text value of this object. 
    * @param text new description to be added.
    */
  public void setDesc(String text) {
    // Appends rather than replaces: "a" followed by "b" gives "ab".
    appendChild(text);    
  }

  @Override
  public String getValue2() {
    return getDesc();
  }

  @Override
  public void setValue(String value) {
    setDesc(value);
  }


} // class DescriptionImpl
