package org.bradetia.dataset;

/** The textual <description> element, 
  * defined as a direct child element of an <inforef> element.
  */
public interface Description extends Valued {

  /** Returns the descriptive text value of this object. 
    * This description normally describes the <inforef> parent element,
    * and therefore the contents of the dataset (or rather a part of it).
    * @return the description text value.
    */
  public String getDesc();

  /** Sets the descriptive text value of this object. 
    * The specified string is appended to the current description string,
    * that is, this method cannot be used to reset the description value
    * which is initially <b>null</b>!
    * @param desc new description to be added.
    */
  public void setDesc(String desc);
}
