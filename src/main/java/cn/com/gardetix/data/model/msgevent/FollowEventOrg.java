/*
 * Pairs a companyId with a follow flag that starts false. The setters accept any value, null
 * included.
 */
package cn.com.gardetix.data.model.msgevent;

public class FollowEventOrg {
    private String companyId;
    private boolean isFollow;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
