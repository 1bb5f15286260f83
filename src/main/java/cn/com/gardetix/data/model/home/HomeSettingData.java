/*
 * Serializable holder of three context values: the id and name as strings and the type as an int.
 * Each has a getter and setter that store values unchanged, and no field is validated or derived.
 */
package cn.com.gardetix.data.model.home;

import java.io.Serializable;

/**
 * 首页行业分类信息
 */

public class HomeSettingData implements Serializable {

    private String contextId;
    private String contextName;
    private int contextType;

    public String getContextId() {
        return contextId;
    }

    public String getContextName() {
        return contextName;
    }

    public int getContextType() {
        return contextType;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public void setContextType(int contextType) {
        this.contextType = contextType;
    }
}
