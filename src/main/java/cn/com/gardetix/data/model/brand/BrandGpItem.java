/*
 * Plain record for one GP list entry: a company id, a click flag and four name strings, each set
 * and read without conversion.
 */
package cn.com.gardetix.data.model.brand;

/**
 * GP list
 */

public class BrandGpItem {

    /**
     * None of the four names is preferred over or filled from another, so a caller choosing one to
     * show must handle the case where, say, shortName is null but fullName is set.
     */
    private String companyId;
    private int enableClick;
    private String fullName;
    private String intFullName;
    private String intShortName;
    private String shortName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * enableClick is a raw int with no range check.
     */
    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
