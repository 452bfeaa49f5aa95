/*
 * Declares the attributes of an application process entry as an X500EntryLink, with one name
 * constant per getter. seeAlso is multi-valued: it is read as a list and set from a raw Collection
 * or from an originator POID with one string. The other attributes are single strings.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface ApplicationProcess extends X500EntryLink {
    public static final String SEEALSO = "seeAlso";
    public static final String LOCALITYNAME = "localityName";
    public static final String COMMONNAME = "commonName";
    public static final String DESCRIPTION = "description";
    public static final String ORGANIZATIONALUNITNAME =
        "organizationalUnitName";

    String getOrganizationalUnitName();

    void setDescription(String description);

    void setSeeAlso(POID originator, String seeAlso);

    void setOrganizationalUnitName(String organizationalUnitName);

    List<String> getSeeAlso();

    String getDescription();

    void setLocalityName(String localityName);

    String getLocalityName();

    String getCommonName();

    /**
     * The raw Collection skips compile-time element checks, unlike the List<String> returned by
     * getSeeAlso.
     */
    void setSeeAlso(Collection seeAlso);

    void setCommonName(String commonName);
}
