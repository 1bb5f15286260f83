package cn.com.gardetix.modules.filter.model;

import java.io.Serializable;

/**
 * One selectable filter option: an id sent to the server, a title shown to the user and the
 * selected state of its cell. Two items are equal when their ids are equal.
 */
public class SingleLevelItem implements Serializable {

    private String id;
    private String title;
    private boolean selected;

    public SingleLevelItem() {
    }

    public SingleLevelItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SingleLevelItem)) return false;
        String otherId = ((SingleLevelItem) o).id;
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
