/*
 * Holds one row of new-issue data as plain strings and two int flags, filled through setters and
 * read back through getters. Three setters replace placeholder input before storing it: an empty
 * company name becomes "***", an empty exchange becomes "未披露", and a percentage of exactly "0.00%"
 * also becomes "未披露". Every other field is stored exactly as given.
 */
package cn.com.gardetix.data.model.deals;

import android.text.TextUtils;

public class NewIssueItemViewModel {
    private String companyId;
    private String eventId;
    private String logo;
    private String companyName;
    /**行业*/
    private String industry;
    private String amount;
    private String date;
    private String percents;
    private String exchange;
    private String ipoType;
    /**
     * Plain ints with no range check; a field that is never set reads back as 0.
     */
    private int companyEnableClick;
    private int enableClick;
    private String currencySymbol;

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
        // TextUtils.isEmpty is true for both null and "", so either one is stored as "***". After
        // this setter runs, getCompanyName never returns null or empty.
        if (TextUtils.isEmpty(companyName)) {
            companyName = "***";
        }
        this.companyName = companyName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIpoType() {
        return ipoType;
    }

    public void setIpoType(String ipoType) {
        this.ipoType = ipoType;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String
                                  amount) {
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

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        // Null and "" are both stored as "未披露", so after this setter runs getExchange returns a
        // non-empty string.
        if (TextUtils.isEmpty(exchange)) {
            exchange = "未披露";
        }
        this.exchange = exchange;
    }

    public String getPercents() {
        return percents;
    }

    public void setPercents(String percents) {
        // Only the exact text "0.00%" is replaced; "0%", "0.0%" and null pass through unchanged.
        // Calling equals on the literal means a null argument causes no NullPointerException.
        if ("0.00%".equals(percents)) {
            percents = "未披露";
        }
        this.percents = percents;
    }
}
