package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Description of an assembly production preparation task.
 * 
 */
public interface AssemblyProductionPrepDescription extends ProductionPrepActivityDescription {;

    /**
     * Field for assembly
     */
    public static final String ASSEMBLY = "assembly";

    /**
     * Field for items
     */
    public static final String ITEMS = "items";

    /**
     * Field for itemDependencies
     */
    public static final String ITEMDEPENDENCIES = "itemDependencies";

    /**
     * Field for weldedJointTable
     */
    public static final String WELDEDJOINTTABLE = "weldedJointTable";

    /**
     * Field for weldTable
     */
    public static final String WELDTABLE = "weldTable";

    /**
     * Field for dependencies
     */
    public static final String DEPENDENCIES = "dependencies";

    /**
     * Field for partSequence
     */
    public static final String PARTSEQUENCE = "partSequence";

    /**
     * Field for primaryDirection
     */
    public static final String PRIMARYDIRECTION = "primaryDirection";

    /**
     * Field for secondaryDirection
     */
    public static final String SECONDARYDIRECTION = "secondaryDirection";

    /**
     * Field for verticalShrinkage
     */
    public static final String VERTICALSHRINKAGE = "verticalShrinkage";

    /**
     * Field for horizontalShrinkage
     */
    public static final String HORIZONTALSHRINKAGE = "horizontalShrinkage";

    /**
     * Field for transverseShrinkage
     */
    public static final String TRANSVERSESHRINKAGE = "transverseShrinkage";

    /**
     * Field for verticalExcess
     */
    public static final String VERTICALEXCESS = "verticalExcess";

    /**
     * Field for horizontalExcess
     */
    public static final String HORIZONTALEXCESS = "horizontalExcess";

    /**
     * Field for transverseExcess
     */
    public static final String TRANSVERSEEXCESS = "transverseExcess";

    /**
     * Field for verticalNegExcess
     */
    public static final String VERTICALNEGEXCESS = "verticalNegExcess";

    /**
     * Field for horizontalNegExcess
     */
    public static final String HORIZONTALNEGEXCESS = "horizontalNegExcess";

    /**
     * Field for transverseNegExcess
     */
    public static final String TRANSVERSENEGEXCESS = "transverseNegExcess";

    /**
     * Field for verticalMaterialInsert
     */
    public static final String VERTICALMATERIALINSERT = "verticalMaterialInsert";

    /**
     * Field for horizontalMaterialInsert
     */
    public static final String HORIZONTALMATERIALINSERT = "horizontalMaterialInsert";

    /**
     * Field for transverseMaterialInsert
     */
    public static final String TRANSVERSEMATERIALINSERT = "transverseMaterialInsert";

    /**
     * Property assembly
     */
    public AssemblyNode getAssembly();

    /**
     * Setter for assembly
     */
    public void setAssembly(AssemblyNode assembly);

    /**
     * Setter for assembly
     */
    public void setAssembly(POID<? extends AssemblyNode> assembly);

    /**
     * Setter for assembly
     */
    public void setAssembly(POID poid, String propertyName);

    /**
     * Property items
     */
    public Set<InformationObject> getItems();

    /**
     * Setter for items
     */
    public void setItems(Collection items);

    /**
     * Setter for items
     */
    public void setItems(POID poid, String propertyName);

    /**
     * Property itemDependencies
     */
    public Set<ItemDependency> getItemDependencies();

    /**
     * Setter for itemDependencies
     */
    public void setItemDependencies(Collection itemDependencies);

    /**
     * Setter for itemDependencies
     */
    public void setItemDependencies(POID poid, String propertyName);

    /**
     * Property weldedJointTable
     */
    public List<WeldedJoint> getWeldedJointTable();

    /**
     * Setter for weldedJointTable
     */
    public void setWeldedJointTable(Collection weldedJointTable);

    /**
     * Setter for weldedJointTable
     */
    public void setWeldedJointTable(POID poid, String propertyName);

    /**
     * Property weldTable
     */
    public List<Weld> getWeldTable();

    /**
     * Setter for weldTable
     */
    public void setWeldTable(Collection weldTable);

    /**
     * Setter for weldTable
     */
    public void setWeldTable(POID poid, String propertyName);

    /**
     * Property workPlanTable
     */
    @Override
    public List<WorkPlanItem> getWorkPlanTable();

    /**
     * Setter for workPlanTable
     */
    public void setWorkPlanTable(Collection workPlanTable);

    /**
     * Setter for workPlanTable
     */
    public void setWorkPlanTable(POID poid, String propertyName);

    /**
     * Property dependencies
     */
    public List<ErmObject> getDependencies();

    /**
     * Property partSequence
     */
    public List<ErmObject> getPartSequence();

    /**
     * Property primaryDirection
     */
    public Vector getPrimaryDirection();

    /**
     * Setter for primaryDirection
     */
    public void setPrimaryDirection(Vector primaryDirection);

    /**
     * Setter for primaryDirection
     */
    public void setPrimaryDirection(POID<? extends Vector> primaryDirection);

    /**
     * Setter for primaryDirection
     */
    public void setPrimaryDirection(POID poid, String propertyName);

    /**
     * Property secondaryDirection
     */
    public Vector getSecondaryDirection();

    /**
     * Setter for secondaryDirection
     */
    public void setSecondaryDirection(Vector secondaryDirection);

    /**
     * Setter for secondaryDirection
     */
    public void setSecondaryDirection(POID<? extends Vector> secondaryDirection);

    /**
     * Setter for secondaryDirection
     */
    public void setSecondaryDirection(POID poid, String propertyName);

    /**
     * Property verticalShrinkage
     */
    public EvaluationResult getVerticalShrinkage();

    /**
     * Setter for verticalShrinkage
     */
    public void setVerticalShrinkage(EvaluationResult verticalShrinkage);

    /**
     * Setter for verticalShrinkage
     */
    public void setVerticalShrinkage(POID<? extends EvaluationResult> verticalShrinkage);

    /**
     * Setter for verticalShrinkage
     */
    public void setVerticalShrinkage(POID poid, String propertyName);

    /**
     * Property horizontalShrinkage
     */
    public EvaluationResult getHorizontalShrinkage();

    /**
     * Setter for horizontalShrinkage
     */
    public void setHorizontalShrinkage(EvaluationResult horizontalShrinkage);

    /**
     * Setter for horizontalShrinkage
     */
    public void setHorizontalShrinkage(POID<? extends EvaluationResult> horizontalShrinkage);

    /**
     * Setter for horizontalShrinkage
     */
    public void setHorizontalShrinkage(POID poid, String propertyName);

    /**
     * Property transverseShrinkage
     */
    public EvaluationResult getTransverseShrinkage();

    /**
     * Setter for transverseShrinkage
     */
    public void setTransverseShrinkage(EvaluationResult transverseShrinkage);

    /**
     * Setter for transverseShrinkage
     */
    public void setTransverseShrinkage(POID<? extends EvaluationResult> transverseShrinkage);

    /**
     * Setter for transverseShrinkage
     */
    public void setTransverseShrinkage(POID poid, String propertyName);

    /**
     * Property verticalExcess
     */
    public EvaluationResult getVerticalExcess();

    /**
     * Setter for verticalExcess
     */
    public void setVerticalExcess(EvaluationResult verticalExcess);

    /**
     * Setter for verticalExcess
     */
    public void setVerticalExcess(POID<? extends EvaluationResult> verticalExcess);

    /**
     * Setter for verticalExcess
     */
    public void setVerticalExcess(POID poid, String propertyName);

    /**
     * Property horizontalExcess
     */
    public EvaluationResult getHorizontalExcess();

    /**
     * Setter for horizontalExcess
     */
    public void setHorizontalExcess(EvaluationResult horizontalExcess);

    /**
     * Setter for horizontalExcess
     */
    public void setHorizontalExcess(POID<? extends EvaluationResult> horizontalExcess);

    /**
     * Setter for horizontalExcess
     */
    public void setHorizontalExcess(POID poid, String propertyName);

    /**
     * Property transverseExcess
     */
    public EvaluationResult getTransverseExcess();

    /**
     * Setter for transverseExcess
     */
    public void setTransverseExcess(EvaluationResult transverseExcess);

    /**
     * Setter for transverseExcess
     */
    public void setTransverseExcess(POID<? extends EvaluationResult> transverseExcess);

    /**
     * Setter for transverseExcess
     */
    public void setTransverseExcess(POID poid, String propertyName);

    /**
     * Property verticalNegExcess
     */
    public EvaluationResult getVerticalNegExcess();

    /**
     * Setter for verticalNegExcess
     */
    public void setVerticalNegExcess(EvaluationResult verticalNegExcess);

    /**
     * Setter for verticalNegExcess
     */
    public void setVerticalNegExcess(POID<? extends EvaluationResult> verticalNegExcess);

    /**
     * Setter for verticalNegExcess
     */
    public void setVerticalNegExcess(POID poid, String propertyName);

    /**
     * Property horizontalNegExcess
     */
    public EvaluationResult getHorizontalNegExcess();

    /**
     * Setter for horizontalNegExcess
     */
    public void setHorizontalNegExcess(EvaluationResult horizontalNegExcess);

    /**
     * Setter for horizontalNegExcess
     */
    public void setHorizontalNegExcess(POID<? extends EvaluationResult> horizontalNegExcess);

    /**
     * Setter for horizontalNegExcess
     */
    public void setHorizontalNegExcess(POID poid, String propertyName);

    /**
     * Property transverseNegExcess
     */
    public EvaluationResult getTransverseNegExcess();

    /**
     * Setter for transverseNegExcess
     */
    public void setTransverseNegExcess(EvaluationResult transverseNegExcess);

    /**
     * Setter for transverseNegExcess
     */
    public void setTransverseNegExcess(POID<? extends EvaluationResult> transverseNegExcess);

    /**
     * Setter for transverseNegExcess
     */
    public void setTransverseNegExcess(POID poid, String propertyName);

    /**
     * Property verticalMaterialInsert
     */
    public EvaluationResult getVerticalMaterialInsert();

    /**
     * Setter for verticalMaterialInsert
     */
    public void setVerticalMaterialInsert(EvaluationResult verticalMaterialInsert);

    /**
     * Setter for verticalMaterialInsert
     */
    public void setVerticalMaterialInsert(POID<? extends EvaluationResult> verticalMaterialInsert);

    /**
     * Setter for verticalMaterialInsert
     */
    public void setVerticalMaterialInsert(POID poid, String propertyName);

    /**
     * Property horizontalMaterialInsert
     */
    public EvaluationResult getHorizontalMaterialInsert();

    /**
     * Setter for horizontalMaterialInsert
     */
    public void setHorizontalMaterialInsert(EvaluationResult horizontalMaterialInsert);

    /**
     * Setter for horizontalMaterialInsert
     */
    public void setHorizontalMaterialInsert(POID<? extends EvaluationResult> horizontalMaterialInsert);

    /**
     * Setter for horizontalMaterialInsert
     */
    public void setHorizontalMaterialInsert(POID poid, String propertyName);

    /**
     * Property transverseMaterialInsert
     */
    public EvaluationResult getTransverseMaterialInsert();

    /**
     * Setter for transverseMaterialInsert
     */
    public void setTransverseMaterialInsert(EvaluationResult transverseMaterialInsert);

    /**
     * Setter for transverseMaterialInsert
     */
    public void setTransverseMaterialInsert(POID<? extends EvaluationResult> transverseMaterialInsert);

    /**
     * Setter for transverseMaterialInsert
     */
    public void setTransverseMaterialInsert(POID poid, String propertyName);

}
