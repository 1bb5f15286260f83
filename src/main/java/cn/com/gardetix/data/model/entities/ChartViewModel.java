/*
 * Holds one chart point: an x-axis label plus a line value and a bar value, both floats that
 * default to 0. It is Serializable, so ColumnarViewModel can serialize lists of these points.
 */
package cn.com.gardetix.data.model.entities;

import java.io.Serializable;

/**
 * 图表Model
 */
public class ChartViewModel  implements Serializable{
    private String xAxisValues;
    private float lineValues ;
    private float barValues ;

    public String getxAxisValues() {
        return xAxisValues;
    }

    public void setxAxisValues(String xAxisValues) {
        this.xAxisValues = xAxisValues;
    }

    public float getLineValues() {
        return lineValues;
    }

    public void setLineValues(float lineValues) {
        this.lineValues = lineValues;
    }

    public float getBarValues() {
        return barValues;
    }

    public void setBarValues(float barValues) {
        this.barValues = barValues;
    }
}
