package org.bradetia.util.mime;

import java.io.File;
import java.io.IOException;

/**
 * The document properties of a file ({@link MimeFileBase}) under the names that the printers
 * and info classes of this package read.
 */
public class FileMetadataBase extends MimeFileBase {

    public FileMetadataBase(File file) throws IOException {
        super(file);
    }

    public String getFileName() {
        return getFile().getName();
    }

    public int getPageCount() {
        return getPages();
    }
}
