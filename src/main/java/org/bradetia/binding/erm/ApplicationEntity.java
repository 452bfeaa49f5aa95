/*
 * Declares the attributes of an application entity entry as an X500EntryLink, with a string
 * constant naming each attribute read by a getter. Organization and organizational-unit names are
 * typed as linked objects. They can be set from the object, from a POID for it, or from an
 * originator POID with a string. The supported application contexts are read as a list of strings.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface ApplicationEntity extends X500EntryLink {

  /**
   * Each constant names one attribute, matching one getter: eight constants for eight getters.
   */
  public static final String PRESENTATIONADDRESS = "presentationAddress";
  public static final String LOCALITYNAME = "localityName";
  public static final String ORGANIZATIONALUNITNAME = "organizationalUnitName";
  public static final String SUPPORTEDAPPLICATIONCONTEXT = "supportedApplicationContext";
  public static final String COMMONNAME = "commonName";
  public static final String DESCRIPTION = "description";
  public static final String ORGANIZATIONNAME = "organizationName";
  public static final String SEEALSO = "seeAlso";

  /**
   * Overloads of setOrganizationName differ only by argument type, so passing null needs a cast to
   * pick one.
   */
  void setOrganizationName(POID<? extends Organization> ID);

  String getLocalityName();

  void setOrganizationName(Organization organizationName);

  String getSeeAlso();

  List<String> getSupportedApplicationContext();

  void setOrganizationalUnitName(OrganizationalUnit organizationalUnitName);

  String getPresentationAddress();

  void setOrganizationName(POID originator, String organizationName);

  void setSeeAlso(String seeAlso);

  /**
   * Takes one string with an originator POID, while the Collection overload takes all values at
   * once.
   */
  void setSupportedApplicationContext(POID originator,
                                      String supportedApplicationContext);

  void setPresentationAddress(String presentationAddress);

  void setOrganizationalUnitName(POID originator, String organizationalUnitName);

  void setLocalityName(String localityName);

  /**
   * The raw Collection is not type-checked at compile time, although
   * getSupportedApplicationContext returns List<String>.
   */
  void setSupportedApplicationContext(Collection supportedApplicationContext);

  String getCommonName();

  Organization getOrganizationName();

  String getDescription();

  OrganizationalUnit getOrganizationalUnitName();

  void setOrganizationalUnitName(POID<? extends OrganizationalUnit> ID);

  void setCommonName(String commonName);

  void setDescription(String description);

}
