package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 新消息提示
 */
public class NewMessagesTipAttachment extends NewCustomAttachment {

	/**
	 * Preview text for this tip.
	 */
	public static final String DESC = "[系统提示]";

	public NewMessagesTipAttachment(JSONObject data) {
		super(CustomAttachmentType.NEW_MESSAGES_TIP,data);
	}
}
