/*
 * Shows a group chat card with an avatar and three text lines from the attachment's JSON, and runs
 * GroupChatIndexTask for that group when it is tapped. Both binding and clicking check the
 * attachment type first. A message with any other attachment therefore keeps the views as they
 * were and ignores taps.
 */
package com.welvefen.nim.session.viewholder;

import android.app.Activity;
import android.widget.TextView;

import app.file.GroupChatIndexTask;
import app.util.PrefsHelper;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.MaskImageView;
import com.welvefen.nim.session.extension.GroupCardAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import support.binding.BindingAdapters;

import java.util.HashMap;

public class MsgViewHolderGroupCard extends MsgViewHolderCustomMiddleItem {

    private MaskImageView iv;
    private TextView tv1, tv2, tv3;

    public MsgViewHolderGroupCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();

        MsgAttachment msgAttachment = message.getAttachment();

        if (msgAttachment instanceof GroupCardAttachment) {
            GroupCardAttachment attachment = (GroupCardAttachment) msgAttachment;
            JSONObject value = attachment.getValue();

            // getString returns null for an absent key, and that null is passed on to loadImage
            // and setText unchanged.
            BindingAdapters.loadImage(iv, value.getString("avatar"));
            tv1.setText(value.getString("title"));
            tv2.setText(value.getString("secondTxt"));
            tv3.setText(value.getString("footTxt"));
        }
    }

    @Override
    public void inflateContentView() {
        iv = (MaskImageView) findViewById(R.id.maskImageView);
        tv1 = (TextView) findViewById(R.id.textView1);
        tv2 = (TextView) findViewById(R.id.textView2);
        tv3 = (TextView) findViewById(R.id.textView3);
    }

    @Override
    public void onItemClick() {
        // The attachment is read again from the current message rather than cached, so a tap
        // always refers to the message now bound to this row.
        MsgAttachment msgAttachment = message.getAttachment();

        if (msgAttachment instanceof GroupCardAttachment) {
            GroupCardAttachment attachment = (GroupCardAttachment) msgAttachment;
            JSONObject value = attachment.getValue();

            // The task is built with an Activity, so a tap in any other context does nothing.
            if (context instanceof Activity) {
                // The task receives the stored login id (empty if none was saved), the card's
                // group id and the fixed source 6. The invitation card sends 3 for the same key.
                HashMap<String, Object> params = new HashMap<>();
                params.put("login_id", PrefsHelper.getValue(((Activity) context).getApplication(), "login_id", ""));
                params.put("groupId", value.getString("groupId"));
                params.put("source", 6);
                new GroupChatIndexTask((Activity)context, params).run();
            }
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_group_card;
    }
}
