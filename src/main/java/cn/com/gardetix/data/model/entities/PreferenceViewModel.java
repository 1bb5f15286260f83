/*
 * Carries one list of ChartViewModel entries through getData and setData; the list is null until
 * setData is called.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

public class PreferenceViewModel {

    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
