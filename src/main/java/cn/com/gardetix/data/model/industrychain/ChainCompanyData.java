/*
 * Mutable record pairing an event id with company details: ids, logo, four name forms, round,
 * amount, magnitude, currency and type codes, and two click flags. No constructor is declared, so
 * a fresh instance has null strings and zeros until its setters run, and the setters store values
 * unchanged with no range or null checks. Its members match ChainBrandEvent name for name and type
 * for type, yet neither class extends the other, so converting between them means copying each
 * field.
 */
package cn.com.gardetix.data.model.industrychain;

public class ChainCompanyData {
    private String eventId;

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

    public int getInvestRound() {
        return investRound;
    }

    public void setInvestRound(int investRound) {
        this.investRound = investRound;
    }

    /**
     * The amount is a long, so fractions are lost when a double is cast in: (long) 3.75 is 3.
     * ChainCompanyItem, by contrast, keeps its amountActual as a double.
     */
    public long getAmountActual() {
        return amountActual;
    }

    public void setAmountActual(long amountActual) {
        this.amountActual = amountActual;
    }

    /**
     * tradeMagnitude and currencyType are raw int codes kept beside amountActual without being
     * applied to it.
     */
    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public void setTradeMagnitude(int tradeMagnitude) {
        this.tradeMagnitude = tradeMagnitude;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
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

    private String companyId;
    private String logo;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private int investRound;
    private long amountActual;
    private int tradeMagnitude;
    private int currencyType;
    private int eventEnableClick;
    private int companyEnableClick;
    private int eventType;

}
