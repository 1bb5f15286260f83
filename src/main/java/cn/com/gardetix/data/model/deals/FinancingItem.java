/*
 * Read-only record of one financing event. It holds company identity and name variants, two
 * industry strings, country, province and city int codes, an actual amount with a currency int, a
 * transaction date, a round, tags, the Invests list and a simple description. Only getters exist,
 * so values come from whatever writes the private fields directly, and unset fields stay null or
 * 0.
 */
package cn.com.gardetix.data.model.deals;

import java.util.List;

public class FinancingItem {
    private String eventId;
    private String companyId;
    private String logo;
    private String companyName;
    private String fullName;
    private String shortName;
    private String intFullName;
    private String intShortName;

    /**
     * tags and invests are returned as the stored references, not copies, and are null when never
     * filled, so callers must null-check before iterating.
     */
    public List<Integer> getTags() {
        return this.tags;
    }

    public List<Invests> getInvests() {
        return this.invests;
    }

    public int getTradeMagnitude() {
        return this.tradeMagnitude;
    }

    public String getSimpleDesc() {
        return this.simpleDesc;
    }

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    private int companyEnableClick;
    private String industryCv1;
    private String industryCv2;

    private int country;
    private int province;
    private int city;

    /**
     * amountActual is held apart from currencyType, so the number alone does not say which
     * currency it is in; readers need both values.
     */
    private double amountActual;
    private int currencyType;
    private long transactionDate;

    private int investRound;
    private int enableClick;
    private List<Integer> tags;
    private List<Invests> invests;
    private int tradeMagnitude;
    private String simpleDesc;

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

    public double getAmountActual() {
        return amountActual;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public int getEnableClick() {
        return enableClick;
    }
}
