/*
 * Shows an image and a title from the JSON of a StrategyAttachment, and opens
 * ActivityStrategyDetails when tapped. Unlike the sticker holders, it keeps no field for the JSON:
 * bind and click each read it again from the message's attachment.
 */
package com.welvefen.nim.session.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.MessageSummaryHelper;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityStrategyDetails;
import com.welvefen.nim.session.extension.StrategyAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import support.binding.BindingAdapters;

public class MsgViewHolderStrategy extends MsgViewHolderCustomMiddleItem {

    private TextView textView;
    private ImageView imageView;

    public MsgViewHolderStrategy(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_strategy;
    }

    @Override
    public void inflateContentView() {
        imageView = (ImageView) view.findViewById(R.id.imageView);
        textView = (TextView) view.findViewById(R.id.textView);
    }

    @Override
    public void bindContentView() {
        // The cast relies on only messages with a StrategyAttachment being routed to this holder.
        StrategyAttachment attachment = (StrategyAttachment) message.getAttachment();
        JSONObject value = attachment.getValue();
        BindingAdapters.loadImage(imageView, value.getString("image"));
        textView.setText(value.getString("title"));
    }

    @Override
    public void onItemClick() {
        StrategyAttachment attachment = (StrategyAttachment) message.getAttachment();
        JSONObject value = attachment.getValue();
        // The launch only happens when context is an Activity. With any other context the tap does
        // nothing.
        if (context instanceof Activity){

            // The Intent is built with the application context but started from context itself.
            // "handbookId" is passed on as strategyId and "recommendId" as recommendationId,
            // together with the sender account passed through stripAccountPrefix.
            String senderId = MessageSummaryHelper.stripAccountPrefix(message.getFromAccount());
            Intent intent = new Intent(context.getApplicationContext(), ActivityStrategyDetails.class)
                    .putExtra("strategyId", value.getString("handbookId"))
                    .putExtra("recommendationId", value.getString("recommendId"))
                    .putExtra("senderId",senderId);
            context.startActivity(intent);
        }
    }
}
