/*
 * Treats a document assignment as a document reference, declaring no members of its own.
 */
package org.bradetia.binding.erm;

public interface DocumentAssignment extends DocumentReference {
}
