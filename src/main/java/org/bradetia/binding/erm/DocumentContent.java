/*
 * Adds a local file name property, named by LOCALFILENAME, to a Blob.
 */
package org.bradetia.binding.erm;

public interface DocumentContent extends Blob {
    static final String LOCALFILENAME = "localFileName";

    void setLocalFileName(String s);

    String getLocalFileName();
}
