/*
 * Identifies in-memory directory entries by a POID and derives LDAP DNs and names from it.
 * Equality and hashing ignore the version except for information object entry POIDs. A shared
 * static map ties each schema class to its naming attribute, and the name-building constructor and
 * mapToEntryPOID read that map. The static mappers convert X500 link objects to LDAP-style entry
 * POIDs, and entry POIDs or entries to memory POIDs, whose names join RDN values with an em dash.
 */
package org.bradetia.directory.memory;

import java.util.HashMap;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.apache.log4j.Logger;
import org.bradetia.binding.LdapPOID;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.toolbox.X500EntryLinkToolBox;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.memory.schema.DirectoryEntryMemoryBased;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.InformationObjectEntryExt;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.LDAPnameMapper;
import org.bradetia.util.ldap.LdapHelper;

public class MemoryDBID extends DBID {

    private static final Logger log = Logger.getLogger(MemoryDBID.class);

    /**
     * Shared by all instances and filled only through putDNMapping. A class must be registered
     * before its DNs are built from it.
     */
    private static final Map<Class<? extends DirectoryEntry>,String> dnAttrMap = new HashMap<Class<? extends DirectoryEntry>,String>();

    private POID poid;

    /**
     * A null poid is rejected with ParameterNullException.
     */
    public MemoryDBID(POID poid) {
        if (poid == null) {
            throw new ParameterNullException("poid");
        }
        this.poid = poid;
    }

    /**
     * Builds the name as attribute=name followed by the parent DN. For example, cn, x and parent
     * o=a give cn=x,o=a, and with no parent just cn=x. The name is not escaped. The rcid and the
     * version are empty strings.
     */
    public MemoryDBID(DBID parentDBID, String name, Class<? extends DirectoryEntry> type) {
        this(new POID(
            "",
            type,
            getDNAttribute(type) + "=" + name + (parentDBID == null ? "" : "," + parentDBID.toDN()),
            ""
        ));
    }

    @Override
    public String toString() {
        return poid.getFullID();
    }

    @Override
    public String toDN() {
        // Information objects get a three-part DN: tgisVkey with the escaped vkey, cn with the
        // escaped name, and tgisErmType with the raw type name.
        if (poid.isA(InformationObject.class)) {
            return ""
                + "tgisVkey" + "=" + LDAPnameMapper.string2dn(poid.getVkey())
                + "," + "cn" + "=" + LDAPnameMapper.string2dn(poid.getName())
                + "," + "tgisErmType" + "=" + poid.getTypeName()
            ;
        }
        if (poid.isA(InformationObjectEntryExt.class)) {
            throw new UnsupportedOperationException("not yet implemented.");
        }
        // Any other POID already carries its DN as its name.
        return poid.getName();
    }

    @Override
    public Name toName() {
        try {
            return new LdapName(toDN());
        } catch (InvalidNameException ex) {
            throw new DirectoryException("invalid LDAP DN " + toDN(), ex);
        }
    }

    public POID toPOID() {
        return poid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final MemoryDBID other = (MemoryDBID) obj;
        if (poid == null) {
            return other.poid == null;
        }
        if (poid == other.poid) {
            return true;
        }
        // Entry POIDs must match including version. For any other POID both versions are masked
        // before comparing.
        if (poid.isA(InformationObjectEntry.class)) {
            return poid.equals(other.poid);
        }
        return poid.maskVersion().equals(other.poid.maskVersion());
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing the masked-version POID except for entry POIDs, so equal DBIDs
        // hash alike.
        int hash = 3;
        if (poid == null) {
            hash = 89 * hash;
        }
        else {
            hash = 89 * hash + (poid.isA(InformationObjectEntry.class) ? poid.hashCode() : poid.maskVersion().hashCode());
        }
        return hash;
    }

    @Override
    public int compareTo(DBID o) {
        // Only another MemoryDBID can be compared. Any other DBID raises IllegalArgumentException.
        if (o instanceof MemoryDBID) {
            return poid.compareTo(((MemoryDBID) o).poid);
        }
        throw new IllegalArgumentException("cannot compare incompatible DBIDs");
    }

    public static String getDNAttribute(Class<? extends DirectoryEntry> schemaClass) {
        return dnAttrMap.get(schemaClass);
    }

    public static void putDNMapping(Class<? extends DirectoryEntry> schemaClass, String attrName) {
        dnAttrMap.put(schemaClass, attrName);
    }

    /**
     * Recurses up the X500 parent chain. Each level adds dnAttr=escaped object name in front of
     * its parent's name. The result is an LdapPOID with rcid .x500- plus the context's base DN,
     * the schema class name as its type, and the link's version.
     */
    public static POID mapToEntryPOID(Context c, X500EntryLink x500obj) {
        POID<? extends X500EntryLink> x500POID = x500obj.getPOID();
        // proxy POID used when entry is early bound
        if (x500POID instanceof EarlyBoundObjectTGEBImpl.ProxyPOID) {
            x500POID = (POID<? extends X500EntryLink>) x500POID.maskVersion();
        }
        // The type maps to a schema class. An unmapped type throws before any name is built.
        Class<? extends DirectoryEntry> schemaClass = X500EntryLinkToolBox.mapTypeToSchema(x500POID.getType());
        if (schemaClass == null) {
            throw new UnsupportedOperationException("unknown X500 type " + x500POID.getTypeName());
        }
        String dNAttribute = getDNAttribute(schemaClass);
        X500EntryLink parent = x500obj.getParent();
        String rcid = ".x500-" + c.getBase().getDBID().toDN();
        POID parentPOID;
        if (parent == null) {
            // A top-level link whose rcid starts with .x500- takes the rest of the rcid as its
            // parent name: ".x500".length()+1 is 6, so .x500-o=a gives o=a. Otherwise no suffix is
            // added.
            if (x500POID.getRCID().startsWith(".x500-")) {
                parentPOID = new POID("", "", x500POID.getRCID().substring(".x500".length()+1), "");
            }
            else {
                parentPOID = null;
            }
        }
        else {
            parentPOID = mapToEntryPOID(c, parent);
        }
        return new LdapPOID(
            rcid,
            schemaClass.getName(),
            dNAttribute
                + "=" + Rdn.escapeValue(x500POID.getObjectName())
                + (parentPOID == null ? "" : "," + parentPOID.getName()),
            x500POID.getVersion()
        );
    }

    /**
     * Finds the InformationDirectory whose base equals the rcid after .x500-, or the empty string
     * when the rcid lacks that prefix, and fails if none matches. LdapName index 0 is the
     * rightmost RDN, so for cn=x,o=a the suffix of size-1 is cn=x (rdnPath) and the prefix is o=a
     * (rcidPath).
     */
    public static POID mapToMemoryPOID(POID entryPOID) {
        DirectoryEntryMemoryBased contextEntry = null;
        String name = entryPOID.getName();
        String entryRCID = entryPOID.getRCID();
        String baseDN = entryRCID.startsWith(".x500-") ? entryRCID.substring(".x500".length()+1) : "";
        InformationDirectory infodir = null;
        for (InformationDirectory infoDirItem: InformationDirectory.getBases()) {
            if (infoDirItem.getBase().equals(baseDN)){
                infodir = infoDirItem;
                break;
            }
        }
        if (infodir == null) {
            throw new IllegalArgumentException("cannot find database from given POID " + entryPOID);
        }
        LdapName contextLdapName = null;
        LdapName rdnPath;
        LdapName rcidPath;
        String memoryPoidName;
        try {
            LdapName ldapName = new LdapName(name);
            rdnPath = (LdapName) ldapName.getSuffix(ldapName.size()-1);
            rcidPath = (LdapName) ldapName.getPrefix(ldapName.size()-1);
            if (!rcidPath.isEmpty()) {
                // Walks the parent RDNs from the rightmost one. Values not starting with cn or p=
                // are looked up as an Organization and all others as a Project, and the first
                // context found stops the loop.
                for (int j = 0; j < rcidPath.size(); j++) {
                    String contextName = rcidPath.getRdn(j).getValue().toString();
                    Class<? extends Context> contextType = !contextName.startsWith("cn") && !contextName.startsWith("p=") ? Organization.class : Project.class;
                    contextEntry = (DirectoryEntryMemoryBased) infodir.getContextByTypeAndName(contextType, rcidPath.getRdn(j).getValue().toString());
                    if (contextEntry != null) {
                        contextLdapName = new LdapName(contextEntry.getDBID().toDN());
                        break;
                    }
                }
            }
            // When the entry's name ends with the context's name, rdnPath becomes everything below
            // the context and rcidPath the context name. For example, cn=x,ou=y,p=q with context
            // p=q gives rdnPath cn=x,ou=y.
            if (contextLdapName != null) {
                contextLdapName = new LdapName(contextEntry.getEntryPOID().getName());
                if (ldapName.startsWith(contextLdapName)) {
                    rdnPath = (LdapName) ldapName.getSuffix(contextLdapName.size());
                    rcidPath = contextLdapName;
                }
            }
            // Joins only the RDN values, in getRdns order (rightmost first), with an em dash, so
            // the example above gives y—x.
            StringBuilder s = new StringBuilder();
            for (Rdn rdn: rdnPath.getRdns()) {
                if (s.length() > 0) {
                    s.append('—');
                }
                s.append(rdn.getValue());
            }
            memoryPoidName = s.toString();
        } catch (InvalidNameException ex){
            throw new IllegalStateException("cannot convert name of entry " + entryPOID, ex);
        }
        // An rcid starting with .x500 is rebuilt as .x500-rcidPath, or as plain .x500 when the
        // path is empty. Other rcids are kept.
        String rcid = entryPOID.getRCID();
        if (rcid.startsWith(".x500")) {
            rcid = ".x500" + (rcidPath.isEmpty() ? "" : "-"+rcidPath);
        }
        // An empty or null type name stays empty. Otherwise the schema type is mapped back to its
        // ERM type.
        String typename = StringHelper.isNullOrEmpty(entryPOID.getTypeName()) ? "" : X500EntryLinkToolBox.mapSchemaToType(entryPOID.getType()).getName();
        POID memoryPOID = new POID(
            rcid,
            typename,
            memoryPoidName,
            entryPOID.getVersion());
        return memoryPOID;
    }

    /**
     * Walks the whole parent chain without stopping, so contextEntry ends as the outermost Context
     * ancestor. The name is then made relative to that context by LdapHelper.mapDN2PoidName, and
     * rcidPath is the context's name, or the entry's parent DN when there is no context.
     */
    public static POID mapToMemoryPOID(DirectoryEntryMemoryBased entry) {
        POID entryPOID = entry.getEntryPOID();
        DirectoryEntryMemoryBased parentEntry = entry.getParent();
        DirectoryEntryMemoryBased contextEntry = null;
        if (parentEntry != null) {
            do {
                if (Context.class.isAssignableFrom(parentEntry.getClass())) {
                    contextEntry = parentEntry;
                }
                parentEntry = parentEntry.getParent();
            } while (parentEntry != null);
        }
        String name = entryPOID.getName();
        String memoryPoidName;
        String rcidPath;
        try {
            LdapName ldapName = new LdapName(name);
            LdapName baseDN = contextEntry == null ? null : new LdapName(contextEntry.getEntryPOID().getName());
            memoryPoidName = LdapHelper.mapDN2PoidName(ldapName, baseDN);
            rcidPath = ldapName.getPrefix(ldapName.size()-1).toString();
            if (baseDN != null) {
                rcidPath = baseDN.toString();
            }
        } catch (InvalidNameException ex){
            throw new IllegalStateException("cannot convert name of entry " + entryPOID, ex);
        }
        String rcid = entryPOID.getRCID();
        if (rcid.startsWith(".x500")) {
            rcid = ".x500" + (rcidPath.isEmpty() ? "" : "-"+rcidPath);
        }
        POID memoryPOID = new POID(
            rcid,
            X500EntryLinkToolBox.mapSchemaToType(entryPOID.getType()),
            memoryPoidName,
            entryPOID.getVersion());
        return memoryPOID;
    }
}
