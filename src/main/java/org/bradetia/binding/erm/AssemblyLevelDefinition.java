package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * Definition of a level of assemblies.
 * 
 * 
 */
public interface AssemblyLevelDefinition extends ProductionTypeDefinition {
    /**
     * Field for allowedPredecessors
     */
    public static final String ALLOWEDPREDECESSORS = "allowedPredecessors";

    /**
     * Property allowedPredecessors
     */
    public List<AssemblyLevelDefinition> getAllowedPredecessors();

    /**
     * Setter for allowedPredecessors
     */
    public void setAllowedPredecessors(Collection allowedPredecessors);

    /**
     * Setter for allowedPredecessors
     */
    public void setAllowedPredecessors(POID poid, String propertyName);

}
