package org.bradetia.binding.erm;

/**
 * Adds no properties to ExplicitGeometry; only the type differs.
 */
public interface ShellGeometry extends ExplicitGeometry {
}
//end ShellGeometry sub
