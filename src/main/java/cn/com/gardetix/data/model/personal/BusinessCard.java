/*
 * Read-only card record with an image source, an owner userId and creator and modifier ids. It has
 * getters only, so unset fields stay null or 0.
 */
package cn.com.gardetix.data.model.personal;

public class BusinessCard {
    /**
     * Unlike FollowerItem and Note, createTime and modifyTime here are Strings. No numeric
     * conversion applies, and an absent value reads as null.
     */
    private String createTime;
    private String createrId;
    private String id;
    private String imgSrc;
    private String modifierId;
    private String modifyTime;
    private int status;
    private int type;
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreaterId() {
        return createrId;
    }

    public String getId() {
        return id;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getModifierId() {
        return modifierId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
