/*
 * Non-serializable holder for a list of ChartViewModel points, passed in and returned without
 * copying.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

public class FundRoundViewModel {

    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
