package org.bradetia.util.base;

import java.io.File;
import java.io.IOException;

/**
 * Interface for Methods, which supply File. To be used in user-interaction, when some file is requested.
 */

public interface FileSupplierI {

    /**
     * @param file Some File, which may be null (if this makes sense in the context)
     * @return file for input
     * @throws IOException
     */
    public File getFile(File file)throws IOException ;

}
