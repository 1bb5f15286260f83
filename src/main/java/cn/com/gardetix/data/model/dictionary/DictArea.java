package cn.com.gardetix.data.model.dictionary;

import java.util.List;

/**
 * Area of the downloaded dictionary, one row of table "area" (see DictAreaDao); c holds the child
 * areas as sent by the server.
 */
public class DictArea {

    private int id;
    private String cnName;
    private String enName;
    private int parentId;
    private int level;
    private String fullValue;
    private String fullName;
    /** Not stored: the DAO flattens the tree into rows. */
    private List<DictArea> c;

    /**
     * Argument order follows the column order DictAreaDao.readEntity passes in.
     */
    public DictArea(int id, String cnName, String enName, int parentId, int level, String fullValue, String fullName) {
        this.id = id;
        this.cnName = cnName;
        this.enName = enName;
        this.parentId = parentId;
        this.level = level;
        this.fullValue = fullValue;
        this.fullName = fullName;
    }

    public DictArea() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFullValue() {
        return fullValue;
    }

    public void setFullValue(String fullValue) {
        this.fullValue = fullValue;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public List<DictArea> getC() {
        return c;
    }

    public void setC(List<DictArea> c) {
        this.c = c;
    }
}
