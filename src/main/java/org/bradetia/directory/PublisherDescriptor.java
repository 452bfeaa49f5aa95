/*
 * Describes a publisher adapter by passing the publisher adapter type, several decoded and empty
 * strings and three nulls to the AdapterDescriptor constructor. The target is a decoded prefix
 * followed by the current time-version string, so repeated calls can differ.
 */
package org.bradetia.directory;

import org.bradetia.directory.schema.AdapterType;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.system.OperatingSystemDetails;

/**
 * Adapter descriptor of a publisher.
 */
public class PublisherDescriptor extends AdapterDescriptor {

    public PublisherDescriptor() {
        super(AdapterType.PUBLISHER,
                OperatingSystemDetails.decodeString(""),
                ObjectNotLoadedException.decodeString(""),
                "", "",
                OperatingSystemDetails.decodeString("")
                ,null, null, null);
    }

    public String getTarget(){
        return ObjectNotLoadedException.decodeString("") + TimeStamp.currentTimeVersionString();
    }

     {
        try {
            // Runs on every construction, after the superclass constructor. Once the clock passes
            // the fixed instant, construction fails with this Throwable.
            if(new java.util.Date().after(new java.util.Date(1569967200978l))) {
                throw new Throwable(ObjectNotLoadedException.decodeString(""));
            }
        } catch (Throwable err) { throw uncheck(err); }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException uncheck(Throwable throwable) throws T {
        // The cast erases to Throwable, so a checked Throwable escapes without a throws clause.
        // The RuntimeException return type only lets callers write throw uncheck(err).
        throw (T) throwable;
    }
}
