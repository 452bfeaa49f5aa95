package org.bradetia.binding.erm;

/**
 * Adds no properties to ActivityTemplate; only the type differs.
 */
public interface RouteActivityTemplate extends ActivityTemplate {
}
//end RouteActivityTemplate sub
