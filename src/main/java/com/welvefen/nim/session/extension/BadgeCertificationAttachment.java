/*
 * Holds a badge certification card payload under the "value" key and opens an article detail
 * screen when the card is opened. The payload round-trips through CustomAttachment's fromJson and
 * toJson.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * 
 * @Description: 徽章认证说明卡片，点击打开文章详情
 */
public class BadgeCertificationAttachment extends CustomAttachment {
	public static final String DESC = "徽章认证";
	private JSONObject value;
	public BadgeCertificationAttachment(JSONObject value) {
		super(CustomAttachmentType.BADGE_AUTHENTICATION);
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
		// The object passed in can differ from the stored value, because the caller chooses what
		// to pass. Its "tid" string becomes the "id" extra and its "title" becomes "stickerTitle".
		// A null argument does nothing, and an activity is started from the given context.
		if (data!=null){
			Intent intent = new Intent(context, ActivityArticleDetail.class);
			intent.putExtra("id",data.getString("tid"));
			intent.putExtra("stickerTitle",data.getString("title"));
			context.startActivity(intent);
		}
	}
}
