/*
 * Wraps a list of ChartViewModel points; the setter keeps the caller's list and the getter returns
 * that same list.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

public class ExitTrendViewModel {

    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
