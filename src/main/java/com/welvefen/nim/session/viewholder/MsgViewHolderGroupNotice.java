/*
 * Shows a group announcement's title and content from the attachment's JSON, and opens
 * ActivityGroupNotice for the card's group when it is tapped. Both binding and clicking read the
 * message attachment again and do nothing for any other attachment type.
 */
package com.welvefen.nim.session.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupNotice;
import com.welvefen.nim.session.extension.GroupNoticeAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class MsgViewHolderGroupNotice extends MsgViewHolderCustomMiddleItem {

    private TextView textView_title, textView_content;

    public MsgViewHolderGroupNotice(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();

        MsgAttachment msgAttachment = message.getAttachment();

        if (msgAttachment instanceof GroupNoticeAttachment) {
            GroupNoticeAttachment attachment = (GroupNoticeAttachment) msgAttachment;
            // getString returns null for missing keys, and TextView shows null as empty text.
            JSONObject value = attachment.getValue();

            textView_title.setText(value.getString("title"));
            textView_content.setText(value.getString("content"));
        }
    }

    @Override
    public void inflateContentView() {
        textView_title = (TextView) findViewById(R.id.textView_title);
        textView_content = (TextView) findViewById(R.id.textView_content);
    }

    @Override
    public void onItemClick() {
        MsgAttachment msgAttachment = message.getAttachment();

        if (msgAttachment instanceof GroupNoticeAttachment) {
            GroupNoticeAttachment attachment = (GroupNoticeAttachment) msgAttachment;
            JSONObject value = attachment.getValue();

            // The Intent is built with the application context, but it is started only when this
            // context is an Activity. An Activity can start it without the new-task flag that a
            // non-Activity context would need.
            if (context instanceof Activity) {
                context.startActivity(new Intent(context.getApplicationContext(), ActivityGroupNotice.class)
                        .putExtra("groupId", value.getString("groupId")));
            }
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_group_notice;
    }
}
