package org.bradetia.dataset;

/** Maps inner id (typically a user-defined, number identifier, although it
  * can be an arbitrary string) into an external id (typically an URI and
  * a Node).
  * It must be able to perform the inverse mapping.
  */
public interface IdMapper {

  /**
   * Mode selectors for map() and reverseMap(). Callers compare against these constants, so the two
   * values only need to differ from each other.
   */
  public static final int ID   = 100081101;
  public static final int HREF = 100081102;


  /** Maps inner id @param innerId into an external id. 
    *
    * @param mode either IdMapper.ID or IdMapper.HREF.
    * @param innerId the inner id to be mapped.
    * @return the external id (an URI, or Node name, or...).
    */
  public String map(int mode, String innerId);


  /** Maps external id @param href into an inner id. Must perform the
    * inverse mapping of <code>map()</code>.
    *
    * @param mode either IdMapper.ID or IdMapper.HREF.
    * @param href the external id to be mapped.
    * @return the inner id mapped from given external id.
    */
  public String  reverseMap(int mode, String href);
}
