/*
 * Interface that exposes a name string and a flag telling whether something is sorted in slots.
 */
package org.bradetia.util.attr;

public interface Attributes {

    String name();

    boolean isSortedInSlots();

}
