/*
 * Carries a cash coupon notification as a JSON object stored under the "value" key. The object is
 * rebuilt from parsed data through parseData and written back through packData.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 代金券通知消息
 */
public class CashCouponNotificationAttachment extends CustomAttachment {

	private JSONObject value;

	public static final String DESC = "代金券通知消息";
	public CashCouponNotificationAttachment(JSONObject value) {
		super(CustomAttachmentType.CashCouponNofification);
		this.value = value;
	}

	public JSONObject getValue() {
		return value;
	}

	@Override
	public JSONObject packData() {
		JSONObject data = new JSONObject();
		data.put("value", value);
		return data;
	}

	@Override
	public void parseData(JSONObject data) {
		// Called through fromJson only when data is non-null, so a null message body keeps
		// whatever value the constructor received.
		this.value = data.getJSONObject("value");
	}

	/**
	 * Opening this notification does nothing.
	 */
	public void open(JSONObject data, Context context) {

	}
}
