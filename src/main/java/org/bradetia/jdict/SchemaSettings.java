/*
 * Declares accessors for a settings object: text fields, a directory, a pattern, a recursion flag,
 * and raw collections of extensions and schemas, whose element types the compiler does not check.
 */
package org.bradetia.jdict;

import java.util.Collection;

public interface SchemaSettings {
    void setExtensions(Collection extensions);

    void addExtension(String extension);

    void removeExtension(String extension);

    String getDescription();

    void setSchemas(Collection schemas);

    Collection getExtensions();

    void setLabel(String label);

    void setRecursive(boolean enabled);

    String getLabel();

    /**
     * No setter for this is declared here.
     */
    String getPath();

    /**
     * Unlike setSchemas, this takes a collection to add to the existing schemas.
     */
    void addSchemas(Collection schemas);

    String getTitle();

    String getSource();

    void setTitle(String title);

    void setDirectory(String directory);

    Collection getSchemas();

    boolean isRecursive();

    /**
     * Read-only through this interface; no setter exists for filter files.
     */
    Collection getFilterFiles();

    String getDirectory();

    void setPattern(String pattern);
}
