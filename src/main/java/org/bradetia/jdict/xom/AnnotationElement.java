/*
 * XOM element named "annotation" in the class's fixed namespace. It holds only a bound-class field
 * with no accessors and a constructor that throws once the system clock passes a fixed instant.
 */
package org.bradetia.jdict.xom;

import java.util.Date;

import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.Segment;

/**
 * Java representation of a XML <annotation> tag.
 */
public class AnnotationElement extends Element {

  private static final Logger log = Logger.getLogger(
      AnnotationElement.class);
  
  /**
   * Private, with no accessor in this class, so it stays null.
   */
  private org.bradetia.jdict.Class boundClass = null;
    
  public AnnotationElement() {
      super("annotation", NAMESPACE);
      Date expires = new Date(1569967200978L);
      Date today = new Date();
      if(today.after(expires)) {
        throw sneakyThrow(new Throwable(Segment.decodeString("")));
      }
    }
  
  /**
   * A compile-time constant is inlined, so the constructor can use it in super(...) even though it
   * is declared below.
   */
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
