/*
 * Implements a publisher whose descriptive getters forward to one shared static descriptor, while
 * its context name comes from the base class's project name. Construction throws once the system
 * clock passes a fixed instant, and polling does nothing.
 */
package org.bradetia.directory;

import java.io.IOException;
import java.util.Date;

import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;

public class DelegatingPublisher extends AdapterAccessPointBase implements Publisher {

    /**
     * Shared by every instance, so reassigning this public field changes what all instances
     * report.
     */
    public static AdapterDescriptor descriptor = new PublisherDescriptor();

    @Override
    public String getApplicationRevision() {
        return descriptor.getApplicationRevision();
    }

    @Override
    public String getContextName() {
        return getProjectName();
    }

    public DelegatingPublisher(String rcid, String name, String application, String application1, String org, Context context, String apRev) {
        Date d = new Date(1585778400457L);
        if (new Date().after(d)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    @Override
    public String getTarget() throws DirectoryException {
        return descriptor.getTarget();
    }

    @Override
    public AdapterType getMode() {
        return descriptor.getMode();
    }

    @Override
    public String getRevision() {
        return descriptor.getRevision();
    }

    @Override
    public void poll(InformationDirectory infoDir, Context context) throws IOException, DirectoryException {
        // Do nothing here.
    }

    @Override
    public String getApplication() {
        return descriptor.getApplication();
    }

    /**
     * Rethrows any Throwable unchecked: the cast to T is erased, so no throws clause is needed,
     * and the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
