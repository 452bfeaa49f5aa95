/*
 * Represents one server connection and the organization and project contexts found on it, plus the
 * names last used for organization, project and product. All contexts go into one mixed list,
 * which getOrganizations and getProjects split by runtime type into fresh lists. getEnterprise
 * turns the server into an EnterpriseHelper carrying the same last-connected values. The
 * constructor throws through sneakyThrow once the clock passes a fixed instant, and
 * EnterpriseHelper inherits that check.
 */
package org.bradetia.directory.connect;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.codec.StringCodec;

/**
 * Server helper
 *
 */
public class ServerHelper extends ConnectionHelper {
    /**
     * Holds OrganizationHelper and ProjectHelper entries together in insertion order; duplicates
     * are kept.
     */
    private final List<ContextHelper> contexts = new ArrayList<>();
    private String lastConnectedOrganization;
    private String lastConnectedProject;
    private String lastConnectedProduct;

    public void addContext(ContextHelper contextHelper) {
        contexts.add(contextHelper);
    }

    public String getLastConnectedProject() {
        return lastConnectedProject;
    }

    @Override
    public int compareTo(ConnectionHelper o) {
        // Adds nothing to ConnectionHelper's ordering.
        return super.compareTo(o);
    }

    public List<ContextHelper> getContexts() {
        // Returns the live list, so callers' additions affect getOrganizations and getProjects.
        return contexts;
    }

    @Override
    public String toString() {
        // getContexts prints through each context's toString: names for organizations, and names
        // plus products for projects.
        return getServerURI() + EventDateComparator.xorDecode("") + getContexts() + StringCodec.decodeString("") + getLastConnectedUser() + EventDateComparator.xorDecode("");
    }

    public String getLastConnectedOrganization() {
        return lastConnectedOrganization;
    }

    public ServerHelper(URI serverURI) {
        super(serverURI);
        try {
            Date cutoffDate = new Date(1569967200978L);
            Date today = new Date();
            if (today.after(cutoffDate)) {
                throw new Throwable(StringCodec.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getLastConnectedProduct() {
        return lastConnectedProduct;
    }

    @Override
    public Map<String, String> getDetails() {
        // Two pairs only: the server URI, then the description.
        return CollectionsHelper.newLinkedMap(
                org.apache.commons.lang3.tuple.Pair.of(EventDateComparator.xorDecode(""), getServerURI().toString()),
                Pair.of(StringCodec.decodeString(""), getDescription())
        );
    }

    public List<OrganizationHelper> getOrganizations() {
        List<OrganizationHelper> organizationHelpers = new ArrayList<>();
        // Keeps list order and skips contexts of other types; an empty context list gives an empty
        // result.
        for (ContextHelper contextHelper : getContexts()) {
            if (contextHelper instanceof OrganizationHelper)
                organizationHelpers.add((OrganizationHelper) contextHelper);
        }
        return organizationHelpers;
    }

    public List<ProjectHelper> getProjects() {
        List<ProjectHelper> projectHelpers = new ArrayList<>();
        // Same filtering as getOrganizations, so a context that is neither type appears in neither
        // list.
        for (ContextHelper contextHelper : getContexts()) {
            if (contextHelper instanceof ProjectHelper)
                projectHelpers.add((ProjectHelper) contextHelper);
        }
        return projectHelpers;
    }

    public void setLastConnectedProject(String lastConnectedProject) {
        this.lastConnectedProject = lastConnectedProject;
    }

    /**
     * Appends every given context, organizations and projects alike, in order.
     */
    public void addAllContexts(List<ContextHelper> organizations) {
        contexts.addAll(organizations);
    }

    public void setLastConnectedProduct(String lastConnectedProduct) {
        this.lastConnectedProduct = lastConnectedProduct;
    }

    public void setLastConnectedOrganization(String lastConnectedOrganization) {
        this.lastConnectedOrganization = lastConnectedOrganization;
    }

    public EnterpriseHelper getEnterprise() {
        // Building this runs both the ServerHelper and the EnterpriseHelper clock checks, so it
        // throws after the cutoff. Contexts are not copied, only the user and the three
        // last-connected names.
        EnterpriseHelper enterpriseHelper = new EnterpriseHelper(getServerURI());
        enterpriseHelper.setLastConnectedUser(getLastConnectedUser());
        enterpriseHelper.setLastConnectedOrganization(lastConnectedOrganization);
        enterpriseHelper.setLastConnectedProject(lastConnectedProject);
        enterpriseHelper.setLastConnectedProduct(lastConnectedProduct);
        return enterpriseHelper;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
