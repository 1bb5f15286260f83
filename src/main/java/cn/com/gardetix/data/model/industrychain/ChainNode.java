/*
 * Models an industry-chain map as a tree: each node holds its code, name, number and two flags,
 * and lists its child nodes of the same type. The selected and parent flags are independent of the
 * children list, and nothing here sets them from its contents.
 */
package cn.com.gardetix.data.model.industrychain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Node of an industry-chain map with its children; passed as an extra, so Serializable.
 */
public class ChainNode implements Serializable {
    private String code;
    private String name;
    private int number;
    private boolean selected;
    /**
     * parent is a stored flag only, so a node can have children while parent is false, or the
     * reverse.
     */
    private boolean parent;
    /**
     * children starts as an empty ArrayList, so a new node has no children rather than a null
     * list, though setChildren can still replace it with null. Serializing a node writes its whole
     * subtree.
     */
    private List<ChainNode> children = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isParent() {
        return parent;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public List<ChainNode> getChildren() {
        return children;
    }

    public void setChildren(List<ChainNode> children) {
        this.children = children;
    }
}
