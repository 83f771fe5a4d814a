/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.ddstudy.R;

/**
 * One row of a chat. The row (nim_message_item) has the time, the avatars on both sides, the
 * sender's name, and a body with the bubble (contentContainer) that holds the subclass's content
 * (getContentResId), the sending progress, the resend button and a tip line below.
 * A subclass finds its views in inflateContentView and fills them in bindContentView.
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected TextView timeTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected TextView nameTextView;
    protected LinearLayout bodyContainer;
    protected FrameLayout contentContainer;
    protected ProgressBar progressBar;
    protected ImageView alertButton;
    protected TextView readReceiptTextView;
    protected TextView tipTextView;
    protected View.OnLongClickListener longClickListener;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    protected boolean isShowBubble() {
        return true;
    }

    /** A notice across the middle of the list, with no avatar and no side. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    /** Builds the row for the list. */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        timeTextView = view.findViewById(R.id.message_item_time);
        avatarLeft = view.findViewById(R.id.message_item_portrait_left);
        avatarRight = view.findViewById(R.id.message_item_portrait_right);
        nameTextView = view.findViewById(R.id.message_item_nickname);
        bodyContainer = view.findViewById(R.id.message_item_body);
        contentContainer = view.findViewById(R.id.message_item_content);
        progressBar = view.findViewById(R.id.message_item_progress);
        alertButton = view.findViewById(R.id.message_item_alert);
        readReceiptTextView = view.findViewById(R.id.textViewAlreadyRead);
        tipTextView = view.findViewById(R.id.message_item_tip);
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        inflateContentView();
        longClickListener = v -> getMsgAdapter().getEventListener() != null
                && getMsgAdapter().getEventListener().onViewHolderLongClick(v, view, message);
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(longClickListener);
        alertButton.setOnClickListener(v -> {
            if (getMsgAdapter().getEventListener() != null) getMsgAdapter().getEventListener().onFailedBtnClick(message);
        });
        return view;
    }

    /** Shows this message in the row. */
    public void bind(IMMessage message) {
        this.message = message;
        boolean received = isReceivedMessage();
        boolean middle = isMiddleItem();
        if (getMsgAdapter().needShowTime(message)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(TimeUtil.getTimeShowString(message.getTime(), false));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
        boolean head = isShowHeadImage() && !middle;
        avatarLeft.setVisibility(head && received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(head && !received ? View.VISIBLE : View.GONE);
        if (head) {
            (received ? avatarLeft : avatarRight).loadBuddyAvatar(message.getFromAccount());
        }
        // The sender's name is always hidden in this stub; the UI kit shows it for received
        // messages in team chats.
        nameTextView.setVisibility(View.GONE);
        setGravity(bodyContainer, middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        int background = received ? leftBackground() : rightBackground();
        if (isShowBubble() && !middle && background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackgroundColor(0);
        }
        progressBar.setVisibility(!received && message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(!received && message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        // The read receipt is always hidden and shouldDisplayReceipt is never consulted here; the
        // UI kit shows the receipt on the sent message the peer has read, when
        // shouldDisplayReceipt allows it.
        readReceiptTextView.setVisibility(View.GONE);
        tipTextView.setVisibility(View.GONE);
        bindContentView();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    protected void setGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        if (view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(gravity);
        }
        view.setLayoutParams(params);
    }

    protected void setLayoutParams(int width, int height, View... views) {
        for (View v : views) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }
}
