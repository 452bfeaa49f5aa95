package org.bradetia.util.ldap;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Mapping between LDAP distinguished names and POID names.
 */
public final class LdapHelper {

    /** separates the RDN values of a POID name that spans several levels */
    public static final char PATH_SEPARATOR = '—';

    private LdapHelper() {
    }

    /**
     * The POID name of the entry with the given DN: the values of its RDNs below the enclosing
     * context, most general first, joined by {@link #PATH_SEPARATOR}; without a context (or when the
     * DN is not below it) the value of its last RDN alone.
     *
     * @param name the DN of the entry
     * @param top the DN of the enclosing context, or null
     */
    public static String mapDN2PoidName(LdapName name, LdapName top) {
        LdapName route = top != null && name.size() > top.size() && name.startsWith(top)
                ? (LdapName) name.getSuffix(top.size())
                : (LdapName) name.getSuffix(name.size() - 1);
        StringBuilder b = new StringBuilder();
        for (Rdn rdn : route.getRdns()) {
            if (b.length() > 0) {
                b.append(PATH_SEPARATOR);
            }
            b.append(rdn.getValue());
        }
        return b.toString();
    }
}
