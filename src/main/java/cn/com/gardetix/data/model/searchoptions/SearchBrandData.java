/*
 * Read-only brand search result: names, event and fund counts, logo, management money with its
 * currency type, brand types, and the latest invested companies and funds as nested InvestData and
 * FundData items. All three classes expose only getters, so a fresh instance holds nulls and
 * zeros.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.util.List;

public class SearchBrandData {
    private String brandId;
    private String cnName;
    private String enName;
    /**
     * Counts are kept as strings, so any arithmetic needs a parse first, and the parse must handle
     * null.
     */
    private String totalEventCount;
    private String totalInvestEventCount;
    private String totalInvestFundCount;
    private String logo;
    /**
     * This list and the fund list are never initialised here, so callers see null when nothing was
     * assigned.
     */
    private List<InvestData> latelyInvestData;
    private List<FundData> latelyInvestFundData;
    /**
     * Primitive, so a missing amount reads as 0.0 rather than null.
     */
    private double managementMoney;
    private int managementCurrencyType;
    private int enableClick;
    private List<String> brandType;

    public List<InvestData> getLatelyInvestData() {
        return latelyInvestData;
    }

    public List<FundData> getLatelyInvestFundData() {
        return latelyInvestFundData;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public String getTotalEventCount() {
        return totalEventCount;
    }

    public String getLogo() {
        return logo;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public String getTotalInvestEventCount() {
        return totalInvestEventCount;
    }

    public String getTotalInvestFundCount() {
        return totalInvestFundCount;
    }

    public double getManagementMoney() {
        return managementMoney;
    }

    public int getManagementCurrencyType() {
        return managementCurrencyType;
    }

    public List<String> getBrandType() {
        return brandType;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing SearchBrandData, as in
     * brand.new InvestData(). Each instance keeps a reference to that outer object.
     */
    public class InvestData {

        private String companyId;
        private String shortName;
        private String intShortName;
        private int enableClick;
        private String fullName;
        private String intFullName;

        public String getCompanyId() {
            return companyId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getIntFullName() {
            return intFullName;
        }

        public String getIntShortName() {
            return intShortName;
        }

        public int getEnableClick() {
            return enableClick;
        }
    }

    /**
     * Also non-static, so the same enclosing-instance rule applies. It holds only the four fund
     * name variants.
     */
    public class FundData {

        private String fundShortName;
        private String fundIntShortName;
        private String fundFullName;
        private String fundIntFullName;

        public String getFundShortName() {
            return fundShortName;
        }

        public String getFundFullName() {
            return fundFullName;
        }

        public String getFundIntShortName() {
            return fundIntShortName;
        }

        public String getFundIntFullName() {
            return fundIntFullName;
        }
    }

}
