/*
 * Carries a name card as a JSON object under the "value" key and opens that user's details screen
 * when the card is opened.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * 
 * @Description: 发送名片
 */
public class NameCardAttachment extends CustomAttachment {
	public static final String DESC ="发送名片";
	private JSONObject value;
	public NameCardAttachment(JSONObject value) {
		super(CustomAttachmentType.NameCard);
		this.value = value;
	}

	@Override
	public void parseData(JSONObject data) {
		this.value = data.getJSONObject("value");
	}

	@Override
	public JSONObject packData() {
		JSONObject data = new JSONObject();
        data.put("value", value);
		return data;
	}

	public JSONObject getValue() {
		return value;
	}

	public void open(JSONObject data, Context context) {
		if (data != null) {
			// The "id" string of the passed object becomes the "userId" extra, and a null argument
			// does nothing.
			context.startActivity(new Intent(context,ActivityUserInfoDetails.class).putExtra("userId",data.getString("id")));
		}
	}
}
