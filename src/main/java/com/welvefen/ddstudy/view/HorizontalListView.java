/*
 * Horizontal scroll view that lays out every view from a ListAdapter side by side in one
 * LinearLayout child. Items are built once per setAdapter call, without view recycling, and each
 * gets a click listener that holds its adapter position.
 */
package com.welvefen.ddstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HorizontalListView extends HorizontalScrollView {
    public final static int DEFAULT_VALUE = 0;
    /**
     * HorizontalListView是个ScrollView，ScrollView的第一个子ViewGroup
     */
    public ViewGroup layoutContainer = null;
    public ListAdapter adapter = null;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutContainer = linearLayout;
        addView(linearLayout);
        setHorizontalScrollBarEnabled(false);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // The container is added in the constructor, so the child count is nonzero here; a null
        // adapter is stored but leaves the old items in place.
        if (getChildCount() != 0 && this.adapter != null) {
            this.layoutContainer.removeAllViews();
            for (int i = 0; i < this.adapter.getCount(); i++) {
                // No convert view is passed, so every item is created anew; later changes to the
                // adapter's data appear only after another setAdapter call.
                View item = this.adapter.getView(i, null, this.layoutContainer);
                // Null items are skipped, so a view's index in the container can differ from its
                // adapter position, which the listener keeps.
                if (item != null) {
                    item.setOnClickListener(new ItemClickListener(i));
                    this.layoutContainer.addView(item);
                }
            }
        }
    }

    /**
     * 点击item事件
     */
    public class ItemClickListener implements OnClickListener {
        public int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // 点击item时不做处理
        }
    }

}
