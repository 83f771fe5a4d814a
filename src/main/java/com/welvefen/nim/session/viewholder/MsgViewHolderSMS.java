/*
 * Shows an SMS prompt row for messages from other accounts, and collapses rows sent by the current
 * account. The bubble background is made transparent, the content is centered, the avatars are
 * hidden and the read-receipt view is shrunk to zero. Tapping the row inside a P2PMessageActivity
 * calls its sendSMS.
 */
package com.welvefen.nim.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.AccountInfo;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderSMS extends MsgViewHolderBase {
    private ImageView imageView;

    public MsgViewHolderSMS(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        String tempUid = AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId();
        // The own account id is the prefix plus the user id. Height 0 plus GONE hides the row, and
        // the else branch restores it because the same holder is rebound to other messages.
        if (tempUid.equals(message.getFromAccount())) {
            this.view.getLayoutParams().height = 0;
            view.setVisibility(View.GONE);
        } else {
            this.view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            view.setVisibility(View.VISIBLE);
        }
        contentContainer.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        setGravity(bodyContainer, Gravity.CENTER);

        avatarLeft.setVisibility(View.GONE);
        avatarRight.setVisibility(View.GONE);

        setLayoutParams(0, 0, readReceiptTextView);
    }

    @Override
    public void inflateContentView() {
        imageView = (ImageView) view.findViewById(R.id.imageView);
    }

    @Override
    public void onItemClick() {
        // Any other host activity ignores the tap.
        Context context = this.context;
        if (context instanceof P2PMessageActivity) {
            ((P2PMessageActivity) context).sendSMS();
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_sms;
    }
}
