/*
 * Holds one organisation-style search-result record: names, a legal name, a logo, a start time and
 * three name lists, all private and read through getters. Nothing in the class assigns them, so
 * each keeps its Java default unless written reflectively.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.util.List;

public class SearchOrgData {

    private List<String> onceNames;
    private String legalName;
    private String companyId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private String logo;
    /**
     * beginTime is a long that defaults to 0L, so a missing value reads as 0 rather than null.
     */
    private long beginTime;
    private int enableClick;
    private int attentionStatus;
    /**
     * The list getters return the stored references, so caller edits alter this object, and each
     * list is null when unset.
     */
    private List<String> managerFundFullName;
    private List<String> personName;
    private List<String> investCompanyShortName;

    public List<String> getOnceNames() {
        return onceNames;
    }

    public String getLegalName() {
        return legalName;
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

    public String getLogo() {
        return logo;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public List<String> getManagerFundFullName() {
        return managerFundFullName;
    }

    public List<String> getPersonName() {
        return personName;
    }

    public List<String> getInvestCompanyShortName() {
        return investCompanyShortName;
    }

}
