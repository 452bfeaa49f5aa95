/*
 * Four contact material kinds, including OTHER, declared in alphabetical order.
 */
package org.bradetia.binding.erm;

public enum ContactMaterialType {

METAL, OTHER, PNEUMATIC, RUBBER
}
