/*
 * Display form of a GP entry with a company id, a click flag and one name, matching BrandGpItem's
 * id and flag but with a single name field in place of its four.
 */
package cn.com.gardetix.data.model.brand;

public class BrandGpItemViewModel {
    // 公司Id
    private String companyId;
    // 是否可点击
    private int enableClick;
    // 公司名称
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
