/*
 * Marks a small tip message, while NewCustomAttachment handles the whole "value" payload handling.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 提示小消息
 */
public class AskMoreTipsAttachment extends NewCustomAttachment {

	public static final String DESC = "[提示小消息]";

	public AskMoreTipsAttachment(JSONObject data) {
		super(CustomAttachmentType.ASK_MORE_TIPS,data);
	}
}
