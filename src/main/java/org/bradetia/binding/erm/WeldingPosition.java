package org.bradetia.binding.erm;

/**
 * No code or data in the tree names a constant of this type yet.
 */
public enum WeldingPosition {


}
