/*
 * Wraps one list of ChartViewModel entries; setData keeps the caller's list reference without
 * copying it, and getData returns that same list, or null before any set.
 */
package cn.com.gardetix.data.model.brand;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.util.List;

/**
 * 品牌详情-按地区（饼图）
 */

public class BrandAreaViewModel {
    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
