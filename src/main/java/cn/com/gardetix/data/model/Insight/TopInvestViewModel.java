/*
 * Holds an investor row with its figures as strings plus two int fields. Because exitCount, count
 * and amount are strings, they are shown as given and must be parsed before comparing or summing.
 */
package cn.com.gardetix.data.model.Insight;

/**
 * Display-ready top investor row.
 */
public class TopInvestViewModel {
    /**
     * companyId identifies the row's entity and is null until set.
     */
    private String companyId;
    private String name;
    private String logo;
    /**
     * exitCount and count are separate strings; neither is derived from the other.
     */
    private String exitCount;
    private String count;
    private String amount;
    /**
     * orgType is a string here, while attentionStatus and enableClick are ints that read 0 until
     * set.
     */
    private String orgType;
    private int attentionStatus;
    private int enableClick;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getExitCount() {
        return exitCount;
    }

    public void setExitCount(String exitCount) {
        this.exitCount = exitCount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
