/*
 * Six adapter kinds, returned by Adapter.getAdapterType.
 */
package org.bradetia.directory.schema;

public enum AdapterType {

    IMPORT_ADAPTER,EXPORT_ADAPTER,TRANSLATOR,PUBLISHER,SUBSCRIBER,PUBLISHER_AND_SUBSCRIBER;
}
