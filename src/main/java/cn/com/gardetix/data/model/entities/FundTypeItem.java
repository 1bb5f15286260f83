/*
 * Mutable data holder for one organisation row: identifiers and names, a logo, click and attention
 * flags, a list of integer type codes, and at most one nested event record. Every field is private
 * and is reached only through a matching getter and setter pair. These accessors have no logic,
 * validation or defaults beyond Java's own, so they can be called in any order. The nested
 * AgencyNewestEventVOSBean is a static class of the same plain shape. It can be built and filled
 * on its own before being attached through setAgencyNewestEventVOS.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

public class FundTypeItem {
    private String companyId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;

    private String onceName;
    private String logo;
    /**
     * Null until setAgencyNewestEventVOS is called, so callers that read event fields through
     * getAgencyNewestEventVOS must handle that case.
     */
    private AgencyNewestEventVOSBean agencyNewestEventVOS;
    /**
     * enableClick and attentionStatus are plain ints, so an instance that was never populated
     * reports 0 for both rather than an absent value.
     */
    private int enableClick;
    private int attentionStatus;
    /**
     * Stored and returned by reference with no copy in this class, so changes made to the list
     * after setAgencyType show through getAgencyType; it is null until set.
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
     * Static nested type, so it needs no enclosing FundTypeItem instance; its shortName is a
     * separate field from the outer class's shortName.
     */
    public static class AgencyNewestEventVOSBean {
        private String eventId;
        private String shortName;
        private int investRound;
        /**
         * Both amounts are primitive doubles, so an unset amount reads as 0.0 and cannot be told
         * apart from a real zero.
         */
        private double amountActual;
        private double amountEstimate;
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
