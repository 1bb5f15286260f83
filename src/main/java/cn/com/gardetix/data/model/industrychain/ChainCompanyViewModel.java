/*
 * Holds a list of ChartViewModel plus an int statCount; statCount is set on its own and not
 * derived from data.size(), so the two can differ.
 */
package cn.com.gardetix.data.model.industrychain;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.util.List;

/**
 * 产业链-公司分类统计
 */

public class ChainCompanyViewModel {
    private List<ChartViewModel> data;
    private int statCount;//产业链企业类型统计

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }

    public int getStatCount() {
        return statCount;
    }

    public void setStatCount(int statCount) {
        this.statCount = statCount;
    }

}
