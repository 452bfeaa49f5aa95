/*
 * Declares an interface that adds no members to those it inherits from ErmObject.
 */
package org.bradetia.binding.erm;

public interface FeaGroup extends  ErmObject
{
}
