/*
 * Four coating system kinds, including UNKNOWN as the last constant.
 */
package org.bradetia.binding.erm;

public enum CoatingSystemType {

COAL_TAR_EPOXY, EPOXY, POLYURETHANE, UNKNOWN
}
