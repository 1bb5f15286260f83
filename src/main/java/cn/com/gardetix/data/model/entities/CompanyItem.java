/*
 * Holds one company entry as mutable fields with getters and setters, plus a list of nested
 * investor beans. Every setter stores its argument unchanged and every getter returns the stored
 * value or the same list reference, so no validation, defaulting or copying happens here. Unset
 * String and List fields are null and numeric fields are zero.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

public class CompanyItem {

    private String companyId;
    private String fullName;
    /**
     * simpleDesc is stored as given, including null or empty strings.
     */
    private String simpleDesc;
    private String shortName;
    /**
     * intFullName and intShortName are fields separate from fullName and shortName; setting one
     * never fills the other.
     */
    private String intFullName;
    private String intShortName;
    private String onceName;
    private String logo;
    /**
     * industryCv1 and industryCv2 are two independent String fields, and neither is derived from
     * the other.
     */
    private String industryCv1;
    private String industryCv2;
    /**
     * investRound is a raw int code with no range check; 0 is both its default and a value that
     * can be stored.
     */
    private int investRound;
    /**
     * financingAmount is a double defaulting to 0.0; this class never combines it with
     * financingTradeMagnitude or financingAmountCurrencyType, which are kept as separate raw ints.
     */
    private double financingAmount;
    private int financingTradeMagnitude;
    private int financingAmountCurrencyType;
    /**
     * enableClick and attentionStatus are plain ints that default to 0 when never set.
     */
    private int enableClick;
    private int attentionStatus;
    /**
     * The list reference is shared: getInvestSimpleData returns the same list passed to
     * setInvestSimpleData, so edits made through either side affect both.
     */
    private List<InvestSimpleDataBean> investSimpleData;


    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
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

    public String getOnceName() {
        return onceName;
    }

    public void setOnceName(String onceName) {
        this.onceName = onceName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public double getFinancingAmount() {
        return financingAmount;
    }

    public void setFinancingAmount(double financingAmount) {
        this.financingAmount = financingAmount;
    }

    public int getFinancingTradeMagnitude() {
        return financingTradeMagnitude;
    }

    public void setFinancingTradeMagnitude(int financingTradeMagnitude) {
        this.financingTradeMagnitude = financingTradeMagnitude;
    }

    public int getFinancingAmountCurrencyType() {
        return financingAmountCurrencyType;
    }

    public void setFinancingAmountCurrencyType(int financingAmountCurrencyType) {
        this.financingAmountCurrencyType = financingAmountCurrencyType;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public List<InvestSimpleDataBean> getInvestSimpleData() {
        return investSimpleData;
    }

    public void setInvestSimpleData(List<InvestSimpleDataBean> investSimpleData) {
        this.investSimpleData = investSimpleData;
    }

    /**
     * Static nested bean for one entry of investSimpleData. It can be created without any
     * CompanyItem, and its names and enableClick are unrelated to the outer fields with the same
     * names.
     */
    public static class InvestSimpleDataBean {

        private String investId;
        private String fullName;
        private String shortName;
        private String intFullName;
        private String intShortName;
        /**
         * investType is a raw int code; nothing here maps it to a label or checks its range.
         */
        private int investType;
        private int enableClick;

        public String getInvestId() {
            return investId;
        }

        public void setInvestId(String investId) {
            this.investId = investId;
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

        public int getInvestType() {
            return investType;
        }

        public void setInvestType(int investType) {
            this.investType = investType;
        }

        public int getEnableClick() {
            return enableClick;
        }

        public void setEnableClick(int enableClick) {
            this.enableClick = enableClick;
        }
    }
}
