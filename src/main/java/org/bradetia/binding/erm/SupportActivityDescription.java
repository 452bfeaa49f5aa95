/*
 * Adds a typeOfWork attribute, typed as ResourceCapabilityType, to activity descriptions, with one
 * setter and one getter.
 */
package org.bradetia.binding.erm;

public interface SupportActivityDescription extends ActivityDescription {
    /**
     * <code>typeOfWork : attribute</code>
     */
    public static final String TYPEOFWORK = "typeOfWork";

    public abstract void setTypeOfWork(ResourceCapabilityType typeOfWork);

    public abstract ResourceCapabilityType getTypeOfWork();
}
