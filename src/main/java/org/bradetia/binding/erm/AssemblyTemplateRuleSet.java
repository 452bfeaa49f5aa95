package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Rule set keyed by a name pattern, a ship type and an assembly level. Of these, only
 * assemblyLevel can also be set through a POID reference.
 */
public interface AssemblyTemplateRuleSet extends RuleSet  {
    /**
     * Field for namePattern
     */
    public static final String NAMEPATTERN = "namePattern";

    /**
     * Field for shipType
     */
    public static final String SHIPTYPE = "shipType";

    /**
     * Field for assemblyLevel
     */
    public static final String ASSEMBLYLEVEL = "assemblyLevel";

    /**
     * Property namePattern
     */
    public String getNamePattern();

    /**
     * Setter for namePattern
     */
    public void setNamePattern(String namePattern);

    /**
     * Property shipType
     */
    public ShipType getShipType();

    /**
     * Setter for shipType
     */
    public void setShipType(ShipType shipType);

    /**
     * Property assemblyLevel
     */
    public AssemblyLevelDefinition getAssemblyLevel();

    /**
     * Setter for assemblyLevel
     */
    public void setAssemblyLevel(AssemblyLevelDefinition assemblyLevel);

    /**
     * Setter for assemblyLevel
     */
    public void setAssemblyLevel(POID<? extends AssemblyLevelDefinition> assemblyLevel);

    /**
     * Setter for assemblyLevel
     */
    public void setAssemblyLevel(POID poid, String propertyName);

}
