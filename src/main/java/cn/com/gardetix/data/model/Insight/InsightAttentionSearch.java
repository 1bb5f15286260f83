/*
 * Request body naming an entity by id, name and int type. Unlike ContextRequest it has no
 * constructors, so every field is set through setters, and contextType stays 0 until then.
 */
package cn.com.gardetix.data.model.Insight;

/**
 * Request body that follows an industry on the insight page.
 */
public class InsightAttentionSearch {
    private String contextId;
    private String contextName;
    private int contextType;

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getContextName() {
        return contextName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public int getContextType() {
        return contextType;
    }

    public void setContextType(int contextType) {
        this.contextType = contextType;
    }
}
