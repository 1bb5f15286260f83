/*
 * Holds one fund list entry as six String fields with matching getters and setters, each storing
 * or returning its value unchanged.
 */
package cn.com.gardetix.data.model.entities;

public class FundListItem {

    /**
     * fundCompanyId is stored as given; nothing here checks it for null or empty text.
     */
    private String fundCompanyId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    /**
     * Unlike the int enableClick fields on the other items, fundEnableClick is a String, so it can
     * be null and must be compared with equals or parsed before any numeric check.
     */
    private String fundEnableClick;

    public String getFundCompanyId() {
        return fundCompanyId;
    }

    public void setFundCompanyId(String fundCompanyId) {
        this.fundCompanyId = fundCompanyId;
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

    public String getFundEnableClick() {
        return fundEnableClick;
    }

    public void setFundEnableClick(String fundEnableClick) {
        this.fundEnableClick = fundEnableClick;
    }
}
