/*
 * Holds one fund record from search results in private fields read only through getters. Nothing
 * in the class assigns them, so each keeps its Java default (null or 0) unless written
 * reflectively.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.util.List;

public class SearchFundData {

    private List<String> onceNames;
    private String companyId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private int enableClick;
    private int attentionStatus;
    /**
     * The three name lists are returned as the stored reference, so edits by a caller change this
     * object, and each list is null when never set.
     */
    private List<String> managerCompanyShortName;
    private List<String> managerPersonName;
    private List<String> investCompanyShortName;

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

    public List<String> getManagerCompanyShortName() {
        return managerCompanyShortName;
    }

    public List<String> getManagerPersonName() {
        return managerPersonName;
    }

    public List<String> getInvestCompanyShortName() {
        return investCompanyShortName;
    }

}
