/*
 * Holds one agency entry as plain mutable fields with paired getters and setters, plus a static
 * nested bean describing a single event. No method validates or transforms input: every setter
 * stores its argument as given and every getter returns the stored value or reference. Unset
 * String, List and bean fields stay null and numeric fields stay zero, so readers must handle
 * those defaults.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

public class AgencyItem {

    /**
     * companyId is stored as given; nothing in this class checks it for null or empty text.
     */
    private String companyId;
    private String shortName;
    private String fullName;
    /**
     * The int-prefixed name fields are separate from shortName and fullName; setting one pair
     * never updates the other.
     */
    private String intShortName;
    private String intFullName;
    private String onceName;
    private String logo;
    /**
     * A single nested object, not a collection, whatever the field name suggests; it is null until
     * setAgencyNewestEventVOS is called.
     */
    private AgencyNewestEventVOSBean agencyNewestEventVOS;
    /**
     * enableClick and attentionStatus are plain ints with no range check here, and both are 0 when
     * never set.
     */
    private int enableClick;
    private int attentionStatus;
    /**
     * The getter and setter pass the same list reference, so changes made through either side are
     * visible to every holder.
     */
    private List<Integer> agencyType;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public AgencyNewestEventVOSBean getAgencyNewestEventVOS() {
        return agencyNewestEventVOS;
    }

    public void setAgencyNewestEventVOS(AgencyNewestEventVOSBean agencyNewestEventVOS) {
        this.agencyNewestEventVOS = agencyNewestEventVOS;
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

    public List<Integer> getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(List<Integer> agencyType) {
        this.agencyType = agencyType;
    }

    /**
     * Static nested class, so instances can be built without an AgencyItem; its name fields are
     * independent of the outer fields with the same names.
     */
    public static class AgencyNewestEventVOSBean {

        private String eventId;
        private String shortName;
        private String fullName;
        private String intShortName;
        private String intFullName;
        private int investRound;
        /**
         * Both amounts are doubles defaulting to 0.0, so an amount that was never set cannot be
         * told apart from an explicit zero.
         */
        private double amountActual;
        private double amountEstimate;
        /**
         * currencyType and tradeMagnitude are raw int codes that this class stores without
         * interpreting or combining with the amounts.
         */
        private int currencyType;
        private int tradeMagnitude;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getShortName() {
            return shortName;
        }

        /**
         * No method of this class assigns fullName, intShortName or intFullName, so these getters
         * return whatever the fields hold, null by default.
         */
        public String getFullName() {
            return fullName;
        }

        public String getIntShortName() {
            return intShortName;
        }

        public String getIntFullName() {
            return intFullName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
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

        public double getAmountEstimate() {
            return amountEstimate;
        }

        public void setAmountEstimate(double amountEstimate) {
            this.amountEstimate = amountEstimate;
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
    }
}
