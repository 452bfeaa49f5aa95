/*
 * Declares Geometry as a subtype of ErmObject, adding no members of its own.
 */
package org.bradetia.binding.erm;

public interface Geometry extends org.bradetia.binding.erm.ErmObject {

}
