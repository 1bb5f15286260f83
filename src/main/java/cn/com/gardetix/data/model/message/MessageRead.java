package cn.com.gardetix.data.model.message;

/**
 * EventBus event telling that the message with this id was read.
 */
public class MessageRead {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
