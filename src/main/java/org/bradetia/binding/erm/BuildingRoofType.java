/*
 * Eight roof shapes, ARCHED through TENT, declared in alphabetical order.
 */
package org.bradetia.binding.erm;

public enum BuildingRoofType {

ARCHED, FLAT, GAMBREL, HIPPED, PITCH, SHED, SINGLE_PITCH, TENT
}
