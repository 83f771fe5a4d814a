/*
 * Shows a red packet notice in the shared message_item_common layout. The image, subject and
 * content come from the JSON of a WDDRedPacketNotificationAttachment, and the type label is the
 * fixed string resource redEnvelopesNBlessing. Views are looked up in inflateContentView and
 * filled in bindContentView, and the card width is fixed at 70% of the screen. Taps do nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.WDDRedPacketNotificationAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import support.binding.BindingAdapters;

/**
 * 你收到的一个红包
 */

public class MsgViewHolderWDDReceiveRedPacketNotification extends MsgViewHolderBase {
    // 标题
    private TextView tv_title;

    // 说明
    private TextView tv_statement;

    private TextView tv_comment;

    private ImageView iv_portrait;

    private LinearLayout ll_message;

    // 红包消息
    private TextView tv_msgType;

    /**
     * Holds the JSON of the last bound message, and only bindContentView reads it.
     */
    private JSONObject value;

    public MsgViewHolderWDDReceiveRedPacketNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The cast relies on only this attachment type being routed to this holder.
        WDDRedPacketNotificationAttachment attachment = (WDDRedPacketNotificationAttachment) message.getAttachment();
        value = attachment.getValue();
        BindingAdapters.loadImage(iv_portrait, value.getString("image"));
        tv_title.setText(value.getString("subject"));
        tv_statement.setText(value.getString("content"));
        // The type label is the same resource for every message and is not read from the JSON.
        tv_msgType.setText(R.string.redEnvelopesNBlessing);
        ViewGroup.LayoutParams lp = ll_message.getLayoutParams();
        // Computed inline with the same formula as getLocationDefEdge: 1440 * 0.7 gives 1008
        // pixels.
        lp.width = (int) (ScreenUtil.screenWidth * 0.7);
        ll_message.setLayoutParams(lp);
    }

    /**
     * The same 70% rule as bindContentView, exposed as a static method: 1080 gives 756.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_common;
    }

    @Override
    public void inflateContentView() {
        // Uses the base class's findViewById. These views must be found before bindContentView
        // fills them.
        iv_portrait = (ImageView) findViewById(R.id.iv_portrait);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_statement = (TextView) findViewById(R.id.tv_statement);
        ll_message = (LinearLayout) findViewById(R.id.ll_message);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_msgType = (TextView) findViewById(R.id.tv_msgType);
    }

    @Override
    public void onItemClick() {
    }
}
