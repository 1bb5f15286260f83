/*
 * Read-only entry for a message about a followed company. It carries company id, name and logo, an
 * investment round, message text, type and count, a creation time, an event id and type, and two
 * clickability flags. Fields have getters only, so an instance keeps nulls and zeros until
 * something fills them.
 */
package cn.com.gardetix.data.model.message;

public class FollowersMessage {

    private int businessType;
    private String businessMessageType;

    private String id;

    private String companyId;
    private String companyName;
    private String companyLogo;

    private int investRound;

    private String messageContent;

    /**
     * attentionId is an int while id and eventId are Strings, so these identifiers cannot be
     * compared or mixed directly.
     */
    private int attentionId;

    private String eventId ;
    //项目动态 事件类型
    private int eventType;

    private int messageType;

    private int messageCount;

    private long createTime;
    //项目是否可以点击
    private int companyEnableClick;

    //事件是否可以点击
    private int eventEnableClick;

    public int getInvestRound() {
        return investRound;
    }

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public int getAttentionId() {
        return attentionId;
    }

    public String getBusinessMessageType() {
        return businessMessageType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getEventEnableClick() {
        return eventEnableClick;
    }

    public int getEventType() {
        return eventType;
    }
}
