package cn.com.gardetix.data.model.home;

/**
 * 刷新广告栏事件
 */

public class RefreshBanner {
}
