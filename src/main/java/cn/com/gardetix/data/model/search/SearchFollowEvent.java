/*
 * Pairs a follow flag with a companyId and an integer contextType, each readable and writable
 * through its own getter and setter.
 */
package cn.com.gardetix.data.model.search;

public class SearchFollowEvent {
    private int contextType;
    /**
     * A boolean named isFollow; its accessors are isFollow() and setFollow(boolean), and it
     * defaults to false.
     */
    private boolean isFollow;

    public int getContextType() {
        return contextType;
    }

    public void setContextType(int contextType) {
        this.contextType = contextType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    private String companyId;


    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
