/*
 * Carries an id and a type for the call. Here contextType is a String, not an int as in Favorite,
 * FeedbackInfo and NoteContent, and both fields are null until set.
 */
package cn.com.gardetix.data.model.searchoptions;

/**
 * Request body of a follow / unfollow call.
 */
public class AttentionSearch {
    private String contextId;
    private String contextType;

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getContextType() {
        return contextType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }
}
