/*
 * Serializable holder for one list of ChartViewModel entries, read and written only through
 * getData and setData.
 */
package cn.com.gardetix.data.model.entities;

import java.io.Serializable;
import java.util.List;

public class TrendViewModel implements Serializable {

    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }

}
