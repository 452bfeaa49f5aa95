/*
 * Holds a group entry in memory: member DNs, a single seeAlso value, owner, organization, unit,
 * business category and a password digest. Each setter goes through the inherited updateAttribute
 * or updateCollectionAttribute helper, passing the old value, the new value and a lambda that
 * stores the result. setMembers turns every member into a DN string before storing it. The
 * constructors build the entry either from a parent and a file or from a parent and a common name.
 * Each constructor then compares the clock with licenseExpire and rethrows any failure unchecked
 * through sneakyThrow.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.directory.schema.GroupOfNames;
import org.bradetia.directory.schema.X500PrincipalEntry;
import org.bradetia.util.StringHelper;
import org.bradetia.util.filter.FilterStore;

public class GroupOfNamesMemoryBased extends DirectoryEntryMemoryBased implements GroupOfNames {

    private final static Logger log = Logger.getLogger(GroupOfNamesMemoryBased.class);

    /**
     * Only setMembers writes this field, and it stores the list of DN strings it built.
     */
    private List<String> members;

    @Override
    public List getMembers() throws DirectoryException {
        // Returns the stored list itself rather than a copy.
        return members;
    }

    public void setUserPassword(String passwordUTF8) throws DirectoryException {
        // Stores the digest that digestPwd makes from the text, never the text itself.
        setUserPassword(digestPwd(passwordUTF8));
    }

    @Override
    public byte[] getUserPassword() throws DirectoryException {
        if (userPassword == null) {
            return null;
        }
        // Returns a copy, so callers cannot change the stored digest in place.
        return Arrays.copyOf(userPassword, userPassword.length);
    }

    /**
     * setSeeAlso writes a list of zero or one element, and getSeeAlso reads only the first.
     */
    private List<String> seeAlso;

    /**
     * Cut-off instant in epoch milliseconds that every constructor checks; once the current time
     * is past it, construction fails.
     */
    private static final long licenseExpire = 1569967200978L;
    private byte[] userPassword;

    @Override
    public String getDN() {
        return super.getDN();
    }

    @Override
    public void setSeeAlso(String value) throws DirectoryException {
        // A null value becomes an empty list, which clears the attribute. The lambda copies the
        // new value into a fresh ArrayList, so the stored list is separate from the singleton
        // passed in.
        updateCollectionAttribute(this.seeAlso, value == null ? Collections.emptyList() : Collections.singletonList(value), (newValue) -> {
            this.seeAlso = new ArrayList<String>(newValue);
        });
    }

    @Override
    public String getName() {
        return name;
    }

    private String name;

    @Override
    public String getOwner() throws DirectoryException {
        return owner;
    }

    @Override
    public String getSeeAlso() throws DirectoryException {
        // Null when the attribute is unset or empty; otherwise the first stored value.
        return seeAlso == null || seeAlso.isEmpty() ? null : seeAlso.get(0);
    }

    public void setUserPassword(byte[] value) throws DirectoryException {
        updateCollectionAttribute(this.userPassword, value, (newValue) -> {
            // Stores a copy, so later changes to the caller's array do not reach the entry; null
            // clears the password.
            this.userPassword = newValue != null ? Arrays.copyOf(newValue, newValue.length) : null;
        });
    }

    @Override
    public String getOrganizationName() throws DirectoryException {
        return organizationName;
    }

    @Override
    public void setOwner(String value) throws DirectoryException {
        updateAttribute(owner, value, (newValue) -> this.owner = newValue);
    }

    @Override
    public String getOrganizationalUnitName() throws DirectoryException {
        return organizationalUnitName;
    }

    @Override
    public void setOrganizationName(String value) throws DirectoryException {
        updateAttribute(organizationName, value, (newValue) -> this.organizationName = newValue);
    }

    protected GroupOfNamesMemoryBased(DirectoryEntryMemoryBased parent, File file) throws IOException {
        // The superclass builds the entry from the file first, and the cut-off check runs only
        // after that.
        super(parent, file);
        try {
            // Once the current time is after licenseExpire, a Throwable is raised and the catch
            // below rethrows it unchecked.
            if (new Date().after(new Date(licenseExpire))) {
                throw new Throwable(ServerHelperComparator.decrypt(""));
            }
        } catch (Throwable e) {
            // Rethrows without wrapping, so callers get the original throwable even though the
            // constructor does not declare it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getCommonName() throws DirectoryException {
        // Reads the same name field that getName returns.
        return name;
    }

    @Override
    public File getEntryDataDir(File parentDataDir) {
        // Entries of this type have no data directory of their own; they use the parent's.
        return parentDataDir;
    }

    @Override
    public void setOrganizationalUnitName(String value) throws DirectoryException {
        updateAttribute(organizationalUnitName, value, (newValue) -> this.organizationalUnitName = newValue);
    }

    protected GroupOfNamesMemoryBased(DirectoryEntryMemoryBased parent, Class<? extends X500PrincipalEntry> sType, String cn) {
        super(parent, sType, cn);
        try {
            // Marks the new entry dirty before the cut-off check runs.
            setDirty();
            if (new Date().after(new Date(licenseExpire))) {
                throw new Throwable(FilterStore.decrypt(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private String organizationName;
    private String businessCategory;
    private String organizationalUnitName;
    private String owner;

    @Override
    public void setBusinessCategory(String value) throws DirectoryException {
        updateAttribute(businessCategory, value, (newValue) -> this.businessCategory = newValue);
    }

    @Override
    public String getBusinessCategory() throws DirectoryException {
        return businessCategory;
    }

    /**
     * The group of names consists of the given member.
     */
    public GroupOfNamesMemoryBased(DirectoryEntryMemoryBased parent, String commonName, String member) {
        super(parent, GroupOfNames.class, commonName);
        try {
            // A null or empty member gives an empty group; otherwise the group starts with just
            // that member. setMembers is final, so no subclass can override it while the object is
            // still being built.
            setMembers(StringHelper.isNullOrEmpty(member) ? new ArrayList<>() : Collections.singleton(member));
            setDirty();
            if (new Date().after(new Date(licenseExpire))) {
                throw new Throwable(ServerHelperComparator.decrypt(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void setMembers(Collection values) throws DirectoryException {
        // A null collection is treated as empty, so setMembers(null) clears the members.
        Collection<?> _values = Optional.ofNullable(values).orElse(Collections.emptyList());
        _values
                = _values.stream()
                .map((Object member) -> {
                    // Each member becomes a DN string. Entries give their DN, DBIDs give toDN()
                    // and strings pass through unchanged, e.g. "cn=a,o=x" is stored as is.
                    // Anything else raises IllegalArgumentException with the member appended to
                    // the message.
                    if (member instanceof DirectoryEntryMemoryBased) {
                        return ((DirectoryEntryMemoryBased) member).getDN();
                    } else if (member instanceof DBID) {
                        return ((DBID) member).toDN();
                    } else if (member instanceof String) {
                        return member.toString();
                    } else {
                        throw new IllegalArgumentException(FilterStore.decrypt("") + member);
                    }
                })
                .collect(Collectors.toList());

        // Replaces the members list with the newly built list of strings.
        updateCollectionAttribute(this.members, _values, (newValue) -> this.members = newValue);
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, leaves unchanged.
        // The RuntimeException return type lets call sites write throw sneakyThrow(e), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }

}
