/*
 * Renders a badge certification card. inflateContentView finds the avatar, nickname, content and
 * container views. bindContentView fills them from the attachment's JSON, loading the "avatar"
 * string through BindingAdapters.loadAvatar, and sets the container width to 70% of the screen.
 * Clicks do nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.nim.session.extension.BadgeCertificationAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import support.binding.BindingAdapters;

public class MsgViewHolderBadgeCertification extends MsgViewHolderBase {

    private JSONObject value;
    public CircleImageView iv_badge_message_user_photo;
    public TextView iv_badge_message_nickname;
    public TextView iv_badge_message_content;
    private LinearLayout ll_message_badge_item_layout;

    public MsgViewHolderBadgeCertification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Card width is 70% of the screen width, truncated to int; with screenWidth 720 the card is
     * 504 px wide.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_badge_certification;
    }

    @Override
    public void inflateContentView() {
        iv_badge_message_user_photo = (CircleImageView) view.findViewById(R.id.iv_badge_message_user_photo);
        iv_badge_message_nickname = (TextView) view.findViewById(R.id.iv_badge_message_nickname);
        iv_badge_message_content = (TextView) view.findViewById(R.id.iv_badge_message_content);
        ll_message_badge_item_layout = (LinearLayout) view.findViewById(R.id.ll_message_badge_item_layout);
    }

    @Override
    public void bindContentView() {
        // The cast assumes the bound message's attachment is a BadgeCertificationAttachment; any
        // other type throws ClassCastException.
        BadgeCertificationAttachment attachment = (BadgeCertificationAttachment) message.getAttachment();
        value = attachment.getValue();
        // The avatar is read with getString(), but the nickname and content use get().toString(), so those
        // two keys must be present or the bind throws.
        BindingAdapters.loadAvatar(iv_badge_message_user_photo, value.getString("avatar"));
        iv_badge_message_nickname.setText(value.get("nickname").toString());
        iv_badge_message_content.setText(value.get("content").toString());
        // The width is changed on the existing params, and reassigning them applies the new width.
        ViewGroup.LayoutParams linearParams = ll_message_badge_item_layout.getLayoutParams();
        linearParams.width = getLocationDefEdge();
        ll_message_badge_item_layout.setLayoutParams(linearParams);
    }

    @Override
    public void onItemClick() {

    }
}
