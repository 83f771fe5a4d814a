/*
 * Shows a verification-status message: an avatar, a nickname, a label for the status code and a
 * content line from the RenzhengStatusAttachment JSON. Binding also writes the status to the app
 * preference "status", but a shared static timestamp lets only the newest message bound so far do
 * so. A tap passes the cached value to the attachment's open method.
 */
package com.welvefen.nim.session.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.nim.session.extension.RenzhengStatusAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import support.binding.BindingAdapters;

public class MsgViewHolderRenzhengStatus extends MsgViewHolderBase {
    public CircleImageView iv_renzheng_message_photo;
    public TextView tv_renzheng_message_nick;
    public TextView iv_renzheng_message_stutus;
    public TextView iv_renzheng_message_content;
    private JSONObject value;
    private LinearLayout ll_messagerenzheng_item_layout;
    /**
     * Static, so it is shared by every holder of this type in the process. It starts at 0, so the
     * first message bound with a non-negative time is stored.
     */
    private static long latestStatusTime;

    @Override
    public int getContentResId() {
        return R.layout.message_item_renzhengstaust;
    }

    @Override
    public void inflateContentView() {
        iv_renzheng_message_photo = (CircleImageView) view.findViewById(R.id.iv_renzheng_message_photo);
        tv_renzheng_message_nick = (TextView) view.findViewById(R.id.tv_renzheng_message_nick);
        iv_renzheng_message_stutus = (TextView) view.findViewById(R.id.iv_renzheng_message_stutus);
        iv_renzheng_message_content = (TextView) view.findViewById(R.id.iv_renzheng_message_content);
        ll_messagerenzheng_item_layout = (LinearLayout) view.findViewById(R.id.ll_messagerenzheng_item_layout);
    }

    @Override
    public void bindContentView() {
        value = ((RenzhengStatusAttachment) message.getAttachment()).getValue();

        BindingAdapters.loadCircleImage(iv_renzheng_message_photo, value.getString("avatar"));
        tv_renzheng_message_nick.setText(new StringBuilder("昵称:").append(value.get("nickname").toString()).toString());
        // The status is read as a string through toString, so a numeric 2 and a string "2" both
        // match case "2".
        String status = value.get("status").toString();
        // Codes 0 to 4 map to fixed labels; any other value matches no case, and the label text is
        // left as it was.
        switch (status) {
            case "0":          //当前认证状态 认证审核状态
                iv_renzheng_message_stutus.setText("认证类型:未认证");
                break;
            case "1":
                iv_renzheng_message_stutus.setText("认证类型:学生认证");
                break;
            case "2":
                iv_renzheng_message_stutus.setText("认证类型:个人认证");
                break;
            case "3":
                iv_renzheng_message_stutus.setText("认证类型:留学达人认证");
                break;
            case "4":
                iv_renzheng_message_stutus.setText("认证类型:机构认证");
                break;
        }
        iv_renzheng_message_content.setText(value.get("content").toString());

        // Stores this message's status as the app-wide "status" preference only when it is not
        // older than the message last stored, so binding an older row keeps the newer status.
        if (message.getTime() >= latestStatusTime) {
            // Equal times also pass, so a later-bound message with the same time replaces the
            // stored status.
            latestStatusTime = message.getTime();
            AppContext.getInstance().savePreference("status", status);
        }

        // The width is reset on every bind because rows are reused, to 70% of the screen width,
        // e.g. 1080 px gives 756.
        ViewGroup.LayoutParams layoutParams = ll_messagerenzheng_item_layout.getLayoutParams();
        layoutParams.width = getLocationDefEdge();    // 重新计算布局宽度
        ll_messagerenzheng_item_layout.setLayoutParams(layoutParams);
    }

    public MsgViewHolderRenzhengStatus(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }

    @Override
    public void onItemClick() {
        if (value != null) {
            ((RenzhengStatusAttachment) message.getAttachment()).open(value, context);

        }
    }

}
