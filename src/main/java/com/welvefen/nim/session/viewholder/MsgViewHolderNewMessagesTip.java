/*
 * Renders a fixed tip row from its own layout, with the middle-item behaviour of
 * MsgViewHolderCustomMiddleItem.
 */
package com.welvefen.nim.session.viewholder;

import com.welvefen.ddstudy.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderNewMessagesTip extends MsgViewHolderCustomMiddleItem {
    public MsgViewHolderNewMessagesTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Nothing is looked up here, so no view in the layout is filled per message.
     */
    @Override
    public void inflateContentView() {
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_new_messages_tip;
    }
}
