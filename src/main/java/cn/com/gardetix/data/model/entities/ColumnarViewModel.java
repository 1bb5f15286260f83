/*
 * Serializable wrapper around a list of ChartViewModel points; the getter returns the stored list
 * itself, not a copy.
 */
package cn.com.gardetix.data.model.entities;

import java.io.Serializable;
import java.util.List;

public class ColumnarViewModel implements Serializable{
    private List<ChartViewModel> data;

    public List<ChartViewModel> getData() {
        return data;
    }

    public void setData(List<ChartViewModel> data) {
        this.data = data;
    }
}
