/*
 * Holds a companyId and a follow flag that defaults to false. Both setters store their argument
 * without any check.
 */
package cn.com.gardetix.data.model.msgevent;

public class FollowEventCompany {

    private String companyId ;

    private boolean isFollow ;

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
