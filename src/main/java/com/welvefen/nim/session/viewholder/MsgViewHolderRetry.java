/*
 * Shows a centered tip with a tappable, blue, non-underlined action text built from the "tip" and
 * "btnText" fields of a RetryAttachment. Messages sent by the current account are collapsed out of
 * the list, and the bubble background, avatars, alert button and read receipt are hidden. Tapping
 * the action text inside a P2PMessageActivity calls its generatePhoneNumber with the attachment's
 * "reqId"; the row's own click does nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AccountInfo;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.session.extension.RetryAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class MsgViewHolderRetry extends MsgViewHolderBase {
    private TextView tv;

    @Override
    public void bindContentView() {
        // The current account id is the cloud id prefix joined to the user id, and it is compared
        // with the message sender.
        String tempUid = AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId();
        if (tempUid.equals(message.getFromAccount())) {
            // Height 0 together with GONE removes the row. The else branch restores WRAP_CONTENT
            // and VISIBLE because holders are reused for other messages.
            this.view.getLayoutParams().height = 0;
            view.setVisibility(View.GONE);
        } else {
            this.view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.VISIBLE);
        }

        JSONObject value = null;

        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment instanceof RetryAttachment) {
            value = ((RetryAttachment) msgAttachment).getValue();
        }
        contentContainer.setBackgroundResource(R.color.transparent);
        setGravity(bodyContainer, Gravity.CENTER);

        avatarLeft.setVisibility(View.GONE);
        avatarRight.setVisibility(View.GONE);
        setLayoutParams(0, 0, alertButton);
        setLayoutParams(0, 0, readReceiptTextView);

        if (value != null) {

            String tip = value.getString("tip");
            String btnText = value.getString("btnText");
            SpannableString spannableString = new SpannableString(tip + btnText);

            // A separate final copy is needed because value is assigned twice and so cannot be
            // captured by the anonymous span.
            JSONObject finalValue = value;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (context instanceof P2PMessageActivity) {
                        ((P2PMessageActivity) context).generatePhoneNumber(finalValue.getString("reqId"));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            // The span covers only btnText: with tip "Retry? " (7 chars) and btnText "Tap" it runs
            // from 7 to 10.
            spannableString.setSpan(clickableSpan, tip.length(),
                    tip.length() + btnText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue_097be6));
            spannableString.setSpan(foregroundColorSpan, tip.length(), tip.length() + btnText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


            tv.setText(spannableString);


        }
    }

    @Override
    public void inflateContentView() {
        tv = (TextView) findViewById(R.id.textView);
        // LinkMovementMethod lets the ClickableSpan receive taps, and long clicks are turned off
        // on the text.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setLongClickable(false);
    }

    public MsgViewHolderRetry(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_retry;
    }

    /**
     * Left empty; the only action is the span on the action text.
     */
    @Override
    public void onItemClick() {

    }

}
