/*
 * Request body holding an entity id and an int type. The no-argument constructor leaves contextId
 * null and contextType 0, while the two-argument one sets both in one step.
 */
package cn.com.gardetix.data.model;

/**
 * Request body naming one entity by id and context type.
 */
public class ContextRequest {
    private String contextId;
    private int contextType;

    public ContextRequest() {
    }

    public ContextRequest(String contextId, int contextType) {
        this.contextId = contextId;
        this.contextType = contextType;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public int getContextType() {
        return contextType;
    }

    public void setContextType(int contextType) {
        this.contextType = contextType;
    }
}
