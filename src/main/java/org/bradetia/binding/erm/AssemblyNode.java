package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Hierarchy of assemblies
 * 
 */
public interface AssemblyNode extends AssemblyDescription, ProductStructureNode {;

    /**
     * Field for parentAssembly
     */
    public static final String PARENTASSEMBLY = "parentAssembly";

    /**
     * Field for level
     */
    public static final String LEVEL = "level";

    /**
     * Field for subAssemblies
     */
    public static final String SUBASSEMBLIES = "subAssemblies";

    /**
     * Field for parts
     */
    public static final String PARTS = "parts";

    /**
     * Field for fabricationMethod
     */
    public static final String FABRICATIONMETHOD = "fabricationMethod";

    /**
     * Field for allParts
     */
    public static final String ALLPARTS = "allParts";

    /**
     * Field for assemblyLevel
     */
    public static final String ASSEMBLYLEVEL = "assemblyLevel";

    /**
     * Field for supplyWith
     */
    public static final String SUPPLYWITH = "supplyWith";

    /**
     * Field for allSubAssemblies
     */
    public static final String ALLSUBASSEMBLIES = "allSubAssemblies";

    /**
     * Property parentAssembly
     */
    public AssemblyNode getParentAssembly();

    /**
     * Property level
     */
    public String getLevel();

    /**
     * Setter for level
     */
    public void setLevel(String level);

    /**
     * Property subAssemblies
     */
    public Set<AssemblyNode> getSubAssemblies();

    /**
     * Property parts
     */
    public Set<Part> getParts();

    /**
     * Property fabricationMethod
     */
    public FabricationMethod getFabricationMethod();

    /**
     * Setter for fabricationMethod
     */
    public void setFabricationMethod(FabricationMethod fabricationMethod);

    /**
     * Setter for fabricationMethod
     */
    public void setFabricationMethod(POID<? extends FabricationMethod> fabricationMethod);

    /**
     * Setter for fabricationMethod
     */
    public void setFabricationMethod(POID poid, String propertyName);

    /**
     * Property allParts
     */
    public Set<Part> getAllParts();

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

    /**
     * Property supplyWith
     */
    public AssemblyNode getSupplyWith();

    /**
     * Setter for supplyWith
     */
    public void setSupplyWith(AssemblyNode supplyWith);

    /**
     * Setter for supplyWith
     */
    public void setSupplyWith(POID<? extends AssemblyNode> supplyWith);

    /**
     * Setter for supplyWith
     */
    public void setSupplyWith(POID poid, String propertyName);

    /**
     * Property allSubAssemblies
     */
    public Set<AssemblyNode> getAllSubAssemblies();

}
