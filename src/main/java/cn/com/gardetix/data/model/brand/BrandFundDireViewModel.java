/*
 * Wraps one ChartViewModel list in the same shape as BrandAreaViewModel; setData keeps the
 * caller's reference, and getData returns null until it is set.
 */
package cn.com.gardetix.data.model.brand;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.util.List;

public class BrandFundDireViewModel {
    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
