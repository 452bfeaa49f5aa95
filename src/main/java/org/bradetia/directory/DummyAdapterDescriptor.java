/*
 * Describes a publisher adapter with fixed metadata; its target is "Dummy" followed by the current
 * time version string, so it changes from call to call.
 */
package org.bradetia.directory;

import org.bradetia.directory.schema.AdapterType;
import org.bradetia.util.TimeStamp;

public class DummyAdapterDescriptor extends AdapterDescriptor {

    public DummyAdapterDescriptor () {
        super (AdapterType.PUBLISHER, "Dummy", "directory.DummyAdapterDescriptor", "1", "1",
            "dummy descriptor", null, null, null);
    }

    /**
     * @see org.bradetia.directory.AdapterDescriptor#getTarget()
     */
    @Override
    public String getTarget() {
        return "Dummy" + TimeStamp.currentTimeVersionString ();
    }
}
