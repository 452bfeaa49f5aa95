/*
 * Marks adapter access points that publish; by default they report polling as enabled and poll
 * with an empty body.
 */
package org.bradetia.directory;

import java.io.IOException;

import org.bradetia.directory.schema.Context;

public interface Publisher extends AdapterAccessPoint {

    default boolean isPolling() {
        return true;
    }

    /**
     * Polls the directory; does nothing by default.
     */
    default void poll(InformationDirectory infoDir, Context context) throws IOException, DirectoryException {
    }
}
