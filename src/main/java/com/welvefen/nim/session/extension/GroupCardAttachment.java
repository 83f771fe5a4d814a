/*
 * Marks a circle name card message, while NewCustomAttachment handles all of its "value" payload.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 圈子--名片卡片
 */
public class GroupCardAttachment extends NewCustomAttachment {

	public static final String DESC = "[圈子名片]";

	public GroupCardAttachment(JSONObject data) {
		super(CustomAttachmentType.GROUP_CARD,data);
	}
}
