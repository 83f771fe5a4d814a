/*
 * Shows a group invitation with the group picture, a title and a content line from the
 * attachment's JSON, and runs GroupChatIndexTask for that group when it is tapped. It follows the
 * same steps as the group card holder, but sends source 3 and also forwards the invitation's
 * sourceId. Binding and clicking each check that the attachment is a GroupInvitationAttachment.
 */
package com.welvefen.nim.session.viewholder;

import android.app.Activity;
import android.widget.TextView;

import app.file.GroupChatIndexTask;
import app.util.PrefsHelper;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.MaskImageView;
import com.welvefen.nim.session.extension.GroupInvitationAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import support.binding.BindingAdapters;

import java.util.HashMap;

public class MsgViewHolderGroupInvitation extends MsgViewHolderCustomMiddleItem {

    private MaskImageView iv;
    private TextView tv1, tv2;

    public MsgViewHolderGroupInvitation(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();

        MsgAttachment msgAttachment = message.getAttachment();

        // With any other attachment type, the views keep whatever a previous bind put there.
        if (msgAttachment instanceof GroupInvitationAttachment) {
            GroupInvitationAttachment attachment = (GroupInvitationAttachment) msgAttachment;
            JSONObject value = attachment.getValue();

            BindingAdapters.loadImage(iv, value.getString("avatar"));
            tv1.setText(value.getString("title"));
            tv2.setText(value.getString("content"));
        }
    }

    @Override
    public void inflateContentView() {
        iv = (MaskImageView) findViewById(R.id.maskImageView_groupPic);
        tv1 = (TextView) findViewById(R.id.textView_title);
        tv2 = (TextView) findViewById(R.id.textView_content);
    }

    @Override
    public void onItemClick() {
        MsgAttachment msgAttachment = message.getAttachment();

        if (msgAttachment instanceof GroupInvitationAttachment) {
            GroupInvitationAttachment attachment = (GroupInvitationAttachment) msgAttachment;
            JSONObject value = attachment.getValue();

            // GroupChatIndexTask is built with an Activity, so taps from any other context are
            // ignored.
            if (context instanceof Activity) {
                // The parameters are the stored login id (with "" as the default), the group id,
                // the fixed source 3, and the sourceId copied from the JSON, which is null if that
                // key is absent.
                HashMap<String, Object> params = new HashMap<>();
                params.put("login_id", PrefsHelper.getValue(((Activity) context).getApplication(), "login_id", ""));
                params.put("groupId", value.getString("groupId"));
                params.put("source", 3);
                params.put("sourceId", value.getString("sourceId"));
                new GroupChatIndexTask((Activity)context, params).run();
            }
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_group_invitation;
    }
}
