/*
 * Mutable bean for one named company entry with a companyId, a display name and an enableClick
 * int. It has the same fields as BrandSuspectedViewModel, but the two types are unrelated and
 * cannot be assigned to each other.
 */
package cn.com.gardetix.data.model.brand;

public class BrandOthersViewModel {
    private String companyId;
    private int enableClick;
    private String name;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
