/*
 * Pairs a companyId string with a follow flag. isFollow starts false, and neither field is
 * validated when set.
 */
package cn.com.gardetix.data.model.msgevent;

public class FollowEventAgency {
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
