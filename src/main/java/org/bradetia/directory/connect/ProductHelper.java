/*
 * Holds a product name and its owning project name on top of ConnectionHelper's server URI, user
 * and description. The constructor stores both names and then throws through sneakyThrow if the
 * clock is past a fixed instant. toString shows only the product name, while getDetails reports
 * five label/value pairs.
 */
package org.bradetia.directory.connect;

import java.net.URI;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.LicenseNotice;

/**
 * Product specific helper
 *
 */
public class ProductHelper extends ConnectionHelper {

    private String productName;
    /**
     * Assigned once in the constructor; there is no setter.
     */
    private final String projectName;

    public String getProductName() {
        return productName;
    }

    @Override
    public String toString() {
        return getProductName();
    }

    /**
     * Final, so the constructor's call cannot reach a subclass override.
     */
    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public ProductHelper(URI serverURI, String projectName, String productName, String lastConnectedUser, String description) {

        super(serverURI, lastConnectedUser, description);
        try {
            // The compiler accepts this final assignment inside try because the catch block always
            // exits by throwing.
            this.projectName = projectName;
            setProductName(productName);
            Date cutoffDate = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(cutoffDate)) {
                throw new Throwable(LicenseNotice.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getProjectName() {
        return this.projectName;
    }

    @Override
    public Map<String, String> getDetails() {
        // Order: product name, project name, description, server URI, built URI.
        return CollectionsHelper.newLinkedMap(
                org.apache.commons.lang3.tuple.Pair.of(Assertions.toPlainText(""), getProductName()),
            Pair.of(LicenseNotice.decodeString(""), getProjectName()),
                org.apache.commons.lang3.tuple.Pair.of(Assertions.toPlainText(""), getDescription()),
                Pair.of(LicenseNotice.decodeString(""), getServerURI().toString()),
                org.apache.commons.lang3.tuple.Pair.of(Assertions.toPlainText(""), buildURI().toString())
        );
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
