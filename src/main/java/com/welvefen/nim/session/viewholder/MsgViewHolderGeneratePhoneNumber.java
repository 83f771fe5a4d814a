/*
 * Shows a centered card for two related phone-number messages: one asks for a number to be
 * generated, and one offers to call it. The text and whether an action button appears depend on
 * whether the current user sent the message, choosing between the send and accept fields of the
 * JSON attachment. The button's click handler passes the request id, plus the privacy number for
 * calls, to the hosting P2PMessageActivity. bindContentView also hides both avatars and passes
 * zero sizes for the alert and read-receipt views, so the card stands alone in the row.
 */
package com.welvefen.nim.session.viewholder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AccountInfo;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.session.extension.AttachmentGeneratePhoneNumber;
import com.welvefen.nim.session.extension.PhoneNumberAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import support.binding.BindingAdapters;

public class MsgViewHolderGeneratePhoneNumber extends MsgViewHolderBase {

    private TextView tv1, tv2;
    private ImageView imageView;

    public MsgViewHolderGeneratePhoneNumber(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        MsgAttachment msgAttachment = message.getAttachment();

        boolean flag = false;
        boolean isPhoneCall = false;
        JSONObject value = null;

        // Both attachment types share one JSON shape, and only PhoneNumberAttachment turns the
        // button into a call button. Any other attachment returns here, before any view is
        // touched.
        if (msgAttachment instanceof AttachmentGeneratePhoneNumber) {
            value = ((AttachmentGeneratePhoneNumber)msgAttachment).getValue();
        } else if (msgAttachment instanceof PhoneNumberAttachment) {
            isPhoneCall = true;
            value = ((PhoneNumberAttachment)msgAttachment).getValue();
        } else {
            return;
        }

        // message sent by the current user
        if ((AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()).equals(message.getFromAccount())) {
            // Only a show type of exactly 1 shows the button; fastjson returns 0 for a missing
            // key, which hides it.
            flag = value.getIntValue("sendShowType") == 1 ? true : false;

            tv1.setText(value.getString("sendShowTitle"));
            tv2.setText(value.getString("sendShowText"));
        } else {
            flag = value.getIntValue("acceptShowType") == 1 ? true : false;

            tv1.setText(value.getString("acceptShowTitle"));
            tv2.setText(value.getString("acceptShowText"));
        }

        if (flag) {
            if (isPhoneCall) {
                // The anonymous listener can only capture an effectively final variable, and value
                // is reassigned above, so it is copied here.
                final JSONObject finalValue = value;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof P2PMessageActivity) {
                            ((P2PMessageActivity) context).checkPhoneNumber(finalValue.getString("reqId"), finalValue.getString("privacyNum"));
                        }
                    }
                });

                // 125 dp is converted to pixels for the current screen density, for example 250 px
                // at a density of 2.0. The agree button below uses 112 dp instead.
                BindingAdapters.setLayoutWidth(imageView, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125.0f, context.getResources().getDisplayMetrics()));
                imageView.setImageResource(R.drawable.selector_img_btn_make_a_phone_call);
                imageView.setVisibility(View.VISIBLE);
            } else {
                final JSONObject finalValue1 = value;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof P2PMessageActivity) {
                            ((P2PMessageActivity) context).generatePhoneNumber(finalValue1.getString("reqId"));
                        }
                    }
                });

                BindingAdapters.setLayoutWidth(imageView, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112.0f, context.getResources().getDisplayMetrics()));
                imageView.setImageResource(R.drawable.selector_img_btn_agree);
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        contentContainer.setBackgroundResource(R.color.transparent);
        setGravity(bodyContainer, Gravity.CENTER);

        avatarLeft.setVisibility(View.GONE);
        avatarRight.setVisibility(View.GONE);
        // Width and height 0 are passed for the alert button and the read receipt, so they take no
        // room beside the centered card.
        setLayoutParams(0,0, alertButton);

        setLayoutParams(0,0, readReceiptTextView);
    }

    @Override
    public void inflateContentView() {
        tv1 = (TextView) findViewById(R.id.textView1);
        tv2 = (TextView) findViewById(R.id.textView2);
        imageView = (ImageView) findViewById(R.id.imageView);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_generate_phone_number;
    }

    @Override
    public void onItemClick() {

    }
}
