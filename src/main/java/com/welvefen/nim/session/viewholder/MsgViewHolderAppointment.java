/*
 * Shows an appointment notice as a centered item with no bubble, avatar or receipt, inherited from
 * MsgViewHolderCustomMiddleItem, and first lets MsgViewHolderCustom render any share text. The
 * attachment's JSON supplies four text lines. A click opens the appointment details screen for the
 * order id carried in the same JSON. Both bind and click skip their work when the attachment is
 * not an AppointmentAttachment.
 */
package com.welvefen.nim.session.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import com.welvefen.nim.session.extension.AppointmentAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 约定
 */
public class MsgViewHolderAppointment extends MsgViewHolderCustomMiddleItem {

    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;

    public MsgViewHolderAppointment(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_appointment;
    }

    @Override
    public void inflateContentView() {
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);
    }

    @Override
    public void bindContentView() {
        // Runs the parent's share-text handling before this holder's own views are filled.
        super.bindContentView();
        MsgAttachment attachment = message.getAttachment();
        // An attachment of another type returns early instead of throwing a ClassCastException,
        // leaving the four views unchanged.
        if (!(attachment instanceof AppointmentAttachment)) {
            return;
        }
        JSONObject value = ((AppointmentAttachment)attachment).getValue();
        // The keys are read with getString(); the third key is spelled "thirdlyTxt" and must match the
        // sender's payload.
        textView1.setText(value.getString("firstTxt"));
        textView2.setText(value.getString("secondTxt"));
        textView3.setText(value.getString("thirdlyTxt"));
        textView4.setText(value.getString("footerTxt"));
    }

    @Override
    public void onItemClick() {
        MsgAttachment attachment = message.getAttachment();
        if (!(attachment instanceof AppointmentAttachment)) {
            return;
        }
        JSONObject value = ((AppointmentAttachment)attachment).getValue();
        // The details screen is started only from an Activity context; any other context makes the
        // click do nothing.
        if (context instanceof Activity) {

            // The id is read from the lowercase key "orderid" and passed under the extra name
            // "orderId"; a missing key gives a null extra from getString().
            Intent intent = new Intent(context.getApplicationContext(), ActivityAppointmentDetails.class)
                    .putExtra("orderId", value.getString("orderid"));
            context.startActivity(intent);
        }
    }
}
