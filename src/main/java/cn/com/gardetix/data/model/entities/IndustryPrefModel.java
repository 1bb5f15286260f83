/*
 * Serializable wrapper around one list of ChartIndustryModel entries, exposed only through getData
 * and setData; the list stays null until set.
 */
package cn.com.gardetix.data.model.entities;

import java.io.Serializable;
import java.util.List;

public class IndustryPrefModel implements Serializable {

    private List<ChartIndustryModel> data;


    public List<ChartIndustryModel> getData() {
        return data;
    }

    public void setData(List<ChartIndustryModel> data) {
        this.data = data;
    }

}
