/*
 * Marks document content as a document, adding no members beyond DocumentContent.
 */
package org.bradetia.binding.erm;

public interface Document extends DocumentContent {
}
