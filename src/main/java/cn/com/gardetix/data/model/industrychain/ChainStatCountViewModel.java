/*
 * Carries a statCount like ChainStatCountData, but its list holds ChartViewModel items. The
 * getters and setters pass the list reference through without copying or null checks.
 */
package cn.com.gardetix.data.model.industrychain;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.util.List;

public class ChainStatCountViewModel {

    private int statCount;
    private List<ChartViewModel> data;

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
