/*
 * Read-only record of one new issue event. It holds company identity, name variants, industry and
 * location codes, a round, the ipo fields (ipoType, stockCode, totalStockRate, ipoRaisTotal with
 * currencyType, ipoTime, exchange), investors, tags, tradeMagnitude and a simple description. Only
 * getters exist, so fields are filled by direct field writes and otherwise stay at Java defaults.
 */
package cn.com.gardetix.data.model.deals;

import java.util.List;

public class NewIssueItem {
    private String eventId;
    private String companyId;
    private String logo;
    private String companyName;
    private String fullName;
    private String shortName;
    private String intFullName;
    private String intShortName;
    private int companyEnableClick;
    private String industryCv1;
    private String industryCv2;

    private int country;
    private int province;
    private int city;
    private int investRound;
    private int enableClick;
    /**
     * modifyTime is a long here, unlike the String modifyTime on MAItem and ExitsItem; ipoTime is
     * also a long.
     */
    private long modifyTime;
    private int ipoType;
    private String stockCode;
    /**
     * totalStockRate is a float while ipoRaisTotal is a double. A float keeps only about seven
     * significant digits, so totalStockRate can show rounding if treated as exact.
     */
    private float totalStockRate;
    private double ipoRaisTotal;
    private int currencyType;
    private long ipoTime;
    private int exchange;
    private List<Invests> invests;
    private List<Integer> tags;
    private int tradeMagnitude;
    private String simpleDesc;

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getStockCode() {
        return stockCode;
    }

    public int getIpoType() {
        return ipoType;
    }

    public String getEventId() {
        return eventId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public String getIndustryCv1() {
        return industryCv1;
    }

    public String getIndustryCv2() {
        return industryCv2;
    }

    public int getCountry() {
        return country;
    }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public int getInvestRound() {
        return investRound;
    }

    public float getTotalStockRate() {
        return totalStockRate;
    }

    public double getIpoRaisTotal() {
        return ipoRaisTotal;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public long getIpoTime() {
        return ipoTime;
    }

    public int getExchange() {
        return exchange;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    /**
     * Returns the stored lists themselves, null when never filled, so callers must null-check and
     * should not assume they get a copy.
     */
    public List<Invests> getInvests() {
        return this.invests;
    }

    public List<Integer> getTags() {
        return this.tags;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }
}
