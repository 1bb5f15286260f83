/*
 * Serializable filter set for brand searches, extending the shared SearchOptions with five list
 * filters and an area filter. Every list and the area start as non-null objects, and the lists
 * start empty. isDefault reports whether any of these filters has been applied, and the setters
 * replace the stored reference with the caller's object.
 */
package cn.com.gardetix.data.model.brand;

import cn.com.gardetix.data.model.searchoptions.AmountSearchParam;
import cn.com.gardetix.data.model.searchoptions.AreaSearchParam;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.data.model.searchoptions.TimeSearchParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandSearchOptions extends SearchOptions implements Serializable {
    //iv品牌类型
    private List<Integer> brandType = new ArrayList<>();
    //标签
    private List<Integer> tags = new ArrayList<>();
    //基金成立时间
    private List<TimeSearchParam> times = new ArrayList<>();
    //管理资金
    private List<AmountSearchParam> managementAmount = new ArrayList<>();
    //出资来源
    private List<Integer> moneySource = new ArrayList<>();

    private AreaSearchParam area = new AreaSearchParam();

    /**
     * Returns true for null. Otherwise it returns true only when all five lists are empty and
     * AreaSearchParam.isDefault accepts the area; for example, one entry in tags is enough to
     * return false. Fields inherited from SearchOptions are not checked here.
     */
    public static boolean isDefault(BrandSearchOptions brandSearchOptions) {
        if (brandSearchOptions == null) {
            return true;
        }
        // Reads the fields directly and stops at the first non-empty list. Any list this && chain
        // reaches must be non-null, or isEmpty throws NullPointerException, so callers must not
        // pass null to the list setters.
        return brandSearchOptions.brandType.isEmpty()
                && brandSearchOptions.tags.isEmpty()
                && brandSearchOptions.times.isEmpty()
                && brandSearchOptions.managementAmount.isEmpty()
                && brandSearchOptions.moneySource.isEmpty()
                && AreaSearchParam.isDefault(brandSearchOptions.area);
    }

    public List<Integer> getBrandType() {
        return brandType;
    }

    public void setBrandType(List<Integer> brandType) {
        this.brandType = brandType;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    public List<TimeSearchParam> getTimes() {
        return times;
    }

    public void setTimes(List<TimeSearchParam> times) {
        this.times = times;
    }

    public List<AmountSearchParam> getManagementAmount() {
        return managementAmount;
    }

    public void setManagementAmount(List<AmountSearchParam> managementAmount) {
        this.managementAmount = managementAmount;
    }

    public List<Integer> getMoneySource() {
        return moneySource;
    }

    public void setMoneySource(List<Integer> moneySource) {
        this.moneySource = moneySource;
    }

    public AreaSearchParam getArea() {
        return area;
    }

    public void setArea(AreaSearchParam area) {
        this.area = area;
    }
}
