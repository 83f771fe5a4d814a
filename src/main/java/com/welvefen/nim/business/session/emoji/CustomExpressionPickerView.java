/*
 * Swaps the stock emoticon picker's sticker tabs and pager for the custom sticker groups from
 * CustomExpressionManager. Tab 0 stays the built-in emoji tab and tabs 1..n follow the manager's
 * group order, so the group at list index k sits on tab k + 1. Pages are drawn by a
 * CustomExpressionView created on first use, and a settings button forwards taps to the listener
 * when it is a CustomExpressionListener.
 */
package com.welvefen.nim.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.common.ui.imageview.CheckedImageButton;

import support.binding.BindingAdapters;

public class CustomExpressionPickerView
    extends EmoticonPickerView
{

    public CustomExpressionPickerView(Context context) {
        super(context);
    }

    @Override
    public void loadStickers() {
        // With stickers off, the tab strip container is hidden and no tabs are built.
        if (!withSticker) {
            scrollView.setVisibility(GONE);
            return;
        }
        CustomExpressionManager customExpressionManager = CustomExpressionManager.getInstance();
        tabView.removeAllViews();
        CheckedImageButton tab = addEmoticonTabBtn(0, tabCheckListener);
        tab.setNormalImageId(com.welvefen.ddstudy.R.drawable.nim_message_input_emotion);
        tab.setCheckedImageId(com.welvefen.ddstudy.R.drawable.nim_message_input_emotion);
        int tag = 1;
        for (CustomExpressionList list : customExpressionManager.getCustomExpressionLists()) {
            CheckedImageButton button = addEmoticonTabBtn(tag, tabCheckListener);
            tag++;
            BindingAdapters.loadImage(button, list.getCoverUrl());
        }
    }

    /**
     * 刷新自定义表情分组
     */
    public void refreshMyCustomExpressions() {
        // Does nothing until the pager view exists as a CustomExpressionView.
        if (gifView instanceof CustomExpressionView) {
            // One is added to skip the emoji tab; with no type-1 group, -1 + 1 gives tab 0.
            int position = CustomExpressionManager.getInstance().getMyCustomExpressionListPosition() + 1;
            CustomExpressionView customExpressionView = (CustomExpressionView) gifView;
            customExpressionView.reloadData(position);
            onEmoticonBtnChecked(position);
        }
    }

    @Override
    public void setupEmojView() {
        super.setupEmojView();
        findViewById(com.welvefen.ddstudy.R.id.imageView_settings).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener instanceof CustomExpressionListener) {
                    ((CustomExpressionListener) listener).configureCustomExpressions();
                }
            }
        });
    }

    @Override
    public void showEmojiView() {
        // Both show methods build the same CustomExpressionView lazily, so whichever runs first
        // creates it and registers this view for category change callbacks.
        if (gifView == null) {
            gifView = new CustomExpressionView(context, listener, currentEmojiPage, pageNumberLayout);
            gifView.setCategoryChangCheckedCallback(CustomExpressionPickerView.this);
        }
        gifView.showEmojis();
    }

    @Override
    public void showEmotPager(int tag) {
        if (gifView == null) {
            gifView = new CustomExpressionView(context, listener, currentEmojiPage, pageNumberLayout);
            gifView.setCategoryChangCheckedCallback(this);
        }
        gifView.showStickers(tag);
    }

    public CustomExpressionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpressionPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
