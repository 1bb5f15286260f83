/*
 * Wraps a LinkedHashMap of String to SingleLevelItem; getData() iterates in insertion order and
 * returns the stored map itself.
 */
package cn.com.gardetix.data.model.home;

import cn.com.gardetix.modules.filter.model.SingleLevelItem;

import java.util.LinkedHashMap;

public class HomeTagSearchBean {

    private LinkedHashMap<String,SingleLevelItem> data;

    public LinkedHashMap<String, SingleLevelItem> getData() {
        return data;
    }

    public void setData(LinkedHashMap<String, SingleLevelItem> data) {
        this.data = data;
    }
}
