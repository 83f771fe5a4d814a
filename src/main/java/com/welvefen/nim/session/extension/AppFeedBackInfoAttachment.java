/*
 * Carries an App feedback message as a raw JSON object, which is written to and read from the
 * "value" key of the message data through the CustomAttachment pack and parse cycle.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public class AppFeedBackInfoAttachment extends CustomAttachment {

	public static final String DESC = "App反馈消息";
	private JSONObject value;

	public AppFeedBackInfoAttachment(JSONObject value) {
		super(CustomAttachmentType.AppFeedbackInformation);
		this.value = value;
	}

	@Override
	public JSONObject packData() {
		JSONObject data = new JSONObject();
		data.put("value", value);
		return data;
	}

	@Override
	public void parseData(JSONObject data) {
		// Only reached through fromJson with non-null data; a missing "value" key sets the field
		// to null.
		this.value = data.getJSONObject("value");
	}

	public JSONObject getValue() {
		return value;
	}

	/**
	 * Opening this message does nothing, and both arguments are ignored.
	 */
	public void open(JSONObject data, Context context) {

	}

}
