/*
 * Shows a reminder card telling the user they were mentioned in a comment, filled from the JSON
 * value carried by a StickerCommentAtAttachment. inflateContentView looks up the views once, and
 * bindContentView fills them from the message and keeps the JSON in value. onItemClick hands that
 * same value back to the attachment's open method, so a tap always acts on the last bound message.
 * On every bind the card width is reset to a fixed share of the screen width.
 */
package com.welvefen.nim.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.StickerCommentAtAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import support.binding.BindingAdapters;

/**
 * 评论被@的提醒贴纸
 */

public class MsgViewHolderStickerCommentAt extends MsgViewHolderBase {

    /**
     * Outer container of the card, whose width is set again on each bind.
     */
    private LinearLayout ll_message_comment_at_item_layout;
    // 评论的标题
    public TextView iv_sticker_comment_at_title;

    // 评论人名称
    public TextView iv_sticker_comment_at_usr;

    // 被评论的文章的图片
    public ImageView iv_sticker_comment_at_img;

    // 被评论的内容
    public TextView iv_sticker_comment_at_replay_content;

    /**
     * JSON of the last bound message. It is null until bindContentView runs, and onItemClick
     * checks for that before acting.
     */
    private JSONObject value;

    public MsgViewHolderStickerCommentAt(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The cast relies on only messages with a StickerCommentAtAttachment being bound to this
        // holder.
        StickerCommentAtAttachment attachment = (StickerCommentAtAttachment) message.getAttachment();
        value = attachment.getValue();
        BindingAdapters.loadImage(iv_sticker_comment_at_img, value.getString("image"));
        iv_sticker_comment_at_title.setText(value.get("subject").toString());
        iv_sticker_comment_at_usr.setText(value.get("content").toString());
        // An empty "message" string hides the reply line. The other branch makes it visible again
        // because an earlier bind may have hidden it.
        if("".equals(value.get("message").toString())){
            iv_sticker_comment_at_replay_content.setVisibility(View.GONE);
        }else{
            iv_sticker_comment_at_replay_content.setVisibility(View.VISIBLE);
            iv_sticker_comment_at_replay_content.setText(value.get("message").toString());
        }

        // The width is changed on the existing layout params and then reapplied with
        // setLayoutParams so that the new width takes effect.
        ViewGroup.LayoutParams lp = ll_message_comment_at_item_layout.getLayoutParams();
        lp.width = getLocationDefEdge();
        ll_message_comment_at_item_layout.setLayoutParams(lp);
    }

    /**
     * Returns 70% of ScreenUtil.screenWidth, truncated to an int: 1080 gives 756, and 1079 gives
     * 755 because 755.3 is cut down.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_sticker_comment_at;
    }

    @Override
    public void inflateContentView() {
        // bindContentView writes to these views, so this lookup has to happen before any bind.
        iv_sticker_comment_at_img = (ImageView)view.findViewById(R.id.iv_sticker_comment_at_img);
        iv_sticker_comment_at_title = (TextView) view.findViewById(R.id.iv_sticker_comment_at_title);
        iv_sticker_comment_at_usr = (TextView) view.findViewById(R.id.iv_sticker_comment_at_usr);
        iv_sticker_comment_at_replay_content = (TextView) view.findViewById(R.id.iv_sticker_comment_at_replay_content);
        ll_message_comment_at_item_layout = (LinearLayout) view.findViewById(R.id.ll_message_comment_at_item_layout);


    }

    @Override
    public void onItemClick()
    {
        // A tap before any bind does nothing, because value is still null.
        if (value != null) {
            StickerCommentAtAttachment attachment = (StickerCommentAtAttachment) message.getAttachment();
            attachment.open(value , context);
        }
    }
}
