/*
 * Declares GeometryDefinition as a subtype of InformationObject, adding no members of its own.
 */
package org.bradetia.binding.erm;

public interface GeometryDefinition extends org.bradetia.binding.erm.InformationObject {

}
