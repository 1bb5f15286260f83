/*
 * Read-only holder for one company's data: ids, exchange and stock codes, names, a logo, a date
 * string, three Double figures, type, currency and magnitude codes, an industry string, a count
 * and an enable flag. It declares only getters, with no constructor or setter. A plain new
 * instance therefore reports null for every object field and 0 for every int field.
 */
package cn.com.gardetix.data.model.entities;

public class IpoCompanyData {

    private String companyId;
    private String exchPrefix;
    private String companyOrgType;
    private String stockCode;
    private String exchangeId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private String logo;
    private String ipoDate;
    /**
     * peRatioTtm, pb and totalMarketValue are boxed Doubles, so each may be null. Unboxing one
     * into a primitive double without a null check throws NullPointerException.
     */
    private Double peRatioTtm;
    private Double pb;
    private Double totalMarketValue;
    private int companyType; //1-正常，2-新股，3-金融
    private int currencyType;
    private int tradeMagnitude;
    private String industryCv1;
    /**
     * A boxed Integer, unlike the primitive int codes around it, so getIpoCount can return null.
     */
    private Integer ipoCount;
    private String ipoTypeName;
    private int enableClick;

    public Integer getIpoCount() {
        return ipoCount;
    }

    public String getIpoTypeName() {
        return ipoTypeName;
    }

    public String getCompanyOrgType() {
        return companyOrgType;
    }

    public int getCompanyType() {
        return companyType;
    }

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
}
