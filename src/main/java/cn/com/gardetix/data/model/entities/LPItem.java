/*
 * Mutable record for one LP entry: ids, names including onceName, an lpType code, a logo, a fund
 * count, a source code, and attention and click flags. Each field has a matching getter and setter
 * with no logic, checks or derived values. Fields can be set in any order and read back unchanged.
 */
package cn.com.gardetix.data.model.entities;

public class LPItem {
    private String companyId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;

    /**
     * onceName is a separate field from shortName and fullName; setting one never changes the
     * others.
     */
    private String onceName;
    /**
     * lpType, source, attentionStatus and enableClick are unvalidated ints, so any value is stored
     * and an unset one reads as 0.
     */
    private int lpType;
    private String logo;
    /**
     * A primitive int, so a missing count and a real count of zero both read as 0.
     */
    private int fundCount;
    private int source;
    private int attentionStatus;
    private int enableClick;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public void setIntShortName(String intShortName) {
        this.intShortName = intShortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public void setIntFullName(String intFullName) {
        this.intFullName = intFullName;
    }

    public String getOnceName() {
        return onceName;
    }

    public void setOnceName(String onceName) {
        this.onceName = onceName;
    }

    public int getLpType() {
        return lpType;
    }

    public void setLpType(int lpType) {
        this.lpType = lpType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getFundCount() {
        return fundCount;
    }

    public void setFundCount(int fundCount) {
        this.fundCount = fundCount;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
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
