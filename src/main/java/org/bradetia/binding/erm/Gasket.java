/*
 * Declares Gasket as a subtype of PipingPart, adding no members of its own.
 */
package org.bradetia.binding.erm;

public interface Gasket extends org.bradetia.binding.erm.PipingPart {

}
