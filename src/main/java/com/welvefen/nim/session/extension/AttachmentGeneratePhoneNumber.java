/*
 * Carries a request for a virtual phone number as a JSON object that travels under the "value"
 * key. The constructor value is replaced whenever fromJson parses non-null data.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 获取虚拟电话号码的请求消息
 */
public class AttachmentGeneratePhoneNumber extends CustomAttachment {

	public static final String DESC = "[虚拟电话请求]";
	private JSONObject value;

	public AttachmentGeneratePhoneNumber(JSONObject value) {
		super(CustomAttachmentType.GENERATE_PHONE_NUMBER);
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
		// A missing "value" key leaves the field null, and packData then writes {"value":null}.
		this.value = data.getJSONObject("value");
	}

	public JSONObject getValue() {
		return value;
	}
}
