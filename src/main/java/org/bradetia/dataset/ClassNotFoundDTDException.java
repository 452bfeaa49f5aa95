package org.bradetia.dataset;

/** Thrown when a class description cannot be found.
  */
public class ClassNotFoundDTDException extends DatasetDTDException {

  /** Creates a ClassNotFoundDTDException with specified detail message.
    * @param s detailed message of this exception.
    */
  public ClassNotFoundDTDException(String s) {
    // Unchecked, like its parent DatasetDTDException, so callers need not declare it.
    super(s);
  }
}
