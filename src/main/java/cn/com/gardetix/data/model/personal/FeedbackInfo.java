/*
 * Collects the text, context fields and image sources of one feedback entry as a setter-filled
 * bean that can be serialized. No serialVersionUID is declared, so the runtime derives one from
 * the fields, and any change to them alters it.
 */
package cn.com.gardetix.data.model.personal;

import java.io.Serializable;
import java.util.List;

/**
 * Feedback being written; passed to FeedbackActivity as an extra, so Serializable.
 */
public class FeedbackInfo implements Serializable {
    private String content;
    private String contextId;
    private String contextName;
    /**
     * Reads 0 until setContextType is called.
     */
    private int contextType;
    private String contextUrl;
    /**
     * setImgSrc stores the list by reference, so edits to the caller's list after setting appear
     * here too. The field is null until set.
     */
    private List<String> imgSrc;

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

    public String getContextUrl() {
        return contextUrl;
    }

    public void setContextUrl(String contextUrl) {
        this.contextUrl = contextUrl;
    }

    public List<String> getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(List<String> imgSrc) {
        this.imgSrc = imgSrc;
    }
}
