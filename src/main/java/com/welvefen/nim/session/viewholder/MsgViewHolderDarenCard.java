/*
 * Shows a user business card message from a JSON attachment and opens the user's detail screen
 * when it is tapped. The layout holds two alternative card blocks: bindContentView picks one by
 * the "userType" field, fills its avatar, name and status, and then fills a footer that both
 * blocks share. The JSON is kept in a field so that onItemClick can read the card and user ids of
 * the last bound message. bindContentView relies on inflateContentView having already looked up
 * every view it writes to.
 */
package com.welvefen.nim.session.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.MessageSummaryHelper;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.nim.session.extension.DarenCardAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import support.binding.BindingAdapters;

public class MsgViewHolderDarenCard extends MsgViewHolderCustomMiddleItem {

    private ConstraintLayout constraintLayout1, constraintLayout2;
    private ImageView imageView_profilePicture, imageView_profilePicture2;
    private TextView textView_nickname, textView_footText, textView_organization, textView_nickname2, textView_organization2;

    /**
     * JSON of the most recently bound message. It is null until the first bind, and onItemClick
     * checks for that before acting.
     */
    private JSONObject value;

    public MsgViewHolderDarenCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();

        // The cast assumes this holder is only bound to messages whose attachment is a
        // DarenCardAttachment. Any other attachment type throws ClassCastException here.
        value = ((DarenCardAttachment) message.getAttachment()).getValue();

        // fastjson's getIntValue yields 0 for a missing key, so only an explicit 1 selects the
        // second block; 0, 2 or an absent field all fall to the first. Each branch hides the other
        // block, so a recycled row never shows both.
        if (value.getIntValue("userType") == 1) {
            constraintLayout2.setVisibility(View.VISIBLE);
            constraintLayout1.setVisibility(View.GONE);

            BindingAdapters.loadImage(imageView_profilePicture2, value.getString("image"));
            textView_nickname2.setText(value.getString("name"));
            textView_organization2.setText(value.getString("status"));
        } else {
            constraintLayout1.setVisibility(View.VISIBLE);
            constraintLayout2.setVisibility(View.GONE);

            BindingAdapters.loadImage(imageView_profilePicture, value.getString("image"));
            textView_nickname.setText(value.getString("name"));
            textView_organization.setText(value.getString("status"));
        }


        textView_footText.setText(value.getString("footTxt"));
    }

    @Override
    public void inflateContentView() {
        constraintLayout1 = view.findViewById(R.id.constraintLayout1);
        constraintLayout2 = view.findViewById(R.id.constraintLayout2);

        imageView_profilePicture = view.findViewById(R.id.imageView_profilePicture);
        imageView_profilePicture2 = view.findViewById(R.id.imageView_profilePicture2);
        textView_nickname = view.findViewById(R.id.textView_nickname);
        textView_nickname2 = view.findViewById(R.id.textView_nickname2);
        textView_footText = view.findViewById(R.id.textView_footText);

        textView_organization = view.findViewById(R.id.textView_organization);
        textView_organization2 = view.findViewById(R.id.textView_organization2);


    }

    @Override
    public void onItemClick() {
        if (value != null) {
            String cardId = value.getString("id");
            String userId = value.getString("uid");
            // The sender's account, with its prefix stripped, is sent twice: once as the source
            // value and once as the sender id. It goes along with the fixed source code 5, the
            // card id and the user id to be shown.
            String sourceId = MessageSummaryHelper.stripAccountPrefix(message.getFromAccount());

            //打开个人信息详情
            context.startActivity(new Intent(context.getApplicationContext(), ActivityUserInfoDetails.class)
                    .putExtra("userId", userId)
                    .putExtra("source", 5)
                    .putExtra("sourceVal", sourceId)
                    .putExtra("cardId", cardId)
                    .putExtra("senderId", sourceId));
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_business_card;
    }
}
