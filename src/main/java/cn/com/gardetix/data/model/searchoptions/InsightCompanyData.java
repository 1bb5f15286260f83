/*
 * Read-only view of one listed company as returned by a search: names, logo, listing details,
 * market value and valuation ratios. The class has only getters and no constructor that takes
 * values. Its fields are never set through its own methods, so an instance built with new holds
 * nulls and zeros.
 */
package cn.com.gardetix.data.model.searchoptions;

public class InsightCompanyData {

    private String industryCv1;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private String logo;
    private String ipoDate;
    /**
     * Boxed, so this is null when no value was assigned, and so are peRatioTtm and pb; unboxing
     * any of them into a double without a null check throws NullPointerException.
     */
    private Double totalMarketValue;
    private String stockCode;
    /**
     * Primitive int fields default to 0, so a value that was never set reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int currencyType;
    private int tradeMagnitude;
    private String exchangeId;
    private String companyId;
    private int attentionStatus;
    private int enableClick;
    private String exchPrefix;
    private Double peRatioTtm;  //公司市盈率
    private Double pb;   //公司市净率

    public String getExchPrefix() {
        return exchPrefix;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getIndustryCv1() {
        return industryCv1;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public int getCurrencyType() {
        return currencyType;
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

    public String getLogo() {
        return logo;
    }

    public String getIpoDate() {
        return ipoDate;
    }

    /**
     * Returns null when no ratio was assigned, like getPb and getTotalMarketValue.
     */
    public Double getPeRatioTtm() {
        return peRatioTtm;
    }

    public Double getPb() {
        return pb;
    }

    public Double getTotalMarketValue() {
        return totalMarketValue;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }
}
