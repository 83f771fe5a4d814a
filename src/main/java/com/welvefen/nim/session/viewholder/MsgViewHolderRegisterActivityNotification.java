/*
 * Shows a notification message as a single text taken from the "content" field of its
 * RegisterActivityNotificationAttachment, in the message_item_rewardredpacket layout; a tap does
 * nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.RegisterActivityNotificationAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderRegisterActivityNotification extends MsgViewHolderBase {
    public TextView tv_weizhi_message_content;
    /**
     * Holds the last bound attachment value; nothing else here reads it.
     */
    private JSONObject value;

    @Override
    public int getContentResId() {
        return R.layout.message_item_rewardredpacket;
    }

    @Override
    public void inflateContentView() {
        tv_weizhi_message_content = (TextView) view.findViewById(R.id.tv_weizhi_message_content);
    }

    @Override
    public void bindContentView() {
        value = ((RegisterActivityNotificationAttachment) message.getAttachment()).getValue();

        tv_weizhi_message_content.setText(value.get("content").toString());
    }

    public MsgViewHolderRegisterActivityNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns 70% of the screen width as an int, e.g. 1080 px becomes 756; this holder's bind does
     * not apply it.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }

    @Override
    public void onItemClick() {

    }

}
