/*
 * WebView that reports scroll changes to an optional listener and puts itself between the
 * text-selection action mode and the callback the system supplies. startActionMode stores the
 * incoming callback and starts the mode with this view instead, so each ActionMode.Callback method
 * forwards to the stored one. The menu listener is told both when the mode starts and when it
 * ends.
 */
package com.welvefen.ddstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import app.databinding.ArticleDetailBinding8;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public class ListenerWebView extends WebView implements ActionMode.Callback {

    public interface OnScrollChangeListener {
        void onScrollChange(WebView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public interface OnMenuStartListener {
        boolean onStart();
    }

    public OnMenuStartListener menuStartListener;
    public OnScrollChangeListener scrollChangeListener;
    public ActionMode.Callback actionModeCallback;

    public ListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Forwarding relies on startActionMode having stored the callback first.
        return this.actionModeCallback.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.actionModeCallback.onCreateActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The listener is told before the stored callback tears the mode down; its boolean result
        // is ignored here and in startActionMode.
        if (this.menuStartListener != null) {
            this.menuStartListener.onStart();
        }
        this.actionModeCallback.onDestroyActionMode(mode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.actionModeCallback.onPrepareActionMode(mode, menu);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called after the WebView's own handling, with the new and old scroll offsets in pixels.
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Takes this class's own listener type, so it overloads rather than replaces View's method of
     * the same name.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public void setonMenuStartListener(OnMenuStartListener menuStartListener) {
        this.menuStartListener = menuStartListener;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        this.actionModeCallback = callback;
        if (this.menuStartListener != null) {
            // 弹出文本选择菜单时停止外层列表滚动
            this.menuStartListener.onStart();
        }
        // Passing this view instead of the given callback routes every action-mode event through
        // the overrides above.
        return super.startActionMode(this);
    }
}
