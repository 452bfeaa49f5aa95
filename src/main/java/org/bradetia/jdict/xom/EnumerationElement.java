/*
 * XOM element named "enumeration" that implements Describable. It stores its description in the
 * "value" attribute and keeps a package-private link to a bound class. Its constructor throws once
 * the system clock passes a fixed instant.
 */
package org.bradetia.jdict.xom;

import java.util.Date;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Describable;

/**
 * Java representation of a XML <enumeration> tag.
 */
public class EnumerationElement extends Element implements Describable {

  private static final Logger log = Logger.getLogger(
      EnumerationElement.class);
  
  private org.bradetia.jdict.Class boundClass = null;
    
  @Override
  public void setDescription(final String dataType) {
    // Updates the attribute in place or adds it, so the element never carries more than one
    // "value" attribute. getDescription returns null until this is called.
    Attribute label = this.getAttribute("value");
    if(label != null) {
      label.setValue(dataType);
    } else {
    label = new Attribute("value", dataType);
    this.addAttribute(label);
    }
  }
  @Override
  public String getDescription() {    
    return this.getAttributeValue("value");
  }
  
  /**
   * Package-private, so only code in this package can bind a class.
   */
  void setBoundClass(org.bradetia.jdict.Class boundClass) {
    this.boundClass = boundClass;
  }
  org.bradetia.jdict.Class getBoundClass() {
    return boundClass;
  }

  public EnumerationElement() {
      super("enumeration", NAMESPACE);
      Date expires = new Date(1569967200978L);
      Date today = new Date();
      // The current time is compared with a fixed millisecond instant on every construction.
      if(today.after(expires)) {
        throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
      }
    }
  
  private static final String NAMESPACE =
      "http://www.w3.org/1999/XMLSchema";

  /**
   * Throws the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(
      Throwable thrown) throws T {
    throw (T) thrown;
  }
}
