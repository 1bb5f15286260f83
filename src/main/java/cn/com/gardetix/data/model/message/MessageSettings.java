/*
 * Message settings made of a system dimension string and one nested UserPushOption. The outer
 * object has getters only, while UserPushOption has a getter and setter for every field. Edits
 * therefore go through getUserPushOption() and then its setters. Because that getter returns the
 * stored object, those edits change this MessageSettings in place. If userPushOption was never
 * filled, the getter returns null and calling a setter on it throws NullPointerException.
 */
package cn.com.gardetix.data.model.message;

/**
 * 消息设置
 */

public class MessageSettings {

    /**
     * Belongs to the outer settings and is separate from the dimension String inside
     * UserPushOption. Nothing here keeps the two in step.
     */
    private String sysDimension;

    private UserPushOption userPushOption;

    public UserPushOption getUserPushOption() {
        return userPushOption;
    }


    public String getSysDimension() {
        return sysDimension;
    }

    /**
     * A static nested class, so it can also be created with new and filled through its setters
     * without any outer MessageSettings.
     */
    public static class UserPushOption {
        private int id;
        private String userId;
        private String dimension;

        /**
         * The push, PC and daily paper options are all plain ints with no range checks, so every
         * setter stores any int value exactly as given.
         */
        private int pushSysOption;
        private int pushAttentionOption;
        private int pushAttentionPattern;
        private int pushTime;
        private int pcAttentionOption;
        private int pcEmailOption;
        private String pcEmail;
        private int dailyPaperOption;
        /**
         * createTime and modifyTime are longs stored unchanged by their setters. Nothing here
         * checks that modifyTime is not before createTime.
         */
        private long createTime;
        private long modifyTime;
        private int status;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getDimension() {
            return dimension;
        }

        public int getPushSysOption() {
            return pushSysOption;
        }

        public int getPushAttentionOption() {
            return pushAttentionOption;
        }

        public int getPushAttentionPattern() {
            return pushAttentionPattern;
        }

        public int getPushTime() {
            return pushTime;
        }

        public int getPcAttentionOption() {
            return pcAttentionOption;
        }

        public int getPcEmailOption() {
            return pcEmailOption;
        }

        public String getPcEmail() {
            return pcEmail;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public void setPushSysOption(int pushSysOption) {
            this.pushSysOption = pushSysOption;
        }

        public void setPushAttentionOption(int pushAttentionOption) {
            this.pushAttentionOption = pushAttentionOption;
        }

        public void setPushAttentionPattern(int pushAttentionPattern) {
            this.pushAttentionPattern = pushAttentionPattern;
        }

        public void setPushTime(int pushTime) {
            this.pushTime = pushTime;
        }

        public void setPcAttentionOption(int pcAttentionOption) {
            this.pcAttentionOption = pcAttentionOption;
        }

        public void setPcEmailOption(int pcEmailOption) {
            this.pcEmailOption = pcEmailOption;
        }

        public void setPcEmail(String pcEmail) {
            this.pcEmail = pcEmail;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDailyPaperOption() {
            return dailyPaperOption;
        }

        public void setDailyPaperOption(int dailyPaperOption) {
            this.dailyPaperOption = dailyPaperOption;
        }
    }
}
