/*
 * FeaGroup that gathers a set of FeaNodes, set from a raw Collection or a POID with an id string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface FeaNodeGroup extends FeaGroup {

    void setNodes(Collection nodes);

    Set<FeaNode> getNodes();

    void setNodes(POID params, String id);

    String NODES = "nodes";
}
