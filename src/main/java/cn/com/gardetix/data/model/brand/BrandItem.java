/*
 * Mutable bean describing one brand: an id, Chinese and English names, a logo string, an int
 * enableClick, three event and fund counters, management money figures, a list of brandType codes
 * and two lists of nested name records. Every field is private with a plain getter and setter
 * pair, and no method validates, copies or derives anything. A caller therefore reads back exactly
 * what was last set, or the Java default: null for strings and lists, 0 for numbers.
 */
package cn.com.gardetix.data.model.brand;

import java.util.List;

public class BrandItem {
    private String brandId;
    private String cnName;
    private String enName;
    private String logo;
    /**
     * Plain int rather than boolean; this class gives its values no meaning and checks no range,
     * so any int set here is returned unchanged.
     */
    private int enableClick;
    /**
     * The three counts are independent ints. Nothing here keeps totalEventCount related to the
     * other two or rejects negative values.
     */
    private int totalInvestEventCount;
    private int totalInvestFundCount;
    private int totalEventCount;
    /**
     * managementMoney is stored apart from its int managementCurrencyType code, and
     * managementMoneyRmb and managementMoneyUs are further independent doubles. No method converts
     * between them, so a caller updating one must update the others itself to keep them
     * consistent.
     */
    private double managementMoney;
    private int managementCurrencyType;
    private double managementMoneyRmb;
    private double managementMoneyUs;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getTotalInvestEventCount() {
        return totalInvestEventCount;
    }

    public void setTotalInvestEventCount(int totalInvestEventCount) {
        this.totalInvestEventCount = totalInvestEventCount;
    }

    public int getTotalInvestFundCount() {
        return totalInvestFundCount;
    }

    public void setTotalInvestFundCount(int totalInvestFundCount) {
        this.totalInvestFundCount = totalInvestFundCount;
    }

    public int getTotalEventCount() {
        return totalEventCount;
    }

    public void setTotalEventCount(int totalEventCount) {
        this.totalEventCount = totalEventCount;
    }

    public double getManagementMoney() {
        return managementMoney;
    }

    public void setManagementMoney(double managementMoney) {
        this.managementMoney = managementMoney;
    }

    public int getManagementCurrencyType() {
        return managementCurrencyType;
    }

    public void setManagementCurrencyType(int managementCurrencyType) {
        this.managementCurrencyType = managementCurrencyType;
    }

    public double getManagementMoneyRmb() {
        return managementMoneyRmb;
    }

    public void setManagementMoneyRmb(double managementMoneyRmb) {
        this.managementMoneyRmb = managementMoneyRmb;
    }

    public double getManagementMoneyUs() {
        return managementMoneyUs;
    }

    public void setManagementMoneyUs(double managementMoneyUs) {
        this.managementMoneyUs = managementMoneyUs;
    }

    /**
     * No initializer, so this list and the two list fields below start null until a setter runs;
     * readers must null-check before iterating.
     */
    private List<Integer> brandType;

    private List<LatelyInvestData> latelyInvestData;

    /**
     * Static nested record of four name strings for one recent invest entry. Because it is static
     * it can be built without a BrandItem, and its getters return exactly what its setters stored.
     */
    public static class LatelyInvestData {
        private String shortName;
        private String fullName;
        private String intShortName;
        private String intFullName;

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
    }

    private List<LatelyInvestFundData> latelyInvestFundData;

    /**
     * Same shape as LatelyInvestData but with fund-prefixed names, so the two lists hold different
     * element types even though each element carries four name strings.
     */
    public static class LatelyInvestFundData {
        private String fundShortName;
        private String fundFullName;
        private String fundIntShortName;
        private String fundIntFullName;

        public String getFundShortName() {
            return fundShortName;
        }

        public void setFundShortName(String fundShortName) {
            this.fundShortName = fundShortName;
        }

        public String getFundFullName() {
            return fundFullName;
        }

        public void setFundFullName(String fundFullName) {
            this.fundFullName = fundFullName;
        }

        public String getFundIntShortName() {
            return fundIntShortName;
        }

        public void setFundIntShortName(String fundIntShortName) {
            this.fundIntShortName = fundIntShortName;
        }

        public String getFundIntFullName() {
            return fundIntFullName;
        }

        public void setFundIntFullName(String fundIntFullName) {
            this.fundIntFullName = fundIntFullName;
        }
    }

    public List<Integer> getBrandType() {
        return brandType;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getBrandType; the two list setters below behave the same way.
     */
    public void setBrandType(List<Integer> brandType) {
        this.brandType = brandType;
    }

    public List<LatelyInvestData> getLatelyInvestData() {
        return latelyInvestData;
    }

    public void setLatelyInvestData(List<LatelyInvestData> latelyInvestData) {
        this.latelyInvestData = latelyInvestData;
    }

    public List<LatelyInvestFundData> getLatelyInvestFundData() {
        return latelyInvestFundData;
    }

    public void setLatelyInvestFundData(List<LatelyInvestFundData> latelyInvestFundData) {
        this.latelyInvestFundData = latelyInvestFundData;
    }
}
