/*
 * Holds a list of ChartRoundViewModel entries behind a plain getter and setter, and it is null
 * until set.
 */
package cn.com.gardetix.data.model.Insight;

import java.util.List;

public class RoundViewModel {

    private List<ChartRoundViewModel> data;

    public List<ChartRoundViewModel> getData() {
        return data;
    }

    public void setData(List<ChartRoundViewModel> data) {
        this.data = data;
    }
}
