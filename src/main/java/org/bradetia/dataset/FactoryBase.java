package org.bradetia.dataset;

/**
 * Marker for the factory classes that are instantiated for a schema package.
 */
public interface FactoryBase {

}
