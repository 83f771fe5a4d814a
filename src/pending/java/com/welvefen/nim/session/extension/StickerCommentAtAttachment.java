package com.welvefen.nim.session.extension;

import android.content.Context;
import android.content.Intent;

import c.b.a.d_2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * 贴条评论@好友
 */

public class StickerCommentAtAttachment extends CustomAttachment {
    public StickerCommentAtAttachment(d_2 value) {
        super(11);
        this.value = value;
    }

    private d_2 value;

    public d_2 getValue() {
        return value;
    }

    @Override
    public d_2 packData() {
        d_2 jsonObject = new d_2();
        jsonObject.i.put("value", value);
        return jsonObject;
    }

    @Override
    public void parseData(d_2 data) {
        value = data.t("value");
    }

    public static final String DESC = "贴条评论@好友";

    /**
     * A null value returns without starting any screen.
     */
    public void open(d_2 value, Context context){

        if(value == null){
            return;
        }

        // The article detail screen gets the id and the subject, the subject passed as
        // "stickerTitle".
        Intent intent = new Intent(context, ActivityArticleDetail.class);
        intent.putExtra("id",value.u("id"));
        intent.putExtra("stickerTitle",value.u("subject"));
        context.startActivity(intent);
    }
}
