/*
 * Five coating failure kinds, including a USER_DEFINED catch-all as the last constant.
 */
package org.bradetia.binding.erm;

public enum CoatingSystemFailureType {

BLISTERING, CRACKING, FLACKING, RUSTING, USER_DEFINED
}
