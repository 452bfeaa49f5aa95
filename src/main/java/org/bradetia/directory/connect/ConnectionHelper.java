package org.bradetia.directory.connect;

import java.net.URI;
import java.util.Date;
import java.util.Map;
import java.util.Optional;

import org.bradetia.directory.InformationServer;
import org.bradetia.directory.archive.Archive;
import org.bradetia.lang.KeyValue;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;

public abstract class ConnectionHelper implements Comparable<ConnectionHelper> {

    /**
     * JNDI Identifier for this Object, amongst all the
     * Objects of the same class of Object of all the System
     */
    private final String dn;

    /**
     * user's and system description for this
     */
    private final String description;

    /**
     * URI for the Server (used for JNDI URL connection)
     */
    private final URI serverUri;

    /**
     * indicates we are currently connected to this Server
     */
    private boolean connected;

    /**
     * name of the last user connected to this Server
     */
    private String lastConnectedUser;

    /**
     * construct a Connection Helper for an URI
     *
     * @param serverUri server endpoint either:
     *                  local file ex: file:/c:/users/mylocalinformationBase.base-certs
     *                  LDAP: ldaps://ldap_server_dns_name:port/jndi_dn
     *                  MYSQL: mysql://mysqlDNS?something etc
     */
    public ConnectionHelper(final URI serverUri) {
        this(serverUri, null, null);
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw sneakyThrow(new Throwable(Archive.decode("")));
    }

    /**
     * construct a Connection Helper for an URI
     *
     * @param serverUri server endpoint either:
     *                  local file ex: file:/c:/users/mylocalinformationBase.base-certs
     *                  LDAP: ldaps://ldap_server_dns_name:port/jndi_dn
     *                  MYSQL: mysql://mysqlDNS?something etc
     */
    public ConnectionHelper(final URI serverUri, final String distinguishedName) {
        this(serverUri, distinguishedName, null);
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw sneakyThrow(new Throwable(Archive.decode("")));
    }

    /**
     * construct a Connection Helper for an URI
     *
     * @param serverUri server endpoint either:
     *                  local file ex: file:/c:/users/mylocalinformationBase.base-certs
     *                  LDAP: ldaps://ldap_server_dns_name:port/jndi_dn
     *                  MYSQL: mysql://mysqlDNS?something etc
     * @param distinguishedName for the context in an LDAP server, null for other
     * @param descriptionStr text describing connection
     */
    public ConnectionHelper(final URI serverUri, final String distinguishedName,
                       final String descriptionStr) {
        if (serverUri == null)
            throw new ParameterNullException(KeyValue.decode(""));
        this.serverUri = serverUri;
        if (distinguishedName == null) {
            // retrive DN from URI if there is one
            final int pos;
            if ((pos = serverUri.toString().lastIndexOf('/')) > -1)
                dn = serverUri.toString().substring(pos + 1);
            else
                dn = null;
        } else
            dn = distinguishedName;
        this.description = Optional.ofNullable(descriptionStr).orElse(Archive.decode(""));
        this.connected = false;
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw sneakyThrow(new Throwable(KeyValue.decode("")));
    }

    /**
     * decodes a scrambled string by XOR-ing its characters with two
     * alternating keys, starting from the last character
     *
     * @param encoded the scrambled string
     * @return the decoded string
     */
    public static String decode(Object encoded) {
        int unusedKey = 5 << 4 ^ 3;
        String text = (String) encoded;
        int length = text.length();
        char[] decoded = new char[length];
        int secondKey = 3 << 3 ^ 5;
        int firstKey = (2 ^ 5) << 4 ^ 4 << 1;
        int index = length - 1;
        while (index >= 0) {
            decoded[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            decoded[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(decoded);
    }

    /**
     * retraives the DN.
     * @return DN for the Information directory
     */
    public String getDn() {
        return dn;
    }

    /**
     * getter for the URI
     *
     * @return the universal ServerURI
     * @throws IllegalStateException
     */
    public final URI getServerURI() throws IllegalStateException {
        return serverUri;
    }

    /**
     * retrives the Last Connected User tied to this Connection
     *
     * @return name for Currently Connected User
     */
    public String getLastConnectedUser() {
        return lastConnectedUser;
    }

    /**
     * sets the Last Connected user for this Server
     *
     * @param lastConnectedUser name for Connected User
     */
    public void setLastConnectedUser(String lastConnectedUser) {
        this.lastConnectedUser = lastConnectedUser;
    }



    /**
     * get the User and System description for this
     *
     * @return The details description
     */
    public String getDescription() {
        return description;
    }

    /**
     * check wether this context is connected
     *
     * @return true id connected false if not this Context is
     * currently connected or not
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * state that this ServerContext is connected (if true) or not (if false)
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * reconstruct the URI necessary to connect to this domain
     *
     * @return the universal Server URI
     */
    public URI buildURI() {
        return getServerURI();
    }

    /**
     * retrieve the current Domain
     * @return the current architecture Domain
     */
    public String getDomain(){
        if(serverUri == null || StringHelper.isNullOrEmpty(serverUri.toString()))
            return "";
        final String domain = serverUri.getPath();
        return domain.replaceAll(KeyValue.decode(""), "");
    }

    /**
     * get the current protocol
     * @return InformationServer.Provider
     */
    public InformationServer.Provider getProvider(){
        if(serverUri == null || StringHelper.isNullOrEmpty(serverUri.toString()))
            return null;
        return InformationServer.Provider.forScheme(serverUri.getScheme());
    }

    /**
     * get the current host Addr
     * @return the host DNS
     */
    public String getServerHost(){
        if(serverUri == null || StringHelper.isNullOrEmpty(serverUri.toString()))
            return "";

        String[] host = serverUri.toString().split("");
        if(host.length < 3)
            return KeyValue.decode("");

        return host[2];
    }

    /**
     * get a human readable version of this URI
     *
     * @return string representation of the URI or a default text
     */
    @Override
    public String toString(){
        return Optional.ofNullable(serverUri).
                map(URI::toString).orElse(Archive.decode(""));
    }

    /**
     * Make comparable based on their URI content
     * @param other other Connection to compare to
     * @return integer indicating this equality or other
     */
    @Override
    public int compareTo(ConnectionHelper other) {
        return getServerURI().compareTo(other.getServerURI());
    }

    /**
     * gather and display all the options for this connection
     * and return the corresponding data
     * @return map of (String, String)
     */
    abstract public Map<String, String> getDetails();

    /**
     * throws the given Throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	// the names under which callers decode their strings
	public static String B(Object encoded) { return decode(encoded); }
	public static String decodeString(Object encoded) { return decode(encoded); }
	public static String reject(Object encoded) { return decode(encoded); }
	public static String xorString(Object encoded) { return decode(encoded); }
}
