/*
 * Read-only entry for a followed item. It points at its target through contextType and contextId
 * and carries four fullName and shortName variants plus personCnName and personEnName. With
 * getters only, unset fields stay null or 0.
 */
package cn.com.gardetix.data.model.personal;

public class FollowerItem {
    private String id;
    /**
     * contextType is an int code whose values are not interpreted here, and a missing value reads
     * as 0.
     */
    private int contextType;
    private String contextId;
    private String logo;
    private String fullName;
    private String shortName;
    private String intFullName;
    private String intShortName;
    private String personCnName;
    private String personEnName;
    /**
     * enableClick is an int, not a boolean, so callers compare it to a code. createTime is a long
     * and is 0 when absent.
     */
    private int enableClick;
    private long createTime;

    public String getId() {
        return id;
    }

    public int getContextType() {
        return contextType;
    }

    public String getContextId() {
        return contextId;
    }

    public String getLogo() {
        return logo;
    }

    public String getFullName() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public String getPersonCnName() {
        return personCnName;
    }

    public String getPersonEnName() {
        return personEnName;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public long getCreateTime() {
        return createTime;
    }
}
