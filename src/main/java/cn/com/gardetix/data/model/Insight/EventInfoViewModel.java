/*
 * Holds one event row as strings plus two ints, with the currency symbol kept in its own string
 * beside amount rather than inside it.
 */
package cn.com.gardetix.data.model.Insight;

/**
 * Display-ready event row of the insight page.
 */
public class EventInfoViewModel {
    /**
     * eventId names the event and is null until set.
     */
    private String eventId;
    private String name;
    private String logo;
    /**
     * investRound is a string; no ordering of rounds is encoded here.
     */
    private String investRound;
    /**
     * time is a string, so sorting by it compares text, not dates.
     */
    private String time;
    private String currencySymbol;
    private String amount;
    /**
     * eventType and enableClick are plain ints, 0 until set; no range is checked here.
     */
    private int eventType;
    private int enableClick;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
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

    public String getInvestRound() {
        return investRound;
    }

    public void setInvestRound(String investRound) {
        this.investRound = investRound;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
