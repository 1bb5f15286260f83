/*
 * Pairs a name with a nested Params object holding link, sharing and QR-code values for one pushed
 * item. Both levels expose getters only, so an instance keeps nulls and zeros unless its private
 * fields are filled directly. getParams returns null when no Params was filled, so callers must
 * check it before reading any value.
 */
package cn.com.gardetix.data.model.message;

public class PushModelData {

    private String name;
    private Params params;

    public String getName() {
        return name;
    }

    public Params getParams() {
        return params;
    }

    /**
     * Many fields here share names with SystemMessage.ExtMeta. However, messageType is a String
     * here, whereas SystemMessage stores messageType as an int, so values cannot be carried
     * between them without conversion.
     */
    public static class Params {

        private String id;
        private String messageType;
        private int type;
        private String url;
        private String shareTitle;
        private String sharePage;
        private String shareThumb;
        private String shareDescription;
        private String title;
        private String activityPage;
        private String linkAddress;
        /**
         * isQrCode, isTicket, canShare and canPicShare are ints rather than booleans, so any int
         * can appear. Readers choose which value counts as set.
         */
        private int isQrCode;
        private String messageId;
        private int isTicket;
        private int canShare;
        private String key1;
        private int canPicShare;
        private String qrCodeAddr;

        public int getIsTicket() {
            return isTicket;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public int getType() {
            return type;
        }

        public String getKey1() {
            return key1;
        }

        public String getQrCodeAddr() {
            return qrCodeAddr;
        }

        public String getUrl() {
            return url;
        }

        public String getActivityPage() {
            return activityPage;
        }

        public String getSharePage() {
            return sharePage;
        }

        public int getCanShare() {
            return canShare;
        }

        public int getCanPicShare() {
            return canPicShare;
        }

        public int getIsQrCode() {
            return isQrCode;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public String getShareThumb() {
            return shareThumb;
        }
    }
}
