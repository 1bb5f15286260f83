/*
 * Holds one event result row with ids for both the event and a company, display strings and three
 * int values, all moved through plain getters and setters. The two ids, and the two click values
 * enableClick and companyEnableClick, are set independently, and nothing here ties one to the
 * other.
 */
package cn.com.gardetix.data.model.search;

/**
 * Display-ready event row of the search results.
 */
public class SearchEventsViewModel {
    private String companyId;
    private String eventId;
    /**
     * eventType is a raw int, 0 when never set.
     */
    private int eventType;
    private String logo;
    private String name;
    private String industry;
    private String round;
    /**
     * money and time are text as given, and no amount or date parsing happens here.
     */
    private String money;
    private String time;
    /**
     * investor and outInvestor are each a single string, so any list of names must already be
     * joined into it.
     */
    private String investor;
    private String outInvestor;
    private int enableClick;
    /**
     * companyEnableClick is stored apart from enableClick: setting one leaves the other unchanged,
     * and both start at 0.
     */
    private int companyEnableClick;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getOutInvestor() {
        return outInvestor;
    }

    public void setOutInvestor(String outInvestor) {
        this.outInvestor = outInvestor;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public void setCompanyEnableClick(int companyEnableClick) {
        this.companyEnableClick = companyEnableClick;
    }
}
