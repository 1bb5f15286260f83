package cn.com.gardetix.data.model.dictionary;

import java.util.List;

/**
 * Tag of the tag tree, one row of table "level_tag"; childTags holds the child tags as sent by the
 * server.
 */
public class LevelTag {

    private int id;
    private String name;
    private Integer parentId;
    /** Not stored: the DAO flattens the tree into rows. */
    private List<LevelTag> childTags;

    /**
     * Argument order follows the column order LevelTagDao.readEntity passes in.
     */
    public LevelTag(int id, String name, Integer parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    public LevelTag() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public List<LevelTag> getChildTags() {
        return childTags;
    }

    public void setChildTags(List<LevelTag> childTags) {
        this.childTags = childTags;
    }
}
