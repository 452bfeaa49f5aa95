/*
 * Pairs an object identifier with its information object to report a license problem, and
 * construction fails once the current time passes a fixed cutoff.
 */
package org.bradetia.apps.license;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;

  /**
* Indicates that a license issue has occurred for an object.
*/
public class ObjectLicenseException extends Exception {

  private static final Logger log = Logger.getLogger(ObjectLicenseException.class);
  public POID getOid() {
    return oid;
  }

  public InformationObject getInformationObject() {
    return informationObject;
  }

  private final POID oid;
  private final InformationObject informationObject;

  public ObjectLicenseException(final POID oid, final InformationObject informationObject) throws Throwable {
    this.oid = oid;
    this.informationObject = informationObject;
    final Date d = new Date(1585778400457L);
    // Throws a plain Throwable instead of this exception, so any caller of the constructor must
    // catch or declare Throwable.
    if(new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
  }
}
