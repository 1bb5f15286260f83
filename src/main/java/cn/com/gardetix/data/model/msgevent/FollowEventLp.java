/*
 * Holds a companyId string and a follow flag, false until setFollow is called. Neither setter
 * validates its input.
 */
package cn.com.gardetix.data.model.msgevent;

public class FollowEventLp {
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
