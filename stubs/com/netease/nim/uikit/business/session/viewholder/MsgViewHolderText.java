/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.welvefen.ddstudy.R;

/** A text message (and a tip, shown the same way). */
public class MsgViewHolderText extends MsgViewHolderBase {
    protected TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        // No per-side text colour or link handling here, unlike the UI kit's text holder.
        MoonUtil.identifyFaceExpression(context, bodyTextView, getDisplayText(), 0);
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    protected String getDisplayText() {
        return message.getContent();
    }
}
