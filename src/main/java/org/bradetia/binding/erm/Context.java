/*
 * Declares no members of its own, so every Context is simply an X500EntryLink.
 */
package org.bradetia.binding.erm;

public interface Context extends X500EntryLink {
}
