/*
 * Five protection statuses; the declared order is alphabetical, not by condition.
 */
package org.bradetia.binding.erm;

public enum CorrosionProtectionStatusType {

FAIR, GOOD, NEW, POOR, UNDEFINED
}
