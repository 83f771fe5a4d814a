/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.module.list;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.ddstudy.R;

/** The bar that tells of a message arriving while the list is scrolled up; a tap goes to the bottom. */
public class IncomingMsgPrompt {
    protected final Context context;
    protected final View view;
    protected final RecyclerView messageListView;
    protected final BaseFetchLoadAdapter adapter;
    protected final Handler uiHandler;
    protected View newMessageTipLayout;
    protected TextView newMessageTipTextView;
    protected HeadImageView newMessageTipHeadImageView;
    protected final Runnable hideNewMessageTipLayoutRunnable = this::hide;

    public IncomingMsgPrompt(Context context, View view, RecyclerView messageListView, BaseFetchLoadAdapter adapter, Handler uiHandler) {
        this.context = context;
        this.view = view;
        this.messageListView = messageListView;
        this.adapter = adapter;
        this.uiHandler = uiHandler;
    }

    public void show(IMMessage newMessage) {
        if (newMessageTipLayout == null) {
            init();
        }
        newMessageTipHeadImageView.loadBuddyAvatar(newMessage.getFromAccount());
        newMessageTipTextView.setText(newMessage.getContent());
        newMessageTipLayout.setVisibility(View.VISIBLE);
        // Only a pending hide is cancelled here, and nothing in this class ever posts
        // hideNewMessageTipLayoutRunnable. The bar therefore stays until it is tapped or hide() is
        // called, whereas the kit's prompt hides itself after a few seconds.
        uiHandler.removeCallbacks(hideNewMessageTipLayoutRunnable);
    }

    public void hide() {
        if (newMessageTipLayout != null) {
            newMessageTipLayout.setVisibility(View.GONE);
        }
    }

    protected void init() {
        newMessageTipLayout = view.findViewById(R.id.new_message_tip_layout);
        newMessageTipTextView = view.findViewById(R.id.new_message_tip_text_view);
        newMessageTipHeadImageView = view.findViewById(R.id.new_message_tip_head_image_view);
        newMessageTipLayout.setOnClickListener(v -> {
            messageListView.scrollToPosition(adapter.getBottomDataPosition());
            hide();
        });
    }
}
