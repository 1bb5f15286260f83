/*
 * Wraps a LinkedHashMap of String to HomeSettingData, so iterating getData() follows the map's
 * insertion order.
 */
package cn.com.gardetix.data.model.home;

import java.util.LinkedHashMap;

public class HomeTagBean {

    private LinkedHashMap<String,HomeSettingData> data;

    public LinkedHashMap<String, HomeSettingData> getData() {
        return data;
    }

    public void setData(LinkedHashMap<String, HomeSettingData> data) {
        this.data = data;
    }
}
