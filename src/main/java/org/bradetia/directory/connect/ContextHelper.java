package org.bradetia.directory.connect;

import java.net.URI;
import java.util.Comparator;
import java.util.Date;

/**
 * A Contexts Helper is a Connection Helper bound to a
 * named context on a server
 */
public abstract class ContextHelper extends ConnectionHelper {

    /**
     * Name of the context
     */
    private String contextName;

    /**
     * instanciate a context helper for an URI
     *
     * @param serverUri server endpoint either:
     *                  local file ex: file:/c:/users/mylocalinformationBase.base-certs
     *                  LDAP: ldaps://ldap_server_dns_name:port/jndi_dn
     *                  MYSQL: mysql://mysqlDNS?something etc
     * @param name      to retrieve
     */
    public ContextHelper(final URI serverUri, final String name, final String distinguishedName, String descriptionStr) {
        super(serverUri, distinguishedName, descriptionStr);
        setContextName(name);
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
    }

    /**
     * instanciate a context helper for an URI
     *
     * @param serverUri server endpoint either:
     *                  local file ex: file:/c:/users/mylocalinformationBase.base-certs
     *                  LDAP: ldaps://ldap_server_dns_name:port/jndi_dn
     *                  MYSQL: mysql://mysqlDNS?something etc
     * @param name      to retrieve
     */
    public ContextHelper(final URI serverUri, final String name, final String distinguishedName) throws Throwable {
        this(serverUri, name, distinguishedName, null);
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * retrieve the Name for this context
     */
    public String getContextName() {
        return contextName;
    }

    /**
     * method for setting the Context Provided name
     * for this Helper
     *
     * @param contextName for specific setups
     */
    public final void setContextName(String contextName) {
        this.contextName = contextName;
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, getContextName()).append
                (getDn() == null ? "" : getDn()).
                toString();
    }

    public int compareTo(ContextHelper helper) {
        final Comparator<ContextHelper> comparator =
                Comparator.comparing(ContextHelper::getServerURI).
                        thenComparing(ContextHelper::getContextName);
        return comparator.compare(this, helper);
    }

    @Override
    public URI buildURI() {
        return getServerURI();
    }

    /**
     * throws the given Throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
