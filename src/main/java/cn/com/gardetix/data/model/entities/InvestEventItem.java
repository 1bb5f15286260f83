/*
 * Mutable record for one event row and the company it belongs to: ids, names, a logo, the oneLevel
 * and twoLevel strings, two long time values, and round, amount, currency and magnitude codes. It
 * also holds an event type and three separate click flags. Nearly every field has a getter and
 * setter pair with no logic, so values can be set in any order. ipoTypeName is the one field that
 * can only be read here.
 */
package cn.com.gardetix.data.model.entities;

public class InvestEventItem {
    private String eventId;
    private String companyId;
    private String logo;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private String oneLevel;
    private String twoLevel;
    /**
     * startTime and transactionDate are independent longs with separate accessors; this class
     * never relates or converts them, and both read 0 when unset.
     */
    private long startTime;
    private int investRound;
    /**
     * A primitive double, so an absent amount reads as 0.0.
     */
    private double amountActual;
    private int currencyType;
    private int tradeMagnitude;
    private int eventEnableClick;
    private int companyEnableClick;
    /**
     * A plain int with no validation, so setEventType accepts any value, and an unset instance
     * reports 0, which is neither of the two listed codes.
     */
    private int eventType;//1投融资事件 2披露事件
    private long transactionDate;
    /**
     * Has a getter but no setter in this class, so it stays null unless assigned by some means
     * outside the accessors shown.
     */
    private String ipoTypeName;


    /**
     * Kept apart from eventEnableClick and companyEnableClick; each of the three flags is set and
     * read through its own accessors, so setting one never changes the others.
     */
    private int enableClick;

    public String getIpoTypeName() {
        return ipoTypeName;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(long transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public void setIntShortName(String intShortName) {
        this.intShortName = intShortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public void setIntFullName(String intFullName) {
        this.intFullName = intFullName;
    }

    public String getOneLevel() {
        return oneLevel;
    }

    public void setOneLevel(String oneLevel) {
        this.oneLevel = oneLevel;
    }

    public String getTwoLevel() {
        return twoLevel;
    }

    public void setTwoLevel(String twoLevel) {
        this.twoLevel = twoLevel;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getInvestRound() {
        return investRound;
    }

    public void setInvestRound(int investRound) {
        this.investRound = investRound;
    }

    public double getAmountActual() {
        return amountActual;
    }

    public void setAmountActual(double amountActual) {
        this.amountActual = amountActual;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public void setTradeMagnitude(int tradeMagnitude) {
        this.tradeMagnitude = tradeMagnitude;
    }

    public int getEventEnableClick() {
        return eventEnableClick;
    }

    public void setEventEnableClick(int eventEnableClick) {
        this.eventEnableClick = eventEnableClick;
    }

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public void setCompanyEnableClick(int companyEnableClick) {
        this.companyEnableClick = companyEnableClick;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
