/*
 * Renders a tip line in a chat for either an AskMoreTipsAttachment or a Tips2Attachment, reducing
 * both to one JSON value. bindContentView first decides whether the tip is meant for this user,
 * collapsing the whole item view when a "userList" leaves them out. It then chooses the text from
 * several JSON fields and shows it as HTML with tappable links. Taps on the item itself do
 * nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AccountInfo;
import app.util.CustomTagHandler;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.AskMoreTipsAttachment;
import com.welvefen.nim.session.extension.Tips2Attachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.util.ScreenUtils;

public class MsgViewHolderTips2 extends MsgViewHolderCustomMiddleItem {

    /**
     * The only text view, filled with HTML by bindContentView.
     */
    private TextView tv_tips;

    public MsgViewHolderTips2(BaseMultiItemFetchLoadAdapter adapter) {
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
        super.bindContentView();
        MsgAttachment attachment = message.getAttachment();
        JSONObject value = null;
        // Any other attachment type leaves value null, and the method then returns without
        // touching the views.
        if (attachment instanceof AskMoreTipsAttachment) {
            AskMoreTipsAttachment attach = (AskMoreTipsAttachment)attachment;
            value = attach.getValue();
        } else if (attachment instanceof Tips2Attachment) {
            Tips2Attachment attach = (Tips2Attachment)attachment;
            value = attach.getValue();
        }
        if (value == null) {
            return;
        }
        // 如果携带了 userList 字段，判断 userId 是否在 userList 字段中
        JSONArray userList = value.getJSONArray("userList");
        // An absent or empty userList shows the tip to everyone. Otherwise AccountInfo.getUserId()
        // must equal one of the entries read as strings: with ["12","34"], user "34" sees the tip
        // and user "56" does not.
        if (userList != null && userList.size() > 0) {
            boolean exist = false;
            for (int i=0; i<userList.size(); i++) {
                if (AccountInfo.getUserId().equals(userList.getString(i))) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                // 不是发给自己的消息
                view.getLayoutParams().height = 0;
                view.setVisibility(View.GONE);
                return;
            }
        }
        // Restores the size and the visibility, since an earlier bind may have collapsed this same
        // view.
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setVisibility(View.VISIBLE);
        // The text is chosen in this order: value's "content", then extend's "content" when extend
        // exists, then attachData's "content" when attachData's "userId" is the current user. A
        // later source wins even when its content is null.
        String content = value.getString("content");
        JSONObject extend = value.getJSONObject("extend");
        if (extend != null) {
            content = extend.getString("content");
        }
        JSONObject attachData = value.getJSONObject("attachData");
        if (attachData != null) {
            String actionUid = attachData.getString("userId");
            if (AccountInfo.getUserId().equals(actionUid)) {
                content = attachData.getString("content");
            }
        }
        // Null or empty text stops here, without changing tv_tips.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Caps the width at three quarters of the screen using integer math: 1080 * 3 / 4 = 810
        // pixels.
        tv_tips.setMaxWidth(ScreenUtils.getScreenWidth(context) * 3/4);
        // Text with a line break is centered. Single-line text ends up with Gravity.TOP, because
        // the second setGravity call replaces the first.
        if (content.contains("\n")) {
            tv_tips.setGravity(Gravity.CENTER);
        } else {
            tv_tips.setGravity(Gravity.LEFT);
            tv_tips.setGravity(Gravity.TOP);
        }
        tv_tips.setLongClickable(false);
        // LinkMovementMethod lets links inside the HTML respond to taps. Long clicks are turned
        // off just before.
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
        // CustomTagHandler gets the context as an Activity and handles the tags that Html.fromHtml
        // does not know itself.
        tv_tips.setText(Html.fromHtml(content, null, new CustomTagHandler((Activity)context)));
    }

    @Override
    public void onItemClick() {
    }
}
