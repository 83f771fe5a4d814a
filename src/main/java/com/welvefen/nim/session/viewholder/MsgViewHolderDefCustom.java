/*
 * Renders a custom message as HTML text in a single text view, falling back to a fixed notice when
 * the attachment is not a DefaultCustomAttachment. layoutDirection styles the text view itself as
 * the chat bubble for each direction, which is why both background overrides return 0.
 */
package com.welvefen.nim.session.viewholder;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import app.util.CustomTagHandler;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.DefaultCustomAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderUnknown;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public class MsgViewHolderDefCustom extends MsgViewHolderUnknown {

    private TextView bodyTextView;

    public MsgViewHolderDefCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    @Override
    public void bindContentView() {
        layoutDirection();

        // Any other attachment type leaves this null, which selects the fallback text instead of
        // failing.
        DefaultCustomAttachment attachment = null;
        if (message.getAttachment() instanceof DefaultCustomAttachment) {
            attachment = (DefaultCustomAttachment) message.getAttachment();
        }
        // No image getter is passed, and custom tags in the markup are handed to CustomTagHandler.
        // The Activity cast requires this holder to be shown inside an Activity.
        Spanned content = Html.fromHtml(attachment != null ? attachment.getTip() : "收到当前版本无法识别的消息(建议升级App)", null, new CustomTagHandler((Activity) context));
        bodyTextView.setText(content);

        bodyTextView.setOnLongClickListener(longClickListener);
    }

    /**
     * Received messages get the left bubble, gray text and 15 dp of padding on the left; sent ones
     * get the right bubble, blue text and the 15 dp on the right. Both directions use 10 dp on the
     * opposite side and 8 dp at top and bottom.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            bodyTextView.setTextColor(bodyTextView.getContext().getResources().getColor(R.color.gray_888d8f));
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);

            // padding
            bodyTextView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            bodyTextView.setTextColor(bodyTextView.getContext().getResources().getColor(R.color.blue_80c1ff));
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);

            // padding
            bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }
}
