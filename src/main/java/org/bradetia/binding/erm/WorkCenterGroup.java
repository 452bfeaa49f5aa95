package org.bradetia.binding.erm;

/**
 *
 * WorkCenterGroup is a group of facilities.
 */
public
interface WorkCenterGroup
extends FacilityGroup {
}
