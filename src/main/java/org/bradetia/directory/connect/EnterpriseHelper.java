/*
 * Describes a server whose organization name is cut from the server URI text, on top of the
 * ServerHelper state it inherits. The constructor first runs the ServerHelper constructor, which
 * makes its own clock check. It then derives the name and repeats the check against a fixed
 * instant. Any Throwable raised in those steps leaves unchanged through sneakyThrow.
 */
package org.bradetia.directory.connect;

import java.net.URI;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

/**
 * Organization specific helper
 *
 */
public class EnterpriseHelper extends ServerHelper {
    private String organizationName;

    public String getOrganizationName() {
        return organizationName;
    }

    @Override
    public String toString() {
        return getOrganizationName();
    }

    public EnterpriseHelper(URI serverURI) {
        super(serverURI);
        try {
            // Position of a decoded marker in the URI text, or -1 when the marker is absent, which
            // leaves the name empty.
            int nameStart = getServerURI().toString().indexOf(TypeDictionaryException.decodeString(""));
            // The name starts three characters past the match: a match at index 10 gives the
            // substring from index 13 to the end.
            String contextName = nameStart < 0 ? "" : getServerURI().toString().substring(nameStart + 3);
            setOrganizationName(contextName);
            // A fixed instant in milliseconds since the epoch; any later clock time makes
            // construction fail.
            Date cutoffDate = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(cutoffDate)) {
                throw new Throwable(RLine2D.decodeString(""));
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; it throws t as is, and the throw keyword here only
            // satisfies the compiler, so checked Throwables escape without a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Final, so the constructor's call cannot reach a subclass override on a half-built object.
     */
    public final void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public Map<String, String> getDetails() {
        // Four label/value pairs in argument order: name, description, server URI, then the URI
        // from buildURI.
        return CollectionsHelper.newLinkedMap(
            org.apache.commons.lang3.tuple.Pair.of(TypeDictionaryException.decodeString(""), getOrganizationName()),
            Pair.of(RLine2D.decodeString(""), getDescription()),
            Pair.of(TypeDictionaryException.decodeString(""), getServerURI().toString()),
            Pair.of(RLine2D.decodeString(""), buildURI().toString()));
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
