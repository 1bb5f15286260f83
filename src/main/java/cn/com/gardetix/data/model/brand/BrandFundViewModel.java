/*
 * Holds a fund id, a single display name and a click flag, each stored and returned unchanged.
 * Unlike BrandFundModel, which carries four name strings, only one name fits here, and setName
 * accepts null or empty text as is.
 */
package cn.com.gardetix.data.model.brand;

/**
 * 品牌详情-品牌相关基金列表
 */
public class BrandFundViewModel {
    // 基金公司ID
    private String fundCompanyId;
    // 名称
    private String name;
    // 是否可点击
    private int fundEnableClick;

    public String getFundCompanyId() {
        return fundCompanyId;
    }

    public void setFundCompanyId(String fundCompanyId) {
        this.fundCompanyId = fundCompanyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFundEnableClick() {
        return fundEnableClick;
    }

    public void setFundEnableClick(int fundEnableClick) {
        this.fundEnableClick = fundEnableClick;
    }
}
