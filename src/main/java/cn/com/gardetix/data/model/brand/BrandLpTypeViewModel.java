/*
 * Wraps a single list of ChartViewModel entries; the list starts null, and setData keeps the
 * caller's reference rather than a copy.
 */
package cn.com.gardetix.data.model.brand;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.util.List;

public class BrandLpTypeViewModel {
    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
