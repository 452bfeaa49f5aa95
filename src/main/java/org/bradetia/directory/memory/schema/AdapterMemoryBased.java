/*
 * An in-memory directory entry for an adapter, holding string attributes, an adapter type, a
 * context and a see-also list. Every setter passes the current value, the new value and an
 * assigning lambda to the base class's updateAttribute or updateCollectionAttribute. The single
 * context field backs both getOrganization and getProject, chosen by its runtime type, so at most
 * one of them is non-null. An entry is either restored from a file through load, or built from an
 * RC id that becomes its common name and is registered with the info directory. toLDIFAttributeMap
 * flattens the fields into an attribute map, and persist writes them to a file named after the
 * common name.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.memory.InformationDirectoryMemory.TransactionContext;
import org.bradetia.directory.memory.EntryID;
import org.bradetia.directory.schema.Adapter;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.system.MemoryHelper;

public class AdapterMemoryBased
extends DirectoryEntryMemoryBased
implements Adapter {
    private String localityName;
    private AdapterType adapterType;
    private Context context;
    private String revision;
    private String organizationalUnitName;
    private String provider;
    private String target;
    private static final Logger log = Logger.getLogger(AdapterMemoryBased.class.getName());
    private String commonName;
    private String applicationRevision;
    private String application;
    private String domainComponent;
    /**
     * Stays null until setSeeAlso is first called; getSeeAlso turns that null into an empty list.
     */
    private List<String> seeAlso;

    @Override
    public void setDomainComponent(String domainComponent) throws DirectoryException {
        // The base class receives the old and new values and decides when to run the lambda, so
        // the field is only ever assigned through that lambda.
        this.updateAttribute(this.domainComponent, domainComponent, v -> {
            this.domainComponent = v;
        });
    }

    @Override
    public String getProvider() throws DirectoryException {
        return this.provider;
    }

    @Override
    public String getLocalityName() throws DirectoryException {
        return this.localityName;
    }

    @Override
    public void setSeeAlso(Collection<String> x) throws DirectoryException {
        this.updateCollectionAttribute(this.seeAlso, x, v -> {
            // The entry stores its own ArrayList copy of the supplied collection, so later changes
            // to the caller's collection do not reach it.
            this.seeAlso = new ArrayList<String>(v);
        });
    }

    @Override
    public String getCommonName() {
        return this.commonName;
    }

    @Override
    public File getEntryDataDir(File rootDir) {
        // An adapter keeps no separate data directory: its data directory is the root it is given.
        return rootDir;
    }

    @Override
    protected void toLDIFAttributeMap(Map<String, Object> result) {
        super.toLDIFAttributeMap(result);
        // Three values are written under the same objectClass key; how repeated keys combine is
        // left to toLDIFAttribute.
        this.toLDIFAttribute(result, "objectClass", "dcObject");
        this.toLDIFAttribute(result, "objectClass", "applicationProcess");
        this.toLDIFAttribute(result, "objectClass", "tgisAdapter");
        this.toLDIFAttribute(result, "tgisRCID", this.getCommonName());
        this.toLDIFAttribute(result, "", this.getDomainComponent());
        // At most one of the organization and project references is written, whichever type the
        // context is; any other context, or a null one, writes neither.
        if (this.getOrganization() != null) {
            this.toLDIFAttribute(result, "tgisOrganizationRef", this.getOrganization().getDBID().toDN());
        }
        if (this.getProject() != null) {
            this.toLDIFAttribute(result, "tgisProjectRef", this.getProject().getDBID().toDN());
        }
        // The adapter type must be set before export, since calling name() on a null type throws
        // NullPointerException.
        this.toLDIFAttribute(result, "tgisAdapterType", this.getAdapterType().name());
        this.toLDIFAttribute(result, "tgisProvider", this.getProvider());
        this.toLDIFAttribute(result, "tgisApplication", this.getApplication());
        this.toLDIFAttribute(result, "tgisApplicationRevision", this.getApplicationRevision());
        this.toLDIFAttribute(result, "tgisTarget", this.getTarget());
        this.toLDIFAttribute(result, "tgisRevision", this.getRevision());
        this.toLDIFAttribute(result, "description", this.getDescription());
        this.toLDIFAttribute(result, "", this.getCommonName());
        this.toLDIFAttribute(result, "", this.getOrganizationalUnitName());
    }

    /**
     * Private; it is reached only through load and restores the entry's state from the file via
     * the superclass.
     */
    private AdapterMemoryBased(DirectoryEntryMemoryBased parent, File file) throws IOException {
        super(parent, file);
        try {
            // refuse to run after the licence expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.decodeString(""));
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable leave a constructor that declares only IOException,
            // without wrapping it.
            throw rethrow(thrown);
        }
    }

    public void setProvider(String p) {
        this.updateAttribute(this.provider, p, v -> {
            this.provider = v;
        });
    }

    @Override
    public void setOrganizationalUnitName(String organizationalUnitName) throws DirectoryException {
        this.updateAttribute(this.organizationalUnitName, organizationalUnitName, v -> {
            this.organizationalUnitName = v;
        });
    }

    @Override
    public String getOrganizationalUnitName() throws DirectoryException {
        return this.organizationalUnitName;
    }

    @Override
    public void persist(TransactionContext pc) throws IOException {
        File file = this.getEntryFile(pc.getDataDir());
        // A clean entry is skipped, so calling persist on an unchanged adapter writes nothing.
        if (!this.getInfoDir().isDirty(this)) return;
        if (log.isDebugEnabled()) {
            log.debug(MemoryHelper.decodeString("") + this.poid.getName() + RepositoryException.decodeString("") + StringHelper.LINEFEED + file.getPath());
        }
        // Writing the properties and marking the entry clean happen under the entry's monitor, so
        // two threads persisting the same adapter cannot interleave these steps.
        synchronized (this) {
            this.toProperties(pc, file);
            this.getInfoDir().setClean(this);
        }
    }

    @Override
    public File getEntryFile(File rootDir) {
        // The file name follows the current common name, so after setCommonName the next persist
        // writes to a different file.
        return new File(rootDir, "" + FileNameMapper.string2file(this.getCommonName()));
    }

    @Override
    public Context getContext() throws DirectoryException {
        return this.context;
    }

    @Override
    public String getApplication() throws DirectoryException {
        return this.application;
    }

    /**
     * Final because the constructor calls it, so a subclass override cannot run on a half-built
     * object.
     */
    public final void setCommonName(String name) {
        this.updateAttribute(this.commonName, name, v -> {
            this.commonName = v;
        });
    }

    public void setRevision(String revision) {
        this.updateAttribute(this.revision, revision, v -> {
            this.revision = v;
        });
    }

    @Override
    public void setTarget(String target) throws DirectoryException {
        this.updateAttribute(this.target, target, v -> {
            this.target = v;
        });
    }

    public AdapterMemoryBased(DirectoryEntryMemoryBased parent, String rcId, String target) {
        super(parent, rcId, Adapter.class, rcId);
        try {
            // The common name is set before registration because getRCID returns that same field.
            this.setCommonName(rcId);
            parent.getInfoDir().registerAdapterByRCID(this);
            // A new entry starts dirty, so the first persist writes it out.
            this.setDirty();
            // refuse to run after the licence expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getDomainComponent() throws DirectoryException {
        return this.domainComponent;
    }

    @Override
    public String getRevision() throws DirectoryException {
        return this.revision;
    }

    public void setContext(Context context) {
        this.updateAttribute(this.context, context, v -> {
            this.context = v;
            // Registration is repeated inside the lambda, so the adapter is re-registered only
            // when the base class actually applies a context change.
            this.parent.getInfoDir().registerAdapterByRCID(this);
        });
    }

    @Override
    public void setApplicationRevision(String applicationRevision) throws DirectoryException {
        this.updateAttribute(this.applicationRevision, applicationRevision, v -> {
            this.applicationRevision = v;
        });
    }

    @Override
    public List<String> getSeeAlso() throws DirectoryException {
        // Callers get a read-only view of the list, or an empty list if it was never set, so they
        // cannot modify the stored list.
        return Optional.ofNullable(this.seeAlso).map(Collections::unmodifiableList).orElse(Collections.emptyList());
    }

    @Override
    public String getApplicationRevision() throws DirectoryException {
        return this.applicationRevision;
    }

    @Override
    public String getTarget() throws DirectoryException {
        return this.target;
    }

    @Override
    public Project getProject() throws DirectoryException {
        // A context that is null or not a Project yields null.
        return this.context instanceof Project ? (Project)this.context : null;
    }

    @Override
    public String getRCID() throws DirectoryException {
        // The RC id and the common name are the same field.
        return this.commonName;
    }

    @Override
    public void setLocalityName(String localityName) throws DirectoryException {
        this.updateAttribute(this.localityName, localityName, v -> {
            this.localityName = v;
        });
    }

    /**
     * A static factory for restoring an adapter from a file, since that constructor is private.
     */
    public static AdapterMemoryBased load(DirectoryEntryMemoryBased parent, File file) throws IOException {
        return new AdapterMemoryBased(parent, file);
    }

    public void setAdapterType(AdapterType adapterType) {
        this.updateAttribute(this.adapterType, adapterType, v -> {
            this.adapterType = v;
        });
    }

    @Override
    public void setApplication(String application) throws DirectoryException {
        this.updateAttribute(this.application, application, v -> {
            this.application = v;
        });
    }

    @Override
    public AdapterType getAdapterType() throws DirectoryException {
        return this.adapterType;
    }

    @Override
    public Organization getOrganization() throws DirectoryException {
        return this.context instanceof Organization ? (Organization)this.context : null;
    }

    // rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable is erased at runtime, so the original throwable
        // is thrown unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }

    static {
        // The Adapter type name is registered with EntryID once, when this class is initialised.
        EntryID.registerTypeName(Adapter.class, "");
    }
}
