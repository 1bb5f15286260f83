/*
 * Holds one search-result record in private fields with getters only. No constructor or setter
 * assigns them, so each value stays null or 0 unless written reflectively.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.util.List;

public class SearchLpData {

    private List<String> onceNames;
    private String companyId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private int enableClick;
    private int attentionStatus;
    /**
     * logo is a String returned as stored; unlike SearchFundData, this class carries a logo next
     * to its names.
     */
    private String logo;
    /**
     * investFundFullName, fundShortName and managerPersonName are separate lists, and nothing here
     * links their indexes. Each getter returns the stored reference, which is null if never set.
     */
    private List<String> investFundFullName;
    private List<String> fundShortName;
    private List<String> managerPersonName;

    public List<String> getOnceNames() {
        return onceNames;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public String getLogo() {
        return logo;
    }

    public List<String> getInvestFundFullName() {
        return investFundFullName;
    }

    public List<String> getFundShortName() {
        return fundShortName;
    }

    public List<String> getManagerPersonName() {
        return managerPersonName;
    }
}
