/*
 * Marker type: a Port is a Feature declaring no extra members.
 */
package org.bradetia.binding.erm;

public interface Port extends Feature {

}
