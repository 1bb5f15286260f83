/*
 * Holds one event record from search results, together with lists of investor names (InvestsBean)
 * and exit names (ExitsBean), both nested as static classes. Unlike SearchCompanyData, most fields
 * here have a public setter as well as a getter, so code can build or edit the object field by
 * field. companyEnableClick and every InvestsBean field have getters only, so no code here assigns
 * them and they keep their defaults unless written reflectively.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.util.List;

public class SearchEventData {

    private String keywords;
    /**
     * companyEnableClick has a getter but no setter, unlike enableClick below, so it reads 0
     * unless written reflectively.
     */
    private int companyEnableClick;
    private int enableClick;
    /**
     * tradeMagnitude, eventType, investRound and currencyType are raw ints; their setters accept
     * any value without a range check, and an unset value reads as 0.
     */
    private int tradeMagnitude;
    private String industry;
    private String eventId;
    private String companyId;
    private String logo;                //公司logo
    /**
     * companyName is kept beside fullName, shortName and their Int variants as an independent
     * field; the class never derives one name from another.
     */
    private String companyName;
    private String fullName;
    private String shortName;
    private String intFullName;
    private String intShortName;
    private int eventType;
    private String industryCv1;
    private String industryCv2;
    private int investRound;
    /**
     * amountActual is a double, so binary rounding applies: a decimal such as 0.1 is stored
     * inexactly. The value is stored and returned unchanged, and nothing here ties it to a unit.
     */
    private double amountActual;
    private int currencyType;
    /**
     * transactionDate is a long that defaults to 0L; nothing here applies a unit to it.
     */
    private long transactionDate;
    /**
     * invests and exits default to null, not to empty lists, so a caller must check for null
     * before iterating.
     */
    private List<InvestsBean> invests;
    private List<ExitsBean> exits;

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * Each setter assigns the value as given with no check, so null or empty strings are stored as
     * they are.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public void setTradeMagnitude(int tradeMagnitude) {
        this.tradeMagnitude = tradeMagnitude;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public void setIntFullName(String intFullName) {
        this.intFullName = intFullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public void setIntShortName(String intShortName) {
        this.intShortName = intShortName;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getIndustryCv1() {
        return industryCv1;
    }

    public void setIndustryCv1(String industryCv1) {
        this.industryCv1 = industryCv1;
    }

    public String getIndustryCv2() {
        return industryCv2;
    }

    public void setIndustryCv2(String industryCv2) {
        this.industryCv2 = industryCv2;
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

    public long getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(long transactionDate) {
        this.transactionDate = transactionDate;
    }

    public List<InvestsBean> getInvests() {
        return invests;
    }

    /**
     * setInvests stores the caller's list reference rather than a copy, so later changes to that
     * list show through getInvests. Passing null returns the field to its default state.
     */
    public void setInvests(List<InvestsBean> invests) {
        this.invests = invests;
    }

    public List<ExitsBean> getExits() {
        return exits;
    }

    public void setExits(List<ExitsBean> exits) {
        this.exits = exits;
    }

    /**
     * InvestsBean is static, so it is created without an outer SearchEventData instance. It has
     * getters only, so nothing in the class assigns its four name fields.
     */
    public static class InvestsBean {
        private String investShortName;
        private String investFullName;
        private String investIntShortName;
        private String investIntFullName;

        public String getInvestShortName() {
            return investShortName;
        }

        public String getInvestFullName() {
            return investFullName;
        }

        public String getInvestIntShortName() {
            return investIntShortName;
        }

        public String getInvestIntFullName() {
            return investIntFullName;
        }

    }

    /**
     * ExitsBean holds the same four kinds of name field as InvestsBean but adds a setter for each,
     * so code can fill exit entries while invest entries cannot be filled that way.
     */
    public static class ExitsBean {

        private String exitShortName;

        private String exitFullName;

        private String exitIntShortName;

        private String exitIntFullName;

        public String getExitShortName() {
            return exitShortName;
        }

        public void setExitShortName(String exitShortName) {
            this.exitShortName = exitShortName;
        }

        public String getExitFullName() {
            return exitFullName;
        }

        public void setExitFullName(String exitFullName) {
            this.exitFullName = exitFullName;
        }

        public String getExitIntShortName() {
            return exitIntShortName;
        }

        public void setExitIntShortName(String exitIntShortName) {
            this.exitIntShortName = exitIntShortName;
        }

        public String getExitIntFullName() {
            return exitIntFullName;
        }

        public void setExitIntFullName(String exitIntFullName) {
            this.exitIntFullName = exitIntFullName;
        }
    }
}
