/*
 * Combines the document reference and structure node contracts into one type without new members.
 */
package org.bradetia.binding.erm;

public interface DocumentStructureNode extends DocumentReference, StructureNode {
}
