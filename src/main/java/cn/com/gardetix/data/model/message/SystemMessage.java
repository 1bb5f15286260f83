/*
 * One system message with title, content, type, count, creation time, content type, event and
 * company fields, and an optional nested ExtMeta of link and share values. messageCount is the
 * only field with a setter, so it is the only value that code holding the object can change. All
 * other values stay as filled, or null and zero otherwise. getExtMeta returns null when no ExtMeta
 * was filled, so callers must check it before reading link or share data.
 */
package cn.com.gardetix.data.model.message;

/**
 * 系统消息
 */

public class SystemMessage {

	private String id;
	private String messageTitle;
	private String messageContent;
	private int messageType;
	private int messageCount;
	private long createTime;
	private int contentType;
	private ExtMeta extMeta;
	private int eventType;
	private String eventId ;
	//事件是否可以点击
	private int eventEnableClick;
	private int investRound;
	private String companyLogo;
	private String companyId;

	/**
	 * Stores the given count unchanged; nothing rejects negative values.
	 */
	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
	}

	public ExtMeta getExtMeta() {
		return extMeta;
	}

	public int getContentType() {
		return contentType;
	}

	public int getInvestRound() {
		return investRound;
	}

	public String getId() {
		return id;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public int getMessageType() {
		return messageType;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getMessageCount() {
		return messageCount;
	}

	public String getEventId() {
		return eventId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyLogo() {
		return companyLogo;
	}

	public int getEventEnableClick() {
		return eventEnableClick;
	}

	public int getEventType() {
		return eventType;
	}

	/**
	 * Static nested holder of link, path and share values. Unlike SystemMessageData.ExtMeta, it
	 * also has type and isTicket. It has getters only, so it is read-only once filled.
	 */
	public static class ExtMeta {

		private String id;
		private String path;
		private String url;
		private String sharePage;
		private String shareDescription;
		private String title;
		private String shareTitle;
		private String activityPage;
		private String linkAddress;
		private int type;
		private String shareThumb;
		private String qrCodeAddr;
		/**
		 * isQrCode, canShare, canPicShare and isTicket are ints, not booleans, so readers decide
		 * which value means enabled.
		 */
		private int isQrCode;
		private int canShare;
		private int canPicShare;
		private int isTicket;

		public int getIsTicket() {
			return isTicket;
		}

		public int getType() {
			return type;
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

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getUrl() {
			return url;
		}

		public String getActivityPage() {
			return activityPage;
		}

		public String getLinkAddress() {
			return linkAddress;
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

		public String getQrCodeAddr() {
			return qrCodeAddr;
		}

		public String getSharePage() {
			return sharePage;
		}

		public String getPath() {
			return path;
		}
	}
}
