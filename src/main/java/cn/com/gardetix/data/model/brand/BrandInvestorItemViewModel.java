/*
 * Display entry for one investor: a name, a company id and a click flag, each stored by its setter
 * and returned unchanged. It has the same three-field shape as BrandGpItemViewModel but is
 * declared as a separate type.
 */
package cn.com.gardetix.data.model.brand;

public class BrandInvestorItemViewModel {
    /**
     * 公司名称
     */
    private String name;
    /**
     * 公司ID
     */
    private String companyId;
    /**
     * 是否可点击
     */
    private int enableClick;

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
