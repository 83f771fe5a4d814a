/*
 * Marks a circle invitation card message, while NewCustomAttachment handles all of its "value"
 * payload.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 圈子--邀请卡片
 */
public class GroupInvitationAttachment extends NewCustomAttachment {

	public static final String DESC = "[圈子邀请]";

	public GroupInvitationAttachment(JSONObject data) {
		super(CustomAttachmentType.GROUP_INVITATION,data);
	}
}
