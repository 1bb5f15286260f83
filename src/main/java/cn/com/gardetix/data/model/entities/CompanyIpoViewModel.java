/*
 * Holds one IPO company row ready for display: name, logo, time and type texts, the valuation
 * figures pe ratio and pb, amount, exchange and an int flag. Every figure is a String, so this
 * class does no formatting or arithmetic and shows whatever text it was given. Each field has a
 * getter and setter and no other logic.
 */
package cn.com.gardetix.data.model.entities;

/**
 * Display-ready IPO company row.
 */
public class CompanyIpoViewModel {
    private String companyId;
    private String name;
    private String logo;
    private String time;
    private String companyOrgType;
    private String companyType;
    private String ipoTypeName;
    /**
     * Stored as text rather than a number, so an empty or missing value stays null.
     */
    private String peRatioLry;
    private String pb;
    private String amount;
    private String exchange;
    /**
     * The only primitive field, so it reads 0 until set while the String fields read null.
     */
    private int enableClick;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCompanyOrgType() {
        return companyOrgType;
    }

    public void setCompanyOrgType(String companyOrgType) {
        this.companyOrgType = companyOrgType;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getIpoTypeName() {
        return ipoTypeName;
    }

    public void setIpoTypeName(String ipoTypeName) {
        this.ipoTypeName = ipoTypeName;
    }

    public String getPeRatioLry() {
        return peRatioLry;
    }

    public void setPeRatioLry(String peRatioLry) {
        this.peRatioLry = peRatioLry;
    }

    public String getPb() {
        return pb;
    }

    public void setPb(String pb) {
        this.pb = pb;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
