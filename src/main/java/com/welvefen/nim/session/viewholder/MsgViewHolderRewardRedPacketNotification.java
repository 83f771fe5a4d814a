/*
 * Shows a reward red-packet notification as one text, with the attachment's "subject" and
 * "content" fields on two lines; a tap does nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.RewardRedPacketNotificationAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderRewardRedPacketNotification extends MsgViewHolderBase {
    public TextView tv_weizhi_message_content;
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
        value = ((RewardRedPacketNotificationAttachment) message.getAttachment()).getValue();

        // The two fields are joined with a newline, so subject "Reward" and content "5 coins" show
        // as two lines.
        tv_weizhi_message_content.setText(value.get("subject").toString() + "\n" + value.get("content").toString());
    }

    public MsgViewHolderRewardRedPacketNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns 70% of the screen width truncated to an int, e.g. 720 px gives 504; the bind here
     * leaves widths as the layout sets them.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }

    @Override
    public void onItemClick() {

    }

}
