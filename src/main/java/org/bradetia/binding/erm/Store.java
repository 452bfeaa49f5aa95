/*
 * Treats a store as a kind of facility, declaring no extra members.
 */
package org.bradetia.binding.erm;

public interface Store extends Facility {
}
