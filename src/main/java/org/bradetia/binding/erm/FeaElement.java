/*
 * Finite element of an FeaModel, with a shape and topology order, an ordered list of nodes, a
 * material, a set of purposes and the steel parts it stands for.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

public interface FeaElement extends ErmObject {

    FeaElementShapeType getShape();

    void setPhysicalParts(POID requestS, String collectionName);

    void setMaterial(Material material);

    void setPhysicalParts(Collection physicalParts);

    FeaElementOrderType getTopologyOrder();

    Set<SteelPart> getPhysicalParts();

    Set<FeaElementPurposeType> getPurposes();

    void setMaterial(POID requestS, String collectionName);

    /**
     * The owning model is read-only here; no setModel is declared.
     */
    FeaModel getModel();

    /**
     * Nodes form a List, so their order is kept, while purposes and physical parts are Sets.
     */
    void setNodeList(Collection feaNodes);

    void setPurposes(POID requestS, String collectionName);

    void setShape(FeaElementShapeType feaElementShapeType);

    void setTopologyOrder(FeaElementOrderType feaElementOrderType);

    void setNodeList(POID requestS, String collectionName);

    /**
     * Material, unlike the collection properties, also takes a typed POID.
     */
    void setMaterial(POID<? extends Material> requestS);

    Material getMaterial();

    void setPurposes(Collection feaElementPurposeTypes);

    List<FeaNode> getNodeList();

    /**
     * Each constant is the name of a property with a getter in this interface.
     */
    String MATERIAL = "material";
    String TOPOLOGYORDER = "topologyOrder";
    String SHAPE = "shape";
    String PURPOSES = "purposes";
    String MODEL = "model";
    String PHYSICALPARTS = "physicalParts";
    String NODELIST = "nodeList";
}
