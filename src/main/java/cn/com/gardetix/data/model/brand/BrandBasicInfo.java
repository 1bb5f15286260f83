/*
 * Holds a brand's profile: names, logo, description and site address as strings, several int
 * attributes, an establish date as a long, and a managed amount as a double with its currency kept
 * as an int. It also holds two lists of Integer and a list of nested Contact entries.
 */
package cn.com.gardetix.data.model.brand;

import java.util.List;

/**
 * Basic information of a brand as the server sends it.
 */
public class BrandBasicInfo {
    /**
     * cnName and enName are independent strings; either may be null.
     */
    private String cnName;
    private String enName;
    private String logo;
    private String description;
    private String officialUrl;
    /**
     * The ints from primeAttribute through moneySource read 0 until set; no range is checked here.
     */
    private int primeAttribute;
    private int countRankings;
    private int managementCurrencyType;
    /**
     * country, province and city are separate ints; nothing here ties a city to its province or a
     * province to its country.
     */
    private int country;
    private int province;
    private int city;
    private int moneySource;
    /**
     * A long, 0 until set; this class does no conversion of it.
     */
    private long establishDate;
    /**
     * managementMoney is a double, and its currency is the separate int managementCurrencyType.
     * The two must be read together, since the amount alone carries no currency.
     */
    private double managementMoney;
    /**
     * brandTypes and tags hold boxed Integers and are null until set; a null element throws
     * NullPointerException when unboxed to int.
     */
    private List<Integer> brandTypes;
    private List<Integer> tags;
    /**
     * Null until set. The setter stores the caller's list as is, so later changes to that list
     * show here.
     */
    private List<Contact> contacts;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public int getPrimeAttribute() {
        return primeAttribute;
    }

    public void setPrimeAttribute(int primeAttribute) {
        this.primeAttribute = primeAttribute;
    }

    public int getCountRankings() {
        return countRankings;
    }

    public void setCountRankings(int countRankings) {
        this.countRankings = countRankings;
    }

    public int getManagementCurrencyType() {
        return managementCurrencyType;
    }

    public void setManagementCurrencyType(int managementCurrencyType) {
        this.managementCurrencyType = managementCurrencyType;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getMoneySource() {
        return moneySource;
    }

    public void setMoneySource(int moneySource) {
        this.moneySource = moneySource;
    }

    public long getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(long establishDate) {
        this.establishDate = establishDate;
    }

    public double getManagementMoney() {
        return managementMoney;
    }

    public void setManagementMoney(double managementMoney) {
        this.managementMoney = managementMoney;
    }

    public List<Integer> getBrandTypes() {
        return brandTypes;
    }

    public void setBrandTypes(List<Integer> brandTypes) {
        this.brandTypes = brandTypes;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    /**
     * A contact of the brand.
     */
    public static class Contact {
        /**
         * phoneNum and officeAddr are plain strings, null until set. Contact is a static nested
         * class, so it is built without a BrandBasicInfo instance.
         */
        private String phoneNum;
        private String officeAddr;

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getOfficeAddr() {
            return officeAddr;
        }

        public void setOfficeAddr(String officeAddr) {
            this.officeAddr = officeAddr;
        }
    }
}
