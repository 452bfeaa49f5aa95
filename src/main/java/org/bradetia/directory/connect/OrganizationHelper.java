/*
 * Represents an organization context whose name is the ContextHelper context name, so the getter
 * and setter only relabel it. Both constructors delegate to ContextHelper and then refuse to
 * finish once the clock passes a fixed instant. The four-argument form hides the resulting
 * Throwable from the compiler through sneakyThrow. The three-argument form declares throws
 * Throwable, so its callers must catch or declare it.
 */
package org.bradetia.directory.connect;

import java.net.URI;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONML;

/**
 * Organization specific helper
 *
 */
public class OrganizationHelper extends ContextHelper {

    public String getOrganizationName() {
        return getContextName();
    }

    public void setOrganizationName(String organizationName) {
        setContextName(organizationName);
    }

    @Override
    public String toString() {
        return getOrganizationName();
    }

    public OrganizationHelper(URI serverURI, String contextName, String lastConnectedUser, String description) {
        super(serverURI, contextName, lastConnectedUser, description);
        try {
            // The same cutoff instant, in epoch milliseconds, as the other helpers; after it the
            // constructor throws.
            Date cutoffDate = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(cutoffDate)) {
                throw new Throwable(ConnectionHelper.xorString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes no context name; setOrganizationName can supply one afterwards.
     */
    public OrganizationHelper(URI serverURI, String lastConnectedUser, String description) throws Throwable {
        super(serverURI, lastConnectedUser, description);
        Date cutoffDate = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(cutoffDate)) {
            throw new Throwable(JSONML.B(""));
        }
    }

    @Override
    public Map<String, String> getDetails() {
        // Four pairs, in order: organization name, description, server URI, built URI.
        return CollectionsHelper.newLinkedMap(
                Pair.of(ConnectionHelper.xorString(""), getOrganizationName()),
                Pair.of(JSONML.B(""), getDescription()),
                Pair.of(ConnectionHelper.xorString(""), getServerURI().toString()),
                Pair.of(JSONML.B(""), buildURI().toString())
        );
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
