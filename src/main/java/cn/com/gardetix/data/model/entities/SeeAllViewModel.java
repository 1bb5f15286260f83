/*
 * Holds the title, id and int type of a "see all" row. All three are set and read through plain
 * accessors and start as null, null and 0.
 */
package cn.com.gardetix.data.model.entities;

/**
 * "See all" row of a section.
 */
public class SeeAllViewModel {
    private String title;
    private String id;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
