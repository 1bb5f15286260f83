/*
 * Holds one publisher of the dictionary as eight stored fields plus the unstored child list c.
 * DictPublishOrgDao writes and reads the stored fields in constructor order. Adding or reordering
 * a field therefore means changing the constructor, the DAO's Properties, createTable, both
 * bindValues methods and both readEntity methods together.
 */
package cn.com.gardetix.data.model.dictionary;

import java.util.List;

/**
 * Report publisher of the downloaded dictionary, one row of table "publish_org"; c holds the child
 * publishers as sent by the server.
 */
public class DictPublishOrg {

    private int id;
    /**
     * companyId is the only long field, and the DAO reads it with getLong, while the other numbers
     * are ints read with getInt.
     */
    private long companyId;
    private String name;
    private int parentId;
    private int level;
    private String fullId;
    private String fullName;
    /**
     * It is stored in a NOT NULL integer column, so an unset value is written as 0 rather than
     * NULL.
     */
    private int cvsShowStatus;
    /** Not stored: the DAO flattens the tree into rows. */
    private List<DictPublishOrg> c;

    /**
     * Argument order follows the column order DictPublishOrgDao.readEntity passes in.
     */
    public DictPublishOrg(int id, long companyId, String name, int parentId, int level, String fullId, String fullName, int cvsShowStatus) {
        this.id = id;
        this.companyId = companyId;
        this.name = name;
        this.parentId = parentId;
        this.level = level;
        this.fullId = fullId;
        this.fullName = fullName;
        this.cvsShowStatus = cvsShowStatus;
    }

    /**
     * Leaves every number at 0 and every String and c null until setters run.
     */
    public DictPublishOrg() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getFullId() {
        return fullId;
    }

    public void setFullId(String fullId) {
        this.fullId = fullId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getCvsShowStatus() {
        return cvsShowStatus;
    }

    public void setCvsShowStatus(int cvsShowStatus) {
        this.cvsShowStatus = cvsShowStatus;
    }

    public List<DictPublishOrg> getC() {
        return c;
    }

    /**
     * DictPublishOrgDao does not write c, so setting it has no effect on the stored row.
     */
    public void setC(List<DictPublishOrg> c) {
        this.c = c;
    }
}
