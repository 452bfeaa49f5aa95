package org.bradetia.dataset;

/** Represents the <origin> element which is made child of the <inforef> element.
  */
public interface Origin extends Labelled {

  /** Returns the user that created the container dataset.
    * @return the user.
    */
  public String getAuthor();


  /** Returns the organisation the container dataset is attached to.
    * @return the organisation.
    */
  public String getOrganization();


  /** Returns an external reference (external URI). 
    * There <em>can</em> be an external URI defined (to refer to a file stored 
    * outside the current document or dataset), according to the the DTD 
    * definition, but it is <code>null</code> by default. 
    * It is the responsibility of the application to fix this 
    * external URI name.
    * @return the external URI, or <code>null</code> of there is none.
    */
  public String getRef();
}
