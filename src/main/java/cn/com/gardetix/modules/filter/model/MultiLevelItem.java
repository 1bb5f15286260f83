/*
 * A list entry that extends the single-level item with a list of children of the same type, so
 * entries can nest to any depth.
 */
package cn.com.gardetix.modules.filter.model;

import java.util.List;

public class MultiLevelItem extends SingleLevelItem {

    /**
     * Stays null until setChild is called.
     */
    private List<MultiLevelItem> child;

    public MultiLevelItem() {
        super();
    }

    public MultiLevelItem(String id, String title) {
        super(id, title);
    }

    public List<MultiLevelItem> getChild() {
        return child;
    }

    public void setChild(List<MultiLevelItem> child) {
        this.child = child;
    }

    @Override
    public String toString() {
        // Prints only id and title; the children are left out.
        return "MultiLevelItem{" +
                "id=" + getId() +
                ",title=" + getTitle() +
                '}';
    }
}
