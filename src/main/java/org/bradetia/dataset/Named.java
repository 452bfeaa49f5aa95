package org.bradetia.dataset;

/**
 * Named objects.
 * 
 *
 */
public interface Named {

    /**
     * Get the name.
     * 
     * @return the name.
     */
    String getName();
    
    /**
     * Set the name.
     * 
     * @param name the name to set.
     */
    void setName(String name);
}
