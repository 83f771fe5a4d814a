/*
 * Base for custom message holders that may carry shared HTML text. bindContentView reads an
 * optional "shareText" from a NewCustomAttachment and renders it in the inherited tip view. Two
 * helpers collapse or restore the whole item view. Subclasses call super.bindContentView() before
 * filling their own content.
 */
package com.welvefen.nim.session.viewholder;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import app.util.CustomTagHandler;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.nim.session.extension.NewCustomAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class MsgViewHolderCustom extends MsgViewHolderBase {

    public MsgViewHolderCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        MsgAttachment attachment = message.getAttachment();
        JSONObject value = (attachment instanceof NewCustomAttachment) ?
                ((NewCustomAttachment)attachment).getValue() : null;

        // Attachments of other types, or ones without JSON, return here and leave the tip view
        // untouched.
        if (value == null) {
            return;
        }

        String txtShare = value.getString("shareText");
        // CustomTagHandler takes an Activity, so the HTML is rendered only when the context is one
        // and the share text is non-empty.
        if (!TextUtils.isEmpty(txtShare) && context instanceof Activity) {
            // 分享的卡片
            tipTextView.setLongClickable(false);
            tipTextView.setMovementMethod(LinkMovementMethod.getInstance());
            tipTextView.setText(Html.fromHtml(txtShare, null, new CustomTagHandler((Activity) context)));
            tipTextView.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text as well as hiding the view keeps a reused holder from carrying an
            // earlier message's share text.
            tipTextView.setVisibility(View.GONE);
            tipTextView.setText(null);
        }
    }

    public void hideMsgViewHolder() {
        // Zero height together with GONE removes the row from the list layout entirely;
        // showMsgViewHolder reverses both steps.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.GONE);
    }

    public void showMsgViewHolder() {
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setVisibility(View.VISIBLE);
    }
}
