/*
 * Read-only view of one FA event row: a company's identity and names, a deal amount with magnitude
 * and currency codes, IPO state as both a code and a name, and two click flags. No constructor or
 * setter assigns any field, so every getter returns null, 0 or 0.0 unless the fields are written
 * by code outside these methods.
 */
package cn.com.gardetix.data.model.brand;

/**
 * 品牌-FA事件列表项
 */

public class BrandFaEventItem {
    // 标识logo
    private String logo;
    // 简称
    private String shortName;
    // 全称
    private String fullName;
    // 国际简称
    private String intShortName;
    // 国际全称
    private String intFullName;
    // 机构是否可点击
    private int orgEnableClick;
    // 交易金额
    private double amountActual;
    // 事件id
    private String eventId;
    // 事件类型
    private int eventType;
    // 公司id
    private String companyId;
    // 交易量级
    private int tradeMagnitude;
    // 货币类型
    private int currencyType;
    // ipo状态
    private int ipoType;
    // ipo状态名称
    private String ipoTypeName;
    // 是否可点击
    private int enableClick;
    // 交易时间
    private long transactionDate;
    // 轮次（事件子类型）
    private int investRound;

    /**
     * ipoTypeName is carried beside the ipoType code, and this class does nothing to keep the two
     * consistent.
     */
    public String getIpoTypeName() {
        return ipoTypeName;
    }

    public String getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLogo() {
        return logo;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public int getOrgEnableClick() {
        return orgEnableClick;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public int getInvestRound() {
        return investRound;
    }

    public int getIpoType() {
        return ipoType;
    }

    /**
     * amountActual is a double read alongside tradeMagnitude and currencyType; no scaling or
     * conversion is applied here.
     */
    public double getAmountActual() {
        return amountActual;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public int getEnableClick() {
        return enableClick;
    }
}
