/*
 * A Publisher access point whose application, revisions, mode and target all come from one shared
 * static DummyAdapterDescriptor, whose context name is the project name, and whose poll leaves the
 * directory untouched.
 */
package org.bradetia.directory;

import java.io.IOException;

import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;

public class DummyAccessPointBase extends AdapterAccessPointBase implements Publisher {

    /**
     * One descriptor is shared by every instance, so they all report the same metadata, except for
     * the target, which that descriptor builds anew on each call.
     */
    public static AdapterDescriptor descriptorForDAPB = new DummyAdapterDescriptor();

    public DummyAccessPointBase(String name, String application,
        String applRev, String revision, String target,
        Context projectContext, String domainContext) {

    }

    @Override
    public String getApplication() {
        return descriptorForDAPB.getApplication();
    }

    @Override
    public String getApplicationRevision() {
        return descriptorForDAPB.getApplicationRevision();
    }

    @Override
    public AdapterType getMode() {
        return descriptorForDAPB.getMode();
    }

    @Override
    public String getRevision() {
        return descriptorForDAPB.getRevision();
    }

    @Override
    public String getTarget() throws DirectoryException {
        return descriptorForDAPB.getTarget();
    }

    /**
     * Polling has no effect at all, so a poll cycle never reads or writes the directory.
     */
    @Override
    public void poll(InformationDirectory infodir, Context owner)
        throws IOException, DirectoryException {
        // do nothing
    }

    @Override
    public String getContextName() {
        return getProjectName();
    }

}
