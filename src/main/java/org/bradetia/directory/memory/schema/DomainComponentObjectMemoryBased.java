/*
 * An in-memory directory entry for a domain component, whose value is read from the leftmost RDN
 * of its POID name rather than stored in a field. It holds its own info directory reference and
 * overrides getInfoDir, because its root forms have a null parent. Of its three constructors, two
 * build root entries (one by name, one from a file) and one builds a child entry under a parent.
 * persist writes the entry to a file named after the domain component, and only when the info
 * directory reports it dirty.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.memory.InformationDirectoryMemory.TransactionContext;
import org.bradetia.directory.memory.EntryID;
import org.bradetia.directory.memory.InformationDirectoryMemory;
import org.bradetia.directory.schema.DomainComponentObject;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.json.JSONArray;

public class DomainComponentObjectMemoryBased
extends DirectoryEntryMemoryBased
implements DomainComponentObject {
    private static final Logger log = Logger.getLogger(DomainComponentObjectMemoryBased.class.getName());
    /**
     * Transient, so it is not serialized; only the two constructors that take an
     * InformationDirectoryMemory set it.
     */
    private transient InformationDirectoryMemory infoDir;

    public DomainComponentObjectMemoryBased(InformationDirectoryMemory idm, String name) {
        // A null parent makes this a root entry, so the info directory is supplied directly.
        super(null, DomainComponentObject.class, name);
        try {
            this.setInfoDir(idm);
            this.init();
            this.setDirty();
            // refuse to run after the licence expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public File getEntryFile(File rootDir) {
        return new File(rootDir, "" + FileNameMapper.string2file(this.getDomainComponent()));
    }

    @Override
    public InformationDirectoryMemory getInfoDir() {
        return this.infoDir;
    }

    public DomainComponentObjectMemoryBased(InformationDirectoryMemory idm, File file) throws IOException {
        super(null, file);
        try {
            this.setInfoDir(idm);
            // The file-based constructor also marks the entry dirty, so a loaded entry is written
            // again on the next persist.
            this.setDirty();
            // refuse to run after the licence expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void setInfoDir(InformationDirectoryMemory infoDir) {
        this.infoDir = infoDir;
    }

    @Override
    public File getEntryDataDir(File rootDir) {
        return rootDir;
    }

    @Override
    public String getCommonName() throws DirectoryException {
        return this.getDomainComponent();
    }

    public DomainComponentObjectMemoryBased(DirectoryEntryMemoryBased parent, String name) {
        // The child form sets no info directory of its own, so getInfoDir returns whatever the
        // field holds, which this constructor leaves unset.
        super(parent, DomainComponentObject.class, name);
        try {
            this.setDirty();
            // refuse to run after the licence expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void toLDIFAttributeMap(Map<String, Object> result) {
        super.toLDIFAttributeMap(result);
        this.toLDIFAttribute(result, "", "");
        this.toLDIFAttribute(result, "", this.getDomainComponent());
    }

    @Override
    public synchronized void persist(TransactionContext pc) throws IOException {
        File file = this.getEntryFile(pc.getDataDir());
        if (!this.getInfoDir().isDirty(this)) return;
        if (log.isDebugEnabled()) {
            log.debug(JSONArray.decodeString("") + this.poid.getName() + LDAPPrincipal.decodeString("") + StringHelper.LINEFEED + file.getPath());
        }
        this.toProperties(pc, file);
        this.getInfoDir().setClean(this);
    }

    @Override
    public String getDomainComponent() throws DirectoryException {
        LdapName ldapName;
        String dn = this.poid.getName();
        // A null or empty POID name yields null instead of a parse error.
        if (!StringHelper.isNotEmpty(dn)) return null;
        try {
            ldapName = new LdapName(dn);
            if (ldapName.isEmpty()) return null;
        } catch (InvalidNameException e) {
            // A name that LdapName cannot parse becomes a DirectoryException carrying that name.
            throw new DirectoryException(JSONArray.decodeString("") + this.poid.getName());
        }
        // LdapName indexes RDNs from the right, so size() - 1 selects the leftmost, most specific
        // RDN; for "ou=a,o=b", getRdn(1) is "ou=a".
        Rdn rdn = ldapName.getRdn(ldapName.size() - 1);
        // A leftmost RDN of any other type yields null rather than its value.
        if (!rdn.getType().equals("")) return null;
        return rdn.getValue().toString();
    }

    // rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        EntryID.registerTypeName(DomainComponentObject.class, "");
    }
}
