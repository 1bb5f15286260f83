/*
 * Holds a list of ChartViewModel entries behind a plain getter and setter, and it is null until
 * set.
 */
package cn.com.gardetix.data.model.Insight;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.util.List;

public class MergeViewModel {
    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
