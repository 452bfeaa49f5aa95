/*
 * Adds no members; a participant exposes only what ErmObject declares.
 */
package org.bradetia.binding.erm;

public interface Participant extends ErmObject {
}
