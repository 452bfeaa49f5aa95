/*
 * In-memory project context that holds at most one parent organization, a few contact attributes,
 * and an index of its products keyed by POID. Products reach the index through addIOEntry, which
 * first registers every entry with the superclass context and then indexes product entries.
 * getProducts filters the index down to last versions, while getProduct picks the entry with the
 * latest VTS among those sharing a name. The product index and the current product context are
 * transient and are read or written only in synchronized methods. toLDIFAttributeMap writes the
 * project object class and, when a parent exists, a tgisParent value.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.directory.event.changeset.TGChangeSetState;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.LicenseNotice;

public class ProjectMemoryBased extends ContextMemoryBased implements Project {
    private String pointOfContact;
    private OrganizationMemoryBased parentOrganization;
    /**
     * Null until one of the setProductContext overloads is called.
     */
    private transient ProductMemoryBased productContext;
    private String manager;
    /**
     * Keyed by full POID, so several versions of the same product can be held side by side.
     */
    private final transient Map<POID, ProductMemoryBased> products = new HashMap<>();
    private static final Logger log = Logger.getLogger(ProjectMemoryBased.class);

    public List<DirectoryEntry> getProcesses() throws DirectoryException {
        IOTypeExtent ie;
        // Returns an empty list when no type extent is registered for Process, instead of
        // searching.
        if ((ie = getIOTypeExtent(Process.class.getName())) == null) return Collections.EMPTY_LIST;
        POID baselinePOID = new POID("", Process.class.getName(), "", "");
        String ldapFilter = LicenseNotice.decodeString("") + baselinePOID.toLDAPSearchExpr() + ParameterNullException.decodeString("");
        // Searches the tgisInformationObject attribute with a filter built around the POID's LDAP
        // search expression.
        return ie.search("tgisInformationObject",ldapFilter);
    }

    public void setParentOrganization(OrganizationMemoryBased parentOrg) throws DirectoryException {
        updateAttribute(parentOrganization, parentOrg, sV -> parentOrganization = parentOrg);
    }

    @SuppressWarnings("Duplicates")
    protected void toLDIFAttributeMap(Map<String,Object> attrMap) {
        super.toLDIFAttributeMap(attrMap);
        toLDIFAttribute(attrMap, "objectClass","tgisProject");
        toLDIFAttribute(attrMap, "", getCommonName());
        // tgisParent is written only when a parent organization exists; its value joins the
        // parent's DN to the base entry's DN.
        if (getParentOrganization() != null)
            toLDIFAttribute(attrMap,"tgisParent",getParentOrganization().getDBID().toDN() +LicenseNotice.decodeString("")+getBase().getDBID().toDN());
    }

    public synchronized List<Product> getProducts() throws DirectoryException {
        // Copies the values while holding the lock, so filterLastVersion works on a snapshot; the
        // raw cast lets that list of ProductMemoryBased be passed as the expected list type.
        return DirectoryUtilities.filterLastVersion((List) new ArrayList<>(products.values()), true);
    }

    public synchronized ProductMemoryBased addProduct(ProductMemoryBased prodEntry) {
        // A null product is rejected with ParameterNullException. A product whose POID is already
        // present replaces the earlier entry.
        if (prodEntry == null) throw new ParameterNullException("product");
        products.put(prodEntry.poid,prodEntry);
        return prodEntry;
    }

    public synchronized void setProductContext(Product product) {
        // The cast throws ClassCastException for a Product that is not a ProductMemoryBased; null
        // is stored as is and clears the context.
        productContext = (ProductMemoryBased) product;
    }

    public synchronized InformationObjectEntryMemoryBased addIOEntry(InformationObjectEntryMemoryBased entry) {
        // Every entry goes to the superclass first; only product entries are also added to the
        // product index.
        super.addIOEntry(entry);
        if (entry instanceof ProductMemoryBased)
            addProduct((ProductMemoryBased)entry);
        return entry;
    }

    public ProjectMemoryBased(DirectoryEntryMemoryBased parent, String name, String description) {
        // The name is passed twice, once as the entry name and once as the second name argument.
        super(parent, Project.class, name, name);
        setDescription(description);
        setDirty();
        if (isManagingContext()) getSystemEventCategory(TGChangeSetState.class);
        // refuse to run after the fixed expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(ParameterNullException.decodeString("")));
        }
    }

    public synchronized Product getProduct(POID productID) throws DirectoryException {
        Product product = null;
        // Rejects POIDs that are not of the binding-layer Product type; a null productID fails
        // earlier, inside isA.
        if (!productID.isA(org.bradetia.binding.erm.Product.class)) throw new IllegalArgumentException(LicenseNotice.decodeString(""));
        // Scans every key and matches on name only. With two versions named A at times t1 < t2,
        // the entry at t2 wins. Because the comparison uses strict after, the first match found is
        // kept on a tie, and null is returned when no name matches.
        for (POID prodPoid : products.keySet()) {
            if (prodPoid.getName().equals(productID.getName())) {
                if (product == null)
                    product = products.get(prodPoid);
                else {
                    POID nextPoid = (product).getPOID();
                    if (prodPoid.getVTS().after(nextPoid.getVTS()))
                        product = products.get(prodPoid);
                }
            }
        }
        return product;
    }

    public String getManager() throws DirectoryException {
        return manager;
    }

    protected ProjectMemoryBased(DirectoryEntryMemoryBased parent, File file) throws IOException {
        super(parent,file);
        // refuse to run after the fixed expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(ParameterNullException.decodeString("")));
        }
    }

    public void setPointOfContact(String value) throws DirectoryException {
        updateAttribute(pointOfContact, value, sV -> pointOfContact = sV);
    }

    public synchronized Product getProductContext(){
        return productContext;
    }

    public String getPointOfContact() throws DirectoryException {
        return pointOfContact;
    }

    public List getParents() throws DirectoryException {
        // A project has at most one parent, so this list is empty or holds one element.
        if (parentOrganization == null) return Collections.EMPTY_LIST;
        return Collections.singletonList(parentOrganization);
    }

    public void setManager(String value) throws DirectoryException {
        updateAttribute(manager, value, sV -> manager = sV);
    }

    public void setParents(Collection parents) throws DirectoryException {
        // Keeps one OrganizationMemoryBased from the collection and ignores other types. A null
        // collection or no match passes null and clears the parent; if several organizations are
        // present, findAny does not fix which one is kept.
        OrganizationMemoryBased parent = (OrganizationMemoryBased) Optional.ofNullable(parents).orElse(Collections.emptyList()).stream().filter(p -> p instanceof OrganizationMemoryBased).map(OrganizationMemoryBased.class::cast).findAny().orElse(null);
        setParentOrganization(parent);
    }

    public Organization getParentOrganization() throws DirectoryException {
        return parentOrganization;
    }

    public synchronized void setProductContext(org.bradetia.binding.erm.Product prodContext) {
        // The POID is resolved through getProduct, which matches by name and picks the latest
        // version. The context can therefore be a newer version than the one passed in, and it
        // becomes null if no product matches.
        setProductContext(getProduct(prodContext.getPOID()));
    }

    public void setParentOrganization(Organization organization) throws DirectoryException {
        // The cast throws ClassCastException for an Organization that is not an
        // OrganizationMemoryBased, so only in-memory organizations can be stored; null passes
        // through.
        organization = (OrganizationMemoryBased) organization;
        updateAttribute(parentOrganization, organization,sV -> parentOrganization = (OrganizationMemoryBased) sV);
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original Throwable unchanged, and the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
