/*
 * Base for custom messages shown as centered middle items: it turns off the bubble, avatar and
 * read receipt and keeps the parent's share-text binding unchanged.
 */
package com.welvefen.nim.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public abstract class MsgViewHolderCustomMiddleItem extends MsgViewHolderCustom {

    public MsgViewHolderCustomMiddleItem(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();
    }

    @Override
    public boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    public boolean isShowBubble() {
        return false;
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public boolean isShowHeadImage() {
        return false;
    }
}
