/*
 * Three coordinate system kinds: CARTESIAN, CYLINDRICAL and SPHERICAL, declared in that order.
 */
package org.bradetia.binding.erm;

public enum CoordinateSystemType {

CARTESIAN, CYLINDRICAL, SPHERICAL
}
