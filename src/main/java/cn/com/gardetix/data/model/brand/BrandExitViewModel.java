/*
 * Holds one exit event row that names both a company and an event, each with its own id and its
 * own int click field. The round appears both as an int and as the string roundName, and the type
 * as a string beside the int eventType.
 */
package cn.com.gardetix.data.model.brand;

/**
 * Display-ready exit event row of a brand.
 */
public class BrandExitViewModel {
    private String companyId;
    /**
     * companyEnableClick goes with companyId and eventEnableClick with eventId; both read 0 until
     * set.
     */
    private int companyEnableClick;
    private int eventEnableClick;
    private String name;
    private String eventId;
    /**
     * time is a string, so ordering by it compares text.
     */
    private String time;
    /**
     * round and roundName are set separately, so nothing here keeps them consistent.
     */
    private int round;
    private String roundName;
    private String logo;
    /**
     * type is a string while eventType is an int; the two are stored independently.
     */
    private String type;
    private int eventType;
    /**
     * exitCompany is a plain string, distinct from name; null until set.
     */
    private String exitCompany;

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

    public int getEventEnableClick() {
        return eventEnableClick;
    }

    public void setEventEnableClick(int eventEnableClick) {
        this.eventEnableClick = eventEnableClick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getExitCompany() {
        return exitCompany;
    }

    public void setExitCompany(String exitCompany) {
        this.exitCompany = exitCompany;
    }
}
