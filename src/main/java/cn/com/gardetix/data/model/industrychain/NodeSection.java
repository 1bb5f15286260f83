/*
 * Holds one column of chain nodes. The list starts null and is stored and returned by reference.
 */
package cn.com.gardetix.data.model.industrychain;

import java.util.List;

/**
 * One column of the industry-chain map.
 */
public class NodeSection {
    private List<ChainNode> nodes;

    public List<ChainNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<ChainNode> nodes) {
        this.nodes = nodes;
    }
}
