/*
 * Six adapter kinds: export, import, publisher, subscriber, both, translator.
 */
package org.bradetia.binding.erm;

public enum AdapterType {
    EXPORT_ADAPTER,
    IMPORT_ADAPTER,
    PUBLISHER,
    PUBLISHER_AND_SUBSCRIBER,
    SUBSCRIBER,
    TRANSLATOR
}
