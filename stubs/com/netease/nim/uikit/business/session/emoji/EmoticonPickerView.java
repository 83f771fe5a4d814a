/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.common.ui.imageview.CheckedImageButton;
import com.welvefen.ddstudy.R;

/**
 * The emoji picker under the input bar: a pager of emoji (and of sticker sets, which subclasses
 * load as more tabs), page dots, and a row of tabs. Tab 0 is the emoji.
 */
public class EmoticonPickerView extends LinearLayout implements IEmoticonCategoryChanged {
    protected Context context;
    protected IEmoticonSelectedListener listener;
    protected boolean withSticker = true;
    protected ViewPager currentEmojiPage;
    protected LinearLayout pageNumberLayout;
    protected HorizontalScrollView scrollView;
    protected ViewGroup tabView;
    protected EmoticonView gifView;
    protected View.OnClickListener tabCheckListener = v -> onEmoticonBtnChecked(v.getId());
    private boolean loaded;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.nim_emoji_layout, this, true);
        currentEmojiPage = findViewById(R.id.scrPlugin);
        pageNumberLayout = findViewById(R.id.layout_scr_bottom);
        scrollView = findViewById(R.id.emoj_tab_view_container);
        tabView = findViewById(R.id.emoj_tab_view);
    }

    /** Shows the picker; chosen emoji go to the listener. */
    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        if (!loaded) {
            loadStickers();
            setupEmojView();
            loaded = true;
        }
    }

    protected void loadStickers() {
        if (!withSticker) {
            scrollView.setVisibility(GONE);
            return;
        }
        tabView.removeAllViews();
        // Only the emoji tab is added here; the UI kit also adds a tab for each sticker set it
        // has.
        CheckedImageButton tab = addEmoticonTabBtn(0, tabCheckListener);
        tab.setNormalImageId(R.drawable.nim_message_input_emotion);
        tab.setCheckedImageId(R.drawable.nim_message_input_emotion);
    }

    protected void setupEmojView() {
        onEmoticonBtnChecked(0);
    }

    protected CheckedImageButton addEmoticonTabBtn(int index, View.OnClickListener listener) {
        CheckedImageButton button = new CheckedImageButton(context);
        button.setId(index);
        button.setOnClickListener(listener);
        tabView.addView(button);
        return button;
    }

    protected void onEmoticonBtnChecked(int index) {
        checkTab(index);
        if (index == 0) {
            showEmojiView();
        } else {
            showEmotPager(index);
        }
    }

    private void checkTab(int index) {
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View child = tabView.getChildAt(i);
            if (child instanceof CheckedImageButton) {
                ((CheckedImageButton) child).setChecked(child.getId() == index);
            }
        }
    }

    protected void showEmojiView() {
        if (gifView == null) {
            gifView = new EmoticonView(context, listener, currentEmojiPage, pageNumberLayout);
            gifView.setCategoryChangCheckedCallback(this);
        }
        gifView.showEmojis();
    }

    protected void showEmotPager(int tag) {
        if (gifView == null) {
            gifView = new EmoticonView(context, listener, currentEmojiPage, pageNumberLayout);
            gifView.setCategoryChangCheckedCallback(this);
        }
        gifView.showStickers(tag);
    }

    @Override
    public void onCategoryChanged(int index) {
        checkTab(index);
    }
}
