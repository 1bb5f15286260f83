/*
 * Wraps a single list of ChartViewModel entries behind a getter and setter; the list is null until
 * setData runs.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

public class FundTypeViewModel {
    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
