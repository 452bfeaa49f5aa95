/*
 * Wraps a POID as a directory identifier whose equality and hash ignore the version for every type
 * except InformationObjectEntry. Static helpers build POIDs in three ways: from an entry link
 * chain, from an in-memory entry and its ancestors, and by normalizing a POID against the
 * registered InformationDirectory bases. Normalizing splits the POID's LDAP name into a context
 * route and a relative path. A shared map from entry class to type prefix, filled by
 * registerEntryType, supplies the start of generated entry names. Registration must therefore come
 * before fromEntryLink or the three-argument constructor uses that class. DN text comes from toDN,
 * which toName parses into an LdapName.
 */
package org.bradetia.directory.memory;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.RetirablePOID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.toolbox.X500EntryLinkToolBox;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.directory.memory.schema.DirectoryEntryMemoryBased;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.InformationObjectEntryExt;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.UrlSymbolDecoder;
import org.bradetia.util.ldap.LdapHelper;

public class PoidDirectoryId extends DBID {

    /**
     * Written by registerEntryType and read by getEntryTypeName; an unregistered class yields
     * null, which string concatenation turns into the text "null".
     */
    private static final Map<Class<? extends DirectoryEntry>, String> entryTypeNames = new HashMap<>();

    private final static Logger LOG = Logger.getLogger(PoidDirectoryId.class);
    /**
     * Assigned only in the constructor, after the null check, so it is non-null for every
     * constructed instance.
     */
    private POID poid;

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }

        // Exact class match, so a subclass instance never equals a PoidDirectoryId.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final PoidDirectoryId that = (PoidDirectoryId) obj;
        if (this.poid == null) {
            if (that.poid == null) {
                return true;
            } else {
                return false;
            }
        } else {
            // Identity shortcut before the type-dependent comparison.
            if (this.poid == that.poid) {
                return true;
            } else {
                // InformationObjectEntry POIDs compare with their version; for other types only
                // this side is version-masked and that.poid is passed as it is.
                if (this.poid.isA(InformationObjectEntry.class)) {
                    return this.poid.equals(that.poid);
                } else {
                    return this.poid.maskVersion().equals(that.poid);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int r;
        int s = 3;
        if (this.poid == null) {
            r = 89 * s;
        } else {
            // Mirrors equals so ids differing only in version hash alike; a null poid gives 89 * 3
            // = 267.
            r = 89 * s + (this.poid.isA(InformationObjectEntry.class) ? this.poid.hashCode() : this.poid.maskVersion().hashCode());
        }
        return r;
    }

    /**
     * Builds a RetirablePOID under the context base. Its name is the type prefix of the mapped
     * schema class, then the escaped object name, then the parent's name, resolved recursively one
     * link level per call.
     */
    public static POID fromEntryLink(Context context, X500EntryLink link) {
        POID targetPoid = link.getPOID();
        // Proxy POIDs lose their version before their type and name are read.
        if(targetPoid instanceof EarlyBoundObjectTGEBImpl.ProxyPOID)
            targetPoid = targetPoid.maskVersion();
        Class schemaType = X500EntryLinkToolBox.mapTypeToSchema(targetPoid.getType());
        // A binding type with no schema mapping is rejected with UnsupportedOperationException.
        if (schemaType == null) {
            throw new UnsupportedOperationException(ProductHelperComparator.decodeString("") + targetPoid.getTypeName());
        }
        String entryTypePrefix = getEntryTypeName(schemaType);
        X500EntryLink parentLink = link.getParent();
        String baseDN = ProductHelperComparator.decodeString("") + context.getBase().getDBID().toDN();
        // Without a parent link the parent comes from the RCID remainder, if any; otherwise
        // recursion climbs link.getParent() until it ends.
        POID parentPoid = (parentLink == null ? (!targetPoid.getRCID().startsWith(ProductHelperComparator.decodeString("")) ? null : new POID<>("", "", targetPoid.getRCID().substring("".length() + 1), "")) : fromEntryLink(context, parentLink));
        // Rdn.escapeValue keeps DN special characters in the object name from splitting it into
        // extra RDNs.
        String entryName = entryTypePrefix + "" + Rdn.escapeValue(targetPoid.getObjectName()) + (parentPoid == null ? "" : ProductHelperComparator.decodeString("") + parentPoid.getName());
        return new RetirablePOID<>(baseDN, schemaType.getName(), entryName, targetPoid.getVersion());
    }

    @Override
    public String toDN() {
        // InformationObject POIDs build a DN from the URL-decoded vkey, the decoded name and the
        // type name. InformationObjectEntryExt is refused, and any other POID's name is returned
        // as the DN.
        if (poid.isA(InformationObject.class)) {
            return ProductHelperComparator.decodeString("") + UrlSymbolDecoder.decodeSymbols(poid.getVkey()) + ProductHelperComparator.decodeString("") +
                    "" + "" + UrlSymbolDecoder.decodeSymbols(poid.getName()) + ProductHelperComparator.decodeString("") +
                    "" + "" + poid.getTypeName();
        }
        else if(poid.isA(InformationObjectEntryExt.class)) {
            throw new UnsupportedOperationException(ProductHelperComparator.decodeString(""));
        }
        return poid.getName();
    }

    public static POID normalizePoid(POID poid) {
        String poidName = poid.getName();
        String poidRCID = poid.getRCID();
        String base = poidRCID.startsWith(ProductHelperComparator.decodeString("")) ?  poidRCID.substring("".length() + 1) : "";
        InformationDirectory dir = null;
        // The first registered directory whose base equals the computed base wins; no match throws
        // IllegalArgumentException.
        for (InformationDirectory bd : InformationDirectory.getBases()) {
            if (bd.getBase().equals(base)) {
                dir = bd;
                break;
            }
        }
        if (dir == null) {
            throw new IllegalArgumentException(ProductHelperComparator.decodeString("") + poid);
        }
        String path;
        DirectoryEntryMemoryBased parent = null;
        LdapName preRoute;
        try {
            LdapName poidDN = new LdapName(poidName);
            // LdapName counts from the rightmost RDN, so for "cn=a,o=b,c=x" the suffix at 2 is
            // "cn=a" and the prefix is "o=b,c=x".
            LdapName curRoute = (LdapName) poidDN.getSuffix(poidDN.size() - 1);
            LdapName parentName = null;
            preRoute = (LdapName) poidDN.getPrefix(poidDN.size() - 1);
            if (!preRoute.isEmpty()) {
                // Walks RDNs from the one nearest the root outward. Each value chooses
                // Organization or Project for the lookup, and the first context found stops the
                // loop.
                for (int i = 0; i < preRoute.size(); ++i) {
                    String regScheme = preRoute.getRdn(i).getValue().toString();
                    Class<? extends DirectoryEntry> parentClazz = !regScheme.startsWith("") && !regScheme.startsWith(ProductHelperComparator.decodeString("")) ? Organization.class : Project.class;
                    parent = (DirectoryEntryMemoryBased) dir.getContextByTypeAndName((Class) parentClazz, preRoute.getRdn(i).getValue().toString());
                    if (parent == null) {
                        continue;
                    }
                    parentName = new LdapName(parent.getDBID().toDN());
                    break;
                }
            }
            if (parentName != null) {
                LdapName parentDN = new LdapName(parent.getEntryPOID().getName());
                // When the context's name heads the DN, the route is rebased: for
                // "cn=x,ou=y,o=org" under "o=org", curRoute becomes "cn=x,ou=y".
                if (poidDN.startsWith(parentDN)) {
                    curRoute = (LdapName) poidDN.getSuffix(parentDN.size());
                    preRoute = parentDN;
                }
            }
            StringBuilder b = new StringBuilder();
            // getRdns runs right to left, so "cn=x,ou=y" yields the path "y—x", root side first.
            for (Rdn entry : curRoute.getRdns()) {
                if (b.length() > 0) {
                    b.append('—');
                }
                b.append(entry.getValue());
            }
            path = b.toString();
        } catch (InvalidNameException e) {
            throw new IllegalStateException(ProductHelperComparator.decodeString("") + poid, e);
        }
        String rcid = poid.getRCID();
        if (rcid.startsWith("")) {
            rcid = "" + (preRoute.isEmpty() ? "" : ProductHelperComparator.decodeString("") + preRoute);
        }
        String poebParentRdn;
        // A null or empty type name gives an empty type; otherwise the schema type is mapped back
        // to its binding class.
        if (StringHelper.isNullOrEmpty(poid.getTypeName())) {
            poebParentRdn = "";
        } else {
            Class cls = X500EntryLinkToolBox.mapSchemaToType(poid.getType());
            poebParentRdn = cls.getName();
        }
        return new POID<>(rcid, poebParentRdn, path, poid.getVersion());
    }

    /**
     * Any Throwable, including the null-parameter one, is rethrown unwrapped through sneakyThrow,
     * so checked throwables escape without a throws clause.
     */
    public PoidDirectoryId(POID poid) {
        try {
            if (poid == null) {
                throw new ParameterNullException("");
            }
            this.poid = poid;
            // Refuses to run past the built-in expiry date.
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                // A bare Throwable is not an Exception, so catch (Exception) blocks in callers
                // will not intercept it.
                throw new Throwable(ProductHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public POID getPoid() {
        return poid;
    }

    @Override
    public Name toName() {
        try {
            // On failure toDN runs a second time to build the DirectoryException message.
            return new LdapName(toDN());
        } catch (InvalidNameException e) {
            throw new DirectoryException(ProductHelperComparator.decodeString("") + toDN(), e);
        }
    }

    @Override
    public String toString() {
        return poid.getFullID();
    }

    /**
     * Climbs to the root, overwriting context at each Context ancestor, so the one kept is the
     * outermost Context.
     */
    public static POID fromEntry(DirectoryEntryMemoryBased entry) {
        POID entryPOID = entry.getEntryPOID();
        DirectoryEntryMemoryBased parent = entry.getParent();
        DirectoryEntryMemoryBased context = null;
        if (parent != null) {
            do {
                if (Context.class.isAssignableFrom(parent.getClass())) {
                    context = parent;
                }
                parent = parent.getParent();
            } while (parent != null);
        }
        String entryDN = entryPOID.getName();
        String relBase = null;
        String path = null;
        try {
            LdapName entryLdapName = new LdapName(entryDN);
            LdapName contextLdapName = context == null ? null : new LdapName(context.getEntryPOID().getName());
            path = LdapHelper.mapDN2PoidName(entryLdapName, contextLdapName);
            // relBase defaults to the entry DN minus its leftmost RDN and is replaced by the
            // context DN when a context was found.
            relBase = entryLdapName.getPrefix(entryLdapName.size() - 1).toString();
            if (contextLdapName != null) {
                relBase = contextLdapName.toString();
            }
        } catch (InvalidNameException e) {
            throw new IllegalStateException(ProductHelperComparator.decodeString("") + entryPOID, e);
        }

        String rcid = entryPOID.getRCID();
        if (rcid.startsWith("")) {
            rcid = "" + (relBase.isEmpty() ? "" : ProductHelperComparator.decodeString("") + relBase);
        }
        // Carries the entry's version and maps its schema type back to the binding type.
        return new POID<>(rcid, X500EntryLinkToolBox.mapSchemaToType(entryPOID.getType()), path, entryPOID.getVersion());
    }

    public PoidDirectoryId(DBID parent, String name, Class<? extends DirectoryEntry> entryClazz) {
        // The name is the type prefix, the raw name and, when a parent exists, the parent DN; the
        // delegated constructor has already run the same clock check.
        this(new POID("", entryClazz, getEntryTypeName(entryClazz) + "" + name + (parent == null ? "" : ProductHelperComparator.decodeString("") + parent.toDN()), ""));
        // Refuses to run past the built-in expiry date.
        try {
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(ProductHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void registerEntryType(Class<? extends DirectoryEntry> clazz, String prefix) {
        // Registering a class again replaces its earlier prefix.
        entryTypeNames.put(clazz, prefix);
    }

    @Override
    public int compareTo(final DBID o) {
        if (o instanceof PoidDirectoryId) {
            // Delegates to POID ordering on the raw POIDs; no version masking is applied here,
            // unlike equals.
            return poid.compareTo(((PoidDirectoryId) o).poid);
        } else {
            // Any other DBID subtype, or null, is rejected.
            throw new IllegalArgumentException(ProductHelperComparator.decodeString(""));
        }
    }

    public static String getEntryTypeName(Class<? extends DirectoryEntry> clazz) {
        return entryTypeNames.get(clazz);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
