/*
 * Shows a question message in the middle-item style, with an image, a content line and a footer
 * text read from a QuestionAttachment, and opens the question's details on tap. Both bind and
 * click skip messages whose attachment is of another type. The click starts
 * ActivityQuestionDetails for a result, passing the "askId" value as questionId and a source code
 * that depends on the hosting activity.
 */
package com.welvefen.nim.session.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.session.extension.QuestionAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import support.binding.BindingAdapters;

public class MsgViewHolderQuestion extends MsgViewHolderCustomMiddleItem {
    private ImageView iv;
    private TextView tv1;
    private TextView tv2;

    @Override
    public void bindContentView() {
        super.bindContentView();

        MsgAttachment msgAttachment = message.getAttachment();

        if (msgAttachment instanceof QuestionAttachment) {

            JSONObject value = ((QuestionAttachment) msgAttachment).getValue();

            BindingAdapters.loadImage(iv,
                    value.getString("avatar"));

            tv1.setText(value.getString("content"));
            tv2.setText(value.getString("footTxt"));
        }
    }

    @Override
    public void inflateContentView() {
        iv = (ImageView) findViewById(R.id.imageView);
        tv1 = (TextView) findViewById(R.id.textView_title);
        tv2 = (TextView) findViewById(R.id.textView_footText);
    }

    public MsgViewHolderQuestion(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void onItemClick() {
        MsgAttachment msgAttachment = message.getAttachment();

        if (!(msgAttachment instanceof QuestionAttachment))
            return;


        JSONObject value = ((QuestionAttachment) msgAttachment).getValue();
        // Without an Activity host, startActivityForResult is not available, so the tap does
        // nothing.
        Context context = this.context;
        if (context instanceof Activity) {
            // The request code is the length of the hosting activity's canonical class name, e.g.
            // a class named a.b.Chat gives 8. It stays 200 when there is no canonical name, as for
            // anonymous or local classes.
            int requestCode = 200;
            if (context.getClass().getCanonicalName() != null)
                requestCode = context.getClass().getCanonicalName().length();
            // Source is 8 when the host is a TeamMessageActivity and 7 for any other activity.
            int sour = 7;
            if (context instanceof TeamMessageActivity)
                sour = 8;


            ((Activity) context).startActivityForResult(new Intent(context.getApplicationContext(), ActivityQuestionDetails.class)
                            .putExtra("questionId",
                                    value.getString("askId"))
                            .putExtra("source", sour),
                    requestCode);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_question;
    }
}
