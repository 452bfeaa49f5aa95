/*
 * Bean-style contract describing a package: paired getters and setters for its title, label,
 * owner, version and path. It also holds raw collections of its types, methods, tags and imports,
 * plus access to the underlying Package.
 */
package org.bradetia.jdict;

import java.util.Collection;

public interface PackageInfo {

    Collection getTypes();

    void setTypes(Collection types);

    void setMethods(Collection methods);

    String getTitle();

    String getLabel();

    void setTags(Collection tags);

    void setTitle(String title);

    Collection getMethods();

    void setLabel(String label);

    String getOwner();

    void setOwner(String owner);

    Package getPackage();

    void setImports(Collection imports);

    String getVersion();

    Collection getTags();

    String getPath();

    Collection getImports();

    void setVersion(String version);

    void setPath(String path);
}
