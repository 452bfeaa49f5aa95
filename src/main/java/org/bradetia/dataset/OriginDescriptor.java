package org.bradetia.dataset;

/**
 * The OriginDescriptor allows the identification of the 
 * originator of the data within a dataset.
 * 
 */
public interface OriginDescriptor {
    String getAuthor();
    String getOrganization();
    String getHref();
}
