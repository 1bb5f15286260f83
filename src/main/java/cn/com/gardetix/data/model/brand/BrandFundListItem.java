/*
 * Describes one related fund row with an id, four name strings, a fundType code and a click flag,
 * all stored and returned unchanged. BrandFundModel holds the same names under different field
 * names, such as fundIntShortName in place of intFundShortName, and has no fundType, so fields
 * must be matched by meaning rather than by name when relating the two.
 */
package cn.com.gardetix.data.model.brand;

/**
 * 品牌详情-品牌相关基金列表
 */
public class BrandFundListItem {
    // 基金公司ID
    private String fundCompanyId;
    // 英文全称
    private String intFundFullName;
    // 英文简称
    private String intFundShortName;
    // 全称
    private String fundFullName;
    // 简称
    private String fundShortName;
    // 基金类型
    private int fundType;
    // 是否可点击
    private int enableClick;

    /**
     * enableClick is a raw int flag, and the class does not limit it to particular values.
     */
    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public String getFundCompanyId() {
        return fundCompanyId;
    }

    public void setFundCompanyId(String fundCompanyId) {
        this.fundCompanyId = fundCompanyId;
    }

    public String getFundFullName() {
        return fundFullName;
    }

    public void setFundFullName(String fundFullName) {
        this.fundFullName = fundFullName;
    }

    public String getFundShortName() {
        return fundShortName;
    }

    public void setFundShortName(String fundShortName) {
        this.fundShortName = fundShortName;
    }

    public int getFundType() {
        return fundType;
    }

    public void setFundType(int fundType) {
        this.fundType = fundType;
    }

    public String getIntFundFullName() {
        return intFundFullName;
    }

    public void setIntFundFullName(String intFundFullName) {
        this.intFundFullName = intFundFullName;
    }

    public String getIntFundShortName() {
        return intFundShortName;
    }

    public void setIntFundShortName(String intFundShortName) {
        this.intFundShortName = intFundShortName;
    }
}
