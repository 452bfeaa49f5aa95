/*
 * Declares an empty interface that adds no members, so each FeaDummyNode is simply a FeaNode.
 */
package org.bradetia.binding.erm;

public interface FeaDummyNode extends FeaNode
{
}
