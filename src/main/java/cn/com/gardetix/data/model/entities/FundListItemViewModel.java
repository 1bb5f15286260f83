/*
 * Holds a fund list row as three mutable fields with no logic. The company id and name start null
 * and the click flag starts at 0 until their setters run.
 */
package cn.com.gardetix.data.model.entities;

/**
 * Display-ready fund list row.
 */
public class FundListItemViewModel {
    private String companyId;
    private String name;
    private int enableClick;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
