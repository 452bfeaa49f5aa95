package org.bradetia.dataset;

/** Thrown when an operation results in a dataset DTD inconsistency.
  */
public class DatasetDTDException extends RuntimeException {

  /** Creates a DatasetDTDException with specified detail message.
    * @param s detailed message of this exception.
    */
  public DatasetDTDException(String s) {
    // Unchecked, so the throws clauses that name it only document it and do not force callers to
    // catch it.
    super(s);
  }


  /** Creates a DatasetDTDException with specified detail message and reason
    * of this exception.
    * @param s detailed message of this exception.
    * @param e the cause for this exception.
    */
  public DatasetDTDException(String s, Throwable e) {
    // Keeps the underlying cause, which stays available through getCause().
    super(s, e);
  }
}
