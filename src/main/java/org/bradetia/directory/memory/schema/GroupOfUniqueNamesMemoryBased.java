/*
 * Offers the group-of-names entry under the unique-members interface. setUniqueMembers and
 * getUniqueMembers delegate to the inherited members, so both views share one list of DN strings.
 * Both constructors add the same cut-off check as the superclass, using this class's own
 * licenseExpire copy.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.schema.GroupOfUniqueNames;
import org.bradetia.util.StringHelper;

public class GroupOfUniqueNamesMemoryBased extends GroupOfNamesMemoryBased implements GroupOfUniqueNames{

    private final static Logger log = Logger.getLogger(GroupOfUniqueNamesMemoryBased.class);


    @Override
    public final void setUniqueMembers(Collection values) throws DirectoryException {
        // Goes through setMembers, so the same DN conversion and null-to-empty rule apply.
        setMembers(values);
    }

    @Override
    public List getUniqueMembers() throws DirectoryException {
        return getMembers();
    }

    private static final long licenseExpire = 1569967200978L;

    protected GroupOfUniqueNamesMemoryBased(DirectoryEntryMemoryBased parent, File file) throws IOException {
        super(parent, file);
        try {
            // Runs after the superclass has already loaded the entry and made its own check.
            if (new Date().after(new Date(licenseExpire))) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The group of names consists of the given member.
     */
    public GroupOfUniqueNamesMemoryBased(DirectoryEntryMemoryBased parent, String commonName, String member) {
        // Registers the entry under GroupOfUniqueNames rather than GroupOfNames. That superclass
        // constructor adds no members, which is why the next line does.
        super(parent, GroupOfUniqueNames.class, commonName);
        try {
            // A null or empty member gives an empty group.
            setUniqueMembers(StringHelper.isNullOrEmpty(member) ? new ArrayList<>() : Collections.singleton(member));
            if (new Date().after(new Date(licenseExpire))) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
