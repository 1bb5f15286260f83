/*
 * Non-serializable wrapper holding a list of ChartViewModel points, which is stored and returned
 * by reference without copying.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

public class CooperativetViewModel {

    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
