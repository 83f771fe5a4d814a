/*
 * Displays a centered system-style tip line. bindContentView first strips the usual chat chrome:
 * transparent content background, hidden avatars, and a zero-size alert button and read receipt.
 * It then shows the "content" string from the attachment's JSON; clicks do nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.AskMoreTipsAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderAskMoreTips extends MsgViewHolderBase {
    private JSONObject value;
    private TextView tv_tips;

    public MsgViewHolderAskMoreTips(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_ask_more_tips;
    }

    @Override
    public void inflateContentView() {
        tv_tips = (TextView) findViewById(R.id.tv_tips);
    }

    @Override
    public void bindContentView() {
        contentContainer.setBackgroundResource(R.color.transparent);
        setGravity(bodyContainer, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        avatarLeft.setVisibility(View.GONE);
        avatarRight.setVisibility(View.GONE);
        // Setting width and height to 0 collapses these views so they take no space beside the
        // centered tip.
        setLayoutParams(0, 0, alertButton);
        setLayoutParams(0, 0, readReceiptTextView);
        AskMoreTipsAttachment att = (AskMoreTipsAttachment) message.getAttachment();
        value = att.getValue();
        // The text is set only when both the JSON and its "content" value exist; otherwise tv_tips
        // is not touched.
        if (null != value) {
            if (value.getString("content") != null) {
                tv_tips.setText(value.getString("content"));
            }
        }
    }

    @Override
    public void onItemClick() {

    }
}
