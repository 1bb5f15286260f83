/*
 * Read-only event record with every field of FinancingItem plus a String modifyTime. It is a
 * separate class with no shared supertype, so code handling both must read each type's getters on
 * its own. Only getters exist, so fields are filled by direct field writes and otherwise keep Java
 * defaults.
 */
package cn.com.gardetix.data.model.deals;

import java.util.List;

public class MAItem {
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

    private double amountActual;
    private int currencyType;
    private long transactionDate;

    private int investRound;
    private int enableClick;
    private List<Integer> tags;
    private List<Invests> invests;
    /**
     * modifyTime here is a String, while NewIssueItem keeps its modifyTime as a long, so the two
     * cannot be compared without conversion.
     */
    private String modifyTime;
    private String simpleDesc;

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    /**
     * This field is declared below its getter; its placement in the class has no effect on
     * behaviour.
     */
    private int tradeMagnitude;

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

    /**
     * Both list getters return the stored references, which are null when never filled.
     */
    public List<Integer> getTags() {
        return tags;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public List<Invests> getInvests() {
        return invests;
    }

}
