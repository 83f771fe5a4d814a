/*
 * Marks a circle notice card message, while NewCustomAttachment handles all of its "value"
 * payload.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 圈子--公告卡片
 */
public class GroupNoticeAttachment extends NewCustomAttachment {

	public static final String DESC = "[圈子公告]";

	public GroupNoticeAttachment(JSONObject data) {
		super(CustomAttachmentType.GROUP_NOTICE,data);
	}
}
