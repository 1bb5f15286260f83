/*
 * Holds one brand event row of an industry chain for display: company logo and name, amount,
 * round, event codes and a click flag. All fields are plain mutable values with getters and
 * setters and no logic.
 */
package cn.com.gardetix.data.model.industrychain;

/**
 * Display-ready brand event row of an industry chain.
 */
public class BrandEventViewModel {
    private String eventId;
    private String companyLogoUrl;
    private String companyName;
    /**
     * eventAmount is kept as text, so no number parsing happens in this class.
     */
    private String eventAmount;
    /**
     * The round comes both as text and as the int eventRoundCode. They are set separately, and
     * nothing here keeps them consistent.
     */
    private String eventRound;
    private int eventRoundCode;
    private int eventType;
    /**
     * eventEnableClick starts at 0 like the other int fields.
     */
    private int eventEnableClick;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEventAmount() {
        return eventAmount;
    }

    public void setEventAmount(String eventAmount) {
        this.eventAmount = eventAmount;
    }

    public String getEventRound() {
        return eventRound;
    }

    public void setEventRound(String eventRound) {
        this.eventRound = eventRound;
    }

    public int getEventRoundCode() {
        return eventRoundCode;
    }

    public void setEventRoundCode(int eventRoundCode) {
        this.eventRoundCode = eventRoundCode;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventEnableClick() {
        return eventEnableClick;
    }

    public void setEventEnableClick(int eventEnableClick) {
        this.eventEnableClick = eventEnableClick;
    }
}
