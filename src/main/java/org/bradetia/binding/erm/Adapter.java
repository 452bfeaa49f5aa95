/*
 * Extends ApplicationProcess with the identity of an adapter to an external application. This
 * covers provider, application and its revision, target, adapter type, and revision and RCID
 * strings, plus the owning project and organization. Project and organization can each be set from
 * the object, a typed POID, or a POID with a string value.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Interface definition for Adapter.
 *
 */
public interface Adapter extends ApplicationProcess
{
// ------------------------------ FIELDS ------------------------------

    String APPLICATIONREVISION = "applicationRevision";
    String PROVIDER = "provider";
    String PROJECT = "project";
    String ORGANIZATION = "organization";
    String ADAPTERTYPE = "adapterType";
    String TARGET = "target";
    String APPLICATION = "application";
    /**
     * REVISION and APPLICATIONREVISION are distinct attributes, and each has its own getter and
     * setter.
     */
    String REVISION = "revision";
    /**
     * The constant value keeps a lowercase leading r, matching the setter's parameter name, while
     * the accessor names use RCID.
     */
    String RCID = "rCID";

// -------------------------- METHODS --------------------------

    void setProject(POID poid, String value);
    Project getProject();

    void setRevision(String revision);

    void setProject(POID<? extends Project> project);

    String getTarget();

    void setProject(Project project);

    String getApplication();

    void setOrganization(Organization organization);
    Organization getOrganization();

    void setRCID(String rCID);

    void setApplicationRevision(String applicationRevision);

    void setOrganization(POID<? extends Organization> organization);

    void setOrganization(POID poid, String value);

    void setAdapterType(AdapterType adapterType);

    String getApplicationRevision();

    String getRevision();

    String getProvider();

    void setApplication(String application);

    void setTarget(String target);

    void setProvider(String provider);

    AdapterType getAdapterType();
    String getRCID();
}
