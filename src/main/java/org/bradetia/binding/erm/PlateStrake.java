/*
 * Marker type: a PlateStrake adds no members beyond ErmObject.
 */
package org.bradetia.binding.erm;

public interface PlateStrake extends ErmObject {

}
