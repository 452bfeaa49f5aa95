/*
 * Declares product classes as an ErmObject subtype that adds no members.
 */
package org.bradetia.binding.erm;

public interface ProductClass extends ErmObject {

}
