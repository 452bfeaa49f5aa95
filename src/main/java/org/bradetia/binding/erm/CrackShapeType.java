/*
 * Five crack shapes, BEND through WINDING, declared in alphabetical order.
 */
package org.bradetia.binding.erm;

public enum CrackShapeType {

BEND, BILINEAR, BRANCHED, STRAIGHT, WINDING
}
