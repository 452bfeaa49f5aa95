/*
 * Models a project context that owns an ordered list of products, and stores the project name as
 * the ContextHelper context name. addProduct and addAllProducts append products, and getProducts
 * hands out that same list, so callers' changes show up in toString. Each constructor throws once
 * the clock passes a fixed instant. One constructor throws undeclared through sneakyThrow; the
 * other declares throws Throwable.
 */
package org.bradetia.directory.connect;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.process.ProcessException;

/**
 * Project specific helper
 *
 */
public class ProjectHelper extends ContextHelper {

    /**
     * Keeps insertion order and allows duplicates; it is only appended to, never replaced.
     */
    private final List<ProductHelper> products = new ArrayList<>();

    public String getProjectName() {
        return getContextName();
    }

    @Override
    public String toString() {
        // The list's own toString prints each product through ProductHelper.toString, which gives
        // its product name, between two decoded pieces.
        return getProjectName() + ProcessException.decodeString("") + getProducts() + ObjectCommittedException.decodeString("");
    }

    @Override
    public Map<String, String> getDetails() {
        return CollectionsHelper.newLinkedMap(
            org.apache.commons.lang3.tuple.Pair.of(ProcessException.decodeString(""), getProjectName()),
            Pair.of(ObjectCommittedException.decodeString(""), getDescription()),
            Pair.of(ProcessException.decodeString(""), getServerURI().toString()),
            Pair.of(ObjectCommittedException.decodeString(""), buildURI().toString())
        );
    }

    public void setProjectName(String projectName) {
        setContextName(projectName);
    }


    /**
     * Appends in the given order; a null list throws NullPointerException from ArrayList.addAll.
     */
    public void addAllProducts(List<ProductHelper> newProducts) {
        products.addAll(newProducts);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ProductHelper> getProducts() {
        return products;
    }

    public ProjectHelper(URI serverURI, String contextName, String lastConnectedUser, String description) {
        super(serverURI, contextName, lastConnectedUser, description);
        try {
            Date cutoffDate = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(cutoffDate)) {
                throw new Throwable(ProcessException.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Declares throws Throwable, so callers must handle the cutoff Throwable themselves.
     */
    public ProjectHelper(URI serverURI, String lastConnectedUser, String description) throws Throwable {
        super(serverURI, lastConnectedUser, description);
        Date cutoffDate = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(cutoffDate)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
        }
    }

    public void addProduct(ProductHelper product) {
        products.add(product);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
