/*
 * Four access classifications, from CREW_ONLY to UNRESTRICTED, declared in alphabetical order.
 */
package org.bradetia.binding.erm;

public enum AccessAuthorizationClassification {
    CREW_ONLY,
    OFFICERS_ONLY,
    RESTRICTED,
    UNRESTRICTED
}
