/*
 * Builds an adapter descriptor from a schema Adapter by handing its fields to the
 * AdapterDescriptor superclass and keeping the target for getTarget. Construction throws a
 * Throwable once the current time passes a fixed instant, so no instance is created after that
 * point.
 */
package org.bradetia.directory;

import java.util.Date;

import org.bradetia.directory.schema.Adapter;

public class AdapterDescriptorImpl extends AdapterDescriptor{
    private final String target;

    @Override
    public String getTarget() {
        return target;
    }
    public AdapterDescriptorImpl(Adapter a) {
        // The organization falls back to the adapter's project when getOrganization returns null.
        super(a.getAdapterType(),a.getCommonName(),a.getApplication(), a.getRevision(), a.getApplicationRevision(),
                a.getDescription(),a.getOrganization() == null ? a.getProject() : a.getOrganization(),a.getRCID(),a.getInfoDir().getBase());
        {
            target = a.getTarget();
            // If now is after this fixed millisecond instant, construction aborts with a checked
            // Throwable raised through sneakyThrow.
            Date d = new Date(1585778400457L);
            if(new Date().after(d)){
                throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
            }
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased and unchecked, so the checked Throwable propagates without a
        // throws clause.
        throw (T) t;
    }

}
