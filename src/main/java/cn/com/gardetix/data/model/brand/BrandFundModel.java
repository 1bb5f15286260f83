/*
 * Read-only related fund record with an id, four name strings and a click flag, exposed only
 * through getters. Nothing in the class assigns the fields, so they hold null or 0 unless written
 * outside these methods, and unlike BrandFundListItem it carries no fund type.
 */
package cn.com.gardetix.data.model.brand;

/**
 * 品牌详情-品牌相关基金列表
 */
public class BrandFundModel {
    // 基金公司ID
    private String fundCompanyId;
    // 英文简称
    private String fundIntShortName;
    // 英文全称
    private String fundIntFullName;
    // 全称
    private String fundFullName;
    // 简称
    private String fundShortName;
    // 是否可点击
    private int fundEnableClick;

    public String getFundCompanyId() {
        return fundCompanyId;
    }

    public String getFundShortName() {
        return fundShortName;
    }

    public String getFundFullName() {
        return fundFullName;
    }

    public String getFundIntShortName() {
        return fundIntShortName;
    }

    public String getFundIntFullName() {
        return fundIntFullName;
    }

    public int getFundEnableClick() {
        return fundEnableClick;
    }
}
