/*
 * Serializable wrapper around one map from String keys to BannerData, which the getter and setter
 * pass through unchanged.
 */
package cn.com.gardetix.data.model.home;

import java.io.Serializable;
import java.util.Map;

/**
 * 首页广告栏
 */

public class AdvertBean implements Serializable {

    Map<String,BannerData> data;

    public Map<String, BannerData> getData() {

        return data;
    }

    public void setData(Map<String, BannerData> data) {

        this.data = data;
    }

}
