/*
 * Display-ready view of one event row in which every value is already a string or an int. Only
 * setCompanyName and setInvestors alter their input, filling in a placeholder when
 * TextUtils.isEmpty is true; every other setter stores its argument unchanged.
 */
package cn.com.gardetix.data.model.deals;

import android.text.TextUtils;

public class MAItemViewModel {
    private String companyId;
    private int companyEnableClick;
    private String eventId;
    private String logo;
    private String companyName;
    private String industry;
    private String investRound;
    /**
     * amount and currencySymbol are kept as two separate strings, so showing a value means joining
     * them; no formatting happens in this class.
     */
    private String amount;
    private String currencySymbol;
    private String date;
    private int enableClick;
    private String investors;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public void setCompanyEnableClick(int companyEnableClick) {
        this.companyEnableClick = companyEnableClick;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        // Replaces a null or empty name with "***"; for example, setCompanyName("") makes
        // getCompanyName return "***". A blank " " is kept, since isEmpty checks only for null or
        // zero length.
        this.companyName = TextUtils.isEmpty(companyName) ? "***" : companyName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getInvestRound() {
        return investRound;
    }

    public void setInvestRound(String investRound) {
        this.investRound = investRound;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public String getInvestors() {
        return investors;
    }

    public void setInvestors(String investors) {
        // Null or empty investors become "未披露" (not disclosed), so getInvestors is non-null once
        // this setter has run; before any call it is still null.
        this.investors = TextUtils.isEmpty(investors) ? "未披露" : investors;
    }
}
