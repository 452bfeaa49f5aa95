/*
 * Directory entry subtype whose common-name lookup can fail with DirectoryException.
 */
package org.bradetia.directory.schema;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;

public interface ProjectAdapters extends DirectoryEntry {

    /**
     * Interface field, so implicitly public static final and shared constant.
     */
    String objectClass = "tgisProjectAdapters";

    @Override
    String getCommonName() throws DirectoryException;
}
