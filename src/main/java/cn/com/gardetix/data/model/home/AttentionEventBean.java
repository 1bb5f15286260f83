package cn.com.gardetix.data.model.home;

/**
 * 关注的公司对象
 */

public class AttentionEventBean {
}
