/*
 * Has the same fields as SystemMessage except that it holds no ExtMeta reference. It carries
 * message text, counts, times, and event and company details, but no link or share data. As in
 * SystemMessage, messageCount is the only field with a setter, and the rest keep their filled
 * values, or null and zero. Its nested ExtMeta is a separate type from SystemMessage.ExtMeta, so
 * an object of one cannot be assigned to the other.
 */
package cn.com.gardetix.data.model.message;

/**
 * 系统消息
 */

public class SystemMessageData {

	private String id;
	private String messageTitle;
	private String messageContent;
	private int messageType;
	private int messageCount;
	private long createTime;
	private int contentType;
	private String eventId ;
	//事件是否可以点击
	private int eventEnableClick;
	private int eventType;
	private int investRound;
	private String companyLogo;
	private String companyId;

	/**
	 * Writes the count as given, with no range check, and leaves every other field untouched.
	 */
	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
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
	 * Lacks the type and isTicket fields of SystemMessage.ExtMeta. Otherwise it holds the same
	 * link, path and share strings and int flags, readable through getters only.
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
		private String shareThumb;
		private String qrCodeAddr;
		private int isQrCode;
		private int canShare;
		private int canPicShare;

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
