/*
 * Read-only agency search result with current and former names, logo, click and attention flags,
 * and related company short names. Only getters exist, so the two lists and the strings are null
 * and the ints 0 unless they are filled from outside this class's methods.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.util.List;

public class SearchAgencyData {

    private List<String> onceNames;
    private String companyId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private String logo;
    private int enableClick;
    private int attentionStatus;
    /**
     * Null until assigned; unlike the options classes, there is no empty default.
     */
    private List<String> eventCompanyShortName;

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

    public String getLogo() {
        return logo;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public List<String> getEventCompanyShortName() {
        return eventCompanyShortName;
    }
}
