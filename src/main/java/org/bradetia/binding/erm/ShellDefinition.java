package org.bradetia.binding.erm;

/**
 * Adds no properties to GeometryDefinition; only the type differs.
 */
public interface ShellDefinition extends GeometryDefinition {
}
//end ShellDefinition sub
