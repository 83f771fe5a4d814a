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
    }

    public interface OnMenuStartListener {
    }

    public OnMenuStartListener menuStartListener;
    public OnScrollChangeListener scrollChangeListener;
    public ActionMode.Callback actionModeCallback;

    public ListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.actionModeCallback.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.actionModeCallback.onCreateActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (this.menuStartListener != null) {
            ActivityArticleDetail detail = ((ActivityArticleDetail.ArticleDetailOnMenuStartListener) this.menuStartListener).this$0;
            ((ArticleDetailBinding8) detail.binding).contentList.stopScroll();
            detail.actionModeStarted = true;
            ((ArticleDetailBinding8) detail.binding).contentList.interceptTouch = false;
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
        if (scrollChangeListener != null) {
            float h1 = getContentHeight() * getScale();
            int h2 = getHeight();

            if (getScrollY() + h2 > h1 - ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // 滚动到底部
                ActivityArticleDetail detail = ((ActivityArticleDetail.ArticleDetailOnScrollChangedListener) this.scrollChangeListener).this$0;
                detail.scrolledToBottom = true;
                detail.scrolledToTop = false;
                ((ArticleDetailBinding8) detail.binding).contentList.interceptTouch = false;
            } else if (getScrollY() <= 0) {
                // 滚动到顶部
                ActivityArticleDetail detail = ((ActivityArticleDetail.ArticleDetailOnScrollChangedListener) this.scrollChangeListener).this$0;
                detail.scrolledToTop = true;
                detail.scrolledToBottom = false;
                ((ArticleDetailBinding8) detail.binding).contentList.interceptTouch = false;
            } else {
                ActivityArticleDetail detail = ((ActivityArticleDetail.ArticleDetailOnScrollChangedListener) this.scrollChangeListener).this$0;
                detail.scrolledToBottom = false;
                detail.scrolledToTop = false;
            }
        }
    }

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
            ActivityArticleDetail detail = ((ActivityArticleDetail.ArticleDetailOnMenuStartListener) this.menuStartListener).this$0;
            ((ArticleDetailBinding8) detail.binding).contentList.stopScroll();
            detail.actionModeStarted = true;
            ((ArticleDetailBinding8) detail.binding).contentList.interceptTouch = false;
        }
        return super.startActionMode(this);
    }
}
