/*
 * Holds one company record from search results as read-only state: every field is private and read
 * through its own getter, and no constructor or setter assigns any of them. Values therefore stay
 * at Java defaults unless something writes the fields reflectively: null for the strings and
 * lists, 0 for the ints and 0L for the longs. A caller must treat every String or List getter as
 * possibly null and every numeric getter as possibly an unset 0.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.util.List;

public class SearchCompanyData {

    private String website;
    /**
     * The list getters return the stored reference, not a copy, so a caller that adds to or
     * removes from a returned list changes this object's contents.
     */
    private List<String> filterNames;
    private List<String> productNames;
    private List<String> brands;
    private String legalName;
    private List<String> tagNameList;
    private int attentionStatus;
    private String fullName;
    private String shortName;
    private String intFullName;
    private String intShortName;
    private String companyId;
    private List<String> onceNames;
    private String logo;
    private String industryCv1;
    private String industryCv2;
    /**
     * country, province and city are plain ints, so an absent value reads as 0 and cannot be told
     * apart from a stored 0.
     */
    private int country;
    private int province;
    private int city;
    private String area;
    private String industry;
    /**
     * investRound is a String here but an int in SearchEventData, so a value cannot be copied from
     * one to the other without conversion.
     */
    private String investRound;
    private int enableClick;
    private int knowCount;
    private int riskCount;
    /**
     * Both time fields are long and default to 0L when never set; nothing in this class applies a
     * unit or time zone to them.
     */
    private long beginTime;
    private long financeTime;

    public String getWebsite() {
        return website;
    }

    public List<String> getFilterNames() {
        return filterNames;
    }

    public List<String> getProductNames() {
        return productNames;
    }

    public List<String> getBrands() {
        return brands;
    }

    public String getLegalName() {
        return legalName;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public int getAttentionStatus() {
        return attentionStatus;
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

    public List<String> getOnceNames() {
        return onceNames;
    }

    public String getLogo() {
        return logo;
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

    public String getArea() {
        return area;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInvestRound() {
        return investRound;
    }

    public int getKnowCount() {
        return knowCount;
    }

    public int getRiskCount() {
        return riskCount;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public long getFinanceTime() {
        return financeTime;
    }

    public String getCompanyId() {
        return companyId;
    }
}
