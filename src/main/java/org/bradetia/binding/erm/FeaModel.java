/*
 * StructureNode that holds an FEA model's sets of nodes and elements and its FeaAnalysisType.
 */
package org.bradetia.binding.erm;

import java.util.Set;

public interface FeaModel extends StructureNode {

    /**
     * Nodes and elements have only getters here; just the analysis type can be set.
     */
    Set<FeaNode> getNodes();

    void setTypeX(FeaAnalysisType feaAnalysisType);

    FeaAnalysisType getTypeX();

    Set<FeaElement> getElements();

    String NODES = "nodes";
    String ELEMENTS = "elements";
    String TYPEX = "typeX";
}
