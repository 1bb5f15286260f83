/*
 * Carries the id, type code and entry code of an opened content item as a request body. Its three
 * fields start as null, 0 and 0 until set.
 */
package cn.com.gardetix.data.model.home;

/**
 * Request body recording that a content item was opened.
 */
public class RecordBean {
    private String contentId;
    private int contentType;
    /**
     * entry is an int set by the caller, and this class gives its values no meaning.
     */
    private int entry;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getEntry() {
        return entry;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }
}
