/*
 * Shows a cash coupon notification as plain text: the "content" value of the attachment's JSON
 * goes into the single text view of the reward red-packet layout. Clicking does nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.CashCouponNotificationAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderCashConponNotification extends MsgViewHolderBase {
    public TextView tv_weizhi_message_content;
    private JSONObject value;

    public MsgViewHolderCashConponNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    /**
     * Returns 70% of the screen width, truncated to int.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }
    @Override
    public int getContentResId() {
        // Uses the same layout and text view id as MsgViewHolderCashWddGetOrderFail, so both
        // render the same way and differ only in attachment type.
        return R.layout.message_item_rewardredpacket;
    }

    @Override
    public void inflateContentView() {
        tv_weizhi_message_content=(TextView) view.findViewById(R.id.tv_weizhi_message_content);
    }

    @Override
    public void bindContentView() {
        CashCouponNotificationAttachment attachment = (CashCouponNotificationAttachment) message.getAttachment();
        value = attachment.getValue();
        // The "content" key must be present; otherwise get() returns null and toString() throws.
        tv_weizhi_message_content.setText(value.get("content").toString());
    }

    @Override
    public void onItemClick() {

    }
}
