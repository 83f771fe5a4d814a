/*
 * Keeps a JSON payload as a custom attachment with type code 11, nested under "value" when packed
 * and parsed. open launches ActivityArticleDetail using the payload's "id" and "subject" fields.
 */
package com.welvefen.nim.session.extension;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * 贴条评论@好友
 */

public class StickerCommentAtAttachment extends CustomAttachment {
    public StickerCommentAtAttachment(JSONObject value) {
        super(11);
        this.value = value;
    }

    private JSONObject value;

    public JSONObject getValue() {
        return value;
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("value", value);
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject data) {
        value = data.getJSONObject("value");
    }

    public static final String DESC = "贴条评论@好友";

    public void open(JSONObject value, Context context){

        // A null payload opens nothing.
        if(value == null){
            return;
        }

        Intent intent = new Intent(context, ActivityArticleDetail.class);
        intent.putExtra("id",value.getString("id"));
        // The "subject" field becomes the "stickerTitle" extra. Either extra is null when its
        // field is absent from the payload.
        intent.putExtra("stickerTitle",value.getString("subject"));
        context.startActivity(intent);
    }
}
