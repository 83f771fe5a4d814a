/*
 * Shows a name-card message as a bubble with a round avatar, a nickname and an optional identity
 * line, all read from the JSON value of the message's NameCardAttachment. bindContentView caches
 * that value in a field, and onItemClick hands it back to the attachment's open method, so a tap
 * does something only after a bind. The bubble width is reset on each bind to 70% of the screen
 * width.
 */
package com.welvefen.nim.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.nim.session.extension.NameCardAttachment;
import com.netease.nim.avchatkit.common.util.ScreenUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import support.binding.BindingAdapters;

public class MsgViewHolderNameCards extends MsgViewHolderBase {
    public CircleImageView iv_namecard_message_photo;
    public TextView iv_namecard_message_nick;
    /**
     * JSON from the last bound attachment; it is null until bindContentView runs, which is what
     * onItemClick checks.
     */
    private JSONObject value;
    public TextView iv_namecard_message_shenfen_state;
    private LinearLayout ll_message_item_layout;

    @Override
    public int getContentResId() {
        return R.layout.message_item_namecard;
    }

    @Override
    public void inflateContentView() {
        iv_namecard_message_photo = (CircleImageView) view.findViewById(R.id.iv_namecard_message_photo);
        iv_namecard_message_nick = (TextView) view.findViewById(R.id.iv_namecard_message_nick);
        iv_namecard_message_shenfen_state = (TextView) view.findViewById(R.id.iv_namecard_message_shenfen_state);
        ll_message_item_layout = (LinearLayout) view.findViewById(R.id.ll_message_item_layout);
    }

    @Override
    public void bindContentView() {
        value = ((NameCardAttachment) message.getAttachment()).getValue();

        BindingAdapters.loadCircleImage(iv_namecard_message_photo,
                value.getString("avatar"));
        iv_namecard_message_nick.setText(value.get("nickname").toString());

        // The identity line appears only when "member" is present and not an empty string and
        // "state" is present, and reads as "member state" joined by one space. Otherwise it is
        // GONE, so a recycled row does not keep the old line.
        if (!"".equals(value.get("member")) && value.get("member") != null && value.get("state") != null) {
            iv_namecard_message_shenfen_state.setVisibility(View.VISIBLE);
            iv_namecard_message_shenfen_state.setText(value.get("member").toString() + " " + value.get("state").toString());

        } else {

            iv_namecard_message_shenfen_state.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = ll_message_item_layout.getLayoutParams();
        layoutParams.width = getLocationDefEdge();    // 重新计算布局宽度
        ll_message_item_layout.setLayoutParams(layoutParams);
    }

    public MsgViewHolderNameCards(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Truncates 70% of the screen width to an int, e.g. 1080 px gives 756.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }

    @Override
    public void onItemClick() {
        // 打开名片详情页
        if (value != null) {
            ((NameCardAttachment) message.getAttachment()).open(value, context);
        }
    }

}
