/*
 * Holds one FA event row of a brand as plain mutable fields, read and written only through paired
 * getters and setters with no checks, conversion or derived values. Callers fill whichever fields
 * they need, and the rest read back as Java defaults: null for each String and 0 for each int. Its
 * fields match BrandInvestEventViewModel one for one, so code that fills both works with the same
 * shape.
 */
package cn.com.gardetix.data.model.brand;

/**
 * Display-ready FA event row of a brand.
 */
public class BrandFaEventViewModel {
    private String companyId;
    /**
     * This click flag belongs to the company, and eventEnableClick belongs to the event; they are
     * two separate ints and each stays 0 until it is set.
     */
    private int companyEnableClick;
    private String name;
    private int eventEnableClick;
    private String logo;
    private String time;
    private String ipoTypeName;
    private String eventId;
    private int eventType;
    /**
     * Money and round are kept as display strings, and no number parsing happens here.
     */
    private String money;
    private String round;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEventEnableClick() {
        return eventEnableClick;
    }

    public void setEventEnableClick(int eventEnableClick) {
        this.eventEnableClick = eventEnableClick;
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

    public String getIpoTypeName() {
        return ipoTypeName;
    }

    public void setIpoTypeName(String ipoTypeName) {
        this.ipoTypeName = ipoTypeName;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }
}
