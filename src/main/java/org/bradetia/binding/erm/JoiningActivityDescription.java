/*
 * Empty subtype of ActivityDescription, giving a separate type with the same contract.
 */
package org.bradetia.binding.erm;

public interface JoiningActivityDescription extends ActivityDescription {

}
