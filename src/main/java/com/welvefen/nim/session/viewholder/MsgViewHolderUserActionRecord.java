/*
 * Shows a user action record as a card with an avatar image, a nickname line and footer text, all
 * taken from a UserActionRecordAttachment. Both binding and clicking check the attachment type
 * first and stop quietly on any other type. A tap passes the record id to the hosting
 * BaseMessageActivity through checkUserActionRecord.
 */
package com.welvefen.nim.session.viewholder;

import android.widget.TextView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.MaskImageView;
import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.session.extension.UserActionRecordAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import support.binding.BindingAdapters;

/**
 * 用户操作记录
 */
public class MsgViewHolderUserActionRecord extends MsgViewHolderCustomMiddleItem {

    /**
     * 布局中的头像
     */
    private MaskImageView maskImageView_profilePicture;

    /**
     * 布局中的标题
     */
    private TextView textView_nickname;

    /**
     * 布局中底部文字
     */
    private TextView textView_footText;

    public MsgViewHolderUserActionRecord(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_user_action_record;
    }

    @Override
    public void inflateContentView() {
        // These use the generic findViewById, so no casts are needed.
        maskImageView_profilePicture = view.findViewById(R.id.maskImageView_profilePicture);
        textView_nickname = view.findViewById(R.id.textView_nickname);
        textView_footText = view.findViewById(R.id.textView_footText);
    }

    @Override
    public void bindContentView() {
        // The parent's bind runs first, and it runs even when the type check below fails.
        super.bindContentView();

        MsgAttachment messageAttachment = message.getAttachment();

        // Any other attachment type leaves the three views showing whatever they held before.
        if (!(messageAttachment instanceof UserActionRecordAttachment)) {
            return;
        }

        UserActionRecordAttachment userActionRecordAttachment =
                (UserActionRecordAttachment)messageAttachment;

        BindingAdapters.loadImage(maskImageView_profilePicture, userActionRecordAttachment.getImageUrl());
        textView_nickname.setText(userActionRecordAttachment.getText1());
        textView_footText.setText(userActionRecordAttachment.getText3());
    }

    @Override
    public void onItemClick() {

        // Only a BaseMessageActivity host can handle the tap. Any other context makes it a no-op.
        if (!(context instanceof BaseMessageActivity)) {
            return;
        }

        MsgAttachment messageAttachment = message.getAttachment();

        if (!(messageAttachment instanceof UserActionRecordAttachment)) {
            return;
        }

        UserActionRecordAttachment userActionRecordAttachment =
                (UserActionRecordAttachment)messageAttachment;

        // A record without an id is not passed on.
        if (userActionRecordAttachment.getRecordId() == null) {
            return;
        }

        BaseMessageActivity baseMessageActivity = (BaseMessageActivity) context;

        baseMessageActivity.checkUserActionRecord(userActionRecordAttachment.getRecordId());
    }
}
