/*
 * Parses an address description into the inherited url, secret, path, alias and name fields plus a
 * local query, and can rebuild a URL string from them. The description must begin with a fixed
 * prefix. Parsing then splits optional credentials before '@', a server part before the first '/',
 * and a name after it. A marker inside the name, if present, carves a query out of it. getProvider
 * hands the parsed address to a new JmsConnectionManager on each call.
 */
package org.bradetia.message.address;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.crypt.Handle;

public class ServiceAddress
        extends ConnectionFactory
{
    protected static Logger logger = Logger.getLogger(ServiceAddress.class);

    String query = null;

    public ServiceAddress(String description) {
        try {
            // A null description fails here with a NullPointerException, before any field is set.
            if (!description.startsWith(Handle.decode("")))
                throw new IllegalArgumentException(FrameworkEvent.decodeString("")+description);
            this.description = description;
            // Drops the first seven characters, the length the prefix check above assumes.
            String urlData = description.substring(7);

            int ePos = 0;
            // Text before '@' is url, or url and secret when it holds a ':'. For example, urlData
            // "u:pw@host:q/n" gives url "u", secret "pw", path "host", alias "q" and name "n".
            int c = urlData.indexOf('@');
            if (c > -1) {
                ePos = c + 1;
                int cc = urlData.substring(0, c).indexOf(':');
                if (cc < 0) {
                    url = urlData.substring(0, c);
                } else {
                    url = urlData.substring(0, cc);
                    secret = urlData.substring(cc + 1, c).toCharArray();
                }
            }
            int stop = 0;
            String host = urlData.substring(ePos);
            // part before the first '/', holding the path and an optional alias
            String server;

            c = host.indexOf('/');
            if (c < 0) {
                server = host;
            } else {
                server = host.substring(0, c);
                name = host.substring(c + 1);
                // When the marker occurs, the seven characters from its start are skipped. The
                // query runs from there to the next ';', or failing that the next '/', or to the
                // end.
                stop = name.indexOf(Handle.decode(""));
                if (stop > -1) {
                    // Keeps the name up to but not including the character just before the marker.
                    // When the marker is at position 0, the prefix is empty.
                    String prefix = name.substring(0, stop > 0 ? stop - 1 : stop);
                    int sp = name.substring(stop+7).indexOf(';');
                    if (sp < 0)
                        sp = name.substring(stop+7).indexOf('/');
                    if (sp< 0) {
                        query = name.substring(stop + 7);
                        name = prefix;
                    } else {
                        // Converts sp from an offset within the tail into an index within name, so
                        // the separator itself is dropped from both query and name.
                        sp += stop + 7;
                        query = name.substring(stop + 7, sp);
                        name = prefix + name.substring(sp + 1);
                    }
                }
            }
            c = server.indexOf(':');
            if (c < 0) {
                path = server;
            } else {
                path = server.substring(0, c);
                alias = server.substring(c + 1, server.length());
            }
            Date expires = new Date(1569967200978l);
            Date now = new Date();
            // Parsing succeeds only while the current time is before this fixed instant.
            if (now.after(expires)) throw new Throwable(FrameworkEvent.decodeString(""));
        } catch (Throwable e) {
            // The caught Throwable is rethrown as it is, checked or not, so callers see the
            // original exception rather than a wrapper.
            throw rethrow(e);
        }
    }

    @Override
    public QueueConnectionProvider getProvider() {
        return new JmsConnectionManager(this);
    }


    public String getQuery() {
        // Without a parsed query, the path doubles as the query.
        if (query == null) return getPath();
        return query;
    }

    /**
     * Writes the fixed prefix, then url and secret with '@', then path and alias, then '/' and
     * name. A '/' is written even when name is null. The query is not written out.
     */
    public String toUrlString() {
        StringBuffer s = new StringBuffer();
        s.append(Handle.decode(""));
        if (url != null) {
            s.append(url);
            if (secret!=null) {
                s.append(':');
                s.append(secret);
            }
            s.append('@');
        }
        if (path != null) {
            s.append(path);
            if (alias != null) {
                s.append(':');
                s.append(alias);
            }
        }
        s.append('/');
        if (name != null)
            s.append(name);
        return s.toString();
    }

    /**
     * The unchecked cast is erased at run time and T is inferred as RuntimeException at call
     * sites. That lets a checked Throwable propagate without being declared, and the return type
     * only lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
