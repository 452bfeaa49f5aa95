/*
 * Marker type for expression operators; it declares no methods.
 */
package org.bradetia.directory.tools;

public interface Operator {

}
