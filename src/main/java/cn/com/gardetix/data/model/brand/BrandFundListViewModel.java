/*
 * Holds one fund row of a brand as five plain fields behind getters and setters that do no checks;
 * String fields are null and int fields are 0 until set. It has the same fields as
 * BrandLpViewModel.
 */
package cn.com.gardetix.data.model.brand;

/**
 * Display-ready fund row of a brand.
 */
public class BrandFundListViewModel {
    private String companyId;
    private String name;
    private String type;
    private int enableClick;
    /**
     * Stored as a bare int, and nothing here checks or converts it.
     */
    private int color;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
