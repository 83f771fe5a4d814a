/*
 * Shows the notice carried by a Wdd_get_order_fail_Attachment by copying the "content" value of
 * its JSON into the one text view of the reward red-packet layout. Clicking does nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.Wdd_get_order_fail_Attachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderCashWddGetOrderFail extends MsgViewHolderBase {
    private JSONObject value;
    public TextView tv_weizhi_message_content;
    public MsgViewHolderCashWddGetOrderFail(BaseMultiItemFetchLoadAdapter adapter) {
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
        return R.layout.message_item_rewardredpacket;
    }

    @Override
    public void inflateContentView() {
        tv_weizhi_message_content=(TextView) view.findViewById(R.id.tv_weizhi_message_content);
    }

    @Override
    public void bindContentView() {
        // The cast requires the attachment to be a Wdd_get_order_fail_Attachment; any other type
        // throws ClassCastException.
        Wdd_get_order_fail_Attachment attachment = (Wdd_get_order_fail_Attachment) message.getAttachment();
        value =  attachment.getValue();
        // A missing "content" key makes get() return null and toString() throw a
        // NullPointerException.
        tv_weizhi_message_content.setText(value.get("content").toString());
    }

    @Override
    public void onItemClick() {

    }
}
