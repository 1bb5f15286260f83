/*
 * Keeps a list of ChartViewModel points by reference; getData returns exactly the list given to
 * setData.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

/**
 * 基金来源分析Model
 */
public class FundSourcesViewModel {
    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
