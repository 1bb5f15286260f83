/*
 * Bundles a note's text with the id and int type of what it is attached to. Setters fill the
 * fields, and none of them checks its value.
 */
package cn.com.gardetix.data.model.personal;

/**
 * Request body that saves a note on an entity.
 */
public class NoteContent {
    private String content;
    private String contextId;
    /**
     * Stays 0 when setContextType is never called, so a missing type reads as 0.
     */
    private int contextType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
