/*
 * Renders a feedback-style chat card from a custom attachment. inflateContentView looks up three
 * labels and a container. bindContentView then reads the attachment's JSON to fill a heading
 * chosen from its "type" code, a greeting with the nickname, and the content text. Finally it
 * resizes the container to a fixed share of the screen width; clicking does nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.AppFeedBackInfoAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderAppFeedBackinfo extends MsgViewHolderBase {

    private JSONObject value;
    public TextView tv_appfeedback_message_type;
    public TextView tv_appfeedback_message_nickname;
    public TextView tv_appfeedback_message_content;
    private LinearLayout ll_messagefeedback_item_layout;

    public MsgViewHolderAppFeedBackinfo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    /**
     * Card width is 70% of ScreenUtil.screenWidth, truncated to int; for example, a 1080 px wide
     * screen gives 756.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }
    @Override
    public int getContentResId() {
        return R.layout.message_item_appfeedbackinfo;
    }

    @Override
    public void inflateContentView() {
        tv_appfeedback_message_type = (TextView) view.findViewById(R.id.tv_appfeedback_message_type);
        tv_appfeedback_message_nickname = (TextView) view.findViewById(R.id.tv_appfeedback_message_nickname);
        tv_appfeedback_message_content = (TextView) view.findViewById(R.id.tv_appfeedback_message_content);
        ll_messagefeedback_item_layout=(LinearLayout)view.findViewById(R.id.ll_messagefeedback_item_layout);
    }

    @Override
    public void bindContentView() {
        // The cast requires the bound message's attachment to be an AppFeedBackInfoAttachment; any
        // other type throws ClassCastException.
        AppFeedBackInfoAttachment attachment = (AppFeedBackInfoAttachment) message.getAttachment();
        value = attachment.getValue();
        // get("type").toString() needs the key present; a numeric 19 and a string "19" both become
        // "19", so either form matches the switch.
        final String type = value.get("type").toString();
        switch (type) {
            case "19":  // 意见反馈
                tv_appfeedback_message_type.setText("意见反馈");
                break;
            case "20":  // 贴条
                tv_appfeedback_message_type.setText("贴条投诉");
                break;
            case "21":  //  用户
                tv_appfeedback_message_type.setText("用户投诉");
                break;
            // Codes other than 19, 20 and 21 leave the heading text as it is.
            default:
                break;
        }
        // The nickname is followed by a fixed greeting, e.g. nickname "Tom" shows "Tom,你好"; a
        // missing "nickname" or "content" key makes toString() throw.
        tv_appfeedback_message_nickname.setText(value.get("nickname").toString()+",你好");
        tv_appfeedback_message_content.setText(value.get("content").toString());
        // The width is changed on the container's existing params, which are then set back so the
        // container lays out again at the fixed width.
        ViewGroup.LayoutParams linearParams = ll_messagefeedback_item_layout.getLayoutParams();
        linearParams.width = getLocationDefEdge();
        ll_messagefeedback_item_layout.setLayoutParams(linearParams);
    }

    @Override
    public void onItemClick() {

    }
}
