/*
 * Declares a single no-argument method that supplies one value on demand.
 */
package org.bradetia.component.report;

public interface ValueProvider {

    Object getValue();
}
