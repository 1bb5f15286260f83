/*
 * Serializable holder of six String fields with setters only, each storing its argument unchanged.
 * The fields are package-private and there are no getters, so only code in the same package, or
 * reflection, can read them back.
 */
package cn.com.gardetix.data.model.home;

import java.io.Serializable;

/**
 * 广告栏的bean
 */

public class PreferencesBean implements Serializable {

    String title;//广告标题
    String shareback;//失败返回内容，没有数据返回
    String activityId;//分享活动对应的id
    String needuid;
    String uid;
    String sharetype;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareback(String shareback) {
        this.shareback = shareback;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setNeeduid(String needuid) {
        this.needuid = needuid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSharetype(String sharetype) {
        this.sharetype = sharetype;
    }
}
