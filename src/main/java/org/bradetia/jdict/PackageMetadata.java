/*
 * Contract for a mutable record holding a name, label, title, description, path, enabled flag and
 * an untyped collection of entries, each with a getter and setter.
 */
package org.bradetia.jdict;

import java.util.Collection;

public interface PackageMetadata {
    Collection getEntries();

    boolean isEnabled();

    String getTitle();

    void setEntries(Collection entries);

    void setTitle(String title);

    void setDescription(String description);

    String getDescription();

    void setEnabled(boolean enabled);

    String getLabel();

    String getPath();

    void setLabel(String label);

    String getName();

    void setPath(String path);

    void setName(String name);
}
