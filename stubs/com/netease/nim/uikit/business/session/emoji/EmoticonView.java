/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the picker's pager: category 0 is the emoji, the others sticker sets (subclasses add them).
 * Pages of all categories follow each other; getPagerInfo turns a page into {category, page in it}.
 * The dots below show the page within the category.
 */
public class EmoticonView {
    protected final Context context;
    protected final IEmoticonSelectedListener listener;
    protected final ViewPager emotPager;
    protected final LinearLayout pageNumberLayout;
    protected boolean isDataInitialized;
    protected List<Object> categoryDataList;
    protected List<Integer> categoryPageNumberList;
    protected int pageCount;
    protected int[] pagerIndexInfo = new int[2];
    protected int categoryIndex;
    protected EmoticonViewPaperAdapter pagerAdapter;
    protected IEmoticonCategoryChanged categoryChangedCallback;
    protected AdapterView.OnItemClickListener emojiListener;
    protected AdapterView.OnItemClickListener stickerListener;
    private boolean pagerSet;

    public EmoticonView(Context context, IEmoticonSelectedListener listener, ViewPager emotPager, LinearLayout pageNumberLayout) {
        this.context = context;
        this.listener = listener;
        this.emotPager = emotPager;
        this.pageNumberLayout = pageNumberLayout;
        pagerAdapter = getPagerAdapter();
        emojiListener = getEmojiListener();
        stickerListener = getStickerListener();
    }

    public void setCategoryChangCheckedCallback(IEmoticonCategoryChanged callback) {
        categoryChangedCallback = callback;
    }

    public void showEmojis() {
        showStickers(0);
    }

    public void showStickers(int index) {
        categoryIndex = index;
        initData();
        if (!pagerSet) {
            setEmotPager();
            pagerSet = true;
        }
        pagerAdapter.notifyDataSetChanged();
        int first = 0;
        for (int i = 0; i < index && i < categoryPageNumberList.size(); i++) {
            first += categoryPageNumberList.get(i);
        }
        emotPager.setCurrentItem(first, false);
        setCurStickerPage(first);
    }

    protected void initData() {
        if (isDataInitialized) {
            return;
        }
        categoryPageNumberList = new ArrayList<>();
        categoryPageNumberList.add((int) Math.ceil(EmojiManager.getDisplayCount() / (float) EmojiAdapter.PER_PAGE));
        pageCount = categoryPageNumberList.get(0);
        isDataInitialized = true;
    }

    protected void setEmotPager() {
        emotPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurEmotionPage(position);
            }
        });
        emotPager.setAdapter(pagerAdapter);
    }

    public int[] getPagerInfo(int curPage) {
        // Always category 0 here, as only the emoji category has pages; the UI kit walks its
        // categories' page counts to find the category.
        pagerIndexInfo[0] = 0;
        pagerIndexInfo[1] = curPage;
        return pagerIndexInfo;
    }

    protected void setCurEmotionPage(int position) {
        showDots(pageCount, position);
    }

    protected void setCurStickerPage(int position) {
        int[] info = getPagerInfo(position);
        int count = categoryPageNumberList == null || info[0] >= categoryPageNumberList.size() ? pageCount : categoryPageNumberList.get(info[0]);
        showDots(count, info[1]);
    }

    private void showDots(int count, int selected) {
        pageNumberLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(com.welvefen.ddstudy.R.drawable.nim_view_pager_indicator_selector);
            dot.setSelected(i == selected);
            pageNumberLayout.addView(dot);
        }
    }

    protected AdapterView.OnItemClickListener getEmojiListener() {
        return (parent, view, position, id) -> {
            if (listener == null) {
                return;
            }
            if (position == EmojiAdapter.PER_PAGE || id >= EmojiManager.getDisplayCount()) {
                listener.onEmojiSelected("/DEL");
                return;
            }
            String key = EmojiManager.getDisplayText((int) id);
            if (!TextUtils.isEmpty(key)) {
                listener.onEmojiSelected(key);
            }
        };
    }

    /** Stickers are the subclass's. */
    protected AdapterView.OnItemClickListener getStickerListener() {
        // Null here, as the stub has no sticker pages; the UI kit's view shows its sticker sets.
        return null;
    }

    protected EmoticonViewPaperAdapter getPagerAdapter() {
        return new EmoticonViewPaperAdapter();
    }

    public class EmoticonViewPaperAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = new GridView(context);
            gridView.setOnItemClickListener(emojiListener);
            gridView.setAdapter(new EmojiAdapter(context, position * EmojiAdapter.PER_PAGE));
            gridView.setNumColumns(7);
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
