/*
 * Builds a paged emoticon panel on a ViewPager in which category 0 is the built-in emoji set and
 * each later category is one custom expression list taken from CustomExpressionManager. initData
 * and reloadData fill customExpressionLists and the parallel categoryPageNumberList, and sum that
 * list into pageCount. getPagerInfo turns a global pager position into a category index and a page
 * within that category, writing both into the shared pagerIndexInfo array. The adapter, the two
 * click listeners and the page-change listener all read that array. Emoji pages use a 7-column
 * grid with 27 emoji per page, custom pages a 5-column grid, and an empty list gets one page with
 * a placeholder text.
 */
package com.welvefen.nim.business.session.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welvefen.ddstudy.R;
import com.netease.nim.uikit.business.session.emoji.EmojiAdapter;
import com.netease.nim.uikit.business.session.emoji.EmojiManager;
import com.netease.nim.uikit.business.session.emoji.EmoticonView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CustomExpressionView extends EmoticonView {

  /**
   * Used for page counts, adapter offsets and click-to-item mapping alike, so changing it keeps
   * all three consistent.
   */
  public static final int EXPRESSION_PER_PAGE = 10;

  /**
   * Index 0 is always a null placeholder for the emoji category, and index i here lines up with
   * index i in categoryPageNumberList.
   */
  private List<CustomExpressionList> customExpressionLists;

  public CustomExpressionView(Context context, IEmoticonSelectedListener listener, ViewPager emotPager, LinearLayout pageNumberLayout) {
    super(context, listener, emotPager, pageNumberLayout);
  }

  @Override
  public void initData() {
    // After the first successful build this returns at once, so fresh data from the manager only
    // arrives through reloadData.
    if (isDataInitialized) {
      return;
    }
    categoryDataList = null;
    if (customExpressionLists == null) {
      customExpressionLists = new ArrayList<>();
    }
    if (categoryPageNumberList == null) {
      categoryPageNumberList = new ArrayList<>();
    }
    customExpressionLists.clear();
    categoryPageNumberList.clear();
    // The null entry makes getExpressionPageCount and instantiateItem treat category 0 as emoji.
    customExpressionLists.add(null);
    CustomExpressionManager customExpressionManager = CustomExpressionManager.getInstance();
    customExpressionLists.addAll(customExpressionManager.getCustomExpressionLists());
    for (CustomExpressionList list : customExpressionLists) {
      categoryPageNumberList.add(getExpressionPageCount(list));
    }
    // Example: 60 display emoji give 3 pages, a 23-item list gives 3 and an empty list gives 1, so
    // pageCount is 7.
    pageCount = 0;
    for (int pageNumber : categoryPageNumberList) {
      pageCount += pageNumber;
    }
    isDataInitialized = true;
  }

  /**
   * Rebuilds the same data as initData but ignores isDataInitialized, then moves the pager to the
   * first page of category index and refreshes the adapter.
   */
  public void reloadData(int index){
    categoryDataList = null;
    if (customExpressionLists == null) {
      customExpressionLists = new ArrayList<>();
    }
    if (categoryPageNumberList == null) {
      categoryPageNumberList = new ArrayList<>();
    }
    customExpressionLists.clear();
    categoryPageNumberList.clear();
    customExpressionLists.add(null);
    CustomExpressionManager customExpressionManager = CustomExpressionManager.getInstance();
    customExpressionLists.addAll(customExpressionManager.getCustomExpressionLists());
    for (CustomExpressionList list : customExpressionLists) {
      categoryPageNumberList.add(getExpressionPageCount(list));
    }
    pageCount = 0;
    for (int pageNumber : categoryPageNumberList) {
      pageCount += pageNumber;
    }
    // Cleared before categoryIndex changes so no stale category/page pair survives the rebuild.
    pagerIndexInfo[0] = 0;
    pagerIndexInfo[1] = 0;
    // getPagerInfo falls back to this value when a position lies past every category.
    categoryIndex = index;
    isDataInitialized = true;

    // Sums the page counts of the categories before index. With counts [3, 3, 1] and index 2 this
    // gives 6, and an index beyond the list gives the total page count.
    int firstPagePosInIntent = 0;
    for (int i = 0; i < categoryPageNumberList.size(); i++) {
      if (i == categoryIndex) {
        break;
      }
      firstPagePosInIntent += categoryPageNumberList.get(i);
    }
    setCurStickerPage(firstPagePosInIntent);

    // Must run after both lists are rebuilt, because the adapter reads them when it recreates
    // pages.
    pagerAdapter.notifyDataSetChanged();
  }

  /**
   * The null placeholder is counted in pages of 27 emoji, and a custom list in pages of
   * EXPRESSION_PER_PAGE.
   */
  private int getExpressionPageCount(CustomExpressionList list) {
    if (list == null) {
      // 默认分类为表情，每页27个，最后一格是删除键
      return (int) Math.ceil(EmojiManager.getDisplayCount() / 27.0F);
    } else {
      List<CustomExpressionItem> items = list.getItems();
      // A missing or empty list still gets one page, which is where instantiateItem puts the
      // placeholder text.
      if (items == null || items.size() <= 0) {
        return 1;
      }
      // Example: 23 items / 10 = 2.3, rounded up to 3 pages.
      return (int) Math.ceil(items.size() / (float)(EXPRESSION_PER_PAGE));
    }
  }

  @Override
  public AdapterView.OnItemClickListener getEmojiListener() {
    // Attached only to emoji grids, so the pager's current item lies inside category 0.
    return (parent, view, position, id) -> {
      int index = emotPager.getCurrentItem();
      if (customExpressionLists != null && categoryPageNumberList != null) {
        // Converts the global pager position into the page number inside the emoji category.
        index = getPagerInfo(index)[1];
      }
      // Example: page 1, cell 4 gives 27 * 1 + 4 = 31.
      int max = 27 * (index) + position; // 点击项在全部表情中的位置
      int itemId = (int) id;
      if (listener != null) {
        // Cell 27 is the cell after the 27 emoji on a page, and any cell past the last display
        // emoji also sends the delete key.
        if (position == 27 || max >= EmojiManager.getDisplayCount()) {
          listener.onEmojiSelected("/DEL");
        } else {
          // The emoji is looked up by the adapter's item id, and an empty key sends nothing.
          String key = EmojiManager.getDisplayText(itemId);
          if (!TextUtils.isEmpty(key)) {
            listener.onEmojiSelected(key);
          }
        }
      }
    };
  }

  @Override
  public void setEmotPager() {
    emotPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageScrollStateChanged(int state) {
      }

      @Override public void onPageSelected(int position) {
        if (customExpressionLists != null) {
          // Once the custom lists exist, positions are handled as sticker pages spanning all
          // categories.
          setCurStickerPage(position);
          if (categoryChangedCallback != null) {
            // Reads the category from the shared array as it stands after setCurStickerPage.
            int index = pagerIndexInfo[0];
            categoryChangedCallback.onCategoryChanged(index);
          }

          CustomExpressionList curList = customExpressionLists.get(pagerIndexInfo[0]);
          // For an empty custom list, the page-number indicator is cleared.
          if (curList != null && curList.getItems().isEmpty()) {
            pageNumberLayout.removeAllViews();
          }
        } else {
          // Before initData has built the lists, positions are treated as plain emoji pages.
          setCurEmotionPage(position);
        }
      }
    });
    // 给emoji pager设置adapter
    emotPager.setAdapter(pagerAdapter);
    // Keeps one page on each side of the current one alive.
    emotPager.setOffscreenPageLimit(1);
  }

  @Override
  public AdapterView.OnItemClickListener getStickerListener() {
    // Attached only to custom grids, so the category looked up below is a real list and not the
    // null emoji placeholder.
    return (parent, view, position, id) -> {
      int[] info = getPagerInfo(emotPager.getCurrentItem());
      int categoryIndex = info[0];
      int pageIndex = info[1];
      CustomExpressionList curList = customExpressionLists.get(categoryIndex);
      // Example: page 2, cell 3 gives 10 * 2 + 3 = 23.
      int max = EXPRESSION_PER_PAGE * pageIndex + position; // 点击项在该分类中的位置
      // Cells past the end of the list on its last page are ignored.
      if (max < curList.getItems().size()) {
        CustomExpressionItem item = curList.getItems().get(max);
        // Only a listener that also implements CustomExpressionListener receives the item.
        if (item != null && listener instanceof CustomExpressionListener) {
          ((CustomExpressionListener) listener).onCustomExpressionSelected(item);
        }
      }
    };
  }

  @Override
  public int[] getPagerInfo(int curPage) {
    if (customExpressionLists == null || categoryPageNumberList == null) {
      // Before the lists are built, the previous contents are returned unchanged.
      return pagerIndexInfo;
    }
    // 查找属于哪个category
    int index = categoryIndex; // 未找到时沿用当前分类
    int totalPageCountBefore = 0;
    // Walks the cumulative page totals. With counts [3, 3, 1] and curPage 4, 4 is not below 3, so
    // before becomes 3; 4 is below 6, so the result is category 1, page 1.
    for (int i = 0; i < categoryPageNumberList.size(); i++) {
      int count = totalPageCountBefore + categoryPageNumberList.get(i);
      if (curPage < count) {
        index = i;
        break;
      } else {
        totalPageCountBefore = count;
      }
    }

    pagerIndexInfo[0] = index;
    // If curPage lies past every category, index stays categoryIndex and the page is counted from
    // the total of all pages.
    pagerIndexInfo[1] = curPage - totalPageCountBefore;
    return pagerIndexInfo;
  }

  @Override
  public EmoticonViewPaperAdapter getPagerAdapter() {
    return new ExpressionViewPaperAdapter();
  }

  public class ExpressionViewPaperAdapter extends EmoticonViewPaperAdapter {

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      CustomExpressionList curList = null;
      int tabIndex = -1;
      // With data present the position becomes a page inside its category; otherwise curList stays
      // null and the position is used as an emoji page.
      if (customExpressionLists != null && customExpressionLists.size() > 0 && categoryPageNumberList != null && categoryPageNumberList.size() > 0) {
        int[] info = getPagerInfo(position);
        tabIndex = info[0];
        curList = customExpressionLists.get(tabIndex);
        position = info[1];
      }

      if (curList == null) {
        // 表情
        GridView gridView = new GridView(context);
        gridView.setOnItemClickListener(emojiListener);
        // The adapter starts at emoji position * 27, which is what the emoji click handler
        // assumes.
        gridView.setAdapter(new EmojiAdapter(context, position * 27));
        gridView.setNumColumns(7); // 每行的emoji数目
        gridView.setHorizontalSpacing(5);
        gridView.setVerticalSpacing(5);
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(R.drawable.nim_emoji_item_selector);
        container.addView(gridView);

        return gridView;
      }

      if (curList.getItems().size() > 0) {
        // 贴图
        GridView gridView = new GridView(context);
        // Converts 5 dp and 20 dp to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        int padding20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        gridView.setPadding(padding, padding20, padding, 0);

        gridView.setOnItemClickListener(stickerListener);
        // Starts the page at item EXPRESSION_PER_PAGE * position, matching the index the sticker
        // click handler computes.
        gridView.setAdapter(new CustomExpressionAdapter(context, curList, EXPRESSION_PER_PAGE * position));
        gridView.setNumColumns(5); // 每行的数目
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(R.drawable.nim_emoji_item_selector);
        container.addView(gridView);

        return gridView;
      }

      // 表情包为空
      TextView emptyTextView = new TextView(context);
      emptyTextView.setTextSize(16);
      emptyTextView.setTextColor(context.getResources().getColor(R.color.gray_c2c9cc));
      emptyTextView.setGravity(Gravity.CENTER);
      emptyTextView.setText("尚未添加表情");

      // Added before its layout params are touched, so the container has already assigned params
      // and getLayoutParams is not null.
      container.addView(emptyTextView);
      emptyTextView.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
      emptyTextView.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
      // Re-applies the edited params so both dimensions fill the page.
      emptyTextView.setLayoutParams(emptyTextView.getLayoutParams());

      return emptyTextView;
    }

  }
}
